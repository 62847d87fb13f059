/*
 * Drives a screen that builds or edits one purchase record from shared activity state.
 * loadPurchaseOrCreate either creates a fresh id or observes the stored purchase, and
 * loadBusinessItems then reads business items from the Firestore cache and, when editing, rebuilds
 * prePurchaseMap from the saved lines. showVariantDialog edits a single item/variant line in a
 * bottom sheet, and its dismiss listener writes or removes that line under the key
 * "itemId:::variantId". recalculateTotals then pushes the map's values into the list adapter and
 * recomputes subtotal, quantity and total. Images go from the picker to a JPEG file, then through
 * UCrop to viewModel.K, and URLs from viewModel.C collect in imageUrls. savePurchase copies all of
 * this state into the Purchase, hands it to viewModel.G and closes.
 */
package com.eldevio.pos.purchase.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.synevik.library.BottomSheetDialog;
import com.synevik.library.at5;
import com.synevik.library.cn3;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gb4;
import com.synevik.library.gr2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.hl2;
import com.synevik.library.ib5;
import com.synevik.library.jp5;
import androidx.lifecycle.Observer;
import com.synevik.library.nw5;
import com.synevik.library.o6;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.pu5;
import com.synevik.library.pv;
import com.synevik.library.q4;
import androidx.activity.result.ActivityResultLauncher;
import com.synevik.library.ri1;
import com.synevik.library.sm;
import com.google.firebase.firestore.Source;
import com.synevik.library.t8;
import com.synevik.library.ta1;
import com.synevik.library.v8;
import com.synevik.library.yq5;
import com.yalantis.ucrop.UCrop;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.PrePurchase;
import com.eldevio.pos.common.model.Purchase;
import com.eldevio.pos.common.model.PurchaseItems;
import com.eldevio.pos.common.model.Supplier;
import com.eldevio.pos.common.ui.CurrencyEditText;
import com.eldevio.pos.purchase.fragment.ImageFullScreenFragment;
import com.eldevio.pos.purchase.fragment.SelectItemButtomFragment;
import com.eldevio.pos.purchase.fragment.SelectSupplierButtomFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Creates or edits a purchase: supplier, purchase and expected dates, bill number, item variants
 * with quantities and costs, and invoice images.
 *
 * <p>Opened with an "id" extra, the stored purchase is loaded and its lines are restored from the
 * business items; without it, a new purchase id is generated.
 */
public class AddPurchaseActivity extends pv implements View.OnClickListener {
    /**
     * refreshPurchaseView and the restoring path of loadBusinessItems read this without a null
     * check, so they may run only after observePurchaseById's observer has set it.
     */
    public Purchase purchase = null;
    // Backing model for this screen. Null when starting a new purchase.
    // Set when an existing purchase is loaded by id.
    // Filled by savePurchase() with status, note, supplier, items and totals.
    public Supplier selectedSupplier;
    // Currently selected supplier for the purchase and its label.
    // Copied into the purchase's supplier fields in savePurchase().
    public boolean dismissHandled = false;
    // Set when the variant sheet was already handled (removed or refreshed),
    // so that dismissing it does not store the entered line.
    // Reset each time the sheet opens.
    public boolean newVariantMode = false;
    // Set when the sheet is switched to adding a new variant while an adapter is present.
    // On dismiss a new variant is then created from the entered cost and unit.
    public String billNumber;
    // Bill number typed by the user.
    public List<Items> itemList = new ArrayList<>();
    /**
     * FetchItemsCallback also reads this, both to find the matching refreshed variant and to build
     * the key of the line it removes.
     */
    public FirestoreVariant selectedVariant;
    // The variant currently edited in the variant sheet.
    // Set in showVariantDialog() and replaced when a new variant is created on dismiss.
    public Map<String, PrePurchase> prePurchaseMap = new HashMap<>();
    // Working set of purchase items keyed by "itemId:::variantId".
    public List<PrePurchase> prePurchaseList = new ArrayList<>();
    /**
     * recalculateTotals recomputes subtotal and quantity, and updateTotalLabels recomputes total.
     * quantity is a double because it adds fractional amounts and whole unit counts into one sum.
     */
    public double subtotal, quantity, total;
    /**
     * updateTotalLabels adds the three int charges into total. savePurchase stores
     * purchasePrefixCount through LocalSave when it builds a new Purchase.
     */
    public int shippingCharge, taxAmount, packagingCharge, purchasePrefixCount;
    /**
     * The expected date stays null until the user picks one, and savePurchase writes it to the
     * purchase only when it is non-null.
     */
    public Date eDate = null;
    /**
     * Holds either the intent's "id" or a new document id from the business purchase collection.
     * It becomes a new Purchase's oId and is passed with every cropped image to viewModel.K.
     */
    public String purchaseId;
    /**
     * createdCalendar sets the lower bound of the expected-date picker. Picking a new created date
     * resets eDateCalendar to the current time and clears the expected-date label.
     */
    public Calendar createdCalendar, eDateCalendar;
    /**
     * Becomes true when the supplier label equals nw5.D, ignoring case, and selectedSupplier is
     * cleared at the same time. savePurchase stores it through setSelf.
     */
    public boolean isSelfSupplier = false;
    /**
     * refreshPurchaseView replaces this with the loaded purchase's list, observeImages appends to
     * it, and savePurchase stores it. Its size sets the image button's label and decides whether
     * tapping that button picks an image or shows the gallery.
     */
    public List<String> imageUrls = new ArrayList<>();
    public q4 binding;
    public v8 viewModel;
    public androidx.appcompat.app.ActionBar supportActionBar;
    /**
     * The adapter is built on prePurchaseList, but recalculateTotals replaces its contents through
     * Q with a new list of the map's values.
     */
    public t8 purchaseAdapter;
    public SelectItemButtomFragment selectItemFragment;
    public SelectSupplierButtomFragment selectSupplierFragment;
    /**
     * Its back stack holds the full-screen image fragments added by showFullScreenImage, and
     * onBackPressed pops them before leaving the screen.
     */
    public FragmentManager fragmentManager8;
    /**
     * Used above API S_V2 to open the system picker, which returns a Uri to onImagePicked.
     * onCreate registers it, because results can only be registered before the activity starts.
     */
    public ActivityResultLauncher<ib5> imagePickerLauncher;

