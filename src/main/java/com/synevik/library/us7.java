package com.synevik.library;

import android.text.format.DateUtils;

/**
 * Time texts: d gives how long ago a moment was ("5 minutes ago", "Yesterday"...).
 */
public final class us7 {
    private us7() {
    }

    public static String d(long timeMillis) {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }
}
