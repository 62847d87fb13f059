/*
 * Edits a business's receipt settings: after the business is read from the local cache,
 * populateFields fills the form, and saveSettings turns the form back into a Business with a
 * ReceiptPrintSettings, merges it into the stored document and closes. The logo follows its own
 * path: openImagePicker starts a picker, the image is cropped with UCrop (on newer Android after
 * being copied to a JPEG file), onActivityResult passes the crop to uploadLogo, and setLogoUrl
 * shows the result and writes its URL at once. logoUrl is shared by both paths, and a null value
 * at save time deletes the icon. The WhatsApp radio choice is saved immediately.
 */
package com.eldevio.pos.salescounter.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.Task;
import com.synevik.library.cw5;
import com.google.firebase.firestore.FieldValue;
import com.synevik.library.dr5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.ActivityReceiptSettingsBinding;
import com.synevik.library.gr2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.ib5;
import com.google.firebase.firestore.SetOptions;
import com.synevik.library.o6;
import com.synevik.library.pv;
import com.synevik.library.qs5;
import com.google.android.gms.tasks.OnCompleteListener;
import com.synevik.library.sw5;
import com.google.firebase.firestore.Source;
import com.synevik.library.ta1;
import com.synevik.library.tu5;
import com.synevik.library.ua7;
import com.synevik.library.x38;
import com.synevik.library.xc2;
import com.synevik.library.ya7;
import com.google.android.gms.tasks.Continuation;
import com.synevik.library.zz4;
import com.yalantis.ucrop.UCrop;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.helper.Subscribe;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.ReceiptPrintSettings;
import com.eldevio.pos.common.singleton.StateValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class ReceiptSettingActivity extends pv {

    public ActivityReceiptSettingsBinding binding;
    /**
     * Registered in onCreate and null before that, which openImagePicker checks on newer Android
     * versions.
     */
    public ActivityResultLauncher<ib5> pickImageLauncher;
    /**
     * Current logo URL: set from the stored icon or a finished upload and cleared by the remove
     * button; null at save time makes saveSettings delete the icon.
     */
    public String logoUrl = null;
    /**
     * True selects the com.whatsapp radio (Q0), false the com.whatsapp.w4b one (R0).
     */
    public boolean whatsAppSelected;
    public boolean uploadingLogo;
    /**
     * Read from the stored settings in populateFields and written back unchanged in saveSettings;
     * when false, the powered-by box loads unchecked.
     */
    public boolean showPoweredByOverride = true; 

    /**
     * Result handler of pickImageLauncher. A null uri, as when nothing was picked, shows the g0
     * error toast. Otherwise the image is decoded, written to a JPEG file and that path handed to
     * startCrop; any exception, including a null file from saveBitmapToCache making getPath fail,
     * shows the same toast.
     */
    private void cropPickedImage(Uri imagePath) {
        String[] path = null;

        if (imagePath != null) {
            try {

                path = new String[1];
                Bitmap image = decodeBitmap(imagePath);
                File tmpFile = saveBitmapToCache(getApplicationContext(), image, "tmpFile");
                path[0] = tmpFile.getPath();
                startCrop(path); // open in crop activity
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(sw5.g0), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(sw5.g0), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Listener for o0: checking it unchecks n0, while unchecking it leaves n0 as it is.
     */
    private void onNameOrderChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.n0.setChecked(false);
        }
    }

    /**
     * Mirror of onNameOrderChecked for n0: checking it unchecks o0.
     */
    private void onTimeOrderChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            binding.o0.setChecked(false);
        }
    }

    /**
     * Only path[0] is cropped, and a null or empty array does nothing. Output is square and at
     * most 500x500, returned to onActivityResult with UCrop.REQUEST_CROP. qs5.E2 stays visible
     * until the upload completes or the crop is cancelled or fails.
     */
    public final void startCrop(String[] path) {
        if (path == null || path.length <= 0) return;

        findViewById(qs5.E2).setVisibility(View.VISIBLE);

        // A fresh cache file per crop is the destination handed to UCrop.
        File cacheFile = FileUtil.createUniqueCacheFile(this);
        Uri uri = Uri.fromFile(new File(path[0])); //0 path only
        UCrop

                .of(uri, Uri.fromFile(cacheFile))
                .withAspectRatio(1f, 1f)
                .withMaxResultSize(500, 500)
                .start(this);
    }

    /**
     * Opens the content Uri read-only and decodes from its file descriptor, closing the descriptor
     * after decoding. An image BitmapFactory cannot decode yields null here, not an exception.
     */
    public final Bitmap decodeBitmap(Uri selectedImage) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(selectedImage, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Shows the q0 progress view, then picks an image by one of two routes: up to Android 12L
     * (S_V2) through the gr2 builder given 1 and 100, where 100 is the request code
     * onActivityResult answers by reading an "images" string array; on later versions through
     * pickImageLauncher, whose result goes to cropPickedImage.
     */
    public final void openImagePicker() {

        binding.q0.setVisibility(View.VISIBLE);

        if (android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            new gr2()
                    .a(1)
                    .b(100)
                    .d(this)
                    .c();
        } else {
            if (pickImageLauncher != null) {
                o6.c imageSource = o6.c.a;

                ib5 mediaTypeHolder = new ib5.a()

                        .b(imageSource).a();

                pickImageLauncher.launch(mediaTypeHolder);
            }
        }
        // The toast appears on both routes, even when the launcher is still null.
        Constant.toastSucess(this, "Opening, Please Wait");
    }

    /**
     * Hides the soft keyboard only when a focused view with a window token exists, since
     * hideSoftInputFromWindow needs that token.
     */
    public final void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null)
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Builds a fresh Business and ReceiptPrintSettings from the form and merges them into the
     * selected business. Name and text message are set only when non-empty; phone, address, tax
     * number, website and last message are set to an empty string when blank.
     */
    public final void saveSettings() {

        Business business = new Business();

        if (binding.l0.getText().length() > 0)
            business.setName(binding.l0.getText().toString());

        if (binding.J.getText().length() > 0)
            business.setPhone(binding.J.getText().toString());
        else
            business.setPhone("");

        if (binding.E.getText().length() > 0)
            business.setAddress(binding.E.getText().toString());
        else
            business.setAddress("");

        // With the sw5.T label equal to "vat", the number gets a "VAT: " prefix unless it already
        // has one: "12345" is saved as "VAT: 12345". populateFields strips those five characters
        // again.
        if (binding.L.getText().length() > 0) {
            String labelTax = getString(sw5.T);
            String taxNo = binding.L.getText().toString();
            if (labelTax.equals("vat") && !taxNo.startsWith("VAT: ")) {
                taxNo = "VAT: " + taxNo;
            }
            business.setTax_no(taxNo);
        } else
            business.setTax_no("");

        if (binding.N.getText().length() > 0)
            business.setWebsite(binding.N.getText().toString());
        else
            business.setWebsite("");

        if (binding.Z.getText().length() > 0)
            business.setLastMessage(binding.Z.getText().toString());
        else
            business.setLastMessage("");

        if (binding.h0.getText().length() > 0)
            business.setTextMessage(binding.h0.getText().toString());

        // logoUrl is null after the remove button or when no icon was loaded, so the stored icon
        // gets deleted.
        if (logoUrl == null) business.setIconDelete();

        business.setAutoEmail(binding.B.isChecked());

        // A checked cashier box stores {"name": true}; unchecked puts FieldValue.delete(), so the
        // merge removes the cashierSettings field.
        if (binding.D0.isChecked()) {
            Map<String, Boolean> cashierSettings = new HashMap<String, Boolean>();
            cashierSettings.put("name", true);

            business.setCashierSettings(cashierSettings);
        } else {
            business.child.put("cashierSettings", FieldValue.delete());
        }


        ReceiptPrintSettings receiptPrintSettings = new ReceiptPrintSettings();
        receiptPrintSettings.setShowPoweredByOverride(showPoweredByOverride);
        receiptPrintSettings.setShowAmountSaved(binding.x0.isChecked());
        // The amount-saved template is kept only when it contains the #total placeholder. Without
        // it, a checked x0 shows the sw5.h toast and returns before anything is written, leaving
        // the activity open; an unchecked x0 just skips the template.
        if (binding.z.getText() != null && binding.z.getText().toString().contains("#total")) {
            receiptPrintSettings.setAmountSavedTemplate(binding.z.getText().toString());
        } else {
            if (binding.x0.isChecked()) {
                Toast.makeText(this, sw5.h, Toast.LENGTH_LONG).show();
                return;
            }
        }
        receiptPrintSettings.setTitle(binding.u0.getText().toString());
        receiptPrintSettings.setShowLogo(binding.z0.isChecked());
        receiptPrintSettings.setShowBusinessPhone(binding.A0.isChecked());
        receiptPrintSettings.setShowBusinessAddress(binding.y0.isChecked());
        receiptPrintSettings.setShowBusinessTaxNo((binding.B0.isChecked()));
        receiptPrintSettings.setShowBusinessWebsite((binding.C0.isChecked()));
        receiptPrintSettings.setShowListPrice(binding.H0.isChecked());
        receiptPrintSettings.setShowRate(binding.M0.isChecked());
        receiptPrintSettings.setShowCustomerPhone(binding.G0.isChecked());
        receiptPrintSettings.setShowCustomerAddress((binding.F0.isChecked()));
        receiptPrintSettings.setSetAppLocalLang((binding.N0.isChecked()));
        receiptPrintSettings.setShowNumberOfItems(binding.J0.isChecked());
        receiptPrintSettings.setShowPaymentDetails(binding.K0.isChecked());
        receiptPrintSettings.setShowChangeReturned(binding.E0.isChecked());

        // PoweredBy; Only allow premium user to toggle off
        receiptPrintSettings.setShowPoweredBy(binding.L0.isChecked());
        try {
            // Non-premium users always get powered-by shown; if isPremium throws, the checkbox
            // value stays.
            if (!Subscribe.isPremium(this)) receiptPrintSettings.setShowPoweredBy(true);
        } catch (Exception ignored) {

        }
        // The label is set only when list price is shown, and a blank label falls back to "MRP".
        if (receiptPrintSettings.getShowListPrice()) {
            String listPriceLabel = binding.d0.getText().toString();
            receiptPrintSettings.setListPriceLabel(listPriceLabel == null || listPriceLabel.isEmpty() ? "MRP" : listPriceLabel);
        }
        // An unchecked o0 means "time_added", including when both boxes are unchecked.
        receiptPrintSettings.setItemsOrderBy(binding.o0.isChecked() ? "name" : "time_added");
        business.child.put("receiptPrintSettings", receiptPrintSettings);

        // SetOptions.merge writes only the keys in business.child, leaving the other fields of the
        // stored document as they are.
        Reff.business.S(LocalSave.getSelectedBusinessId(this)).x(business.child, SetOptions.merge());

        // The toast, the V0 callback and finish run right after the write is issued, without
        // waiting for its result.
        Toast.makeText(this, sw5.D0, Toast.LENGTH_LONG).show();
        hideKeyboard();
        StateValue.stateHomeBaseListener.V0();
        finish();
    }

    /**
     * Writes a JPEG at quality 100 into getFilesDir(). On a write error the exception is logged
     * and null is returned.
     */
    public final File saveBitmapToCache(Context context, Bitmap bitmap, String name) {
        OutputStream fOut = null;
        File file = new File(context.getFilesDir(), "$name.jpg");
        try {
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Covers the case where compress or flush threw before the first close; after a normal
            // close, closing again has no effect on a FileOutputStream.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException ignored) {
                }
            }
        }
        return file;
    }

    /**
     * Keeps Q0 and R0 exclusive, driven by whatsAppSelected. The onCreate listeners act only on a
     * checked state, so the unchecking done here saves nothing further.
     */
    public final void updateWhatsAppRadio() {
        if (whatsAppSelected) {
            binding.Q0.setChecked(true);
            binding.R0.setChecked(false);
        } else {
            binding.Q0.setChecked(false);
            binding.R0.setChecked(true);
        }

    }

    /**
     * Called when an upload completes. Returns at once if the activity is no longer a valid
     * context; otherwise it hides the q0 progress view, shows the logo and writes the URL to the
     * "icon" field straight away, independent of saveSettings.
     */
    public final void setLogoUrl(String url) {
        if (!Common.isValidContext(this)) return;
        logoUrl = url;
        binding.q0.setVisibility(View.GONE);
        Glide.with(this).load(url).into(binding.e0);
        Reff.business.S(LocalSave.getSelectedBusinessId(this)).z("icon", url);
    }

    /**
     * Uses the I0 hint only when the sw5.T label is "vat"; "tax" and any other value use E0.
     */
    public final void updateTaxLabel() {
        String labelTax = getString(sw5.T);
        int taxHint = sw5.E0;
        if (labelTax.equals("tax")) {
            taxHint = sw5.E0;
        } else if (labelTax.equals("vat")) {
            taxHint = sw5.I0;
        } else {
            taxHint = sw5.E0;
        }
        binding.L.setHint(taxHint);
    }

    /**
     * Copies a cached Business into the form. Null text fields leave their views unchanged, except
     * last message and text message, which get default texts.
     */
    public final void populateFields(Business business) {
        if (business.getName() != null)
            binding.l0.setText(business.getName());

        if (business.getPhone() != null)
            binding.J.setText(business.getPhone());

        if (business.getAddress() != null)
            binding.E.setText(business.getAddress());

        if (business.getTax_no() != null) {
            String labelTax = getString(sw5.T);
            String taxNo = business.getTax_no();
            // Removes the "VAT: " prefix added by saveSettings, so "VAT: 12345" shows as "12345".
            if (labelTax.equals("vat") && taxNo.startsWith("VAT: ")) {
                taxNo = taxNo.substring(5);
            }
            binding.L.setText(taxNo);
        }

        if (business.getWebsite() != null)
            binding.N.setText(business.getWebsite());

        if (business.getLastMessage() != null)
            binding.Z.setText(business.getLastMessage());
        else
            binding.Z.setText(sw5.F0);

        // A stored icon fills logoUrl, so saving keeps it, and shows the remove button v0.
        if (business.getIcon() != null) {
            logoUrl = business.getIcon();
            Glide.with(ReceiptSettingActivity.this).load(business.getIcon()).into(binding.e0);
            binding.v0.setVisibility(View.VISIBLE);
        }

        if (business.getTextMessage() != null) binding.h0.setText(business.getTextMessage());
        else binding.h0.setText(getString(sw5.G0) + " #total");

        binding.B.setChecked(business.getAutoEmail());
        binding.D0.setChecked(business.getCashierSettings() != null);

        // Without stored print settings, a default ReceiptPrintSettings supplies the values and
        // showPoweredByOverride keeps its current value.
        ReceiptPrintSettings settings = new ReceiptPrintSettings();
        if (business.getReceiptPrintSettings() != null) {
            settings = business.getReceiptPrintSettings();
            showPoweredByOverride = settings.getShowPoweredByOverride();
        }

        // The x0 listener from onCreate is already attached, so this also shows or hides binding.A
        // when the state changes.
        binding.x0.setChecked(settings.getShowAmountSaved());
        if (!settings.getAmountSavedTemplate().isEmpty())
            binding.z.setText(settings.getAmountSavedTemplate());
        binding.H0.setChecked(settings.getShowListPrice());
        binding.M0.setChecked(settings.getShowRate());
        binding.A0.setChecked(settings.getShowBusinessPhone());
        String itemsOrderBy = settings.getItemsOrderBy();
        // This n0 state is overwritten by the order-by block further down.
        binding.n0.setChecked(itemsOrderBy.equals("time_added"));
        binding.y0.setChecked(settings.getShowBusinessAddress());
        binding.B0.setChecked(settings.getShowBusinessTaxNo());
        binding.C0.setChecked(settings.getShowBusinessWebsite());
        binding.z0.setChecked(settings.getShowLogo());
        binding.N0.setChecked(settings.getSetAppLocalLang());
        binding.J0.setChecked(settings.getShowNumberOfItems());
        binding.K0.setChecked(settings.getShowPaymentDetails());
        binding.E0.setChecked(settings.getShowChangeReturned());
        binding.u0.setText(settings.getTitle());
        // The box is checked only when both showPoweredBy and its override are true; it is
        // disabled for non-premium users and left as it is if isPremium throws.
        binding.L0.setChecked(settings.getShowPoweredBy() && settings.getShowPoweredByOverride());
        try {
            if (!Subscribe.isPremium(this)) {
                binding.L0.setEnabled(false);
            } else {
                binding.L0.setEnabled(true);
            }
        } catch (Exception ignored) {

        }

        // Shows the list-price label row and fills it, falling back to "MRP" for an empty label.
        if (settings.getShowListPrice()) {
            binding.c0.setVisibility(View.VISIBLE);
            String listPriceLabel = settings.getListPriceLabel();
            if (listPriceLabel.isEmpty()) listPriceLabel = "MRP";
            binding.d0.setText(listPriceLabel);
        } else
            binding.c0.setVisibility(View.GONE);
        binding.G0.setChecked(settings.getShowCustomerPhone());
        binding.F0.setChecked(settings.getShowCustomerAddress());

        // cashier settings
        if (business.getCashierSettings() != null) {
            // D0 follows the stored "name" entry; a missing entry or map leaves it unchecked,
            // replacing the state set earlier from getCashierSettings() != null.
            if (business.getCashierSettings().get("name") != null) {
                binding.D0.setChecked(business.getCashierSettings().get("name"));
            } else {
                binding.D0.setChecked(false);
            }
        } else {
            binding.D0.setChecked(false);
        }

        //order by
        if (!settings.getItemsOrderBy().isEmpty() && !settings.getItemsOrderBy().equals("name")) {
            binding.o0.setChecked(false);
            binding.n0.setChecked(true);
        } else {
            binding.o0.setChecked(true);
            binding.n0.setChecked(false);
        }
        // The listeners are attached after the boxes are set, so the setChecked calls above do not
        // run them.
        binding.o0.setOnCheckedChangeListener((buttonView, isChecked) -> onNameOrderChecked(buttonView, isChecked));
        binding.n0.setOnCheckedChangeListener((buttonView, isChecked) -> onTimeOrderChecked(buttonView, isChecked));

    }

    /**
     * Compresses the cropped image to PNG and uploads it to
     * images/logo/<businessId>/<businessId>.png, so each upload for a business replaces the same
     * object. uploadingLogo stays true until the completion listener resets it.
     */
    public void uploadLogo(Uri selectedFile) {
        uploadingLogo = true;

        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedFile);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        assert bitmap != null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Bitmap.compress ignores the 75 quality hint.
        bitmap.compress(Bitmap.CompressFormat.PNG, 75, baos);
        byte[] data = baos.toByteArray();

        String imageFilename = "images/logo/" + LocalSave.getSelectedBusinessId(this) + "/" + LocalSave.getSelectedBusinessId(this) + ".png";
        ya7 photoRef = xc2.f().l().b(imageFilename);


        // The metadata sets content type image/png and Cache-Control to public with max-age=7200
        // seconds, that is two hours.
        photoRef.x(data, new ua7.b().h("image/png").d("public,max-age=7200").a())
                .N(new zz4<x38.b>() {
                    @Override
                    public void a(x38.b taskSnapshot) {
                    }
                })
                .continueWithTask(new Continuation<x38.b, Task<Uri>>() {
                    @Override
                    public Task<Uri> then(Task<x38.b> task) throws Exception {
                        // Rethrowing the upload failure makes the chained task fail, so onComplete
                        // takes the error branch instead of asking for a download URL.
                        if (!task.isSuccessful()) {
                            throw task.getException();
                        }

                        // Continue with the task to get the download URL
                        return photoRef.k();
                    }
                })
                .addOnCompleteListener(new OnCompleteListener<Uri>() {
                    @Override
                    public void onComplete(Task<Uri> task) {
                        // Success passes the download URL to setLogoUrl, and failure shows cw5.u0.
                        // Either way the flag is cleared and the E2 progress view that startCrop
                        // showed is hidden.
                        if (task.isSuccessful()) {
                            Uri downloadUri = task.getResult();

                            setLogoUrl(downloadUri.toString());
                        } else {
                            // Handle failures
                            Toast.makeText(getApplicationContext(), cw5.u0, Toast.LENGTH_SHORT).show();
                        }
                        uploadingLogo = false;
                        findViewById(qs5.E2).setVisibility(View.GONE);
                    }

                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == -1 && requestCode == UCrop.REQUEST_CROP) {
            uploadLogo(UCrop.getOutput(intent));

        } else if (resultCode == UCrop.RESULT_ERROR) {
            binding.q0.setVisibility(View.GONE);
            findViewById(qs5.E2).setVisibility(View.GONE);
            final Throwable cropError = UCrop.getError(intent);

        } else if (resultCode == -1 && requestCode == 100) {
            Bundle bundle = intent.getExtras();
            String[] filePath = bundle.getStringArray("images");
            startCrop(filePath);

        } else {
            binding.q0.setVisibility(View.GONE);
            findViewById(qs5.E2).setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityReceiptSettingsBinding) ta1.h(ReceiptSettingActivity.this, tu5.c);

        // Any saved package other than com.whatsapp, ignoring case, selects the w4b radio.
        whatsAppSelected = LocalSave.getWhatsAppPackage(this).equalsIgnoreCase("com.whatsapp");
        updateWhatsAppRadio();

        binding.D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.Q0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The choice goes to LocalSave at once, not through saveSettings.
                    LocalSave.saveWhatsAppPackage(ReceiptSettingActivity.this, "com.whatsapp");
                    whatsAppSelected = true;
                    updateWhatsAppRadio();
                }
            }
        });
        binding.R0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    LocalSave.saveWhatsAppPackage(ReceiptSettingActivity.this, "com.whatsapp.w4b");
                    whatsAppSelected = false;
                    updateWhatsAppRadio();
                }
            }
        });

        binding.e0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });

        binding.w0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
            }
        });

        binding.x0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    binding.A.setVisibility(View.VISIBLE);
                else
                    binding.A.setVisibility(View.GONE);
            }
        });

        binding.H0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked)
                    binding.c0.setVisibility(View.VISIBLE);
                else
                    binding.c0.setVisibility(View.GONE);
            }
        });

        binding.v0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing logoUrl only marks the icon for deletion and shows the dr5.a image; the
                // stored icon is removed when saveSettings runs.
                logoUrl = null;
                if (getApplicationContext() != null) {
                    Glide.with(ReceiptSettingActivity.this)
                            .load(dr5.a)
                            .into(binding.e0);
                    binding.v0.setVisibility(View.GONE);
                }
            }
        });
        // The second setText replaces the first, so h0 shows the "Note : #total" text until
        // populateFields sets the stored or default text.
        binding.h0.setText("#total " + getString(sw5.C0));
        binding.h0.setText("Note : #total " + getString(sw5.H0));

        if (LocalSave.getSelectedBusinessId(this) != null) {
            // Source.CACHE reads only the local Firestore cache, so an uncached document leaves
            // the form at its defaults; only success is handled.
            Reff.business.S(LocalSave.getSelectedBusinessId(this)).m(Source.CACHE)
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            Business business = documentSnapshot.toObject(Business.class);

                            if (business == null) return;

                            populateFields(business);

                        }
                    });

        }

        updateTaxLabel();

        // registerForActivityResult has to run before the activity is started, so the launcher is
        // created in onCreate.
        pickImageLauncher = registerForActivityResult(new o6(), uri -> {

            cropPickedImage(uri);
        });

    }

}
