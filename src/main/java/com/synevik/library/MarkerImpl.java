/*
 * Final Marker implementation that declares no members of its own.
 */
package com.synevik.library;

public final class MarkerImpl implements Marker {

}
