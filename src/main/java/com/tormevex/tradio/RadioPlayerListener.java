package com.tormevex.tradio;

import android.media.MediaPlayer;

/**
 * The MediaPlayer's state for RadioMgr: buffering until prepared and between buffering infos;
 * an error releases the player.
 */
class RadioPlayerListener implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnErrorListener {

    @Override
    public void onPrepared(MediaPlayer mp) {
        RadioMgr.buffering = false;
        mp.start();
        RadioMgr.applySpeed();
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            RadioMgr.buffering = what == MediaPlayer.MEDIA_INFO_BUFFERING_START;
        }
        return false;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        RadioMgr.release();
        return true;
    }
}