    /**
     * Copies the picked image into an app-private JPEG so that UCrop can start from a plain file
     * path. A null Uri, such as a cancelled pick, shows the nw5.t toast, and so does any exception
     * while decoding, saving or reading the path.
     */
    private void onImagePicked(Uri imageUri) {
        if (imageUri != null) {
            try {
                Bitmap selectedImage = decodeBitmapFromUri(imageUri);
                File file = saveBitmapToFile(getApplicationContext(),selectedImage,"tmpFile");
                String[] imagePath = {file.getPath()};
                startImageCrop(imagePath);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(nw5.t), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(nw5.t), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every call creates a new sheet instance and stores it in selectItemFragment, replacing the
     * earlier reference.
     */
    public void showItemSelector() {
        selectItemFragment = SelectItemButtomFragment.newInstance("", "");
        selectItemFragment.show(getSupportFragmentManager(), selectItemFragment.getTag());
    }

    public void showSupplierSelector() {
        selectSupplierFragment = SelectSupplierButtomFragment.newInstance("", "");
        selectSupplierFragment.show(getSupportFragmentManager(), selectSupplierFragment.getTag());
    }

    /**
     * A null label resets the text to nw5.n in colour jp5.d and leaves selectedSupplier as it is.
     * A label equal to nw5.D, ignoring case, marks the purchase self-supplied and drops the
     * supplier, even one passed in the same call. Any other label clears the self flag.
     */
    public void setSupplierLabel(String no, Supplier supplier) {
        if (supplier != null) {
            selectedSupplier = supplier;
        }
        if (no != null) {
            binding.W.setTextColor(Constant.getColor(this, jp5.a));
            binding.W.setText(no);
            if (no.equalsIgnoreCase(getString(nw5.D))) {
                selectedSupplier = null;
                isSelfSupplier = true;
            } else {
                isSelfSupplier = false;
            }
        } else {
            binding.W.setTextColor(Constant.getColor(this, jp5.d));
            binding.W.setText(getString(nw5.n));
        }
    }

    /**
     * Fills the form from the loaded purchase, so purchase must be non-null by now. For a purchase
     * that is not self-supplied but has a supplier id, the supplier label is filled later and
     * asynchronously through loadSupplier.
     */
    public final void refreshPurchaseView() {
        // Sync the date display with the purchase document's created timestamp.
        // This keeps the UI aligned with persisted purchase metadata.
        binding.I.setText(new SimpleDateFormat("dd/MMM/yy", Locale.US).format(purchase.getcAt().toDate()));
        if (purchase.geteDate() != null) {
            binding.J.setText(new SimpleDateFormat("dd/MMM/yy", Locale.US).format(purchase.geteDate().toDate()));
        }
        if (purchase.getNote() != null && !purchase.getNote().isEmpty()) {
            binding.G.setText(purchase.getNote());

        }
        if (purchase.getImages() != null) {
            // A null image list leaves the current imageUrls unchanged.
            imageUrls = purchase.getImages();
        }

        // A self-supplied purchase skips the supplier lookup. Passing nw5.D to setSupplierLabel
        // also sets isSelfSupplier again.
        if (purchase.getSelf()) {
            setSupplierLabel(getString(nw5.D), null);
        } else {
            if (purchase.getsId() != null && !purchase.getsId().isEmpty()) {
                loadSupplier(purchase.getsId());
            }
        }
        // The count is refreshed here because imageUrls may just have been replaced.
        updateImageCount();
        // A missing or empty bill leaves billNumber as it was and shows the view model's hint
        // instead. Setting the text triggers the watchBillNumber listener, which copies the text
        // into billNumber.
        if (purchase.getBill() != null && !purchase.getBill().isEmpty()) {
            billNumber = purchase.getBill();
            binding.O.setText(billNumber);
        } else {
            setBillHint();
        }
        // Once loading ends, binding.H is hidden and binding.R is shown. observeBillImage shows
        // binding.H again whenever viewModel.D emits true.
        binding.H.setVisibility(View.GONE);
        binding.R.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the business items with w("name") and Source.CACHE, so only items already in the
     * local cache are returned, and the result arrives after this method returns. With
     * isInitialLoad true it only refills itemList. With false it also restores each saved line
     * into prePurchaseMap, then recalculates totals and refreshes the form.
     */
    public final void loadBusinessItems(boolean isInitialLoad) {
        Reff.getBusinessItems(LocalSave.getSelectedBusinessId(this)).w("name").m(Source.CACHE).addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                if (queryDocumentSnapshots != null) {
                    // Prepare incoming data containers.
                    // itemList aggregates all items that have at least one variant for UI rendering.
                    // loadedItems temporarily stores existing purchase rows to prefill quantities/costs.
                    itemList.clear();
                    Map<String, PrePurchase> loadedItems = new HashMap<>();

                    // Seed prefill data from the saved purchase document so we can reuse quantity/cost.
                    // Only done for edit flows where the purchase already has line items.
                    if (!isInitialLoad) {
                        // Rebuild the working prePurchaseMap from the saved purchase.
                        // Keys must stay in the "itemId:::variantId" format used by UI/save logic.
                        prePurchaseMap.clear();
                        // purchase.getItems() must be non-null here. A saved line with iId "A" and
                        // oId "v1" is stored under "A:::v1", which later matches the item whose
                        // oId is "A" and its variant whose id is "v1".
                        for (PurchaseItems purchaseItems : purchase.getItems()) {
                            PrePurchase prePurchase = new PrePurchase();
                            // getU decides which quantity field the line used: a whole count in S
                            // when true, a fraction in F otherwise. The cost price is copied in
                            // both cases.
                            if(purchaseItems.getU()) {
                                prePurchase.setS(purchaseItems.getS());
                            } else {
                                prePurchase.setF(purchaseItems.getF());
                            }
                            prePurchase.setCost_price(purchaseItems.getC());
                            loadedItems.put(purchaseItems.getiId() + ":::" + purchaseItems.getoId(), prePurchase);
                        }
                    }

                    for (DocumentSnapshot document : queryDocumentSnapshots.getDocuments()) {
                        // Parse each business item and populate the visible item list.
                        Items items = document.toObject(Items.class);
                        // An item with no variants is left out of itemList, but it still reaches
                        // the restore loop below, which then finds nothing to match.
                        if(items.getPrice_unit().size() > 0) {
                            for (FirestoreVariant firestoreVariant : items.getPrice_unit()) {
                                // Attach per-variant stock/fraction values so the picker can show availability.
                                if (!items.getF() && items.getStocks() != null && items.getStocks().get(firestoreVariant.getId()) != null) {
                                    firestoreVariant.setS(Integer.parseInt(items.getStocks().get(firestoreVariant.getId()) + ""));
                                } else if (items.getF() && items.getFractions() != null && items.getFractions().get(firestoreVariant.getId()) != null) {
                                    firestoreVariant.setF(Double.parseDouble(items.getFractions().get(firestoreVariant.getId()) + ""));
                                }
                            }
                            itemList.add(document.toObject(Items.class));
                        }
                        if (!isInitialLoad) {
                            // Overlay saved purchase data onto the item's variants.
                            // This restores previous quantity/cost for edit flows.
                            for (FirestoreVariant firestoreVariant : items.getPrice_unit()) {
                                // Only variants that appear among the saved lines are restored.
                                // The PrePurchase gets its Items and variant attached so the
                                // adapter and the totals can read getF and the cost from it.
                                if (loadedItems.containsKey(items.getoId() + ":::" + firestoreVariant.getId())) {
                                    PrePurchase purchaseItems = loadedItems.get(items.getoId() + ":::" + firestoreVariant.getId());
                                    purchaseItems.setItems(items);
                                    purchaseItems.setSelected(firestoreVariant);
                                    prePurchaseMap.put(items.getoId() + ":::" + firestoreVariant.getId(), purchaseItems);
                                }
                            }
                        }
                    }
                    // Clear temporary pre-purchase data after prefill is done.
                    if (!isInitialLoad) {
                        loadedItems.clear();
                        // Push the recalculated map into the RecyclerView and update totals.
                        recalculateTotals();
                        // The order matters: totals run first so the adapter shows the restored
                        // lines, and the form fields are filled from purchase afterwards.
                        refreshPurchaseView();
                    }
                }
            }
        });
    }

    /**
     * Back first closes a full-screen image added by showFullScreenImage and reopens the image
     * gallery sheet. The activity is left only when the back stack is empty.
     */
    @Override
    public void onBackPressed() {
        if(fragmentManager8.getBackStackEntryCount() > 0) {
            fragmentManager8.popBackStack(); // remove current fragment
            showImageGallerySheet();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * UCrop's output goes to handleCroppedImage. A result with request code 100 carries an
     * "images" string array in its extras, which goes straight to startImageCrop.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            handleCroppedImage(UCrop.getOutput(data));
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            Bundle bundle = data.getExtras();
            String[] imagePath = bundle.getStringArray("images");
            startImageCrop(imagePath);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == binding.M.getId()){
            // Choose the "created" date for the purchase.
            // Opens a date picker to set the displayed purchase date.
            showPurchaseDatePicker();
        }
        if(i == binding.N.getId()){
            // Choose the expected date for the purchase.
            // The selectable range starts at the created date.
            showEDatePicker();
        }
        if (binding.V.getId() == i) {
            showSupplierSelector();
            // Open the supplier selection sheet.
            // Routes to SelectSupplierButtomFragment for supplier lookup.
        }
        if (i == binding.x.getId()) {
            showItemSelector();
            // Open the item selection sheet.
            // Routes to SelectItemButtomFragment for adding purchase lines.
        }
        if (i == binding.Q.getId()) {
            savePurchase(true);
            // Finalize the purchase using the shared save pathway.
            // Requires at least one item.
        }
        if (i == binding.C.getId()) {
            savePurchase(false);
            // Save the purchase as a draft without completing it.
            // Requires at least one item.
        }
        if (i == binding.B.getId()) {
            showDiscardDialog();
            // Ask for confirmation, then hand the purchase id to the view model and close.
        }
        if (i == binding.w.getId()) {
            onAddImageClicked();
            // Pick an image, or show the attached images if there are any.
        }
    }

    /**
     * The picker opens on eDateCalendar's date. A pick writes only the year, month and day, so the
     * calendar keeps its time of day. The date is then shown in at5.y0 and copied into eDate for
     * savePurchase.
     */
    public final void showEDatePicker() {
        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                eDateCalendar.set(Calendar.YEAR, year);
                eDateCalendar.set(Calendar.MONTH, month);
                eDateCalendar.set(Calendar.DAY_OF_MONTH, day);
                ((TextView)findViewById(at5.y0)).setText(new SimpleDateFormat("dd/MMM/yy",Locale.US).format(eDateCalendar.getTime()));
                eDate = eDateCalendar.getTime();
            }
        }, eDateCalendar.get(Calendar.YEAR), eDateCalendar.get(Calendar.MONTH),
                eDateCalendar.get(Calendar.DAY_OF_MONTH));
        // Sets the earliest selectable date to createdCalendar's time minus 1000 ms.
        datePicker.getDatePicker().setMinDate(createdCalendar.getTimeInMillis() - 1000);
        datePicker.show();
    }

    /**
     * Changing the created date clears the expected-date label and resets eDateCalendar to the
     * current time, so the next expected-date picker starts from today with the new lower bound.
     */
    public final void showPurchaseDatePicker() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                createdCalendar.set(Calendar.YEAR, year);
                createdCalendar.set(Calendar.MONTH, month);
                createdCalendar.set(Calendar.DAY_OF_MONTH, day);
                ((TextView)findViewById(at5.x0)).setText(new SimpleDateFormat("dd/MMM/yy",Locale.US).format(createdCalendar.getTime()));
                ((TextView)findViewById(at5.y0)).setText("");
                eDateCalendar = Calendar.getInstance();
            }
        }, createdCalendar.get(Calendar.YEAR), createdCalendar.get(Calendar.MONTH),createdCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * With an "id" extra, at5.w0 is shown at once, but the rest of the form waits for the observer
     * in observePurchaseById. Without it, binding.C is shown, binding.B hidden and binding.Q
     * labelled nw5.C, which is the reverse of the edit-mode setup.
     */
    public final void loadPurchaseOrCreate() {
        if (getIntent().getStringExtra("id") != null) {
            observePurchaseById(getIntent().getStringExtra("id"));
            findViewById(at5.w0).setVisibility(View.VISIBLE);
            purchaseId = getIntent().getStringExtra("id");
        } else {
            // New purchase flow: generate a purchase id.
            purchaseId = Reff.getBusinessPurchase(LocalSave.getSelectedBusinessId(this)).R().o();
            setBillHint();

            binding.I.setText(new SimpleDateFormat("dd/MMM/yy", Locale.US).format(createdCalendar.getTime()));
            // Load the business items for the item picker; there are no saved lines to restore.
            loadBusinessItems(true);
            binding.C.setVisibility(View.VISIBLE);
            binding.B.setVisibility(View.GONE);
            binding.Q.setText(nw5.C);
            binding.R.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Installs the focus listener first and then requests focus, so the listener fires. The
     * keyboard request is posted to the view's queue so that it runs after the focus change has
     * been processed. It runs on every focus change, whether focus is gained or lost.
     */
    public final void focusAndShowKeyboard(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                editText.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });
        editText.requestFocus();
    }

    /**
     * Writes the bitmap into app-private files and returns the file. On a write error the exception
     * is logged and null is returned.
     */
    public final File saveBitmapToFile(Context context, Bitmap bitmap, String name) {
        File filesDir = context.getFilesDir();
        File imageFile = new File(filesDir, "$name.jpg");

        OutputStream os = null;
        try {
            os = new FileOutputStream(imageFile);
            // Writes at full JPEG quality (100). The finally block closes the stream on both the
            // success and the error path, and it ignores errors from close.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
        }
        return imageFile;
    }

    /**
     * initViews runs before fragmentManager8 and imagePickerLauncher are assigned, so nothing
     * reached from initViews may use them. registerForActivityResult has to be called here, before
     * the activity is started.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (q4) ta1.h(this, pu5.a);
        initViews();
        fragmentManager8 = getSupportFragmentManager();
        imagePickerLauncher = registerForActivityResult(new o6(), imageUri -> onImagePicked(imageUri));
    }

    /**
     * The view model must exist first, because loadPurchaseOrCreate calls it either for the bill
     * hint or for the purchase observer. The listeners and the bill watcher are attached before
     * any data loads, so text that is filled in later is still copied into billNumber.
     */
    public final void initViews() {
        initViewModel();
        // Both calendars start from the same default date.
        // They track created and expected dates respectively.
        createdCalendar = Calendar.getInstance();
        eDateCalendar = Calendar.getInstance();
        setSupportActionBar(binding.Y);
        supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setDisplayShowHomeEnabled(true);
        supportActionBar.setDisplayShowTitleEnabled(false);
        // The adapter is created once. Later list changes reach it only through recalculateTotals.
        purchaseAdapter = new t8(this, prePurchaseList);
        binding.P.setLayoutManager(new LinearLayoutManager(this));
        binding.P.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        binding.P.setAdapter(purchaseAdapter);
        binding.P.setNestedScrollingEnabled(false);
        binding.J.setText("");
        binding.M.setOnClickListener(this);
        binding.N.setOnClickListener(this);
        binding.V.setOnClickListener(this);
        binding.x.setOnClickListener(this);
        binding.Q.setOnClickListener(this);
        binding.C.setOnClickListener(this);
        binding.w.setOnClickListener(this);
        watchBillNumber();
        loadPurchaseOrCreate();

    }

    /**
     * Keeps billNumber equal to the field's text after every change, including text set by code,
     * so savePurchase never has to read the view.
     */
    public final void watchBillNumber() {
        binding.O.addTextChangedListener(new TextWatcher(){
            @Override
            public void afterTextChanged(Editable s){
                billNumber = binding.O.getText().toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){
                //nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){
                //nothing
            }
        });
    }

    /**
     * With at least one line, this builds or updates purchase, hands it to viewModel.G and closes
     * the screen. An empty map only shows the nw5.f toast. isComplete selects status nw5.B, and
     * false selects nw5.A. Each supplier field is copied only when both the supplier and that
     * field are non-null.
     */
    public final void savePurchase(boolean isComplete) {

        if (prePurchaseMap.size() > 0) {
            if (purchase == null) {
                // Build a new Purchase when no existing record was loaded.
                // Purchase count/prefix are only stored for newly created records.
                purchase = new Purchase();
                purchase.setoId(purchaseId);
                purchase.setcAt(Timestamp.now());
                LocalSave.savePurchasePrefixCount(this, purchasePrefixCount);
            }

            purchase.setBill(billNumber);
            // uAt is stamped on every save, while cAt is set only when the record is created, so
            // edits keep their creation time.
            purchase.setuAt(Timestamp.now());
            // total comes from the last updateTotalLabels call. recalculateTotals refreshes it
            // whenever lines exist, and savePurchase requires lines.
            purchase.setTotal(total);
            purchase.setSelf(isSelfSupplier);
            purchase.setImages(imageUrls);
            if (isComplete) {
                purchase.setStatus(getString(nw5.B));
            } else {
                purchase.setStatus(getString(nw5.A));
            }
            if (selectedSupplier != null && selectedSupplier.getEmail() != null) {
                purchase.setsEmail(selectedSupplier.getEmail());
            }
            if (selectedSupplier != null && selectedSupplier.getName() != null) {
                purchase.setsName(selectedSupplier.getName());
            }
            if (selectedSupplier != null && selectedSupplier.getNumber() != null) {
                purchase.setsNumber(selectedSupplier.getNumber());
            }
            if (selectedSupplier != null && selectedSupplier.getPhoneCode() != null) {
                purchase.setsPhoneCode(selectedSupplier.getPhoneCode());

            }
            if (selectedSupplier != null && selectedSupplier.getId() != null) {
                purchase.setsId(selectedSupplier.getId());
            }
            purchase.setItems(viewModel.J(prePurchaseMap));
            purchase.setSubtotal(subtotal);
            purchase.setQuantity(quantity);
            if(eDate != null) {
                purchase.seteDate(new Timestamp(eDate));
            }
            // An empty note field leaves whatever note the purchase already had.
            if (binding.G.getText().length() > 0) {
                purchase.setNote(binding.G.getText().toString());
            }

            // finish runs right after G, without waiting for any result from it.
            viewModel.G(purchase);
            finish();
        } else {
            Toast.makeText(getApplicationContext(), nw5.f, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the cropped Uri together with purchaseId to viewModel.K. It then subscribes to
     * viewModel.D for the busy flag and to viewModel.C for new image URLs.
     */
    public final void handleCroppedImage(Uri imageUri) {
        viewModel.K(imageUri, purchaseId);
        observeBillImage();
        observeImages();
    }

    /**
     * Up to API S_V2 (32) the gr2 builder starts the pick. Newer versions launch the system picker
     * with media type o6.c.a, but only if the launcher is registered. The nw5.z toast is shown
     * right after launching, before anything is picked.
     */
    public void processImage() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
            new gr2().a(1).b(100).d(this).c();
        } else {
            if(imagePickerLauncher != null) {
                o6.c mediaType = o6.c.a;
                ib5 request = new ib5.a().b(mediaType).a();
                imagePickerLauncher.launch(request);
            }
        }
        Constant.toastSucess(this, getString(nw5.z));
    }

    /**
     * Computes (price − final) / final × 100 from at5.X0 and at5.I1 and formats it with at most
     * two decimals. For example, price 120 with final 100 gives "20%", and price 90 with final 100
     * gives "-10%". If reading or formatting throws, the field keeps its old text.
     */
    public final void updateDiscountPercent(View sheetView) {
        try {
            double price = ((CurrencyEditText) sheetView.findViewById(at5.X0)).getNumericValue();
            double finalPrc = ((CurrencyEditText) sheetView.findViewById(at5.I1)).getNumericValue();
            // Discount % compares the entered price against the final price; a zero final price shows "-".
            if (finalPrc != 0) {
                double value = ((price - finalPrc) / finalPrc) * 100;
                ((EditText) sheetView.findViewById(at5.W0)).setText(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(value) + "%");
            } else {
                ((EditText) sheetView.findViewById(at5.W0)).setText("-");
            }
        } catch (Exception e) {
            // Read-only derived value; ignore malformed input during typing.
        }
    }

    /**
     * Most entered values take effect only in the dismiss listener. A positive price stores or
     * removes the line in prePurchaseMap, and a zero price shows a toast and the sheet again. A
     * null adapter hides at5.b0 and at5.N0 and stops setVariantMode from turning on new-variant
     * mode. The watchers are attached before the final setVariantMode call, so its field updates
     * also run them.
     */
    public void showVariantDialog(final Items items, final Context context, final cn3 adapter, FirestoreVariant firestoreVariant) {
        // Per-session flag reset before opening the variant sheet.
        newVariantMode = false;
        selectedVariant = firestoreVariant;
        // context is cast to AddPurchaseActivity, so callers must pass this activity.
        final LayoutInflater inflater = ((AddPurchaseActivity) context).getLayoutInflater();
        final View sheetView = inflater.inflate(pu5.k, null);
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(sheetView);
        dialog.show();
        int currentOrientation = context.getResources().getConfiguration().orientation;
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior =  (BottomSheetBehavior) BottomSheetBehavior.from(bottomSheet);
        // The sheet opens fully expanded rather than at its peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        Configuration configuration = context.getResources().getConfiguration();
        // In landscape on screens wider than 450dp, the dialog width is set to 450dp in pixels,
        // rounded, and the height is -1 (MATCH_PARENT). At density 2.0, for example, the width
        // becomes 900px.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int widthInDp = configuration.screenWidthDp;
            if (widthInDp > 450) {
                float scalefactor = Resources.getSystem().getDisplayMetrics().density;
                int dialogWidthInPx = (int)(450 * scalefactor + 0.5f);
                int dialogHeightInPx = -1;
                dialog.getWindow().setLayout(dialogWidthInPx, dialogHeightInPx);
            }
        }

        dismissHandled = false;
        if (adapter == null) {
            sheetView.findViewById(at5.b0).setVisibility(View.GONE);
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // This block is skipped when the delete button or FetchItemsCallback has already
                // handled the sheet. The adapter refresh and the totals below still run.
                if (!dismissHandled) {
                    PrePurchase purchaseItems = new PrePurchase();
                    double price = ((CurrencyEditText) sheetView.findViewById(at5.X0)).getNumericValue();
                    // Treat non-zero price as a valid selection; otherwise prompt the user.
                    if (price > 0) {
                        if (((RadioButton) sheetView.findViewById(at5.a0)).isChecked()) {
                            // New variant creation path: only runs when the add-item form is active.
                            // Create the new variant and preselect it before adding to the purchase map.
                            if (newVariantMode) {
                                // The new variant gets a temporary id from Reff.getTemp, is marked
                                // as new and with setU(true), and takes its cost from at5.v0 and
                                // its unit from at5.o0. It is appended to the item's variants and
                                // becomes selectedVariant, so the line key below uses the
                                // temporary id.
                                FirestoreVariant firestoreVariant = new FirestoreVariant();
                                firestoreVariant.setId(Reff.getTemp());
                                firestoreVariant.setU(true);
                                firestoreVariant.isNew = true;
                                firestoreVariant.setCost(((CurrencyEditText) sheetView.findViewById(at5.v0)).getNumericValue());
                                firestoreVariant.setUnitString(((EditText) sheetView.findViewById(at5.o0)).getText().toString());
                                List<FirestoreVariant> firestoreVariantList = items.getPrice_unit();
                                firestoreVariantList.add(firestoreVariant);
                                items.setPrice_unit(firestoreVariantList);
                                items.setSelected_list(firestoreVariant);
                                selectedVariant = firestoreVariant;
                            }
                            // Reset mode after commit to avoid leaking into future dialog sessions.
                            newVariantMode = false;
                        }

                        // The sale price, and the unit when one is entered, are written onto the
                        // FirestoreVariant object itself, so every reference to that object sees
                        // the change.
                        selectedVariant.setPrice(((CurrencyEditText) sheetView.findViewById(at5.X0)).getNumericValue());
                        if (((EditText) sheetView.findViewById(at5.o0)).getText().length() > 0) {
                            selectedVariant.setUnitString(((EditText) sheetView.findViewById(at5.o0)).getText().toString());
                        }

                        purchaseItems.setItems(items);
                        purchaseItems.setSelected(selectedVariant);
                        // Quantity is parsed by item type: a fraction item needs a double above 0,
                        // and any other item needs an int above 0. For example, "2.5" stores F=2.5
                        // for a fraction item, but for a unit item Integer.parseInt throws and the
                        // catch skips storing the line.
                        if (((EditText) sheetView.findViewById(at5.b1)).getText().length() > 0) {
                            try {
                                boolean isFilled = false;
                                if (items.getF() && Double.parseDouble(((EditText) sheetView.findViewById(at5.b1)).getText().toString()) > 0) {
                                    purchaseItems.setF(Double.parseDouble(((EditText) sheetView.findViewById(at5.b1)).getText().toString()));
                                    isFilled = true;
                                } else if (!items.getF() && Integer.parseInt(((EditText) sheetView.findViewById(at5.b1)).getText().toString()) > 0) {
                                    purchaseItems.setS(Integer.parseInt(((EditText) sheetView.findViewById(at5.b1)).getText().toString()));
                                    isFilled = true;
                                }
                                // Only persist when a quantity was provided and is usable.
                                // Guards against zero or invalid fractional/integer input.
                                if (isFilled) {
                                    // Cost overrides keep per-purchase pricing without mutating item catalog values.
                                    if (((CurrencyEditText) sheetView.findViewById(at5.v0)).getNumericValue() > 0) {
                                        // The cost is set only when it is positive; otherwise the
                                        // PrePurchase keeps its default cost price.
                                        purchaseItems.setCost_price(((CurrencyEditText) sheetView.findViewById(at5.v0)).getNumericValue());
                                    }
                                    // Map key must stay in the "itemId:::variantId" format used by save logic and loaders.
                                    prePurchaseMap.put(items.getoId() + ":::" + selectedVariant.getId(), purchaseItems);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            // Empty quantity removes the item from the pre-purchase set.
                            prePurchaseMap.remove(items.getoId() + ":::" + selectedVariant.getId());
                        }
                    } else {

                        // With no price, the line is not stored. The sheet is shown again and
                        // focus moves to the price field, whose focus listener posts a keyboard
                        // request.
                        Toast.makeText(context, nw5.m, Toast.LENGTH_LONG).show();
                        dialog.show();
                        ((CurrencyEditText) sheetView.findViewById(at5.X0)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                ((CurrencyEditText) sheetView.findViewById(at5.X0)).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        final InputMethodManager imm = (InputMethodManager) ((CurrencyEditText) sheetView.findViewById(at5.X0)).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.showSoftInput((CurrencyEditText) sheetView.findViewById(at5.X0), InputMethodManager.SHOW_IMPLICIT);
                                    }
                                });
                            }
                        });
                        ((CurrencyEditText) sheetView.findViewById(at5.X0)).requestFocus();
                    }
                }
                // Runs on every dismiss, so the list and the totals match prePurchaseMap once the
                // sheet closes.
                if (adapter != null) {
                    adapter.u();
                }
                recalculateTotals();
            }

        });

        ((CurrencyEditText) sheetView.findViewById(at5.X0)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateDiscountPercent(sheetView);
            }
        });
        // close button
        sheetView.findViewById(at5.u).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Like the close button above, this only dismisses the sheet, so the dismiss listener
        // still stores the entered line.
        sheetView.findViewById(at5.s1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ((EditText) sheetView.findViewById(at5.b1)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // The preview adds the input to the variant's current stock. With S=5, typing 3
                // shows " →     8". A fraction item with F=1.25 and input 0.5 shows 1.750. Input
                // that cannot be parsed clears the preview.
                if (s.length() > 0) {
                    try {
                        ((TextView) sheetView.findViewById(at5.i)).setText("");
                        if (items.getF()) {
                            // Fraction-sold items treat the entered value as an amount change.
                            // Display a preview of the updated fractional stock after adding.
                            if (Double.parseDouble(s.toString()) > 0) {
                                ((TextView) sheetView.findViewById(at5.i)).setText(" → " + "    " + new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(s.toString()) + selectedVariant.getF()));
                            }
                        } else {
                            // Integer-sold items treat the entered value as a quantity change in units.
                            // Display a preview of the updated stock after adding.
                            if (Integer.parseInt(s.toString()) > 0) {
                                ((TextView) sheetView.findViewById(at5.i)).setText(" → " + "    " + (Integer.parseInt(s.toString()) + selectedVariant.getS()));
                            }

                        }
                    } catch (Exception e) {
                        ((TextView) sheetView.findViewById(at5.i)).setText("");
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Fraction items show amounts with three decimals and unit items show whole numbers. The
        // stock line uses colour jp5.b when the stock is above 0 and jp5.e otherwise.
        if (items.getF()) {
            ((TextView) sheetView.findViewById(at5.b1)).setHint(new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US)).format(0));
            ((TextView) sheetView.findViewById(at5.V)).setText(context.getString(nw5.u) + " = " + new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US)).format(selectedVariant.getF()));
            // Show available fractions for the selected variant to guide edits.

            if (selectedVariant.getF() > 0) {
                ((TextView) sheetView.findViewById(at5.V)).setTextColor(Constant.getColor(context, jp5.b));
            } else {
                ((TextView) sheetView.findViewById(at5.V)).setTextColor(Constant.getColor(context, jp5.e));
            }
        } else {
            ((TextView) sheetView.findViewById(at5.b1)).setHint("0");
            ((TextView) sheetView.findViewById(at5.V)).setText(context.getString(nw5.u) + " = " + selectedVariant.getS());
            // Show integer stock counts for non-fraction items to assist quantity input.
            if (selectedVariant.getS() > 0) {
                ((TextView) sheetView.findViewById(at5.V)).setTextColor(Constant.getColor(context, jp5.b));
            } else {
                ((TextView) sheetView.findViewById(at5.V)).setTextColor(Constant.getColor(context, jp5.e));
            }
        }
        ((CurrencyEditText) sheetView.findViewById(at5.v0)).setHint(LocalSave.getcurrency(context) + "0.0");
        // Prefill the cost already entered for this variant in the current purchase.
        if (prePurchaseMap.containsKey(items.getoId() + ":::" + selectedVariant.getId()) && prePurchaseMap.get(items.getoId() + ":::" + selectedVariant.getId()).getCost_price() > 0) {
            ((CurrencyEditText) sheetView.findViewById(at5.v0)).setText(new DecimalFormat("#", new DecimalFormatSymbols(Locale.US)).format(prePurchaseMap.get(items.getoId() + ":::" + selectedVariant.getId()).getCost_price()));
        }
        ((CurrencyEditText) sheetView.findViewById(at5.v0)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // at5.I1 is cleared and then refilled. With at5.k checked it gets a suggested price.
            // With at5.a0 checked, the unit field at5.o0 is rewritten as "C - " followed by the
            // cost with up to three decimals.
            @Override
            public void afterTextChanged(Editable editable) {
                // Clear derived value to recalculate discount percent from final inputs.
                ((EditText)sheetView.findViewById(at5.I1)).setText("");
                if (((RadioButton) sheetView.findViewById(at5.k)).isChecked()) {
                    // Existing variant: suggest a final price from the variant cost and the entered cost,
                    // averaging them when both are set.
                    try {
                        // For example, a stored cost of 100 and an entered cost of 80 suggest 90.
                        // A stored cost of 0 and an entered 80 suggest 80. A stored 100 with
                        // nothing entered suggests 100.
                        double vC = selectedVariant.getCost();

                        double cC = ((CurrencyEditText) sheetView.findViewById(at5.v0)).getNumericValue();
                        double prc = vC;
                        if (vC > 0) {
                            if (cC > 0) {
                                prc = (vC + ((CurrencyEditText) sheetView.findViewById(at5.v0)).getNumericValue()) / 2;
                            }
                        } else {
                            prc = cC;
                        }
                        ((EditText)sheetView.findViewById(at5.I1)).setText(LocalSave.getcurrency(context) + new DecimalFormat(LocalSave.getNumberSystem(context), new DecimalFormatSymbols(Locale.US)).format(prc));
                    } catch (Exception e) {
                    }
                } else if (((RadioButton)sheetView.findViewById(at5.a0)).isChecked()) {
                    try {
                        ((EditText)sheetView.findViewById(at5.o0)).setText("C - " + new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US)).format(((CurrencyEditText) sheetView.findViewById(at5.v0)).getNumericValue()));
                    } catch (Exception e) {
                    }
                }
            }
        });

        ((CurrencyEditText) sheetView.findViewById(at5.I1)).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // at5.H1 is shown only for a positive final price. at5.J1 reads nw5.i when the
                // final price equals the variant's stored cost exactly, and nw5.l otherwise. The
                // percentage is then recomputed against the new final price.
                if (((CurrencyEditText) sheetView.findViewById(at5.I1)).getNumericValue() > 0 ) {
                    sheetView.findViewById(at5.H1).setVisibility(View.VISIBLE);
                    if (((CurrencyEditText) sheetView.findViewById(at5.I1)).getNumericValue() == selectedVariant.getCost().doubleValue()) {
                        ((TextView) sheetView.findViewById(at5.J1)).setText(nw5.i);
                    } else {
                        ((TextView) sheetView.findViewById(at5.J1)).setText(nw5.l);
                    }
                } else {
                    sheetView.findViewById(at5.H1).setVisibility(View.GONE);
                }

                updateDiscountPercent(sheetView);
            }
        });

        // Adds 1 to the quantity, counting an empty field as 0. The first tap therefore gives "1",
        // or "1.000" for a fraction item.
        sheetView.findViewById(at5.b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double tmp = 1;
                if (items.getF()) {
                    tmp = (((EditText) sheetView.findViewById(at5.b1)).getText().length() > 0 ? Double.parseDouble(((EditText) sheetView.findViewById(at5.b1)).getText().toString()) : 0) + tmp;
                    ((TextView) sheetView.findViewById(at5.b1)).setText(new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US)).format(tmp));
                } else {
                    int count = (((EditText) sheetView.findViewById(at5.b1)).getText().length() > 0 ? Integer.parseInt(((EditText) sheetView.findViewById(at5.b1)).getText().toString()) : 0) + 1;
                    ((TextView) sheetView.findViewById(at5.b1)).setText(count + "");
                }
            }
        });

        // Subtracts 1 only when the current value is above 0, so "3" becomes "2". An empty field
        // or 0 is left unchanged.
        sheetView.findViewById(at5.M0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double tmp = 1;
                if (items.getF()) {
                    tmp = (((EditText) sheetView.findViewById(at5.b1)).getText().length() > 0 ? Double.parseDouble(((EditText) sheetView.findViewById(at5.b1)).getText().toString()) : 0);
                    if (tmp > 0) {
                        ((TextView) sheetView.findViewById(at5.b1)).setText(new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble((tmp - 1) + "")));
                    }
                } else {
                    int count = (((EditText) sheetView.findViewById(at5.b1)).getText().length() > 0 ? Integer.parseInt(((EditText) sheetView.findViewById(at5.b1)).getText().toString()) : 0);
                    if (count > 0) {
                        ((TextView) sheetView.findViewById(at5.b1)).setText((count - 1) + "");
                    }
                }
            }
        });
        // setting value
        if (items.getF()) {
            // A line already saved for this variant shows its F with up to three decimals, so 2.5
            // appears as "2.5". Otherwise the field starts empty.
            if (prePurchaseMap.containsKey(items.getoId() + ":::" + selectedVariant.getId())) {
                ((EditText) sheetView.findViewById(at5.b1)).setText(new DecimalFormat("0.###", DecimalFormatSymbols.getInstance(Locale.US)).format(prePurchaseMap.get(items.getoId() + ":::" + selectedVariant.getId()).getF()));
            } else {
                ((EditText) sheetView.findViewById(at5.b1)).setText("");
            }
            // Only fraction items get focus and the keyboard automatically.
            focusAndShowKeyboard(((EditText) sheetView.findViewById(at5.b1)));
        } else {
            if (prePurchaseMap.containsKey(items.getoId() + ":::" + selectedVariant.getId())) {
                ((EditText) sheetView.findViewById(at5.b1)).setText(prePurchaseMap.get(items.getoId() + ":::" + selectedVariant.getId()).getS() + "");
            } else {
                ((EditText) sheetView.findViewById(at5.b1)).setText("");
            }
        }
        // FetchItemsClickListener needs the adapter to pass back the refreshed variant, which is
        // why its button is hidden when adapter is null.
        sheetView.findViewById(at5.N0).setOnClickListener(new FetchItemsClickListener(this, context, items, adapter, dialog));
        // in case of no adapter
        if (adapter != null) {
            sheetView.findViewById(at5.N0).setVisibility(View.VISIBLE);
        } else {
            sheetView.findViewById(at5.N0).setVisibility(View.GONE);
        }

        // at5.e1 and at5.l check the new-variant and existing-variant radios. The radios' own
        // listeners keep the pair mutually exclusive.
        sheetView.findViewById(at5.e1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton) sheetView.findViewById(at5.a0)).setChecked(true);
                ((RadioButton) sheetView.findViewById(at5.k)).setChecked(false);
            }
        });

        sheetView.findViewById(at5.l).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RadioButton) sheetView.findViewById(at5.a0)).setChecked(false);
                ((RadioButton) sheetView.findViewById(at5.k)).setChecked(true);
            }
        });

        ((RadioButton) sheetView.findViewById(at5.k)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Toggling existing variant mode reloads UI with the latest stored variant values.
                ((RadioButton) sheetView.findViewById(at5.a0)).setChecked(!b);
                // Only the existing-variant radio calls setVariantMode. Unchecking it switches the
                // form to new-variant mode.
                setVariantMode(b, sheetView, selectedVariant, (adapter != null), items);
            }
        });

        ((RadioButton) sheetView.findViewById(at5.a0)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ((RadioButton) sheetView.findViewById(at5.k)).setChecked(!b);

            }
        });
        // default is existing true
        ((RadioButton) sheetView.findViewById(at5.k)).setChecked(true);
        // The label is nw5.e with an adapter and nw5.p without. In both cases the button only
        // dismisses, so saving happens in the dismiss listener.
        if (adapter != null) {
            ((AppCompatButton) sheetView.findViewById(at5.S0)).setText(nw5.e);
        } else {
            ((AppCompatButton) sheetView.findViewById(at5.S0)).setText(nw5.p);
        }

        ((AppCompatButton) sheetView.findViewById(at5.S0)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        ((AppCompatButton) sheetView.findViewById(at5.L0)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes the line for the current selectedVariant and sets dismissHandled, so the
                // dismiss listener does not store it again.
                prePurchaseMap.remove(items.getoId() + ":::" + selectedVariant.getId());
                dismissHandled = true;
                dialog.dismiss();
            }
        });

        // This last pass runs after the default radio check. It writes the variant's price into
        // at5.X0, which also reruns updateDiscountPercent through its watcher.
        setVariantMode(true, sheetView, selectedVariant, (adapter != null), items);

    }

    /**
     * With b true, the form is set up for editing selectedVariant: the unit text or a price hint,
     * plus a suggested final price. With b false, it prepares a new variant whose unit defaults to
     * "C - " plus the cost, so a cost of 80 gives "C - 80". Both branches end by writing
     * selectedVariant's price into at5.X0. firestoreVariant supplies only the cost.
     */
    public void setVariantMode(boolean b, View sheetView, FirestoreVariant firestoreVariant, boolean existsFlag, Items items) {
        // Sync radio state with the requested mode.
        // Ensures selection reflects existing vs add-item intent.
        ((RadioButton) sheetView.findViewById(at5.k)).setChecked(b);
        if (b) {
            // Enable cost + unit entry for in-place variant edits.
            // This is the "edit existing variant" branch.

            ((TextView) sheetView.findViewById(at5.n0)).setText(nw5.o);
            ((EditText) sheetView.findViewById(at5.o0)).setEnabled(true);
            // Show the stored unit, or the price as a hint when no unit is set.
            if (selectedVariant.getUnitString() != null && !selectedVariant.getUnitString().isEmpty()) {
                ((EditText) sheetView.findViewById(at5.o0)).setText(selectedVariant.getUnitString());
            } else {
                ((EditText) sheetView.findViewById(at5.o0)).setHint("<" + selectedVariant.getPrice() + ">");
            }

            try {
                // Suggest a final cost by averaging stored variant cost and the entered cost.
                // If either value is missing, fall back to the other to avoid blanks.
                double vC = firestoreVariant.getCost();
                double cC = ((CurrencyEditText) sheetView.findViewById(at5.v0)).getNumericValue();
                double prc = vC;
                if (vC > 0) {
                    if (cC > 0) {
                        prc = (vC + ((CurrencyEditText) sheetView.findViewById(at5.v0)).getNumericValue()) / 2;
                    }
                } else {
                    prc = cC;
                }
                ((EditText) sheetView.findViewById(at5.I1)).setText(LocalSave.getcurrency(this) + new DecimalFormat(LocalSave.getNumberSystem(this), new DecimalFormatSymbols(Locale.US)).format(prc));
                // at5.H1 is shown only for a positive suggestion. A suggestion of 0 leaves its
                // visibility unchanged.
                if (prc > 0) {
                    sheetView.findViewById(at5.H1).setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
        } else {
            // Hide discount UI and enable a fresh unit entry for new variants.
            // Prepare the form for creating a brand-new variant row.
            sheetView.findViewById(at5.H1).setVisibility(View.GONE);
            ((TextView) sheetView.findViewById(at5.n0)).setText(nw5.k);

            ((EditText) sheetView.findViewById(at5.o0)).setEnabled(true);

            try {
                ((EditText) sheetView.findViewById(at5.o0)).setText("C - " + new DecimalFormat("#", new DecimalFormatSymbols(Locale.US)).format(((CurrencyEditText) sheetView.findViewById(at5.v0)).getNumericValue()));
            } catch (Exception e) {
            }

            if (existsFlag) {
                // Only flag new variant mode when an adapter is present.
                newVariantMode = true;
            }
        }
        ((CurrencyEditText) sheetView.findViewById(at5.X0)).setText(new DecimalFormat(LocalSave.getNumberSystem(this), new DecimalFormatSymbols(Locale.US)).format(selectedVariant.getPrice()));
    }

    /**
     * For example, two images give nw5.g followed by "(2)", and no images give nw5.h.
     */
    public final void updateImageCount() {
        // Build the invoice-style button: label + parentheses + count from imageUrls.
        if (imageUrls.size() == 0) {
            binding.w.setText(nw5.h);
        } else {
            binding.w.setText(getString(nw5.g) + "(" + imageUrls.size() + ")");
        }
    }

    /**
     * The adapter list is rebuilt from prePurchaseMap's values, so its order follows the map's
     * iteration order. With lines, subtotal and quantity are reset, summed, and used to refresh
     * total. For example, 3 units at cost 10 plus 0.5 of a fraction item at cost 40 give subtotal
     * 50 and quantity 3.5. With no lines, binding.Z is hidden and the three sums keep their last
     * values.
     */
    public void recalculateTotals() {
        List<PrePurchase> purchaseList = new ArrayList<>(prePurchaseMap.values());
        purchaseAdapter.Q(purchaseList);

        if (purchaseAdapter.e.size() > 0) {
            binding.Z.setVisibility(View.VISIBLE);
            subtotal = 0;
            quantity = 0;
            for (PrePurchase item : purchaseList) {
                if (item.getItems().getF()) {
                    // Fraction-sold: subtotal is cost * fraction; quantity is fraction amount.
                    subtotal += (item.getF() * item.getCost_price());
                    quantity += item.getF();
                } else {
                    // Integer-sold: subtotal is cost * stock; quantity is integer stock count.
                    subtotal += (item.getS() * item.getCost_price());
                    quantity += item.getS();
                }
            }

            updateTotalLabels();
        } else {
            binding.Z.setVisibility(View.GONE);
        }
    }

    /**
     * With every charge at 0, a subtotal of 50 gives a total of 50. Both labels use the currency
     * prefix and the number pattern stored in LocalSave.
     */
    public final void updateTotalLabels() {
        total = subtotal + shippingCharge + packagingCharge + taxAmount;
        binding.c0.setText(LocalSave.getcurrency(this) + new DecimalFormat(LocalSave.getNumberSystem(this), new DecimalFormatSymbols(Locale.US)).format(total));
        binding.T.setText(LocalSave.getcurrency(this) + new DecimalFormat(LocalSave.getNumberSystem(this), new DecimalFormatSymbols(Locale.US)).format(subtotal));
    }

    /**
     * Crops only the first path, to a square of at most 500×500, into a new cache file from
     * FileUtil. The result comes back through onActivityResult with UCrop.REQUEST_CROP. A null or
     * empty array does nothing.
     */
    public final void startImageCrop(String[] imagePath) {
        if(imagePath != null && imagePath.length > 0) {
            File destinationFile = FileUtil.createUniqueCacheFile(this);
            UCrop.of(Uri.fromFile(new File(imagePath[0])), Uri.fromFile(destinationFile))
                    .withAspectRatio(1,1)
                    .withMaxResultSize(500, 500)
                    .start(this);
        }
    }

    /**
     * Each URL emitted by viewModel.C is appended to imageUrls, and the button count is refreshed.
     */
    public final void observeImages() {
        viewModel.C().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imageUrl) {
                imageUrls.add(imageUrl);
                updateImageCount();
            }
        });
    }

    public final void observeBillImage() {
        viewModel.D().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if(value) {
                    binding.H.setVisibility(View.VISIBLE);
                } else {
                    binding.H.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(v8.class);
    }

    /**
     * With no images, a tap starts a pick. Otherwise it opens the gallery, whose at5.a button can
     * add more images.
     */
    public void onAddImageClicked() {
        if (imageUrls.size() == 0) {
            processImage();
        } else {
            showImageGallerySheet();
        }
    }

    /**
     * Expansion and the 450dp width limit apply only in landscape, whereas the variant sheet
     * always expands. sm shows imageUrls in a two-column grid and also receives the dialog.
     * Buttons w, y and B share one listener that reacts to the at5.a, at5.u and at5.s1 ids.
     */
    public void showImageGallerySheet() {
        hl2 bindingSheet = (hl2) ta1.f(LayoutInflater.from(this), pu5.i, null, false);
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(bindingSheet.getRoot());
        dialog.show();
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behavior =  (BottomSheetBehavior) BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                int widthInDp = configuration.screenWidthDp;
                if (widthInDp > 450) {
                    float scalefactor = Resources.getSystem().getDisplayMetrics().density;
                    int dialogWidthInPx = (int)(450 * scalefactor + 0.5f);
                    int dialogHeightInPx = -1;
                    dialog.getWindow().setLayout(dialogWidthInPx, dialogHeightInPx);
                }
            }
        }
        sm adapter = new sm(this,dialog);
        adapter.S(imageUrls);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        bindingSheet.A.setLayoutManager(layoutManager);
        bindingSheet.A.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        bindingSheet.A.setAdapter(adapter);
        bindingSheet.A.setNestedScrollingEnabled(false);
        bindingSheet.w.setOnClickListener(createDialogButtonListener(dialog));
        bindingSheet.y.setOnClickListener(createDialogButtonListener(dialog));
        bindingSheet.B.setOnClickListener(createDialogButtonListener(dialog));
    }

    /**
     * Adds the fragment into container at5.I and puts it on the back stack, so onBackPressed pops
     * it and reopens the gallery sheet.
     */
    public void showFullScreenImage(String imageUrl) {
        FragmentTransaction transaction = fragmentManager8.beginTransaction();
        transaction.addToBackStack("ImageFullScreenFragment");
        ImageFullScreenFragment sheet = ImageFullScreenFragment.newInstance("",imageUrl);
        transaction.add(at5.I,sheet,"ImageFullScreenFragment");
        transaction.commit();
    }

    /**
     * Every emission replaces purchase and reloads the items with restore, so prePurchaseMap is
     * cleared and rebuilt from the stored lines each time. The button setup below runs
     * immediately, before any data arrives.
     */
    public final void observePurchaseById(String id) {
        viewModel.H(id).observe(this, new Observer<Purchase>() {
            @Override
            public void onChanged(Purchase purchase) {
                // Keep the loaded purchase reference; the view is refreshed once the lines are rebuilt.
                AddPurchaseActivity.this.purchase = purchase;
                // Reload items to rebuild pre-purchase rows before updating the purchase view.
                loadBusinessItems(false);
            }
        });
        binding.C.setVisibility(View.GONE);
        binding.B.setVisibility(View.VISIBLE);
        binding.Q.setText(nw5.p);
    }

    /**
     * The observer passes the supplier's name as the label, and setSupplierLabel also keeps the
     * supplier object.
     */
    public final void loadSupplier(String supplierId) {
        viewModel.E(supplierId).observe(this, new Observer<Supplier>() {
            @Override
            public void onChanged(Supplier supplier) {
                selectedSupplier = supplier;
                setSupplierLabel(selectedSupplier.getName(), selectedSupplier);
            }
        });
    }

    /**
     * Confirming dismisses the dialog, passes the intent's "id" to viewModel.B and closes the
     * screen. Only observePurchaseById makes binding.B visible, and binding.B is what opens this
     * dialog.
     */
    public final void showDiscardDialog() {
        new gb4.d(this)
                .H(nw5.r)
                .n(yq5.f)
                .K(jp5.a)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .f(nw5.j)
                .C(nw5.q)
                .B(new gb4.m() {
                    @Override
                    public void a(gb4 dialog, ri1 which) {
                        dialog.dismiss();
                        String purchaseId = getIntent().getStringExtra("id");
                        viewModel.B(purchaseId);
                        finish();
                    }
                })
                .v(nw5.y)
                .G();
    }

    /**
     * Only the hint comes from viewModel.I, so billNumber stays unset until some text is entered
     * or filled in.
     */
    public final void setBillHint() {
        binding.O.setHint(viewModel.I());
    }

    /**
     * Builds one listener shared by the gallery buttons. Ids other than at5.a, at5.u and at5.s1
     * are ignored.
     */
    public final View.OnClickListener createDialogButtonListener(Dialog dialog) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();

                if (id == at5.a) {
                    // Add another image.
                    dialog.dismiss();
                    processImage();
                }
                if (id == at5.u || id == at5.s1) {
                    // Cancel the image selection sheet.
                    dialog.dismiss();
                }
            }
        };
    }

    /**
     * Decodes the whole image through a read-only descriptor from the content resolver and closes
     * the descriptor after decoding. openFileDescriptor throws FileNotFoundException, an
     * IOException, when the Uri cannot be opened, and onImagePicked catches it.
     */
    public final Bitmap decodeBitmapFromUri(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r");
        Bitmap image = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor());
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * The toolbar Up button only finishes the screen, without saving.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
