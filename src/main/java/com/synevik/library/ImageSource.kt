package com.synevik.library

/** Where a picked image came from: the device gallery, the camera, or a placeholder item (DUM). */
enum class ImageSource {
    GALLERY,
    CAMERA,
    DUM
}
