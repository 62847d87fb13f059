/*
 * Lets the user create or edit a category with a name and either an uploaded image or a colour,
 * then writes it to the selected business's categories. With an "id" extra the category is read by
 * that id and shown through refreshViews; without one a fresh Category is built. Picking an image
 * runs processImage, then one of two pickers, then startCrop and UCrop, then onActivityResult, and
 * finally uploadImage2, which stores the uploaded file's URL on the category. The category field
 * is the one piece of state that all these callbacks read and change.
 */
package com.eldevio.com.inventory.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.elnevia.cjbem.pos.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.synevik.library.gr2
import com.synevik.library.ib5
import com.synevik.library.jb5
import com.google.firebase.firestore.SetOptions
import com.synevik.library.o6
import com.synevik.library.pv
import androidx.activity.result.ActivityResultLauncher
import com.google.firebase.firestore.Source
import com.synevik.library.ua7
import com.synevik.library.xc2
import com.synevik.library.y9
import com.google.android.gms.tasks.Continuation
import com.yalantis.ucrop.UCrop
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.FileUtil
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.model.Category
import pub.devrel.easypermissions.EasyPermissions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException

class AddCategoryActivity : pv(), EasyPermissions.PermissionCallbacks {

    /**
     * Null until onCreate builds a new one, or until the id lookup's success listener fills it in.
     */
    var category: Category? = null
    /**
     * Set once per activity instance, so every upload from this screen builds the same storage
     * path.
     */
    private var tempFileName: String = Reff.getTemp()
    /**
     * Set true when an upload starts and false once it completes, fails or throws IOException.
     */
    private var uploading = false

