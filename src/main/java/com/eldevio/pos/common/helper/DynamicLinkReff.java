/*
 * Builds an invoice URL from two string resources, the selected business id and the invoice's id,
 * runs it through a builder chain, then starts an asynchronous request whose result, when
 * successful, is stored in StateValue.shortLink before the receipt SMS is sent.
 */
package com.eldevio.pos.common.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.synevik.library.c92;
import com.google.android.gms.tasks.Task;
import com.synevik.library.ew5;
import com.synevik.library.l07;
import com.google.android.gms.tasks.OnCompleteListener;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.singleton.StateValue;

public class DynamicLinkReff {




    public static void generateShareLink(final Context context, final Invoice invoice) {

        // Clearing first means a failed request leaves shortLink null, not a previous invoice's
        // link.
        StateValue.shortLink = null;
        String dynamic_link = context.getString(ew5.F);
        String domain_url = context.getString(ew5.A);
        Uri dynamicLink = Uri.parse("https://" + dynamic_link +
                "/invoice/"+ LocalSave.getSelectedBusinessId(context)+"/" + invoice.getOId());

        Uri dynamicUri = c92.c().a().d(dynamicLink).c(domain_url).a().a();

        // Callers must pass an Activity; any other Context throws ClassCastException.
        c92.c().a().e(dynamicUri).b(2).addOnCompleteListener((Activity) context, new OnCompleteListener<l07>() {

            @Override
            public void onComplete(Task<l07> task) {
                if (task.isSuccessful()) {
                    // Short link created
                    StateValue.shortLink = task.getResult().o1().toString();
                    Log.e("QWE", StateValue.shortLink);
                }

                // Runs outside the success check, so the SMS is sent even when the task fails.
                SMS.sendReceiptSMS(context, invoice);

            }
        });


    }
}
