/*
 * JSON model of a video record whose fields are all marked for exposure under the given key names.
 * As a VideoSourceProvider it builds a ChatFormData from the four arguments passed in, then fills
 * in the large thumbnail, the title and the size from this entry.
 */
package com.synevik.library;

public final class VideoEntry implements VideoSourceProvider {
    /**
     * Numbers are boxed Integers so a field can be null; toVideoPlayback turns a null width or
     * height into 0.
     */
    @JsonExposed
    @JsonName("id")
    private Integer id;
    @JsonExposed
    @JsonName("title")
    private String title;
    @JsonExposed
    @JsonName("description")
    private String description;
    @JsonExposed
    @JsonName("url")
    private String url;
    /**
     * Kept as the raw string; nothing here parses the date.
     */
    @JsonExposed
    @JsonName("upload_date")
    private String uploadDate;
    @JsonExposed
    @JsonName("thumbnail_small")
    private String thumbnailSmall;
    @JsonExposed
    @JsonName("thumbnail_medium")
    private String thumbnailMedium;
    @JsonExposed
    @JsonName("thumbnail_large")
    private String thumbnailLarge;
    @JsonExposed
    @JsonName("user_id")
    private Integer userId;
    @JsonExposed
    @JsonName("user_name")
    private String userName;
    @JsonExposed
    @JsonName("user_url")
    private String userUrl;
    @JsonExposed
    @JsonName("user_portrait_small")
    private String userPortraitSmall;
    @JsonExposed
    @JsonName("user_portrait_medium")
    private String userPortraitMedium;
    @JsonExposed
    @JsonName("user_portrait_large")
    private String userPortraitLarge;
    @JsonExposed
    @JsonName("user_portrait_huge")
    private String userPortraitHuge;
    @JsonExposed
    @JsonName("stats_number_of_likes")
    private Integer likesCount;
    @JsonExposed
    @JsonName("stats_number_of_plays")
    private Integer playsCount;
    @JsonExposed
    @JsonName("stats_number_of_comments")
    private Integer commentsCount;
    @JsonExposed
    @JsonName("duration")
    private Integer duration;
    @JsonExposed
    @JsonName("width")
    private Integer width;
    @JsonExposed
    @JsonName("height")
    private Integer height;
    @JsonExposed
    @JsonName("tags")
    private String tags;
    @JsonExposed
    @JsonName("embed_privacy")
    private String embedPrivacy;

    @Override
    public ChatFormData toVideoPlayback(String videoPlayerId, String linkToPlay, String hostingName, String videoId) {
        // videoPlayerId is the only argument not passed to the null check.
        ParameterChecks.checkNotNullParameter(linkToPlay, "linkToPlay");
        ParameterChecks.checkNotNullParameter(hostingName, "hostingName");
        ParameterChecks.checkNotNullParameter(videoId, "videoId");

        ChatFormData videoPlayback = new ChatFormData(videoPlayerId, linkToPlay, hostingName, videoId);

        // Only the large thumbnail is used; the small and medium ones are not read here.
        videoPlayback.setThumbnailUrl(thumbnailLarge);
        videoPlayback.setTitle(title);
        // For a width of 1280 and a null height, the playback gets 1280 by 0.
        videoPlayback.setWidth(width != null ? width.intValue() : 0);
        videoPlayback.setHeight(height != null ? height.intValue() : 0);

        return videoPlayback;
    }
}
