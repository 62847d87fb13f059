/*
 * Follows an image upload from the storefront to Firestore. The test sets up a business, its
 * storefront and one item with a single priced variant, builds StoreFrontHomeActivity, and polls
 * until the item shows up in StateValue. A tap on the item's row opens a dialog whose upload
 * button starts WeSearchImagesActivity with type upload. That activity starts the system photo
 * picker for a result. The test answers with a small PNG written to the cache, then polls the
 * item's stored record until the variant has an images list. StateValue's static collections are
 * emptied first so items left by another test in the process cannot stand in for this one.
 */
package com.eldevio.pos.common.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.storefront.activity.StoreFrontHomeActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** From the gallery: the storefront's upload button opens the picker; the picked picture is stored as the variant's image. */
@RunWith(RobolectricTestRunner.class)
public class WeSearchImagesActivityTest {

    @Test
    public void galleryPictureBecomesTheVariantImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        StateValue.storeFront = null;
        StateValue.layoutSize = null;
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        Reff.users.S("u1").i("business").S("b1").w(map("oId", "b1", "name", "Corner Shop", "role", "owner"));
        Reff.getBusinessStoreFront("b1").S("corner").w(map("storeName", "corner"));
        // The item carries one variant in price_unit, and the final poll reads element 0 of that
        // list, so this variant is the one whose images are checked.
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "unitString", "Large"))));
        LocalSave.saveSelectedBusinessId(app, "b1");
        File picture = new File(app.getCacheDir(), "gallery-tea.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 60 by 40 bitmap is written as PNG so the picker result points at a real, decodable
            // file.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        StoreFrontHomeActivity screen = Robolectric.buildActivity(StoreFrontHomeActivity.class,
                new Intent(app, StoreFrontHomeActivity.class)).setup().get();
        // Up to 100 rounds of idle plus a 50 ms sleep, about 5 seconds, wait for item i1 in
        // allItemsMap. The loop does not fail by itself; if the item never arrives, the clicks
        // below fail instead.
        for (int i = 0; i < 100 && StateValue.allItemsMap.get("i1") == null; i++) {
            idle();
            Thread.sleep(50);
        }
        screen.binding.F.setSelectedItemId(R.id.sf_nav_orders);
        idle();
        // idle runs what is already posted; idleFor then advances the looper clock 600 ms so
        // delayed posts run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView list = screen.getItemsFragment().binding.D;
        list.measure(0, 0);
        // A 1080 by 4000 layout makes the recycler bind rows. Position 1 is tapped, so the item is
        // expected in the second adapter position, not the first.
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_image).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WeSearchImagesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("upload", started.getStringExtra("type"));

        WeSearchImagesActivity upload = Robolectric.buildActivity(WeSearchImagesActivity.class, started).setup().get();
        idle();
        // The picker request is expected to be started during setup and the idle, with no click on
        // the upload screen.
        ShadowActivity.IntentForResult picker = shadowOf(upload).getNextStartedActivityForResult();
        assertNotNull("the gallery picker opens", picker);
        // ACTION_PICK_IMAGES is the platform photo picker action, so the request must be that
        // picker and not a generic content chooser.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.getAction());
        // receiveResult delivers the file URI as RESULT_OK data, as a real pick would; the toast
        // checked next must appear right away.
        shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("Please wait…", ShadowToast.getTextOfLatestToast());

        List<?> images = null;
        // Each round idles, sleeps 50 ms and rereads price_unit[0] from the stored item, ending
        // once images exists or after 100 rounds.
        for (int i = 0; i < 100 && images == null; i++) {
            idle();
            Thread.sleep(50);
            Map<?, ?> variant = (Map<?, ?>) ((List<?>) Reff.getBusinessItems("b1").S("i1").get().getResult()
                    .getData().get("price_unit")).get(0);
            images = (List<?>) variant.get("images");
        }
        assertNotNull(images);
        // Exactly one image is expected: the picked picture.
        assertEquals(1, images.size());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
