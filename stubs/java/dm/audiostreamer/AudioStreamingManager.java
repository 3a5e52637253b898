// A small stand-in for the DMAudioStreamer library (dm.audiostreamer), which no registry here serves:
// one app-wide player that hands the media list on to Android's MediaPlayer and reports to a callback.
package dm.audiostreamer;

import android.app.PendingIntent;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class AudioStreamingManager {
    private static final String TAG = "AudioStreamingManager";
    private static AudioStreamingManager instance;

    /** The last state reported: 0 none, 1 stopped, 2 paused, 3 playing, 6 buffering. */
    public int mLastPlaybackState;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable seekBarUpdate = new Runnable() {
        @Override public void run() {
            if (callback != null) callback.currentSeekBarPosition(lastSeekPosition());
            handler.postDelayed(this, 1000);
        }
    };
    private List<MediaMetaData> mediaList = new ArrayList<>();
    private MediaPlayer player;
    private boolean prepared, playMultiple;
    private MediaMetaData current;
    private String currentUrl;
    private CurrentSessionCallback callback;
    private float speed = 1f;
    private int seekPosition;

    private AudioStreamingManager(Context context) { this.context = context; }

    public static synchronized AudioStreamingManager getInstance(Context context) {
        if (instance == null) instance = new AudioStreamingManager(context.getApplicationContext());
        return instance;
    }

    /** When set, the next item with a link plays after the current one completes. */
    public void setPlayMultiple(boolean playMultiple) { this.playMultiple = playMultiple; }

    public void setMediaList(List<MediaMetaData> mediaList) { this.mediaList = mediaList; }

    /** This stand-in posts no player notification, so there is nothing to keep. */
    public void setShowPlayerNotification(boolean show) { }

    /** The notification's intent: unused, as no notification is posted. */
    public void setPendingIntentAct(PendingIntent pendingIntent) { }

    public void subscribesCallBack(CurrentSessionCallback callback) { this.callback = callback; }

    public void unSubscribeCallBack() { callback = null; }

    public float getSpeed() { return speed; }

    /** Applies at once while playing, otherwise when playing starts. */
    public void changeSpeed(float speed) {
        this.speed = speed;
        if (isPlaying()) applySpeed();
    }

    private void applySpeed() {
        if (Build.VERSION.SDK_INT >= 23) player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public boolean isPlaying() { return prepared && player.isPlaying(); }

    public MediaMetaData getCurrentAudio() { return current; }

    /** The current item's place in the media list (matched by id), or -1. */
    public int getCurrentIndex() {
        for (int i = 0; current != null && i < mediaList.size(); i++)
            if (current.getMediaId() != null && current.getMediaId().equals(mediaList.get(i).getMediaId())) return i;
        return -1;
    }

    public boolean isValidIndex(boolean next, int index) { return index >= 0 && index < mediaList.size(); }

    /**
     * Resumes the current item if it is paused on the same link (or lets it go on loading);
     * otherwise loads and plays media.
     */
    public void onPlay(MediaMetaData media) {
        if (media == null) return;
        boolean same = media == current && player != null && media.getMediaUrl() != null && media.getMediaUrl().equals(currentUrl);
        if (same && !prepared) return;
        if (same) {
            player.start();
            applySpeed();
            setState(3);
            return;
        }
        release();
        current = media;
        currentUrl = media.getMediaUrl();
        seekPosition = 0;
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (seekPosition > 0) mp.seekTo(seekPosition);
            mp.start();
            applySpeed();
            setState(3);
            if (callback != null) callback.playCurrent(getCurrentIndex(), media);
        });
        player.setOnCompletionListener(mp -> onComplete());
        player.setOnErrorListener((mp, what, extra) -> {
            Logger.e(TAG, "playback error " + what + "/" + extra);
            release();
            setState(1);
            return true;
        });
        try {
            player.setDataSource(context, Uri.parse(currentUrl));
            player.prepareAsync();
            setState(6);
        } catch (Exception e) {
            Logger.e(TAG, String.valueOf(e));
            release();
            setState(1);
        }
    }

    private void onComplete() {
        stopSeekBarUpdate();
        seekPosition = 0;
        if (callback != null) callback.playSongComplete();
        setState(1);
        int next = getCurrentIndex() + 1;
        if (playMultiple && isValidIndex(true, next) && mediaList.get(next).getMediaUrl() != null) {
            MediaMetaData media = mediaList.get(next);
            onPlay(media);
            if (callback != null) callback.playNext(next, media);
        }
    }

    public void onPause() {
        if (!isPlaying()) return;
        player.pause();
        seekPosition = player.getCurrentPosition();
        stopSeekBarUpdate();
        setState(2);
    }

    public void onStop() {
        stopSeekBarUpdate();
        release();
        setState(1);
    }

    /** position: milliseconds. Before the media is ready it is kept and applied once it is. */
    public void onSeekTo(int position) {
        seekPosition = position;
        if (prepared) player.seekTo(position);
    }

    public void scheduleSeekBarUpdate() {
        stopSeekBarUpdate();
        handler.post(seekBarUpdate);
    }

    public void stopSeekBarUpdate() { handler.removeCallbacks(seekBarUpdate); }

    /** The playing position in milliseconds, or the last one kept. */
    public int lastSeekPosition() { return prepared ? player.getCurrentPosition() : seekPosition; }

    /** Stops and lets go of the player; the next onPlay starts afresh. */
    public void cleanupPlayer(Context context, boolean isCleanup, boolean isStopService) {
        stopSeekBarUpdate();
        release();
        current = null;
        mLastPlaybackState = 0;
    }

    private void release() {
        if (player != null) player.release();
        player = null;
        prepared = false;
    }

    private void setState(int state) {
        mLastPlaybackState = state;
        if (callback != null) callback.updatePlaybackState(state);
    }
}
