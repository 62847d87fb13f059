package com.synevik.library;

/** The help chat's controller that ChatControllerFactory hands out for an activity or a context. */
public interface ChatController {
}
