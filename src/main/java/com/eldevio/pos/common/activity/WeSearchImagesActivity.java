/*
 * Gets an image for one product variant, either from search results shown in a grid or from the
 * device, crops it square and attaches it to that variant. The intent supplies vid (the variant),
 * id (the item document), type and an optional search key. With type "upload" the search area is
 * hidden and a picker starts. Otherwise, search text goes to
 * FirebaseFunctionsReff.searchProductImages and onSearchResults fills the grid. Every path ends in
 * a UCrop crop, whose result reads the item from the Firestore cache, uploads the cropped bitmap,
 * appends the download URL to the matching variant's images, writes price_unit back and finishes.
 */
package com.eldevio.pos.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.synevik.library.ak8;
import com.google.android.gms.tasks.Task;
import com.synevik.library.ew5;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.gr2;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.ib5;
import com.google.gson.JsonElement;
import com.synevik.library.iu5;
import com.synevik.library.o6;
import com.synevik.library.pv;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.firestore.Source;
import com.synevik.library.ts5;
import com.synevik.library.ua7;
import com.synevik.library.x38;
import com.synevik.library.xc2;
import pub.devrel.easypermissions.AfterPermissionGranted;
import com.synevik.library.ya7;
import com.google.android.gms.tasks.Continuation;
import com.synevik.library.zz4;
import com.yalantis.ucrop.UCrop;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.FileUtil;
import com.eldevio.pos.common.helper.FirebaseFunctionsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.VariantImages;
import com.eldevio.pos.common.model.WebGoogle;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class WeSearchImagesActivity extends pv implements EasyPermissions.PermissionCallbacks {

    /**
     * Created only in the search branch of onCreate, over webResults; it stays null in upload
     * mode.
     */
    public ak8 adapter;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    public List<WebGoogle> webResults = new ArrayList<>();
    public RecyclerView recyclerView;
    /**
     * Registered in onCreate; processImage launches it only on API 33 and up.
     */
    public ActivityResultLauncher<ib5> imagePicker;


    /**
     * Receives the API 33+ picker result. A null uri and any failure along the way show the same
     * ew5.R toast. On success the image is decoded, copied to files/tmpFile.jpg and handed to
     * cropImages as a path.
     */
    private void cropPickedUri(Uri pickedUri) {
        if(pickedUri!=null) {
            try {
                Bitmap bitmap = loadBitmap(pickedUri);
                File backedupFile = saveBitmapToFile(getApplicationContext(), bitmap, "tmpFile");
                // saveBitmapToFile deletes the file when compression fails or throws, so a missing
                // file means the copy failed; throwing routes that case to the toast. For example,
                // an undecodable image gives a null bitmap, compress throws inside
                // saveBitmapToFile, the file is deleted, and this check fires.
                if (!backedupFile.exists()) {
                    throw new IOException();
                }
                cropImages(new String[]{backedupFile.getPath()});
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), getString(ew5.R), Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(getApplicationContext(), getString(ew5.R), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only images[0] is cropped; a null or empty array does nothing. The crop writes to a new
     * unique cache file, forces a 1:1 aspect, caps the result at 1000x1000 and uses compression
     * quality 80. The result returns in onActivityResult under UCrop.REQUEST_CROP.
     */
    public final void cropImages(String[] images) {
        if (images != null && images.length > 0) {
            File file = FileUtil.createUniqueCacheFile(WeSearchImagesActivity.this);
            UCrop.Options options = new UCrop.Options();
            options.setCompressionQuality(80);
            UCrop.of(Uri.fromFile(new File(images[0])), Uri.fromFile(file))
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(1000, 1000)
                    .withOptions(options)
                    .start(WeSearchImagesActivity.this);
        }
    }
    /**
     * Opens the uri read-only through the content resolver, decodes the full image and closes the
     * descriptor. decodeFileDescriptor returns null rather than throwing when the data is not an
     * image.
     */
    public final Bitmap loadBitmap(Uri uri) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return bitmap;
    }

    /**
     * Seconds since the epoch in uppercase hex, so 1700000000 becomes 6553F100. Two calls within
     * the same second give the same name.
     */
    public String newImageName() {
        String imageName = String.valueOf(System.currentTimeMillis() / 1000);

        return Long.toHexString(Long.parseLong(imageName)).toUpperCase();
    }
    /**
     * A write failure is printed and the file is removed; the File is returned whether or not the write succeeded.
     * Quality 100 keeps this copy close to the source before the crop recompresses it.
     */
    public final File saveBitmapToFile(Context context, Bitmap bitmap, String fileName) {
        File directory = context.getFilesDir();
        // The name is fixed inside getFilesDir, so each call with the same fileName overwrites the
        // previous copy.
        File file = new File(directory, fileName+".jpg");
        try {
            OutputStream outputStream = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            if (!written) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
        return file;
    }
    /**
     * Uses the same crop settings as cropImages, but the source is the URL parsed directly; it
     * always returns true.
     */
    public boolean cropFromUrl(String url) {
        File file = FileUtil.createUniqueCacheFile(this);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(80);
        UCrop.of(Uri.parse(url), Uri.fromFile(file))
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(this);
        return true;
    }

    /**
     * Expects a List of Maps. Each map is turned into a Gson tree and bound to WebGoogle, so its
     * keys must match what Gson maps onto WebGoogle. Results replace the previous ones, and the
     * loading view ts5.n0 is hidden after the loop. A null argument leaves both the list and the
     * loading view unchanged.
     */
    public void onSearchResults(Object object) {
        if (object != null) {
            webResults.clear();
            Gson gson = new Gson();
            for (Map doc : (List<Map>) object) {
                JsonElement node = gson.toJsonTree(doc);
                WebGoogle webGoogle = gson.fromJson(node, WebGoogle.class);
                webResults.add(webGoogle);
                adapter.u();
            }

            findViewById(ts5.n0).setVisibility(View.GONE);
        }

    }

    /**
     * toggleSoftInput toggles, so the outcome depends on whether the keyboard is already showing.
     */
    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Needs an item with a non-null oId; otherwise only the ew5.E0 toast appears. The loading view
     * is shown during the upload and hidden in the completion listener on both success and
     * failure.
     */
    public void uploadVariantImage(Uri uri, Items items) {
       if(items!=null && items.getoId()!=null) {
           findViewById(ts5.n0).setVisibility(View.VISIBLE);
           Toast.makeText(getApplicationContext(), getString(ew5.x0), Toast.LENGTH_SHORT).show();
           try {
               Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
               ByteArrayOutputStream baos = new ByteArrayOutputStream();
               // PNG is lossless, so the quality argument 75 does not change the bytes.
               bitmap.compress(Bitmap.CompressFormat.PNG, 75, baos);
               byte[] data = baos.toByteArray();

               // The path is b/<selected business id>/i/<item oId>/<vid>/<hex seconds>.png, so
               // images for one variant share a folder and differ only by upload second.
               final ya7 riversRef = xc2.f().l()
                       .b("b/" + LocalSave.getSelectedBusinessId(this) + "/i/" + items.getoId() + "/" + getIntent().getStringExtra("vid") + "/" + newImageName() + ".png");

               // Uploads with metadata that sets the content type image/png and a caching
               // directive of 7200 seconds; the callback passed to N does nothing.
               Task<Uri> urlTask = riversRef.x(data,new ua7.b().h("image/png").d("public,max-age=7200").a()).N(new zz4<x38.b>() {

                   @Override
                   public void a(x38.b taskSnapshot) {

                   }
               })
                       .continueWithTask(new Continuation<x38.b, Task<Uri>>() {
                           @Override
                           public Task<Uri> then(Task<x38.b> task) throws Exception {
                               // Rethrowing the upload failure makes urlTask fail too, so the
                               // completion listener takes its else branch instead of asking for a
                               // URL.
                               if (!task.isSuccessful()) {
                                   throw task.getException();
                               }

                               // Continue with the task to get the download URL
                               return riversRef.k();
                           }
                       });

               urlTask.addOnCompleteListener(new OnCompleteListener<Uri>() {
                   @Override
                   public void onComplete(Task<Uri> task) {
                       if (task.isSuccessful()) {
                           Uri downloadUri = task.getResult();
                           VariantImages vimage = new VariantImages();
                           // Each image record gets an id from Reff.getTemp and the download URL
                           // as text.
                           vimage.setId(Reff.getTemp());
                           vimage.setUrl(downloadUri.toString());
                           List<VariantImages> images = new ArrayList<>();
                           // Only the first variant whose id equals vid, ignoring case, gets the
                           // image, and a null images list is replaced by a new one. If no variant
                           // matches, price_unit is passed on unchanged.
                           for (FirestoreVariant p : items.getPrice_unit()) {
                               if (p.getId().equalsIgnoreCase(getIntent().getStringExtra("vid"))) {
                                   images = p.getImages() != null ? p.getImages() : new ArrayList<>();
                                   images.add(vimage);
                                   p.setImages(images);
                                   break;
                               }
                           }

                           // The whole price_unit list, new image included, is handed to z on the
                           // item document named by the id extra, and finish runs right after.
                           Reff.getBusinessItems(LocalSave.getSelectedBusinessId(WeSearchImagesActivity.this)).S(getIntent().getStringExtra("id")).z("price_unit", items.getPrice_unit());
                           // For type "item", LocalSave also records that an item image was added.
                           if (getIntent().getStringExtra("type").equalsIgnoreCase("item")) {
                               LocalSave.saveItemImageAdded(WeSearchImagesActivity.this, true);
                           }
                           finish();

                       } else {
                           Toast.makeText(getApplicationContext(), ew5.E0, Toast.LENGTH_SHORT).show();
                       }
                       findViewById(ts5.n0).setVisibility(View.GONE);
                   }
               });
           } catch (IOException e) {
               e.printStackTrace();

           }
       }else{
           Toast.makeText(this, ew5.E0, Toast.LENGTH_SHORT).show();
       }
    }
    /**
     * EasyPermissions calls a method annotated with request code 44 again once those permissions
     * are granted.
     */
    @AfterPermissionGranted(44)
    public boolean importNow() {
        // If the storage permission is held, it searches with the key extra; otherwise it asks for
        // the permission with the ew5.w0 rationale and returns false.
        if (EasyPermissions.hasPermissions(this, Common.getStoragePermission())) {
            FirebaseFunctionsReff.searchProductImages(getIntent().getStringExtra("key"), WeSearchImagesActivity.this);
            return true;
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    getString(ew5.w0),
                    44,
                    Common.getStoragePermission());
        }
        return false;
    }

    /**
     * There are three outcomes. A successful UCrop result starts the upload. A UCrop error, under
     * any request code, is printed. Request code 100 with RESULT_OK sends the images string array
     * from the extras to cropImages.
     */
    @Override public void onActivityResult(int requestCodei, int resultCodei, Intent datai) {
        super.onActivityResult(requestCodei, resultCodei, datai);
        if (resultCodei == RESULT_OK && requestCodei == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(datai);
            // The read is given Source.CACHE, which limits Firestore to its local cache; a
            // document missing there gives no success call, so nothing is uploaded.
            Reff.getBusinessItems(LocalSave.getSelectedBusinessId(this)).S(getIntent().getStringExtra("id"))
                    .m(Source.CACHE).addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                @Override
                public void onSuccess(DocumentSnapshot documentSnapshot) {
                    // toObject gives null for a snapshot without data, and uploadVariantImage then
                    // shows the E0 toast.
                    if(documentSnapshot!=null) {
                        Items item = documentSnapshot.toObject(Items.class);

                        uploadVariantImage(resultUri, item);
                    }
                }
            });
        } else if (resultCodei == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(datai);
            System.out.println(cropError.getLocalizedMessage());
        }else if (resultCodei == RESULT_OK && requestCodei == 100) {
            Bundle args = datai.getExtras();
            cropImages(args.getStringArray("images"));
        }
    }

        @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(iu5.j);
        // vid names the variant that receives the image; without it the screen is closed.
        if (getIntent().getStringExtra("vid") == null) {
            finish();
        }
        Toolbar toolbar = findViewById(ts5.R0);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(this::onBackClick);
        // Registered before processImage, which launches it on API 33 and up.
        imagePicker = registerForActivityResult(new o6(), uri -> {
            cropPickedUri(uri);
        });
        // The type extra must be present, because equalsIgnoreCase is called on it directly.
        if (getIntent().getStringExtra("type").equalsIgnoreCase("upload")) {
            findViewById(ts5.Y).setVisibility(View.GONE);
            processImage();
        } else {
            findViewById(ts5.Y).setVisibility(View.VISIBLE);
            ((EditText) findViewById(ts5.x0)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                    // Only the keyboard's search action is handled, and an empty field is consumed
                    // without searching. Before new results arrive, the old list is cleared and
                    // the loading view is shown.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (((EditText) findViewById(ts5.x0)).getText().length() > 0) {
                            FirebaseFunctionsReff.searchProductImages(((EditText) findViewById(ts5.x0)).getText().toString(), WeSearchImagesActivity.this);

                            webResults.clear();
                            if (adapter != null) {
                                adapter.u();
                            }

                            findViewById(ts5.n0).setVisibility(View.VISIBLE);
                        }

                        return true;
                    }
                    return false;
                }
            });

            // A non-empty key fills the field and starts a search at once.
            if (getIntent().getStringExtra("key") != null && !getIntent().getStringExtra("key").isEmpty()) {
                ((EditText) findViewById(ts5.x0)).setText(getIntent().getStringExtra("key"));
                FirebaseFunctionsReff.searchProductImages(getIntent().getStringExtra("key"), WeSearchImagesActivity.this);
            }

            recyclerView = findViewById(ts5.s0);
            adapter = new ak8(this, webResults);
            // Three columns in a vertical staggered grid, so images of different heights pack
            // together.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setAdapter(adapter);

            if (getIntent().getStringExtra("key") != null) {
                findViewById(ts5.n0).setVisibility(View.VISIBLE);
            } else {
                findViewById(ts5.n0).setVisibility(View.GONE);
            }
            showKeyboard();
        }


        // ts5.m only empties the search field; the results already shown stay.
        findViewById(ts5.m).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((EditText) findViewById(ts5.x0)).setText("");
            }
        });


    }

    /**
     * Hands the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied; any exception it throws is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        } catch (Exception e) {
        }
    }

    /**
     * Runs the key search after a grant; a denial does nothing.
     */
    @Override
    public void onPermissionsGranted(int requestCodei, List<String> perms) {
        FirebaseFunctionsReff.searchProductImages(getIntent().getStringExtra("key"), WeSearchImagesActivity.this);

    }

    @Override
    public void onPermissionsDenied(int requestCodei, List<String> perms) {
    }

    /**
     * The ew5.x0 toast appears right after the launch, before any image is chosen; on API 33 and
     * up the pick result arrives in cropPickedUri.
     */
    public void processImage() {
        // API 32 and below use the gr2 picker. Newer releases use the registered launcher.
        if (Build.VERSION.SDK_INT <= 32) {
            new gr2().a(1).b(100).d(WeSearchImagesActivity.this).c();
        } else if (imagePicker != null) {
            o6.c mediaType = o6.c.a;
            ib5 options = new ib5.a().b(mediaType).a();
            imagePicker.launch(options);
        }
        Constant.toastSucess(this,getString(ew5.x0));

    }
    /**
     * Target of the method reference for the toolbar's up arrow, so it behaves like the system
     * back key.
     */
    private void onBackClick(View view) {
        onBackPressed();
    }

}
