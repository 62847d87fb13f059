/*
 * Edits one banner section of the storefront home page: a list of banners that can be reordered by
 * dragging, each of which can get an uploaded image or a color. onCreate loads the section whose
 * id came in the intent from StateValue.storeFront into the adapter, attaches drag sorting and
 * registers a photo picker. An image goes through these steps: pick it, copy it to an internal
 * file, crop it to 2:1 with UCrop, upload it through a storage reference, then give its download
 * uri to the adapter under imageKey. saveLayout writes the adapter's list back into the shared
 * home page config, adding a new section when needed, and then finishes.
 */
package com.eldevio.pos.storefront.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.synevik.library.c66;
import com.google.android.gms.tasks.Task;
import com.synevik.library.gr2;
import com.synevik.library.gt5;
import com.synevik.library.ib5;
import com.synevik.library.o6;
import com.synevik.library.pv;
import com.synevik.library.qs;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.gms.tasks.OnCompleteListener;
import com.synevik.library.ua7;
import com.synevik.library.uw5;
import petrov.kristiyan.colorpicker.ColorPicker;
import com.synevik.library.wu5;
import com.synevik.library.x38;
import com.synevik.library.xc2;
import com.synevik.library.y9;
import com.synevik.library.ya7;
import com.google.android.gms.tasks.Continuation;
import com.synevik.library.zz4;
import com.yalantis.ucrop.UCrop;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.storefront.BannerDetail;
import com.eldevio.pos.common.model.storefront.HomePageConfig;
import com.eldevio.pos.common.model.storefront.HomeScreenList;
import com.eldevio.pos.common.singleton.StateValue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LayoutActivity extends pv implements EasyPermissions.PermissionCallbacks {
    public RecyclerView recyclerView;
    public qs adapter;
    /**
     * Used as the ItemTouchHelper callback. It is built over the adapter's own list e and the
     * adapter itself.
     */
    public c66<BannerDetail> bannerSorter;
    /**
     * Set to true when an upload begins. It is cleared when the upload completes, whether it
     * succeeds or fails, and when the image cannot be read.
     */
    public boolean uploading;
    /**
     * imageType and imageKey are set by processImage before a picker opens. uploadBanner and the
     * upload listener read them back after cropping.
     */
    public String imageType;
    public String imageKey;
    public ActivityResultLauncher<ib5> imagePicker;
    /**
     * A null uri and any read or write failure show the same error toast. Otherwise the image is
     * decoded and rewritten as tmpFile.jpg in internal storage, replacing any earlier copy, so
     * that UCrop receives a plain file path.
     */
    private void cropImageUri(Uri mCropImageUri) {
        if (null != mCropImageUri) {
            try {
                Bitmap tmpBitmap = loadBitmap(mCropImageUri);
                String fileName = "tmpFile";
                File file = saveBitmapToCache(getApplicationContext(), tmpBitmap, fileName);
                String[] apos = new String[1];
                apos[0] = file.getPath();
                startCrop(apos);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(uw5.m), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(uw5.m), Toast.LENGTH_SHORT).show();
        }
    }

    public final void startCrop(String[] imagePathList) {
        if (null == imagePathList || imagePathList.length <= 0) {
            return;
        }

        // Only the first path is used. The crop is fixed at a 2:1 ratio with output capped at
        // 2000x1000 and written to a new unique cache file. The result arrives in onActivityResult
        // under UCrop.REQUEST_CROP.
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(imagePathList[0])), Uri.fromFile(FileUtil.createUniqueCacheFile(this)));
        uCrop
                .withAspectRatio(2,1)
                .withMaxResultSize(2000, 1000)
                .start(this);
    }

    public final Bitmap loadBitmap(Uri path) throws IOException {
        Bitmap original = null;
        // Decodes the image at full size through a read-only file descriptor. The descriptor is
        // closed before returning.
        ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(path, "r");
        FileDescriptor fd = pfd.getFileDescriptor();
        original = BitmapFactory.decodeFileDescriptor(fd);
        pfd.close(); // Finally, close it
        return original;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(wu5.b);
        findViewById(gt5.C).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(gt5.M3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutActivity.this.saveLayout();
            }
        });
        recyclerView = findViewById(gt5.H3);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new qs(this);
        recyclerView.setAdapter(adapter);
        // A section is loaded only when there is an id extra and a config with a data list. The
        // data of each section whose id matches, ignoring case, is passed to adapter.S. When
        // nothing matches, nothing is loaded here.
        if (getIntent().getStringExtra("id") != null && StateValue.storeFront.getHomePageConfig() != null && StateValue.storeFront.getHomePageConfig().getData() != null) {
            for (HomeScreenList homeScreenList : StateValue.storeFront.getHomePageConfig().getData()) {
                if (getIntent().getStringExtra("id").equalsIgnoreCase(homeScreenList.getId())) {
                    adapter.S(homeScreenList.getData());
                }
            }
        }
        // The raw cast passes the adapter's list e itself to the sorter, so the sorter and the
        // adapter work on one list object.
        bannerSorter = new c66((ArrayList) adapter.e, adapter);
        bannerSorter.E(true);
        ItemTouchHelper touchHelper = new ItemTouchHelper(bannerSorter);
        touchHelper.attachToRecyclerView(recyclerView);
        // When the list is empty, adapter.T is called once here. The add view makes the same call
        // on every click.
        if (adapter.e.size() == 0) {
         adapter.T();
        }
        findViewById(gt5.k).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.T();
            }
        });

        // The Activity Result API requires the launcher to be registered here in onCreate. The
        // picked uri, or null if nothing was picked, goes straight to cropImageUri.
        imagePicker = registerForActivityResult(new o6(), uri -> {
            cropImageUri(uri);
        });
    }

    public void hideKeyboard() {
        if(getCurrentFocus()!=null && getCurrentFocus().getWindowToken()!=null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Appends a section of type "banners" with an id from Reff.getTemp, using adapter.e itself as
     * its data. It needs the home page config and its data list to exist; saveLayout creates them
     * when the config is missing.
     */
    public final void addBannerSection() {
        HomeScreenList homeScreenList = new HomeScreenList();
        homeScreenList.setId(Reff.getTemp());
        homeScreenList.setType("banners" );
        homeScreenList.setData(adapter.e);
        StateValue.storeFront.getHomePageConfig().getData().add(homeScreenList);

    }

    /**
     * Offers 19 fixed colors. The chosen hex string is found by its position in this list and
     * passed to adapter.b0 together with the banner id. A position of -1 is ignored.
     */
    public final void showColorPicker(String id) {
        ArrayList<String> colors = new ArrayList<>();
        colors.add("#ffc107");
        colors.add("#2196f3");
        colors.add("#607d8b");
        colors.add("#795548");
        colors.add("#00bcd4");
        colors.add("#ff5722");
        colors.add("#673ab7");
        colors.add("#4caf50");
        colors.add("#9e9e9e");
        colors.add("#3f51b5");
        colors.add("#03a9f4");
        colors.add("#8bc34a");
        colors.add("#cddc39");
        colors.add("#ff9800");
        colors.add("#e91e63");
        colors.add("#9c27b0");
        colors.add("#f44336");
        colors.add("#009688");
        colors.add("#ffeb3b");
        new ColorPicker(this).setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onChooseColor(int pos, int color) {
                if(pos==-1) return;
                adapter.b0(colors.get(pos),id);
            }
        }).setColors(colors).show();
    }

    /**
     * Writes fileName.jpg into the app's internal files directory at full JPEG quality. Errors are
     * logged and rethrown unchecked, so no File is returned on failure.
     */
    public final File saveBitmapToCache(Context context, Bitmap bitmap, String fileName){
        // Writes fileName.jpg into the app's internal files directory at full JPEG quality. Errors
        // are logged and rethrown unchecked, so no File is returned on failure.
        File imagePath = context.getFilesDir();
        File cacheFile = new File(imagePath,fileName+".jpg");
        try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return cacheFile;
    }

    /**
     * Handles three cases. An empty section list gets a new banner section. With no id extra, the
     * loop adds one new section on its first pass and stops. With an id, the first section whose
     * id matches, ignoring case, gets adapter.e as its data, and an id with no match changes
     * nothing. StateValue.layoutSize is then set to the same list object before the activity
     * finishes.
     */
    public final void saveLayout() {
        if(StateValue.storeFront.getHomePageConfig()==null){
            StateValue.storeFront.setHomePageConfig(new HomePageConfig());
            StateValue.storeFront.getHomePageConfig().setData(new ArrayList<>());
        }

        if(StateValue.storeFront.getHomePageConfig().getData().size()!=0){
            for(HomeScreenList homeScreenList : StateValue.storeFront.getHomePageConfig().getData()){
                if(getIntent().getStringExtra("id")==null){
                  addBannerSection();
                  break;
                }
                else {
                    if(getIntent().getStringExtra("id").equalsIgnoreCase(homeScreenList.getId())){
                        homeScreenList.setData(adapter.e);
                        break;
                    }
                }
            }
        }else{
            addBannerSection();

        }
        StateValue.layoutSize=StateValue.storeFront.getHomePageConfig().getData(); finish();
    }

    public void showImageSourceSheet(String id) {
        View view= getLayoutInflater().inflate(wu5.j,null);
        BottomSheetDialog sheet=new BottomSheetDialog(this);
        sheet.setContentView(view);
        sheet.show();
        // In landscape the sheet's behavior state is forced. When the screen is also wider than
        // 450dp, the window width is capped at 450dp. Example: at density 2.0 that is (int)(450 *
        // 2.0 + 0.5) = 900 px.
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            BottomSheetBehavior.from((FrameLayout)((sheet))
                    .findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(3);

            Configuration configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE &&
                    configuration.screenWidthDp > 450)
            {
                int dpHeight = 450;
                float scale = Resources.getSystem().getDisplayMetrics().density;
                int pixels = (int) (dpHeight* scale + 0.5f);
                sheet.getWindow().setLayout(pixels, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        view.findViewById(gt5.T2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image option starts the picker flow with type "banner" and this banner's id
                // as the key.
                processImage("banner",id);
                sheet.dismiss();
            }
        });
        view.findViewById(gt5.h0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColorPicker(id);
                sheet.dismiss();
            }
        });
    }

    public void uploadBanner(Uri imageUri) {
        uploading = true;
        findViewById(gt5.a3).setVisibility(View.VISIBLE);
        findViewById(gt5.M3).setVisibility(View.GONE);
        try {
            // The cropped file is read back at full size and encoded in memory as lossless PNG
            // bytes for the upload.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] data = baos.toByteArray();
            // For type "banner" the object name is the selected business id, an underscore and
            // imageKey. Any other type leaves the name part empty.
            String location = "";
            if (imageType.equalsIgnoreCase("banner")) {
                location = LocalSave.getSelectedBusinessId(this) + "_" + imageKey;
            }
            final ya7 ref = xc2.f().l().b("images/" + "banner" + "/" + location + ".png");
            // Uploads with content type image/png and a max-age of 7200 seconds (3600 * 2). The
            // continuation rethrows a failed upload's exception, so the final listener sees a
            // failed task; otherwise it asks ref for a download uri.
            ref.x(data, new ua7.b()
                    .h("image/png")
                    .d("public,max-age=" + (3600 * 2))
                    .a()).N(new zz4<x38.b>() {
                @Override
                public void a(x38.b o) {

                }
            }).continueWithTask(new Continuation<x38.b, Task<Uri>>() {
                @Override
                public Task<Uri> then(@NonNull Task<x38.b> task) throws Exception {
                    if (!task.isSuccessful()) {
                        throw task.getException();
                    }
                    return ref.k();
                }
            }).addOnCompleteListener(new OnCompleteListener<Uri>() {
                @Override
                public void onComplete(@NonNull Task<Uri> task) {
                    // Both outcomes hide the progress view and restore the save view. Only success
                    // passes the uri to adapter.c0 along with the key chosen in processImage.
                    if (task.isSuccessful()) {
                        Uri downloadUri = task.getResult();
                        adapter.c0(getImageKey(LayoutActivity.this), downloadUri);
                        findViewById(gt5.a3).setVisibility(View.GONE);
                        findViewById(gt5.M3).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(gt5.a3).setVisibility(View.GONE);
                        findViewById(gt5.M3).setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), uw5.h0, Toast.LENGTH_SHORT).show();
                    }
                    uploading = false;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            findViewById(gt5.a3).setVisibility(View.GONE);
            findViewById(gt5.M3).setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), getString(uw5.m), Toast.LENGTH_SHORT).show();
            uploading = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop starts an upload. A crop error only reads the error. Request code
        // 100 receives image paths from the older picker that processImage launches and sends them
        // on to cropping.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            uploadBanner(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            String[] files = data.getExtras().getStringArray("images");
            startCrop(files);
        }
    }

    @y9(44)
    public void processImage( String type, String key) {
        // Type and key are stored before any picker opens, because the upload after cropping reads
        // them. Above API 32 the registered picker is launched. Older versions start the gr2
        // picker with request code 100. Without storage permission, the permission is requested
        // with code 44 and no picker opens.
        if (EasyPermissions.hasPermissions(this, Common.getStoragePermission())) {
            this.imageType=type;
            this.imageKey=key;
            // Newer Android versions use the system photo picker
            if (Build.VERSION.SDK_INT > 32) {
                if (imagePicker != null) {

                    o6.c mediaType = o6.c.a;
                    ib5 holder = new ib5.a().b(mediaType).a();
                    imagePicker.launch(holder);
                }
            } else {
                new gr2().a(1).b(100).d(LayoutActivity.this).c();
            }
            // This toast is shown as soon as a picker is launched, before any image is chosen.
            Constant.toastSucess(this, getString(uw5.Y));
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(uw5.X),
                    44,
                    Common.getStoragePermission());
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Passes the result to EasyPermissions so it can call this activity's permission
            // callbacks. Any exception it throws is caught and ignored.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }catch (Exception e){}
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    public static void triggerSave(LayoutActivity layoutActivity) {
        layoutActivity.saveLayout();
    }

    public static void openColorPicker(LayoutActivity layoutActivity, String id) {
        layoutActivity.showColorPicker(id);

    }

    /**
     * Read by the upload completion listener to tell the adapter which banner the new uri belongs
     * to.
     */
    public static String getImageKey(LayoutActivity layoutActivity) {
        return layoutActivity.imageKey;
    }
}
