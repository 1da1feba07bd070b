/*
 * Speaks text aloud by streaming audio from the Google Translate speech endpoint into a
 * MediaPlayer. The task form runs this on a background thread.
 */
package com.Raltevo.TranslateurVocal.ulti;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Speech extends AsyncTask<Void, Void, Void>{
    private String input;
    private String language;

    public Speech(String input, String language){
        this.input = input;
        this.language = language;
    }
    @Override
    protected Void doInBackground(Void... params) {
        // Runs here because prepare() below blocks while the remote audio loads.
        textToSpeech(input,language);
        return null;
    }
    public static void textToSpeech (String input, String language){
        String GOOGLE_TRANSLATE = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob";
        String LANGUAGE_TARGET = "&tl=";
        String QUERRY = "&q=";
        String query = "";
        try {
            query = URLEncoder.encode(input,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // language is appended without encoding, so it must already be a URL-safe language code
        // such as "fr".
        LANGUAGE_TARGET += language;
        QUERRY += query;
        // Query text and language code are appended to the fixed parameter prefix to form the
        // request URL.
        String url_name = GOOGLE_TRANSLATE + QUERRY + LANGUAGE_TARGET;

        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(url_name);
            mediaPlayer.prepare();
            // The player releases itself once playback ends, so no reference to it is kept after
            // this method returns.
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // If setup fails, the player is released here instead, since no completion callback
            // will fire.
            mediaPlayer.release();
        }
    }
}
