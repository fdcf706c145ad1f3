package com.tormevex.tradio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.Radio;

/**
 * Plays one radio stream at a time with a single MediaPlayer.
 */
public class RadioMgr {
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f, 0.75f};
    static MediaPlayer mp;
    static Radio current;
    static boolean buffering;
    static int speed;

    /** Plays the radio's stream; the radio already playing keeps on. */
    public static void startPlayService(Context context, Radio radio) {
        if (mp != null && current.getId() == radio.getId()) {
            return;
        }
        release();
        current = radio;
        mp = new MediaPlayer();
        RadioPlayerListener listener = new RadioPlayerListener();
        mp.setOnPreparedListener(listener);
        mp.setOnInfoListener(listener);
        mp.setOnErrorListener(listener);
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mp.setDataSource(SuperDataMan.url(radio.getUrl()));
            buffering = true;
            mp.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    public static boolean isPlaying() {
        return mp != null && !buffering && mp.isPlaying();
    }

    /** True while the stream buffers. */
    public static boolean isBuffering() {
        return mp != null && buffering;
    }

    /** Pauses, or resumes; a released player starts the current radio again. */
    public static void togglePlay(Context context) {
        if (mp == null) {
            if (current != null) {
                startPlayService(context, current);
            }
        } else if (isPlaying()) {
            mp.pause();
        } else if (!buffering) {
            mp.start();
            applySpeed();
        }
    }

    /** Steps to the next play speed and gives it. */
    public static float stepSpeed() {
        speed = (speed + 1) % SPEEDS.length;
        if (isPlaying()) {
            applySpeed();
        }
        return SPEEDS[speed];
    }

    static void applySpeed() {
        try {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(SPEEDS[speed]));
        } catch (Exception e) {
        }
    }

    public static void release() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        buffering = false;
    }
}
