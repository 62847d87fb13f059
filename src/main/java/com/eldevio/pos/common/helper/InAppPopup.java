/*
 * Shows in-app messages for the selected business as image dialogs and records which ones have
 * been seen. CheckForPopUp builds a query on the user's messages from open=false, the selected
 * business id and cAt descending, then hands each returned document to openPopup in that order.
 * openPopup decides whether a message is skipped as expired, shown once and marked, or shown every
 * time. Marking sets open and a server timestamp and passes the message with SetOptions.merge()
 * under its id. callPopup builds the dialog, wires its buttons to the message's actions and shows
 * it after the message's delay if the activity is still alive.
 */
package com.eldevio.pos.common.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.FieldValue;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gb4;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.iu5;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.ts5;
import com.eldevio.pos.common.model.InAppMessage;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.Date;
import java.util.Map;
import java.util.Objects;

public class InAppPopup {

    /**
     * The loop stops at the first message for which openPopup returns true, which is the first
     * one-time message shown. Expired and always-shown messages let it continue, so one call can
     * open several dialogs. A document that fails to convert or throws is logged and skipped, and
     * a failed query is only printed.
     */
    public static void CheckForPopUp(Activity activity){
        Reff.getUserInAppMessages()
                .M("open",false)
                        .M("businessId",LocalSave.getSelectedBusinessId(activity))
                        .x("cAt", Query.Direction.DESCENDING).l()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        for (DocumentSnapshot ds: queryDocumentSnapshots.getDocuments()) {
                            try {
                                 // requireNonNull turns a failed conversion into an exception that
                                 // the catch below logs.
                                 if(openPopup(Objects.requireNonNull(ds.toObject(InAppMessage.class)),activity)){
                                     break;
                                 }
                            } catch (Exception e) {
                                CrashlyticsReff.logException(e);
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                System.out.println(e);
            }
        });
    }

    /**
     * Returns true only when a one-time message was shown and marked; a missing id or type, an
     * expired message and an always-shown message all return false. Example: an expired message,
     * then an always message, then a one-time message. The first is marked without being
     * displayed, the second is shown and the loop goes on, and the third is shown and the loop
     * stops.
     */
    private static boolean openPopup(InAppMessage ins,Activity activity){
        if(ins!=null&&ins.getId()!=null && ins.getType()!=null) {
            if(ins.getExpiryDate()!=null){
                Date now =new Date();
                // A message past its expiry date is marked open and never displayed.
                if(now.after(ins.getExpiryDate().toDate())){
                    ins.setOpen(true);
                    ins.setTs(FieldValue.serverTimestamp());
                    Reff.getUserInAppMessages().S(ins.getId()).x(ins, SetOptions.merge());
                    return false;
                }
            }
            if(!ins.getAlways()) {
                callPopup(ins,activity);
                // The mark is written right away while callPopup only schedules the dialog. The
                // message therefore counts as opened even if the activity finishes before the
                // delay ends and nothing is shown.
                ins.setOpen(true);
                ins.setTs(FieldValue.serverTimestamp());
                Reff.getUserInAppMessages().S(ins.getId()).x(ins, SetOptions.merge());
                return true;
            }
            else{
                // Always-shown messages are not marked here, and returning false lets the caller
                // try the next message too.
                callPopup(ins,activity);
                return false;
            }
        }
        return false;
    }

    /**
     * Only the IMAGE_CARD type, compared ignoring case, builds and shows a dialog.
     */
    private static void callPopup(InAppMessage ins,Activity activity){
        if(ins.getType().equalsIgnoreCase(InAppMessage.IMAGE_CARD)) {
            gb4 materialDialog = new gb4
                    .d(activity)
                    .i(iu5.n, false)
                    .c(false)
                    .k(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {

                        }
                    }).d();

            // Color.parseColor throws IllegalArgumentException for a malformed colour. The
            // exception leaves openPopup and is logged by CheckForPopUp's catch, and the message
            // is neither shown nor marked because callPopup runs before the mark.
            if (ins.getBackgroundColor() != null && !ins.getBackgroundColor().isEmpty())
                ((RelativeLayout) materialDialog.h().findViewById(ts5.t0))
                        .setBackgroundColor(Color.parseColor(ins.getBackgroundColor()));

            // getGifImage picks the loader for the main image; with no main image, neither loader
            // runs.
            if (ins.getMainImg() != null && ins.getGifImage()) {
                Constant.loadImageGif(activity,ins.getMainImg(), materialDialog.h().findViewById(ts5.O));
            } else if (ins.getMainImg() != null && !ins.getGifImage()) {
                Constant.loadImage(activity,ins.getMainImg(), materialDialog.h().findViewById(ts5.O));
            }

            materialDialog.h().findViewById(ts5.m).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                }
            });

            // A button's visibility and text change only when its text is non-empty, but the click
            // listeners below are attached either way.
            if (ins.getButtonText1() != null && !ins.getButtonText1().isEmpty()) {
                materialDialog.h().findViewById(ts5.g).setVisibility(View.VISIBLE);
                ((AppCompatButton) materialDialog.h().findViewById(ts5.g)).setText(ins.getButtonText1());
            }

            if (ins.getButtonText2() != null && !ins.getButtonText2().isEmpty()) {
                materialDialog.h().findViewById(ts5.h).setVisibility(View.VISIBLE);
                ((AppCompatButton) materialDialog.h().findViewById(ts5.h)).setText(ins.getButtonText2());
            }

            // getButtonAction2, compared ignoring case, picks the action. NEVER marks the message
            // open, URL opens getButtonClick2 with ACTION_VIEW, and CLASS starts the activity
            // named there; any other value does nothing. Afterwards the dialog is dismissed.
            materialDialog.h().findViewById(ts5.h).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ins.getButtonAction2() != null && ins.getButtonAction2().equalsIgnoreCase(InAppMessage.NEVER)) {
                        ins.setOpen(true);
                        ins.setTs(FieldValue.serverTimestamp());
                        Reff.getUserInAppMessages().S(ins.getId()).x(ins, SetOptions.merge());
                    } else if (ins.getButtonAction2() != null && ins.getButtonAction2().equalsIgnoreCase(InAppMessage.URL)) {
                        if (ins.getButtonClick2() != null && !ins.getButtonClick2().isEmpty()) {
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ins.getButtonClick2()));
                            activity.startActivity(webIntent);
                        }
                    } else if (ins.getButtonAction2() != null && ins.getButtonAction2().equalsIgnoreCase(InAppMessage.CLASS)) {
                        if (ins.getButtonClick2() != null && !ins.getButtonClick2().isEmpty()) {
                            try {
                                // getButtonClick2 must hold a fully qualified class name. If the
                                // class is not found, the error is logged, no activity starts and
                                // the dialog still closes.
                                Intent intent = new Intent(activity, Class.forName(ins.getButtonClick2()));
                                if (ins.getButtonMap2() != null) {
                                    // Extras keep their type where they can. An Integer stays an
                                    // int, and a String becomes an int when it parses ("12" gives
                                    // 12, "12a" stays "12a"). A Long stays a long, a Boolean stays
                                    // a boolean, and any other type, such as a Double, is dropped.
                                    for ( java.util.Map.Entry<String, Object> entry : ins.getButtonMap2().entrySet()) {
                                        if (entry.getValue() instanceof Integer) {
                                            intent.putExtra(entry.getKey(), Integer.parseInt(entry.getValue().toString()));
                                        } else if (entry.getValue() instanceof String) {
                                            try {
                                                intent.putExtra(entry.getKey(), Integer.parseInt(entry.getValue().toString()));
                                            } catch (NumberFormatException nfe) {
                                                intent.putExtra(entry.getKey(), entry.getValue().toString());
                                            }
                                        } else if (entry.getValue() instanceof Long) {
                                            intent.putExtra(entry.getKey(), Long.parseLong(entry.getValue().toString()));
                                        } else if (entry.getValue() instanceof Boolean) {
                                            intent.putExtra(entry.getKey(), Boolean.parseBoolean(entry.getValue().toString()));
                                        }
                                    }
                                }
                                activity.startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                                CrashlyticsReff.logException(e);
                            }

                        }
                    }
                    materialDialog.dismiss();
                }
            });

            // Handles NEVER and URL the same way as the second button, but for CLASS the whole
            // message goes to StateValue.stateHomeBaseListener.G0 instead of an intent being built
            // here.
            materialDialog.h().findViewById(ts5.g).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ins.getButtonAction1() != null && ins.getButtonAction1().equalsIgnoreCase(InAppMessage.NEVER)) {
                        ins.setOpen(true);
                        ins.setTs(FieldValue.serverTimestamp());
                        Reff.getUserInAppMessages().S(ins.getId()).x(ins, SetOptions.merge());
                    } else if (ins.getButtonAction1() != null && ins.getButtonAction1().equalsIgnoreCase(InAppMessage.URL)) {
                        if (ins.getButtonClick1() != null && !ins.getButtonClick1().isEmpty()) {
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ins.getButtonClick1()));
                            activity.startActivity(webIntent);
                        }
                    } else if (ins.getButtonAction1() != null && ins.getButtonAction1().equalsIgnoreCase(InAppMessage.CLASS)) {
                        if (ins.getButtonClick1() != null && !ins.getButtonClick1().isEmpty()) {
                            StateValue.stateHomeBaseListener.G0(ins);
                        }
                    }

                    materialDialog.dismiss();
                }
            });
            // new Handler() uses the calling thread's looper. The dialog shows after getDelay
            // milliseconds, and only if the activity has not started finishing or been destroyed
            // by then, since showing a dialog for a dead activity fails.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        materialDialog.show();
                    }
                }
            }, ins.getDelay());
        }else if(ins.getType().equalsIgnoreCase(InAppMessage.TEXT_CARD)){

        }
    }
}
