/*
 * Shows a blocking notice for the business held in StateValue.businessValue: an HTML message with
 * the business name and owner email, a sad mascot image, and four buttons. One button closes the
 * whole app. One opens support. One opens help chat. The ts5.b0 button leaves by clearing the
 * stored business selection. Back normally relaunches this same screen, so the notice is left only
 * through the buttons; ts5.b0 clears restartOnBack before calling onBackPressed to take the other
 * branch.
 */
package com.eldevio.pos.common.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.synevik.library.ew5;
import com.synevik.library.iu5;
import com.synevik.library.ts5;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.singleton.StateValue;

public class StaffBlockActivity extends androidx.appcompat.app.AppCompatActivity {
    /**
     * super.onBackPressed runs first in both branches. With restartOnBack set, finishing and then
     * starting getIntent() puts a fresh copy of this screen in place; otherwise the stored
     * business id is deleted and x() is called on the home listener.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (restartOnBack) {
            finish();
            startActivity(getIntent());
        } else {

            LocalSave.deleteSelectedBusinessId(this);
            StateValue.stateHomeBaseListener.x();

        }
    }

    /**
     * Starts true; only the ts5.b0 button sets it false, and nothing in this class sets it back.
     */
    public boolean restartOnBack = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(iu5.g);
        // The message needs the business name and owner email, so without a business there is
        // nothing to show; the return also skips all listener setup.
        if (StateValue.businessValue == null) {
            finish();
            return;
        }
        StringBuffer message = new StringBuffer();
        message.append("<center>");
        message.append("<p>");
        message.append("<br>");
        message.append(getString(ew5.H0) + " :" + "<br>" + "<b>");
        message.append(StateValue.businessValue.getName());
        message.append("</b> ");
        message.append("<br>");
        message.append(getString(ew5.I0));
        message.append("<br>");
        message.append("<br>");
        message.append(getString(ew5.J0));
        message.append("<br>");
        message.append("<b>");
        message.append(StateValue.businessValue.getOwnerEmail());
        message.append("</b>");
        message.append("<br>");
        message.append("<br>");
        message.append(getString(ew5.G0) + " <b>" + getString(ew5.K0) + "</b> " + getString(ew5.L0));
        message.append("</p>");
        message.append("</center>");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((TextView) findViewById(ts5.I0)).setText(Html.fromHtml(message.toString(), Html.FROM_HTML_MODE_COMPACT));
        } else {

            ((TextView) findViewById(ts5.I0)).setText(Html.fromHtml(message.toString()));
        }
        findViewById(ts5.n).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this task's activities, then System.exit ends the process
                // as well.
                finishAffinity();
                System.exit(0);
            }
        });

        findViewById(ts5.i).setOnClickListener(this::onSupportClick);

        findViewById(ts5.b0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be cleared before onBackPressed so that call takes the leave branch instead
                // of relaunching.
                restartOnBack = false;
                onBackPressed();
            }
        });
        findViewById(ts5.I).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.openHelpChat(StaffBlockActivity.this, "screen", "StaffBlockActivity");
            }
        });
        loadMascotImage();
    }

    private void onSupportClick(View view) {
        // When isWhiteLabel is true and isEjmaly is false, help chat opens; in every other case n0
        // is called on the home listener, and nothing happens when that listener is null.
        if (Common.isWhiteLabel(this) && !Common.isEjmaly(this)) {
            Common.openHelpChat(this, "screen", "StaffBlockActivity");
        } else {
            if (StateValue.stateHomeBaseListener != null) {
                StateValue.stateHomeBaseListener.n0();
            }
        }
    }

    public final void loadMascotImage() {
        Constant.loadImage(this, Constant.MASCOT_SAD, findViewById(ts5.c0));
    }
}
