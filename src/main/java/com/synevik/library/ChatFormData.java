package com.synevik.library;

/**
 * A video to play in the help chat: which player shows it, the link it plays, the hosting service
 * and the video's id there, with the title, thumbnail and size the chat shows before it plays.
 */
public class ChatFormData {
    private final String videoPlayerId;
    private final String linkToPlay;
    private final String hostingName;
    private final String videoId;
    private String thumbnailUrl;
    private String title;
    private int width;
    private int height;

    public ChatFormData(String videoPlayerId, String linkToPlay, String hostingName, String videoId) {
        this.videoPlayerId = videoPlayerId;
        this.linkToPlay = linkToPlay;
        this.hostingName = hostingName;
        this.videoId = videoId;
    }

    public String getVideoPlayerId() {
        return this.videoPlayerId;
    }

    public String getLinkToPlay() {
        return this.linkToPlay;
    }

    public String getHostingName() {
        return this.hostingName;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
