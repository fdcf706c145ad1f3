package com.tormevex.listen;

import android.content.Context;
import android.media.MediaPlayer;

import com.tormevex.base.http.SuperDataMan;
import com.tormevex.ebase.data.ListenActicle;

import java.io.File;

/**
 * Plays the audio of one listen article at a time: the downloaded file when there is one, else
 * the server's. The current article stays after stop, so it can be reopened or played again.
 */
public class ListenMgr implements MediaPlayer.OnPreparedListener {
    public static MediaPlayer mp;
    static ListenActicle current;
    private static boolean prepared;

    public static ListenActicle getCurrent() {
        return current;
    }

    /** Does nothing when that article is already loaded. */
    public static void play(Context context, ListenActicle acticle) {
        if (mp != null && current != null && current.getId() == acticle.getId()) {
            return;
        }
        stop();
        current = acticle;
        String url = SuperDataMan.url(acticle.getMp3path());
        File file = FileDownload.getFile(url);
        mp = new MediaPlayer();
        mp.setOnPreparedListener(new ListenMgr());
        try {
            mp.setDataSource(file.exists() ? file.getPath() : url);
            mp.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        prepared = true;
        player.start();
    }

    public static boolean isPlaying() {
        return mp != null && mp.isPlaying();
    }

    /** Pauses or resumes; after stop it plays the current article again. */
    public static void togglePlay() {
        if (mp == null) {
            if (current != null) {
                play(SuperDataMan.context, current);
            }
        } else if (mp.isPlaying()) {
            mp.pause();
        } else if (prepared) {
            mp.start();
        }
    }

    public static void stop() {
        if (mp != null) {
            mp.release();
            mp = null;
        }
        prepared = false;
    }
}
