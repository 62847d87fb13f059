package com.synevik.library;

import android.content.Context;

/** The ChatController made by ChatControllerFactory: it keeps the context it was made for. */
public final class ChatControllerImpl implements ChatController {
    private final Context context;

    public ChatControllerImpl(Context context) {
        this.context = context;
    }
}
