// A small stand-in for the DMAudioStreamer library (dm.audiostreamer), which no registry here serves:
// what the player reports to the screen that shows it.
package dm.audiostreamer;

public interface CurrentSessionCallback {
    /** state: 1 stopped, 2 paused, 3 playing, 6 buffering. */
    void updatePlaybackState(int state);

    void playSongComplete();

    /** progress: the position in milliseconds. */
    void currentSeekBarPosition(int progress);

    void playCurrent(int index, MediaMetaData media);

    void playNext(int index, MediaMetaData media);

    void playPrevious(int index, MediaMetaData media);
}
