/*
 * Runs the store front management screen. It wires a bottom navigation bar to a NavHostFragment
 * and keeps a Firestore listener on the selected business's store front document. Each snapshot is
 * stored in StateValue.storeFront, and then the home, order setting and layout fragments are told
 * to refresh. Images follow a fixed chain: processImage sets uploadType and opens a picker, the
 * picked file goes through startCrop and UCrop, onActivityResult hands the crop to uploadImage,
 * and on success the URL goes to layoutFragment. uploadType is the state every step of that chain
 * reads, so it must be set before the picker opens.
 */
package com.eldevio.pos.storefront.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.synevik.library.af
import com.synevik.library.cc7
import com.synevik.library.cw5
import com.synevik.library.ActivityStoreFrontHomeBinding
import com.synevik.library.gr2
import com.synevik.library.gt5
import com.synevik.library.ib5
import com.synevik.library.jb5
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.synevik.library.ko4
import com.synevik.library.o6
import com.synevik.library.pv
import androidx.activity.result.ActivityResultLauncher
import com.synevik.library.ta1
import com.synevik.library.ua7
import com.synevik.library.uw5
import com.synevik.library.wu5
import com.synevik.library.xc2
import com.synevik.library.y9
import com.synevik.library.ya7
import com.yalantis.ucrop.UCrop
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.SyneVikGo
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.Reff
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.model.ItemVariant
import com.eldevio.pos.common.model.Items
import com.eldevio.pos.common.model.StoreFront
import com.eldevio.pos.common.singleton.StateValue
import com.eldevio.pos.storefront.ui.home.HomeFragment
import com.eldevio.pos.storefront.ui.items.ItemsFragment
import com.eldevio.pos.storefront.ui.layout.LayoutFragment
import com.eldevio.pos.storefront.ui.ordersetting.OrderSettingFragment

import pub.devrel.easypermissions.EasyPermissions

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Also implements cc7; its v() is answered here by asking itemsFragment, when set, to refresh its
 * items.
 */
