package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.helper.FirebaseFunctionsReff;

import java.util.Map;

/**
 * FirebaseFunctionsReff under the short name the staff screen calls: a(data, context) is
 * sendEmail, the "sendEmailCall" callable that mails a staff invite.
 */
public final class kc2 {

    private kc2() {
    }

    /** sendEmail */
    public static void a(Map<String, Object> params, Context context) {
        FirebaseFunctionsReff.sendEmail(params, context);
    }
}
