/*
 * Extends an edit text so keyboards can commit rich content such as GIFs and images into it,
 * reporting each commit to a Listener. onCreateInputConnection advertises the accepted MIME types
 * and wraps the connection with a commit callback. That callback asks for read permission when the
 * keyboard flags it, then calls insertContent. insertContent sends the content URI as media, or
 * the link URI as plain text when one is present.
 */
package com.synevik.library.utils.views.edit_text;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.synevik.library.BaseEditText;
import com.synevik.library.EditorInfoUtils;
import com.synevik.library.InputConnectionCompat;
import com.synevik.library.InputContentInfoCompat;
import com.synevik.library.Intrinsics;
import com.synevik.library.MentionData;
import com.synevik.library.StringComparisonKt;

public final class RichEditText extends BaseEditText {
    public Listener listener;

    public RichEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * A non-blank link URI wins: its string goes to onPlainText. Only when the link is null or
     * blank is the content URI wrapped in MentionData for onMediaContent. Without a listener,
     * nothing happens.
     */
    public final void insertContent(InputContentInfoCompat inputContentInfoCompat) {
        Uri linkUri = inputContentInfoCompat.getLinkUri();
        String string = linkUri == null ? null : linkUri.toString();
        if (string == null || StringComparisonKt.isBlank(string)) {
            Listener listener = this.listener;
            if (listener == null) {
                return;
            }
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            Uri contentUri = inputContentInfoCompat.getContentUri();
            Intrinsics.checkNotNullExpressionValue(contentUri, "inputContentInfo.contentUri");
            listener.onMediaContent(new MentionData(context, contentUri));
            return;
        }
        Listener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onPlainText(string);
        }
    }

    /**
     * Commit callback for keyboard content. Bit 1 of the flags is the read-permission grant. On
     * API 25 and above the permission is requested first, and if that throws, false is returned so
     * the commit is refused. Otherwise the content is handed on and true is returned.
     */
    public static final boolean onCommitContent$lambda$2(RichEditText richEditText, InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        Intrinsics.checkNotNullParameter(richEditText, "this$0");
        Intrinsics.checkNotNullParameter(inputContentInfoCompat, "inputContentInfo");
        boolean z = (i & 1) != 0;
        if (Build.VERSION.SDK_INT >= 25 && z) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception unused) {
                return false;
            }
        }
        richEditText.insertContent(inputContentInfoCompat);
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnectionOnCreateInputConnection;
        Intrinsics.checkNotNullParameter(editorInfo, "editorInfo");
        // The plain connection is kept so it can be returned unchanged if the wrapping below
        // throws.
        InputConnection inputConnectionOnCreateInputConnection2 = super.onCreateInputConnection(editorInfo);
        try {
            // Declares the image types the keyboard may offer; without this, keyboards would not
            // send rich content to this field.
            EditorInfoUtils.setContentMimeTypes(editorInfo, new String[]{"image/gif", "image/*", "image/jpg", "image/png"});
            final RichEditText richEditText = this;
            InputConnectionCompat.OnCommitContentListener onCommitContentListener = new InputConnectionCompat.OnCommitContentListener() {
                @Override
                public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
                    return RichEditText.onCommitContent$lambda$2(richEditText, inputContentInfoCompat, i, bundle);
                }
            };
            Intrinsics.checkNotNull(inputConnectionOnCreateInputConnection2);
            // Commits that arrive through the wrapped connection are routed to
            // onCommitContent$lambda$2 with this view.
            inputConnectionOnCreateInputConnection = InputConnectionCompat.createInputConnection(inputConnectionOnCreateInputConnection2, editorInfo, onCommitContentListener);
        } catch (Exception unused) {
            // Any exception during setup leaves the caller with the unwrapped connection, so text
            // input keeps working without rich content.
            inputConnectionOnCreateInputConnection = inputConnectionOnCreateInputConnection2;
        }
        return inputConnectionOnCreateInputConnection;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        super.onTextChanged(charSequence, i, i2, i3);
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setStopTypingDelay(long j) {
    }

    /**
     * Receives either media from a content URI or a link string, one call per accepted commit.
     */
    public interface Listener {
        void onMediaContent(MentionData mentionData);

        void onPlainText(String str);
    }
}
