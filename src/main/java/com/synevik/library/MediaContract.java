package com.synevik.library;

/**
 * ActivityResultContracts.PickVisualMedia under its readable name (the twin of o6): MediaType is
 * its VisualMediaType, the kind of media to pick, which MediaTypeHolder takes.
 */
public class MediaContract extends o6 {

    /** VisualMediaType: images and videos (o6.b.a) or images only (o6.c.a). */
    public interface MediaType extends o6.f {
    }
}