class StoreFrontHomeActivity : pv(),
        EasyPermissions.PermissionCallbacks, cc7 {

    lateinit var binding: ActivityStoreFrontHomeBinding
    /**
     * Compared ignoring case against "banner", "coverDesktop" and "coverMobile". While it is null
     * or any other value, startCrop and uploadImage take no type branch, because Kotlin's nullable
     * equals returns false for a null receiver.
     */
    var uploadType: String? = null
    /**
     * Registered in onCreate because the activity result API requires registration before the
     * activity starts. It is launched only on API levels above S_V2.
     */
    private lateinit var pickMedia: ActivityResultLauncher<ib5>

    /**
     * Set to true at the start of uploadImage and back to false in its completion listener or in
     * its IOException handler.
     */
    @JvmField var uploading = false
    /**
     * None of the four fragment fields is assigned in this class, so every use of them goes
     * through a safe call or a null check.
     */
    var itemsFragment: ItemsFragment? = null
    var homeFragment: HomeFragment? = null
    var fragmentManager13: FragmentManager? = null
    var orderSettingFragment: OrderSettingFragment? = null
    var layoutFragment: LayoutFragment? = null
    /**
     * Reused by reloadItems, so every call returns this same list instance.
     */
    private val itemList = mutableListOf<Items>()
    /**
     * Holds the single active store front listener. fetchStoreFront removes the old one before
     * adding a new one, and onDestroy removes it.
     */
    private var storeFrontListener: ListenerRegistration? = null

    fun openLayoutEditor(position: Int, id: String?) {
        val intent = Intent(this, LayoutActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    /**
     * Only path[0] is used. Each type crops to a fixed file in cacheDir with its own ratio and
     * bound: banner 2:1 up to 2000x1000, desktop cover 2:1 up to 4000x2000, and mobile cover 1:2
     * up to 1000x2000. A repeat of the same type overwrites the previous crop file.
     */
    private fun startCrop(path: Array<String>?) {
        if (path.isNullOrEmpty()) return
        if (uploadType.equals("banner", true)) {
            UCrop.of(Uri.fromFile(File(path[0])), Uri.fromFile(File(cacheDir, "eldevio_banner.png")))
                .withAspectRatio(2f, 1f)
                .withMaxResultSize(2000, 1000)
                .start(this)
        } else if (uploadType.equals("coverDesktop", true)) {
            UCrop.of(Uri.fromFile(File(path[0])), Uri.fromFile(File(cacheDir, "eldevio_cover_desktop.png")))
                .withAspectRatio(2f, 1f)
                .withMaxResultSize(4000, 2000)
                .start(this)
        } else if (uploadType.equals("coverMobile", true)) {
            UCrop.of(Uri.fromFile(File(path[0])), Uri.fromFile(File(cacheDir, "eldevio_cover_mobile.png")))
                .withAspectRatio(1f, 2f)
                .withMaxResultSize(1000, 2000)
                .start(this)
        }
    }

    /**
     * Decodes the full image with no sampling options, then closes the descriptor once the bitmap
     * is built.
     */
    @Throws(IOException::class)
    fun loadBitmap(selectedFileUri: Uri): Bitmap {
        val parcelFileDescriptor =
            contentResolver.openFileDescriptor(selectedFileUri, "r")
        val fileDescriptor: FileDescriptor = parcelFileDescriptor!!.fileDescriptor

        val image: Bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)

        parcelFileDescriptor.close()
        return image
    }

    /**
     * Replaces the contents with a copy of StateValue.allItemsList and returns the same list
     * object, so a reference kept by a caller sees the refreshed items.
     */
    fun reloadItems() : MutableList<Items> {
        itemList.clear()
        itemList.addAll(StateValue.allItemsList)
        return itemList
    }

    private fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null && view.windowToken != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                view.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    fun showMainContent() {
        binding.C.visibility = View.VISIBLE
        binding.J.visibility = View.GONE
    }

    fun openCategoryItems(type: String, id: String?) {
        val intent =  Intent(this, LayoutCatItemActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("id", id)
        startActivity(intent)
    }

    fun hideMainContent() {
        binding.C.visibility = View.GONE
        binding.J.visibility = View.VISIBLE
    }

    fun resetNavigation() {
        val fragment =
            supportFragmentManager.findFragmentById(gt5.j2)
        val navController = (fragment as NavHostFragment).navController
        val graph = navController.getGraph()
        val graphId = graph?.getId()!!
        // Pop the whole graph and open it again from its start destination
        navController.popBackStack(graphId, true)
        navController.navigate(graphId)
    }

    /**
     * The name gets a ".jpg" suffix, so "tmpFile" becomes filesDir/tmpFile.jpg and is overwritten
     * on each pick. null is returned when the write fails.
     */
    fun saveBitmapToFile(context: Context, bitmap: Bitmap, imageName: String): File? {
        val file =
            File(context.filesDir, "$imageName.jpg")
        try {
            val fos: OutputStream = FileOutputStream(file)
            fos.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return file
    }

    /**
     * Three cases are checked in order. A successful crop is uploaded. A UCrop error, whatever the
     * request code, only shows a toast. Request code 100, the same value passed to the picker
     * builder in processImage, sends the returned "images" string array to startCrop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            uploadImage(UCrop.getOutput(data!!))
        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data!!)?.printStackTrace()
            Toast.makeText(this, uw5.h0, Toast.LENGTH_SHORT).show()
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            startCrop(data!!.extras!!.getStringArray("images"))
        }
    }

    /**
     * Pops the activity's own fragment back stack first. Only when that stack is empty does the
     * default back handling run.
     */
    override fun onBackPressed() {
        if (fragmentManager13!!.backStackEntryCount > 0) {
            fragmentManager13!!.popBackStack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ta1.h(this, wu5.e)

        // Assigned before the staff check, so it is set even for an instance that then finishes at
        // once.
        StateValue.storeFrontHomeActivityListener = this

        fragmentManager13 = supportFragmentManager

        setSupportActionBar(binding.L)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        binding.L.setNavigationOnClickListener { onBackPressed() }
        // finish() does not return, so onCreate returns right after it for this instance.
        if (!StaffHelper.canUseSF(this)) {
            StaffHelper.dontHavePermission(this)
            finish()
            return
        }
        // Reached only after the staff check has passed, so a user without permission never gets
        // navigation wired up.
        val appBarConfiguration = af.a(
            gt5.l2,
            gt5.m2,
            gt5.n2,
            gt5.o2
        ).a()

        val fragment =
            supportFragmentManager.findFragmentById(gt5.j2)

        val navController = (fragment as NavHostFragment).navController

        ko4.e(this, navController, appBarConfiguration)

        val navView: BottomNavigationView = binding.F
        ko4.f(navView, navController)
        binding.x.setOnClickListener {
            finish()
        }
        binding.H.setOnClickListener {
            binding.I.setText("")
        }
        binding.I.addTextChangedListener(object :  TextWatcher {
            override fun afterTextChanged(editable: Editable) {

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Shows H only while the text is non-empty. Every change, including the change to
            // empty, is forwarded to itemsFragment when it is set, so clearing through H or
            // clearSearch also reaches it.
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                if (text.isNotEmpty()) {
                    binding.H.visibility = View.VISIBLE
                } else {
                    binding.H.visibility = View.GONE
                }
                itemsFragment?.onSearchTextChanged(text)
            }
        })

        // The listener starts only when the business has an sfId. With update false, a snapshot
        // without a document shows an error and finishes the activity.
        val businessValue = StateValue.businessValue
        if (businessValue?.sfId != null) {
            fetchStoreFront(businessValue.sfId!!, false)
        }
        binding.A.setOnClickListener {
            Common.openHelpChat(this, "screen", "" + binding.F.selectedItemId)
        }

        // A picked image is first saved as filesDir/tmpFile.jpg, because startCrop takes file
        // paths rather than content Uris. A failed save shows the generic error toast and stops. A
        // null Uri shows a different toast.
        pickMedia = registerForActivityResult(o6()) { uri ->
            if (uri != null) {
                val image = loadBitmap(uri)
                val file = saveBitmapToFile(this@StoreFrontHomeActivity, image, "tmpFile")
                if (file == null) {
                    Toast.makeText(applicationContext, uw5.h0, Toast.LENGTH_SHORT).show()
                    return@registerForActivityResult
                }
                val path = file.path
                startCrop(arrayOf(path))
            } else {
                Toast.makeText(applicationContext, getString(cw5.T), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied,
            // both of which are empty here.
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
        } catch (e: Exception) {
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Both checks run in turn, so when layoutSize and defaultWeek are both set the bar ends on o2.
     * With neither set, the current selection is kept.
     */
    public override fun onResume() {
        super.onResume()
        if (StateValue.layoutSize != null) {
            binding.F.selectedItemId = gt5.n2
        }
        if (StateValue.defaultWeek != null) {
            binding.F.selectedItemId = gt5.o2
        }
        SyneVikGo.updateUnreadMessages(this)
    }

    override fun onDestroy() {
        storeFrontListener?.remove()
        super.onDestroy()
    }

    /**
     * Without the storage permissions it only requests them, with code 44, the same number given
     * to y9, and returns without opening a picker.
     */
    @y9(44)
    fun processImage(type: String) {
        if (EasyPermissions.hasPermissions(this, *Common.storagePermission)) {
            uploadType = type
            // Have permission, do the thing!
            // Up to Android 12L the image picker library is used, later versions use the system photo picker
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                val builder: gr2 = gr2()
                builder.a(1)
                    .b(100)
                    .d(this)
                    .c()
            } else {
                val request = o6.c.a
                pickMedia.launch(jb5.a(request))
            }
            // Shown right after the picker is launched, before anything has been picked.
            Constant.toastSucess(this, getString(uw5.Y))
        } else {
            // Request the storage permissions
            EasyPermissions.requestPermissions(this, getString(uw5.X), 44, *Common.storagePermission)
        }
    }

    /**
     * A snapshot that arrives with an exception is dropped without any message. The listener stays
     * registered, so later changes to the document run this block again and refresh the fragments
     * each time.
     */
    private fun fetchStoreFront(sfId: String, update: Boolean) {
        storeFrontListener?.remove()
        storeFrontListener = Reff.getBusinessStoreFront(LocalSave.getSelectedBusinessId(this))
            .S(sfId).d { snapshot, firebaseFirestoreException ->
                if (firebaseFirestoreException == null) {
                    CrashlyticsReff.logMessage("StoreFront", snapshot!!.reference.q(), snapshot.id)

                    StateValue.storeFront = snapshot.toObject(StoreFront::class.java)
                    // In update mode, a snapshot without a document is ignored and the screen
                    // stays open. Outside update mode, the same case ends the activity.
                    if (StateValue.storeFront == null && update)
                        return@d
                    if (StateValue.storeFront == null) {
                        Constant.toastError(this, getString(uw5.o0))
                        finish()
                    } else {
                        // An orderConfig without deliverySlots gets an empty list, so readers of
                        // StateValue.storeFront see an empty list instead of null.
                        if (StateValue.storeFront!!.orderConfig != null && StateValue.storeFront!!.orderConfig.deliverySlots == null) {
                            StateValue.storeFront!!.orderConfig.deliverySlots = ArrayList()
                        }
                        homeFragment?.refreshStoreFront(update)
                        orderSettingFragment?.update()
                        layoutFragment?.update()

                    }
                }
            }
    }

    /**
     * Only the variantConfig entry for this id is built and merged into the item. itemId must not
     * be null.
     */
    fun updateItemVariant(itemId: String?, id: String, isSF: Boolean) {
        val variant = ItemVariant()
        variant.sf = isSF
        val obj = HashMap<String, Any>()

        val objDetail = HashMap<String, ItemVariant>()
        objDetail[id] = variant
        obj["variantConfig"] = objDetail
        val dr = Reff.getBusinessItems(LocalSave.getSelectedBusinessId(this))
        // With SetOptions.merge, Firestore merges nested maps field by field. For id "v1" only
        // variantConfig.v1 is written, and other variant entries and item fields stay as they are.
        // The toast appears at once, without waiting for the write.
        dr.S(itemId!!).x(obj, SetOptions.merge())
        Toast.makeText(this, uw5.n0, Toast.LENGTH_SHORT).show()
    }

    override fun v() {
        itemsFragment?.refreshItems()
    }

    /**
     * Clears only the loading state that matches uploadType. A banner has no loading state here.
     */
    private fun resetCoverLoading() {
        if (uploadType.equals("coverDesktop", true)) layoutFragment?.setDesktopCoverLoading(false)
        if (uploadType.equals("coverMobile", true)) layoutFragment?.setMobileCoverLoading(false)
    }
    /**
     * The cropped bitmap is re-encoded as PNG, where the quality value 100 has no effect. It is
     * stored at images/<banner or cover>/<uploadType>_<businessId>.png. For uploadType
     * "coverMobile" and business id "b1" the path is images/cover/coverMobile_b1.png, so each new
     * upload of a type replaces the previous one.
     */
    private fun uploadImage(resultUri: Uri?) {
        uploading = true
        if (layoutFragment != null && uploadType.equals("coverDesktop", true)) {
            layoutFragment?.setDesktopCoverLoading(true)

        }
        if (layoutFragment != null && uploadType.equals("coverMobile", true)) {
            layoutFragment?.setMobileCoverLoading(true)
        }
        try {
            // Load the cropped image
            val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, resultUri)

            //Bitmap to byte array
            val baos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
            val data = baos.toByteArray()

            val filename = uploadType + "_" + LocalSave.getSelectedBusinessId(this)
            val path = (if (uploadType.equals("banner", true)) "banner" else "cover")

            val storageReference: ya7 = xc2.f().l()
                .b("images/$path/$filename.png")
            val metadata: ua7 = ua7.b().h("image/png").d("public,max-age=7200").a()

            // The second step runs only when the first task succeeded. A failed first task
            // rethrows its exception, so the completion listener sees a failed task and takes the
            // error branch.
            storageReference.x(data, metadata).N { }.continueWithTask { task ->
                if (!task.isSuccessful) {
                    throw task.exception!!
                }
                storageReference.k()
            }.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Only cover uploads pass the URL on. Each sets the URL and clears the loading
                    // state of its own cover.
                    val downloadUri = task.result as Uri?
                    val url = downloadUri.toString()
                    if (layoutFragment != null && uploadType.equals("coverDesktop", true)) {
                        layoutFragment?.setDesktopCoverUrl(url)
                        layoutFragment?.setDesktopCoverLoading(false)
                    }
                    if (layoutFragment != null && uploadType.equals("coverMobile", true)) {
                        layoutFragment?.setMobileCoverUrl(url)
                        layoutFragment?.setMobileCoverLoading(false)
                    }
                } else {
                    // Handle failures
                    resetCoverLoading()
                    Toast.makeText(applicationContext, uw5.h0, Toast.LENGTH_SHORT).show()
                }
                uploading = false
            }
        } catch (e: IOException) {
            e.printStackTrace()
            uploading = false
            resetCoverLoading()
            Toast.makeText(applicationContext, uw5.h0, Toast.LENGTH_SHORT).show()
        }
    }

    fun clearSearch() {
        binding.I.setText("")
    }

    /**
     * The value is passed on as the store front id. The listener restarts in update mode, so a
     * missing document is ignored instead of closing the screen.
     */
    fun reloadStoreFront(url: String) {
        fetchStoreFront(url, true)
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {

    }

    companion object


}
