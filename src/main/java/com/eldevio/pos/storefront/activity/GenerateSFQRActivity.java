/*
 * Shows a shareable card for the current storefront and lets the user save it as an image.
 * onCreate fills the card from the shared StateValue singletons: business icon, name, a contact
 * number, the store URL and a QR code of that URL. Tapping the save view hides it and runs
 * downloadNow. downloadNow either saves at once or asks for storage permission with request code
 * 1. saveQrImage renders the card into a bitmap, scales it down, writes a PNG to a cache file and
 * passes that file to FileActionDialog.
 */
package com.eldevio.pos.storefront.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.synevik.library.cw5;
import com.synevik.library.er5;
import com.synevik.library.gt5;
import com.synevik.library.pv;
import com.synevik.library.uw5;
import com.synevik.library.wu5;
import pub.devrel.easypermissions.AfterPermissionGranted;
import com.eldevio.pos.common.dialog.FileActionDialog;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.singleton.StateValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class GenerateSFQRActivity extends pv implements EasyPermissions.PermissionCallbacks {
    /**
     * The 1 here matches the request code passed to requestPermissions below, so EasyPermissions
     * runs this method again after the user grants storage access.
     */
    @AfterPermissionGranted(1)
    private void downloadNow() {
        if (EasyPermissions.hasPermissions(this, Common.getStoragePermission())) {
            try {
                saveQrImage("QR-" + new Date().getTime());
                Constant.toastSucess(this, getString(cw5.l0));
            } catch (IOException e) {
                e.printStackTrace();
                findViewById(gt5.k1).setVisibility(View.VISIBLE);
            }
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(uw5.X),
                    1,
                    Common.getStoragePermission());
        }
    }

    /**
     * Fits the bitmap inside a dimen-by-dimen box and keeps its aspect ratio, so the longer side
     * becomes dimen. Example: 800x400 with dimen 200 gives ratio 2, so width 200 and height 100.
     * 400x800 gives height 200 and width 100. A square has ratio 1, takes the else branch and
     * becomes dimen by dimen.
     */
    public Bitmap resizeBitmap(Bitmap qr, int dimen) {
        float ratio = (float) qr.getWidth() / (float) qr.getHeight();
        int width, height;
        if (ratio > 1) {
            width = dimen;
            height = (int) (width / ratio);
        } else {
            height = dimen;
            width = (int) (height * ratio);
        }

        Bitmap operation = Bitmap.createScaledBitmap(qr, width, height, true);
        return operation;
    }

    public void saveQrImage(String nameOfFile) throws IOException {
        LinearLayout v = findViewById(gt5.L3);
        // Captures the card layout at its current on-screen size. The background, or plain white
        // when there is none, is painted first so the saved PNG has no transparent areas.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable background = v.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);

        File file = FileUtil.createUniqueImageCacheFile(this);
        OutputStream fOutputStream = new FileOutputStream(file);
        try {
            // The target size is half the captured height. Example: a 600x900 capture gives dimen
            // 450, ratio 0.667, height 450 and width 300.
            Bitmap resized = resizeBitmap(bitmap, (bitmap.getHeight() / 2));
            // PNG is lossless, so the quality value of 100 does not change the output.
            resized.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
            fOutputStream.flush();
            fOutputStream.close();
            FileActionDialog.newInstance(file, getSupportFragmentManager());
            findViewById(gt5.k1).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // Any failure after the file is opened surfaces as an IOException, which
            // downloadNow catches and logs.
            try {
                fOutputStream.close();
            } catch (IOException ignored) {
            }
            throw new IOException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(wu5.a);
        // Loads the business icon URL when one is set and not empty; otherwise it loads the
        // bundled fallback er5.a.
        if (StateValue.businessValue.getIcon() != null && !StateValue.businessValue.getIcon().isEmpty()) {
            Glide.with(GenerateSFQRActivity.this)
                    .load(StateValue.businessValue.getIcon())
                    .into(((ImageView) findViewById(gt5.G1)));
        } else {
            Glide.with(GenerateSFQRActivity.this)
                    .load(er5.a)
                    .into(((ImageView) findViewById(gt5.G1)));
        }

        ((TextView) findViewById(gt5.o4)).setText(StateValue.businessValue.getName());
        // Each of these setText calls replaces the text of the same view. A storefront phone, or
        // failing that a business phone, therefore overrides a WhatsApp number when one is
        // present.
        if (StateValue.storeFront.getContact().getWhatsappNumber() != null) {
            ((TextView) findViewById(gt5.S2)).setText(getString(uw5.s0) + " :" + StateValue.storeFront.getContact().getWhatsappNumber());

        }
        if (StateValue.storeFront.getContact().getPhone() != null) {
            ((TextView) findViewById(gt5.S2)).setText(getString(uw5.n) + " :" + StateValue.storeFront.getContact().getPhone());
        } else if (StateValue.businessValue.getPhone() != null) {
            ((TextView) findViewById(gt5.S2)).setText(getString(uw5.n) + " :" + StateValue.businessValue.getPhone());
        }


        // Uses the custom domain when one is set; otherwise the store name becomes a subdomain of
        // the host held in string uw5.g. The same link is shown as text and encoded into a 300x300
        // QR bitmap.
        String link = "";
        if (StateValue.storeFront.getDomainName() != null) {
            link = "https://" + StateValue.storeFront.getDomainName();
        } else {
            link = "https://" + StateValue.storeFront.getStoreName() + "." + getString(uw5.g);
        }
        ((TextView) findViewById(gt5.W4)).setText(link);
        Bitmap bitmap = Constant.getQRCode(link,300,300);
        ((ImageView)findViewById(gt5.d3)).setImageBitmap(bitmap);
        findViewById(gt5.k1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays hidden until the save finishes or fails, or permission is denied.
                findViewById(gt5.k1).setVisibility(View.GONE);
                startDownload(GenerateSFQRActivity.this);
            }
        });

    }


    public static void startDownload(GenerateSFQRActivity generateSFQRActivity) {
        generateSFQRActivity.downloadNow();
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Shows the save view again, since the click handler hid it and no save will happen.
        findViewById(gt5.k1).setVisibility(View.VISIBLE);
    }
}
