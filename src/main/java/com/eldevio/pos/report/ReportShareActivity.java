/*
 * Shows a report summary taken from the intent and shares it as a PDF. onCreate inflates the
 * layout and closes the activity when no business is loaded. Otherwise init fills the business,
 * user and date header and wires the share button, and then bindReportValues copies each
 * ReportShare value and message into its TextView. Sharing checks the storage permission, draws
 * reportLayout into a bitmap, writes that as a one-page PDF in the cache and hands the file to
 * FileActionDialog. The header date follows a day-first or month-first pattern from the saved
 * timestamp setting.
 */
package com.eldevio.pos.report;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.synevik.library.cw5;
import com.synevik.library.dt5;
import com.synevik.library.pv;
import com.synevik.library.rw5;
import com.synevik.library.su5;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.ReportShare;
import com.eldevio.pos.common.singleton.StateValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

public class ReportShareActivity extends pv
        implements EasyPermissions.PermissionCallbacks {
    public Toolbar toolbar;
    public CardView lowStocksCard;
    public CardView expiryStocksCard;
    public RelativeLayout reportLayout;
    public CoordinatorLayout coordinatorLayout;
    public TextView dateText;
    public TextView businessNameText;
    public TextView userNameText;
    public TextView emailText;
    public TextView dateRangeText;
    public AppBarLayout appBarLayout;

    /**
     * Writes the bitmap as a single-page PDF, numbered 1, whose page size equals the bitmap's
     * width and height in pixels, then offers the file through FileActionDialog.
     */
    public final void exportBitmapToPdf(Bitmap bitmap) {

        PdfDocument pdfDocument = new PdfDocument();

        PdfDocument.PageInfo pageInfo = new PdfDocument.
                PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();

        PdfDocument.Page page = pdfDocument.startPage(pageInfo);

        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        // The page is filled white first, so transparent pixels of the bitmap end up white.
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);

        bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);

        paint.setColor(Color.BLUE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        pdfDocument.finishPage(page);

        // The target is a new cache file named with the "Report_" prefix, made by FileUtil.
        File file = FileUtil.createUniquePDFCacheFile(this, "Report_");

        // try-with-resources closes the stream on both paths; a failure is shown as a long toast
        // of the rw5.e0 text followed by the exception.
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            pdfDocument.writeTo(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, getString(rw5.e0) + e.toString(), Toast.LENGTH_LONG).show();
            pdfDocument.close();
            return;
        }
        // The document is closed whether or not writing succeeded, and the file dialog is opened
        // only when writing succeeded.
        pdfDocument.close();

        FileActionDialog.newInstance(file, getSupportFragmentManager());
    }

    /**
     * Draws the view at its current size into an ARGB_8888 bitmap; the view must be laid out,
     * since Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0.
     */
    public final Bitmap captureViewAsBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The background, or plain white when there is none, is painted first, under the view's
        // own drawing.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }

        view.draw(canvas);
        return bitmap;
    }

    /**
     * True only when the saved timestamp setting is exactly "dd-mm-yyyy"; any other value,
     * including null, gives false.
     */
    public final Boolean isDayFirstFormat() {
        if (TextUtils.equals(LocalSave.getTimestampSystem(this),
                "dd-mm-yyyy")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Captures reportLayout, the report area, and exports it; reached only after the storage
     * permission check passes.
     */
    public final void shareScreenshot() {
        Bitmap bitmap = captureViewAsBitmap(reportLayout);
        exportBitmapToPdf(bitmap);
    }

    public final void bindReportShare() {
        Intent intent = getIntent();
        // If the intent has no "ReportShare" extra this is null and no field is filled.
        ReportShare reportShare = (ReportShare) intent.getSerializableExtra("ReportShare");
        bindReportValues(reportShare);
    }

    public final void bindReportValues(ReportShare reportShare) {
        if (reportShare != null) {
            ((TextView) findViewById(dt5.d1)).setText(reportShare.getSaleValue());
            ((TextView) findViewById(dt5.c1)).setText(reportShare.getSaleMessage());
            ((TextView) findViewById(dt5.J0)).setText(reportShare.getProfitValue());
            ((TextView) findViewById(dt5.I0)).setText(reportShare.getProfitMessage());
            ((TextView) findViewById(dt5.H0)).setText(reportShare.getProfitExpenseValue());
            ((TextView) findViewById(dt5.G0)).setText(reportShare.getProfitExpenseMessage());
            ((TextView) findViewById(dt5.Z1)).setText(reportShare.getTopStockValue());
            ((TextView) findViewById(dt5.Y1)).setText(reportShare.getTopStockMessage());
            ((TextView) findViewById(dt5.g1)).setText(reportShare.getSaleCountValue());
            ((TextView) findViewById(dt5.f1)).setText(reportShare.getSaleCountMessage());
            ((TextView) findViewById(dt5.v1)).setText(reportShare.getTaxValue());
            ((TextView) findViewById(dt5.u1)).setText(reportShare.getTaxMessage());
            ((TextView) findViewById(dt5.I)).setText(reportShare.getDiscountValue());
            ((TextView) findViewById(dt5.H)).setText(reportShare.getDiscountMessage());
            ((TextView) findViewById(dt5.i)).setText(reportShare.getAvgTicketValue());
            ((TextView) findViewById(dt5.h)).setText(reportShare.getAvgTicketMessage());
            ((TextView) findViewById(dt5.M1)).setText(reportShare.getTopCustomerValue());
            ((TextView) findViewById(dt5.L1)).setText(reportShare.getTopCustomerMessage());
            ((TextView) findViewById(dt5.t0)).setText(reportShare.getPaymentValue());
            ((TextView) findViewById(dt5.s0)).setText(reportShare.getPaymentMessage());
            ((TextView) findViewById(dt5.s)).setText(reportShare.getCashierValue());
            ((TextView) findViewById(dt5.r)).setText(reportShare.getCashierMessage());
            ((TextView) findViewById(dt5.e0)).setText(reportShare.getLowStocksValue());
            ((TextView) findViewById(dt5.d0)).setText(reportShare.getLowStocksMessage());

            // TextUtils.isEmpty treats null as empty; the cards are only ever hidden here, never
            // shown again.
            if (TextUtils.isEmpty(reportShare.getLowStocksValue())) {
                lowStocksCard.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(reportShare.getExpiryStocksValue())) {
                expiryStocksCard.setVisibility(View.GONE);
            }

            dateRangeText.setText(reportShare.getDateRange());
        }
    }

    public final void updateDateText() {
        // Locale.US keeps month abbreviations in English whatever the device language is.
        DateFormat dateformat = new SimpleDateFormat(getDatePattern(), Locale.US);
        String date = dateformat.format(Calendar.getInstance().getTime());
        dateText.setText(date);
    }

    /**
     * Needs the content view set and StateValue.businessValue non-null, which onCreate checks
     * before calling it.
     */
    public void init() {

        lowStocksCard = ((CardView) findViewById(dt5.c0));
        expiryStocksCard = ((CardView) findViewById(dt5.K));
        dateText = ((TextView) findViewById(dt5.q2));
        businessNameText = ((TextView) findViewById(dt5.l2));
        dateRangeText = ((TextView) findViewById(dt5.m2));
        userNameText = ((TextView) findViewById(dt5.o2));
        emailText = ((TextView) findViewById(dt5.n2));

        emailText.setText(Reff.getUserEmail());
        userNameText.setText(Reff.getUserDisplayName());
        businessNameText.setText(StateValue.businessValue.getName());
        updateDateText();

        // The share button starts the permission check, which leads to the PDF export.
        findViewById(dt5.h1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareWithPermissionCheck();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(su5.a);

        appBarLayout = findViewById(dt5.e);
        reportLayout = findViewById(dt5.Z0);
        toolbar = (Toolbar) findViewById(dt5.y1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Without a loaded business the activity closes before init, which would otherwise call
        // getName() on null.
        if (StateValue.businessValue == null) {
            finish();
            return;
        }

        init();

        coordinatorLayout = (CoordinatorLayout) findViewById(dt5.w);

        // Must follow init, which assigns the two cards and dateRangeText that bindReportValues
        // uses.
        bindReportShare();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes the activity through supportFinishAfterTransition, which runs any
        // shared-element return transition.
        if (id == android.R.id.home) {
            supportFinishAfterTransition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPermissionsGranted(int i, @NonNull List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int i, @NonNull List<String> list) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions passes the result on to this activity's callbacks; any exception it
        // throws is caught and dropped.
        try {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {
        }
    }

    /**
     * With storage permission the report is shared at once; otherwise a request goes out with
     * rationale cw5.X and request code 44.
     */
    public final void shareWithPermissionCheck() {
        if (EasyPermissions.hasPermissions(this, Common.getStoragePermission())) {
            shareScreenshot();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(cw5.X), 44, Common.getStoragePermission());
        }
    }

    /**
     * The day-first setting gives "dd/MMM/yyyy" and anything else gives "MMM/dd/yyyy", so the
     * header shows a three-letter month either way.
     */
    public final String getDatePattern() {
        if (isDayFirstFormat()) {
            return "dd/MMM/yyyy";
        } else {
            return "MMM/dd/yyyy";
        }
    }
}
