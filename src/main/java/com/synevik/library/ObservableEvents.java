/*
 * Marker interface that adds no members to BaseListener, giving it a distinct type.
 */
package com.synevik.library;

public interface ObservableEvents extends BaseListener {}
