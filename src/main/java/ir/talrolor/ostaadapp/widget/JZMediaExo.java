/*
 * Adapts ExoPlayer to Jzvd's media interface. The first available SurfaceTexture is saved in the
 * inherited SAVED_SURFACE and triggers prepare. prepare builds a new player, picks an HLS or
 * progressive source from the URL path, starts playback and polls the buffered percentage every
 * 300 ms on a main-looper handler. Player.Listener callbacks turn ExoPlayer states into Jzvd
 * calls: the first READY after each prepare becomes onPrepared, ENDED becomes onAutoCompletion,
 * and a seek becomes onSeekComplete. release clears the saved surface and tears the player down,
 * and releasePlayer also cancels the buffer polling.
 */
package ir.talrolor.ostaadapp.widget;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.video.VideoSize;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * Jzvd media engine backed by ExoPlayer, so the player also plays HLS playlists (the m3u8 file
 * that Utilities.saveStringCache writes, whose segments are remote). The player lives on the main
 * thread; its events are handed on to the Jzvd view.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    private SimpleExoPlayer player;
    /**
     * Makes sure onPrepared fires only once per player, because READY comes back after every
     * rebuffer or seek; releasePlayer resets it.
     */
    private boolean prepared;
    /**
     * Reposts itself every 300 ms and stops once the player is null or its callbacks are removed
     * in releasePlayer.
     */
    private final Runnable bufferUpdate = new Runnable() {
        @Override
        public void run() {
            if (player == null) return;
            jzvd.setBufferProgress(player.getBufferedPercentage());
            handler.postDelayed(this, 300);
        }
    };

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        // Tears down any earlier player first, so a second prepare neither leaks that player nor
        // runs two buffer-polling loops.
        releasePlayer();
        Context context = jzvd.getContext();
        handler = new Handler(Looper.getMainLooper());
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(this);
        Uri uri = Uri.parse(String.valueOf(jzvd.jzDataSource.getCurrentUrl()));
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context);
        MediaItem item = MediaItem.fromUri(uri);
        // The path is lowercased, so ".M3U8" also selects HLS. A query string is not part of the
        // path, so "a.m3u8?t=1" still matches. A null path becomes "" and falls back to the
        // progressive source.
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase();
        MediaSource source = path.endsWith(".m3u8")
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(item)
                : new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(item);
        // With REPEAT_MODE_ONE the player never reaches STATE_ENDED, so onAutoCompletion is not
        // called while looping.
        player.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setMediaSource(source);
        player.prepare();
        player.setPlayWhenReady(true);
        // The surface is attached here only if the texture already exists; otherwise it arrives
        // later through setSurface.
        if (SAVED_SURFACE != null) player.setVideoSurface(new Surface(SAVED_SURFACE));
        handler.post(bufferUpdate);
    }

    @Override
    public void start() {
        if (player != null) player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (player != null) player.setPlayWhenReady(false);
    }

    @Override
    public boolean isPlaying() {
        // Reports play-when-ready, so this stays true while the player is buffering.
        return player != null && player.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        // Skips a seek to the current position, which would otherwise cause a discontinuity and an
        // extra onSeekComplete.
        if (player != null && time != player.getCurrentPosition()) player.seekTo(time);
    }

    @Override
    public void release() {
        // The saved texture is cleared only when a player exists. The next
        // onSurfaceTextureAvailable then stores the new texture and prepares again.
        if (player != null) SAVED_SURFACE = null;
        releasePlayer();
    }

    private void releasePlayer() {
        if (handler != null) handler.removeCallbacks(bufferUpdate);
        if (player != null) {
            player.removeListener(this);
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public long getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // An unknown duration (C.TIME_UNSET, for example before the first READY) is reported as 0.
        return player == null || player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration();
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // ExoPlayer has a single volume, so the two channels are averaged: 1.0 and 0.0 give 0.5.
        if (player != null) player.setVolume((leftVolume + rightVolume) / 2f);
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) player.setPlaybackParameters(new PlaybackParameters(speed));
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) player.setVideoSurface(surface);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY && !prepared) {
            prepared = true;
            jzvd.onPrepared();
        } else if (state == Player.STATE_ENDED) {
            jzvd.onAutoCompletion();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Same signal as MediaPlayer's "rendering started": moves the view to the playing state.
        if (isPlaying) jzvd.onInfo(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Every ExoPlayer error reaches Jzvd with the same pair of codes, whatever its cause.
        jzvd.onError(1000, 1000);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Only seek-caused discontinuities are forwarded; repeats and period transitions are
        // ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) jzvd.onSeekComplete();
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        jzvd.onVideoSizeChanged(videoSize.width, videoSize.height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The first texture starts playback. Any later texture is swapped back to the saved one,
        // so the running player keeps rendering without a new prepare.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surface;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture, so the saved
        // texture stays usable when a view is attached again.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
