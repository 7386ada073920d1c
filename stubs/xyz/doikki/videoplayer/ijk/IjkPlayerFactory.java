/*
 * Stand-in for DKPlayer's player-ijk module (xyz.doikki.videoplayer.ijk.IjkPlayerFactory): the
 * ijkplayer natives can't run here, so the factory hands out dkplayer-java's Android MediaPlayer
 * player.
 */
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