    /**
     * toggleSoftInput hides the keyboard if it is showing, so this opens or closes it depending on
     * the current state.
     */
    fun showKeyboard() {
        val inputMethodManager =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT, 0
        )
    }

    /**
     * Only the first path is used, and a null or empty array does nothing. The crop goes into a
     * new cache file, is locked to a 1:1 ratio and is capped at 500x500 px. Its result comes back
     * through onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun startCrop(images: Array<String>?) {
        if (images!=null&&images.size>0) {
            var file = FileUtil.createUniqueCacheFile(this)

            var uCrop = UCrop.of(Uri.fromFile(File(images.get(0))), Uri.fromFile(file)).withAspectRatio(
                        1f,
                        1f
                ).withMaxResultSize(500, 500)
           uCrop.start(this)
        }
    }

    /**
     * Assigned in onCreate, because registerForActivityResult must be called before the activity
     * is started. processImage launches it only above API S_V2.
     */
    private lateinit var pickMedia: ActivityResultLauncher<ib5>
    @Throws(IOException::class)
    private fun loadBitmap(selectedFileUri: Uri): Bitmap {
        val parcelFileDescriptor = contentResolver.openFileDescriptor(selectedFileUri, "r")
        val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.getFileDescriptor()
        val image: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
        parcelFileDescriptor.close()
        return image
    }

    /**
     * Writes a JPEG at quality 100 into the app's private filesDir as "<fileName>.jpg". A fixed
     * name such as "tmpFile" overwrites the previous pick each time.
     */
    fun saveBitmapToFile(
            ctx: Context,
            bitmap: Bitmap,
            fileName: String,
    ): File? {
        val fileDir = ctx.filesDir
        val pathFile = File(fileDir, "$fileName.jpg")
        try {
            FileOutputStream(pathFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            // a write error gives no file, so nothing half-written is cropped
            return null
        }
        return pathFile
    }


    /**
     * SHOW_FORCED keeps the keyboard open even when the user did not tap the field.
     */
    fun showKeyboardForced() {
        val imm =
                this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * The progress view is shown and the save button hidden for the whole upload, and both are
     * restored in the completion listener or in the IOException branch.
     */
    private fun uploadImage2(selectedImage: Uri?) {
        uploading = true

        findViewById<View>(R.id.imageProgress).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.saveButton).setVisibility(View.GONE)

        try {
            val originalBitmap = MediaStore.Images.Media.getBitmap(
                    contentResolver, selectedImage
            )

            // Re-encodes the cropped image as lossless PNG bytes held fully in memory, to match
            // the ".png" path and "image/png" string below.
            val baos = ByteArrayOutputStream()
            originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val b = baos.toByteArray()
            val storageRef = xc2.f().l()
            val ref =
                    storageRef.b("b/" + LocalSave.getSelectedBusinessId(applicationContext) + "/cat/" + category!!.getoId() + "/" + tempFileName + ".png")
            val metadata = ua7.b()
                    .h("image/png").d("public,max-age=7200")
                    .a()
            val uploadTask = ref.x(b, metadata)

            // When the first task fails, its exception is rethrown so the completion listener sees
            // a failure. Otherwise the chain continues with ref.k(), whose result is read below as
            // the image URL.
            val urlTask = uploadTask.N { taskSnapshot -> }
                    .continueWithTask(Continuation { task ->
                        if (!task.isSuccessful) {
                            throw task.exception!!
                        }
                        ref.k()
                    })

                    .addOnCompleteListener { task ->
                        findViewById<View>(R.id.imageProgress).setVisibility(View.GONE)
                        findViewById<View>(R.id.saveButton).setVisibility(View.VISIBLE)
                        if (task.isSuccessful) {
                            val downloadUri = task.result
                            // Storing the URL makes refreshViews show the image, because image
                            // takes precedence over colour there.
                            category!!.setImage(downloadUri.toString())
                            refreshViews()

                        } else {
                            Toast.makeText(
                                    applicationContext, R.string.unexpen_err,
                                    Toast.LENGTH_SHORT
                            ).show()
                        }
                        uploading = false
                    }


        } catch (e: IOException) {
            e.printStackTrace()
            findViewById<View>(R.id.imageProgress).setVisibility(View.GONE)
            findViewById<View>(R.id.saveButton).setVisibility(View.VISIBLE)
            uploading = false
        }
    }

    /**
     * Three cases are handled. A successful crop starts the upload, a crop error is only logged,
     * and request 100 (the older picker opened in processImage) passes its "images" string array
     * to startCrop. Other results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode === RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            uploadImage2(resultUri)
            CrashlyticsReff.logMessage("ImagePickerStatus", "UploadingImage", "Started")

        } else if (resultCode === UCrop.RESULT_ERROR) {
            val cropError = UCrop.getError(data!!)
            CrashlyticsReff.logMessage("ImagePickerStatus", "CroppingImage", "Failed")

        } else if (resultCode === RESULT_OK && requestCode == 100) {
            val extras = data!!.extras
            val imageStrings = extras!!.getStringArray("images")
            startCrop(imageStrings)
            CrashlyticsReff.logMessage("ImagePickerStatus", "CroppingImage", "Opened")

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_category)

        // With an id the category is edited; without one a new category is created.
        if (intent.getStringExtra("id") != null) {
            Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(this)).S(intent.getStringExtra("id")!!)
                    .m(Source.CACHE)
                    .addOnSuccessListener { documentSnapshot ->
                        category = documentSnapshot.toObject(
                                Category::class.java
                        )
                        refreshViews()
                    }
        } else {
            // setoId() is called before anything reads getoId(), which is later used as the
            // document id and in the image path.
            category = Category()
            category!!.setoId()
            category!!.setPosition(0)
            // An empty colour and no image make refreshViews leave both preview views untouched.
            category!!.colour = ""
        }
        findViewById<View>(R.id.closeButton).setOnClickListener {
            finish()
        }

        findViewById<View>(R.id.saveButton).setOnClickListener(object :
                View.OnClickListener {
            override fun onClick(v: View) {
                // trim { it <= ' ' } strips spaces and control characters at both ends, so "
                // Drinks " is saved as "Drinks" and a name of only spaces is rejected with a
                // toast.
                if ((findViewById<View>(R.id.nameTextView) as TextView).text.toString().trim { it <= ' ' }.length > 0) {
                    category!!.setName((findViewById<View>(R.id.nameTextView) as TextView).text.toString().trim { it <= ' ' })
                    // The category's map is written under its oId with SetOptions.merge, so fields
                    // already stored but missing from the map are kept. finish() runs without
                    // waiting for the write to complete.
                    Reff.getBusinessCategory(LocalSave.getSelectedBusinessId(applicationContext)).S(
                            category!!.getoId()
                    ).set(
                            category!!.map, SetOptions.merge()
                    )
                    finish()
                } else {
                    Toast.makeText(
                            applicationContext, R.string.enter_category_name,
                            Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

        // Opens a bottom sheet with two choices: uploadButton starts the image flow and
        // fileUploadButton opens the colour chooser.
        findViewById<View>(R.id.colorContainer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showKeyboard()
                val view: View =
                        layoutInflater.inflate(R.layout.choose_image_layout, null)
                val dialog = BottomSheetDialog(this@AddCategoryActivity)
                dialog.setContentView(view)
                dialog.show()
                // In landscape the sheet is forced open, since state 3 is BottomSheetBehavior's
                // expanded state, so both buttons are visible.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    val frameLayout: FrameLayout =
                            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                    val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(frameLayout)
                    behavior.setState(3)
                    val configuration = resources.configuration
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && configuration.screenWidthDp > 450) {
                        val factor = Resources.getSystem().displayMetrics.density
                        // Converts 450dp to pixels and rounds. At density 2.0 this gives 450*2+0.5
                        // = 900.5, which becomes 900 px.
                        val widthOfBottomSheet = (450 * factor + 0.5f).toInt()
                        dialog.window!!.setLayout(
                                widthOfBottomSheet,
                                WindowManager.LayoutParams.MATCH_PARENT
                        )
                    }
                }
                view.findViewById<View>(R.id.uploadButton).setOnClickListener(object :
                        View.OnClickListener {
                    override fun onClick(v: View) {
                        processImage()
                        dialog.dismiss()
                    }
                })
                view.findViewById<View>(R.id.fileUploadButton).setOnClickListener { v ->
                    Common.processBgColor(this@AddCategoryActivity) { colour ->
                        category!!.setColour(colour.toString())
                        refreshViews()
                    }
                    dialog.dismiss()
                }
            }
        })
        // Waits 300 ms so the layout is attached before the name field takes focus and the
        // keyboard is forced open.
        Handler().postDelayed({
            (findViewById<View>(R.id.nameTextView) as EditText).requestFocus()
            showKeyboardForced()
        }, 300)
        // startCrop works from a file path, so the picked content URI is first decoded and saved
        // as filesDir/tmpFile.jpg, and that path is then cropped.
        pickMedia = registerForActivityResult(o6()) { uri ->
            if (uri != null) {

                var f = saveBitmapToFile(this, loadBitmap(uri), "tmpFile")
                // A write failure inside saveBitmapToFile returns null and only shows an error.
                if (f == null) {
                    Toast.makeText(applicationContext, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    return@registerForActivityResult
                }
                startCrop(arrayOf(f.path))
            } else {

                Toast.makeText(
                        applicationContext, getString(R.string.no_media_selected),
                        Toast.LENGTH_SHORT
                ).show()
            }
        }

    }

    /**
     * The keyboard is toggled once more as the screen closes.
     */
    override fun onDestroy() {
        showKeyboard()
        super.onDestroy()
    }

    /**
     * Passes results on to EasyPermissions, and any exception it throws is swallowed.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            EasyPermissions.onRequestPermissionsResult(
                    requestCode, permissions, grantResults, this
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The 44 here is the same request code that requestPermissions uses below.
     */
    @y9(44)
    fun processImage() {
        // Up to API S_V2 the builder chain is used, and its 100 matches the request code that
        // onActivityResult checks. Newer versions use pickMedia. Both branches show the same toast
        // and log the same message.
        if (EasyPermissions.hasPermissions(this, *Common.getStoragePermission())) {
            // Already have permission, open the picker
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                gr2().a(1).b(100).d(this).c()
            } else {
                pickMedia.launch(
                        jb5.a(o6.c.a)
                )
            }
            Constant.toastSucess(this, getString(R.string.image_picker_opened))
            CrashlyticsReff.logMessage("ImagePickerStatus", "GligarPicker", "Opened")
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(
                    this, getString(R.string.image_permission_message),
                    44, *Common.getStoragePermission()
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Shows the name if one is set. If the image is non-empty it is loaded with Glide in place of
     * the colour swatch. Otherwise a non-empty colour is shown as the swatch background. When both
     * are empty, visibility is left as it was.
     */
    private fun refreshViews() {
        if (null != category!!.name) {
            (findViewById<View>(R.id.nameTextView) as TextView).text = category!!.name
        }

        if (null != category!!.image && (category!!.image.length != 0)) {
            findViewById<View>(R.id.categoryImage).setVisibility(View.VISIBLE)
            findViewById<View>(R.id.colorImage).setVisibility(View.GONE)
            // Glide is skipped when Common.isValidContext rejects this activity, such as when the
            // async upload finishes after the screen has been closed.
            if (Common.isValidContext(this)) {
                Glide.with(this)
                        .load(
                                category!!.image
                        )
                        .into(
                                findViewById<View>(R.id.categoryImage) as ImageView
                        )
            }

        } else if (null != category!!.colour && category!!.colour.length != 0) {
            findViewById<View>(R.id.categoryImage).setVisibility(View.GONE)
            findViewById<View>(R.id.colorImage).setVisibility(View.VISIBLE)
            (if (category!!.colour != null) {
                findViewById<View>(R.id.colorImage).setBackgroundColor(
                        Color.parseColor(
                                Common.getColorHashByName(
                                        category!!.colour
                                )
                        )
                )
            } else null)
        }
    }


    companion object


}
