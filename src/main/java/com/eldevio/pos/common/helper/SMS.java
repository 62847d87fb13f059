/*
 * Sends a sale receipt link by SMS through Constant.sendSMSSale when device settings and the
 * business's SMS balance allow it. A toast shows when the invoice's phone data cannot be used.
 * Failing canSendSMS, or having no balance, returns silently.
 */
package com.eldevio.pos.common.helper;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.synevik.library.ew5;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.singleton.StateValue;

public class SMS {


    public static void sendReceiptSMS(Context context, Invoice invoice){
        if(canSendSMS(context)){
            // The "left" entry is turned into text and parsed as an int. A missing entry throws
            // NullPointerException, and non-numeric text throws NumberFormatException.
            if(StateValue.businessValue.getSms() != null &&
                    Integer.parseInt(StateValue.businessValue.getSms().get("left").toString()) > 0 ){

                String link = StateValue.shortLink;
                String dummyUserName = context.getString(ew5.H);

                // StateValue.shortLink is used when set. Otherwise a link is assembled from the
                // ew5.F string, the selected business id and invoice.getOId().
                if(link == null || link.isEmpty()) {
                     link = "https://" + context.getString(ew5.F) + "/invoice/" +
                             LocalSave.getSelectedBusinessId(context) + "/" + invoice.getOId();
                }

                if (invoice.getPhoneCode() != null && !invoice.getPhoneCode().isEmpty() && invoice.getUserNumber() != null && !invoice.getUserNumber().isEmpty()) {

                    // Only the "+91" code, compared ignoring case, goes on to sending. Other codes
                    // get the ew5.B0 toast, and a missing code or number gets ew5.D0.
                    if (invoice.getPhoneCode().equalsIgnoreCase("+91")){ // send for only indian numbers
                        String fullNumber = invoice.getPhoneCode() + invoice.getUserNumber();
                        String userName = invoice.getUserName() != null && !invoice.getUserName().isEmpty()? invoice.getUserName() : dummyUserName;
                        Log.e("QWEL", link);
                        Constant.sendSMSSale(invoice, fullNumber, context, link, userName, StateValue.businessValue.getName());

                    }else{
                        Toast.makeText(context, context.getString(ew5.B0), Toast.LENGTH_LONG).show();
                    }

                } else {

                    Toast.makeText(context, context.getString(ew5.D0), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    public static boolean canSendSMS(Context context){
        // Requires both the stored country code "IN", ignoring case, and the stored internet SMS
        // flag.
        return (LocalSave.getCountryCode(context).equalsIgnoreCase("IN") && LocalSave.getSendInternetSMS(context));
    }
}
