/*
 * Plays one translation entry through Speech under Robolectric, then prints the entry and the
 * captured player's state. The text, source language, target language and translation come from
 * the system properties text, from, to and translation, with the defaults Bonjour, fr, en and
 * Hello.
 */
package com.Raltevo.TranslateurVocal.ulti;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SpeakExample {
    @Test
    public void run() throws Exception {
        History entry = new History(1, System.getProperty("text", "Bonjour"), System.getProperty("from", "fr"),
                System.getProperty("to", "en"), System.getProperty("translation", "Hello"));
        AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();
        // Every stream reports 1000 ms of media and no preparation delay, so playback can start
        // without a real network.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player.set(shadow));
        new Speech(entry.getTextto(), entry.getLangto()).execute().get();
        System.out.println("#" + entry.getId() + " " + entry.getLangfrom() + " \"" + entry.getTextfrom() + "\" -> "
                + entry.getLangto() + " \"" + entry.getTextto() + "\"");
        System.out.println("player: " + player.get().getState());
    }
}
