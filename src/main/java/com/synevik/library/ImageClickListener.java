package com.synevik.library;

/** Hears a tap on a picker tile: its position and whether it is a gallery image or the camera. */
public interface ImageClickListener {
    void onImageClick(int position, ImageSource source);
}
