/*
 * Checks that Speech streams its text from the translate TTS endpoint in the requested language,
 * and that its MediaPlayer always ends up released. The @Before hook fakes a 1000 ms stream and
 * keeps the shadow of each player created, so each test reads the last player Speech made.
 */
package com.Raltevo.TranslateurVocal.ulti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
    /**
     * In the expected data source, the space becomes + and the ampersand becomes %26 inside q,
     * while tl carries the language.
     */
    private static final String URL = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob"
            + "&q=bonjour+tous%26co&tl=fr";
    private final AtomicReference<ShadowMediaPlayer> player = new AtomicReference<>();

    @Before
    public void catchPlayer() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player.set(shadow));
    }

    @Test
    public void speaksEncodedTextInItsLanguage() throws Exception {
        new Speech("bonjour tous&co", "fr").execute().get();
        assertEquals(DataSource.toDataSource(URL), player.get().getDataSource());
        assertEquals(State.STARTED, player.get().getState());
        // Idling the main looper past the 1000 ms duration lets completion fire, after which the
        // player must be released.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(State.END, player.get().getState());
    }

    @Test
    public void unreachableStreamEndsWithoutPlaying() throws Exception {
        // Setting this URL as the data source throws, so the test checks that the player is still
        // released without playing.
        ShadowMediaPlayer.addException(DataSource.toDataSource(URL), new IOException("no network"));
        new Speech("bonjour tous&co", "fr").execute().get();
        assertEquals(State.END, player.get().getState());
    }
}
