package com.synevik.library;

import android.os.IInterface;

/**
 * play-services-maps' IStreetViewPanoramaDelegate: the remote Street View panorama, reached through
 * its binder.
 */
public interface StreetViewPanoramaDelegate extends IInterface {
}
