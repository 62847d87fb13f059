package com.synevik.library;

/**
 * A video hosting service's answer about one video (VideoEntry): toVideoPlayback makes what the
 * chat needs to play it.
 */
public interface VideoSourceProvider {

    ChatFormData toVideoPlayback(String videoPlayerId, String linkToPlay, String hostingName, String videoId);
}
