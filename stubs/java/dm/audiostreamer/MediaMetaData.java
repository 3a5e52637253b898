// A small stand-in for the DMAudioStreamer library (dm.audiostreamer), which no registry here serves:
// one item of the media list.
package dm.audiostreamer;

public class MediaMetaData {
    private String mediaId, mediaUrl, mediaTitle, mediaArtist, mediaDuration, mediaArt;
    private int playState;

    public String getMediaId() { return mediaId; }

    public void setMediaId(String mediaId) { this.mediaId = mediaId; }

    public String getMediaUrl() { return mediaUrl; }

    public void setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }

    public String getMediaTitle() { return mediaTitle; }

    public void setMediaTitle(String mediaTitle) { this.mediaTitle = mediaTitle; }

    public String getMediaArtist() { return mediaArtist; }

    public void setMediaArtist(String mediaArtist) { this.mediaArtist = mediaArtist; }

    /** Whole seconds, as text. */
    public String getMediaDuration() { return mediaDuration; }

    public void setMediaDuration(String mediaDuration) { this.mediaDuration = mediaDuration; }

    public String getMediaArt() { return mediaArt; }

    public void setMediaArt(String mediaArt) { this.mediaArt = mediaArt; }

    public int getPlayState() { return playState; }

    public void setPlayState(int playState) { this.playState = playState; }
}
