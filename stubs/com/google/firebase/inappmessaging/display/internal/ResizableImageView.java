package com.google.firebase.inappmessaging.display.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for In-App Messaging's ResizableImageView (not served here): a plain ImageView. */
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
