package com.eldevio.pos.common.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.synevik.library.c92;
import com.synevik.library.co7;
import com.synevik.library.ew5;
import com.synevik.library.l07;
import com.synevik.library.ry4;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.singleton.StateValue;

public class DynamicLinkReff {




    public static void generateShareLink(final Context context, final Invoice invoice) {

        // Cleared first so a failed request leaves no short link from an earlier invoice.
        StateValue.shortLink = null;
        String dynamic_link = context.getString(ew5.F);
        String domain_url = context.getString(ew5.A);
        Uri dynamicLink = Uri.parse("https://" + dynamic_link +
                "/invoice/"+ LocalSave.getSelectedBusinessId(context)+"/" + invoice.getOId());

        Uri dynamicUri = c92.c().a().d(dynamicLink).c(domain_url).a().a();

        // The context is cast to Activity, so callers must pass an Activity or this throws
        // ClassCastException.
        c92.c().a().e(dynamicUri).b(2).c((Activity) context, new ry4<l07>() {

            @Override
            public void onComplete(co7<l07> task) {
                if (task.u()) {
                    // Short link created
                    StateValue.shortLink = task.q().o1().toString();
                    Log.e("QWE", StateValue.shortLink);
                }

                // Runs whether or not the short link was created, so the receipt still goes out.
                SMS.sendReceiptSMS(context, invoice);

            }
        });


    }
}
