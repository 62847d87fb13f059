/*
 * Exercises the storefront home's jobs end to end under Robolectric: creating and sharing a
 * storefront, order settings and payment providers, the QR image, publishing item variants with
 * descriptions, tags and web images, and the layout tab's lists. seedBusiness restarts Firestore
 * and empties the static StateValue caches before writing business b1. openStorefront sets up
 * HomeBaseActivity before StoreFrontHomeActivity, so the business is loaded first. Where loading
 * finishes off the main thread, tests poll with idle plus a 50 ms sleep, up to 100 times. Where a
 * screen posts delayed work, idleFor moves the main looper clock on by 600 ms. Outcomes are
 * checked by reading the stored documents back.
 */
package com.eldevio.pos.storefront.activity;

import static com.elnevia.pos.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.com.inventory.activity.AddCategoryActivity;
import com.eldevio.pos.common.activity.WeSearchImagesActivity;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.ItemVariant;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.storefront.ui.home.HomeFragment;
import com.eldevio.pos.storefront.ui.items.ItemsFragment;
import com.eldevio.pos.storefront.ui.ordersetting.OrderSettingFragment;
import com.synevik.library.ResourceIds2;
import com.synevik.library.gt5;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The storefront manager's jobs, each started from the storefront home the More grid opens
 * (see StoreFrontHomeActivityTest): creating a storefront, its QR image and publishing items.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreFrontJobsTest {

    /** A free name creates the storefront, whose link is copied and shared on WhatsApp. */
    @Test
    public void createStorefrontThenCopyAndShareItsLink() {
        Context context = RuntimeEnvironment.getApplication();
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "phone", "5550100"));
        StoreFrontHomeActivity screen = openStorefront();
        HomeFragment home = screen.getHomeFragment();
        assertNotNull(home);

        // The typed name is "Corner" with a capital letter.
        HomeFragment.getBinding(home).u0.setText("Corner");
        HomeFragment.getBinding(home).j0.performClick();
        idle();

        // The storefront is stored under the lower-case id "corner", and its title is copied from
        // the business name "Corner Shop".
        Map<String, Object> sf = Reff.getBusinessStoreFront("b1").S("corner").get().getResult().getData();
        assertNotNull(sf);
        assertEquals("Corner Shop", sf.get("title"));
        assertEquals("corner", Reff.business.S("b1").get().getResult().getData().get("sfId"));
        // A top-level storefronts/corner document maps the name back to business b1.
        assertEquals("b1", FirebaseFirestore.getInstance().document("storefronts/corner").get().getResult().get("bId"));

        HomeFragment.getBinding(home).B.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The link is passed as the assertion message, so a failure prints the text that was
        // copied.
        assertTrue(link, link.startsWith("https://corner."));

        HomeFragment.getBinding(home).l0.performClick();
        // The WhatsApp intent is only recorded. Its data is the wa.me URL with the copied link
        // appended as it is.
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://wa.me/?text=" + link, share.getData().toString());
    }

    /** A name another business holds is refused; nothing is created for this business. */
    @Test
    public void takenStorefrontNameIsRefused() {
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1"));
        // Business b2 already holds the name "corner" before the screen opens; this document is
        // written straight by path.
        FirebaseFirestore.getInstance().document("storefronts/corner").set(map("bId", "b2"));
        StoreFrontHomeActivity screen = openStorefront();
        HomeFragment home = screen.getHomeFragment();

        HomeFragment.getBinding(home).u0.setText("Corner");
        HomeFragment.getBinding(home).j0.performClick();
        idle();

        assertEquals("This name is already taken, please try another one", ShadowToast.getTextOfLatestToast());
        // A refused name leaves b1 without an sfId, writes no storefront document under b1, and
        // leaves the storefronts/corner owner as b2.
        assertNull(Reff.business.S("b1").get().getResult().getData().get("sfId"));
        assertEquals(0, FirebaseFirestore.getInstance().collection("business/b1/storefront").get().getResult().size());
        assertEquals("b2", FirebaseFirestore.getInstance().document("storefronts/corner").get().getResult().get("bId"));
    }

    /** A fixed packing charge needs an amount; given one, it is saved with the order settings. */
    @Test
    public void fixedPackingChargeNeedsAnAmount() {
        Context context = RuntimeEnvironment.getApplication();
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        // The seeded order config has no packingCharge, so any value found later was written by
        // the save.
        Reff.getBusinessStoreFront("b1").S("corner").w(map("storeName", "corner",
                "orderConfig", map("orderEnabled", true), "localeConfig", map("currencySign", "$")));
        StoreFrontHomeActivity screen = openStorefront();
        screen.binding.F.setSelectedItemId(R.id.sf_nav_settings);
        idle();
        OrderSettingFragment settings = screen.getOrderSettingFragment();

        settings.binding.i1.setChecked(true);
        settings.binding.A.performClick();
        idle();
        // With i1 checked and no amount entered, the save is refused with the sf_enter_amount
        // toast.
        assertEquals(context.getString(R.string.sf_enter_amount), ShadowToast.getTextOfLatestToast());
        // The refused save writes nothing for packingCharge.
        assertNull(orderConfig().get("packingCharge"));

        // Once the amount "2" is entered, the same save goes through.
        settings.binding.N0.setText("2");
        settings.binding.A.performClick();
        idle();
        Map<?, ?> packing = (Map<?, ?>) orderConfig().get("packingCharge");
        assertEquals("fixed", packing.get("type"));
        // The typed "2" is stored as the number 2.0 with type "fixed"; a delta of 0.0 demands an
        // exact match.
        assertEquals(2.0, ((Number) packing.get("amount")).doubleValue(), 0.0);
    }

    /** A stored tax of 12.25 % keeps both decimals when another order setting is saved. */
    @Test
    public void storedTaxKeepsItsDecimalsOnSave() {
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        Reff.getBusinessStoreFront("b1").S("corner").w(map("storeName", "corner", "orderConfig", map("orderEnabled", true),
                "localeConfig", map("currencySign", "$"), "pricingConfig", map("globalTaxPercentage", 12.25)));
        StoreFrontHomeActivity screen = openStorefront();
        screen.binding.F.setSelectedItemId(R.id.sf_nav_settings);
        idle();
        OrderSettingFragment settings = screen.getOrderSettingFragment();

        // Changing j1 gives the save something to write. The untouched tax must come back as
        // exactly 12.25, so rounding to 12.3 or 12 would fail the check.
        settings.binding.j1.setChecked(true);
        settings.binding.A.performClick();
        idle();
        Map<?, ?> pricing = (Map<?, ?>) Reff.getBusinessStoreFront("b1").S("corner").get().getResult().getData().get("pricingConfig");
        assertEquals(12.25, ((Number) pricing.get("globalTaxPercentage")).doubleValue(), 0.0);
    }

    /** A payment provider switched on in the order settings is saved among the store's providers. */
    @Test
    public void switchedOnProviderIsSaved() {
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        Reff.getBusinessStoreFront("b1").S("corner").w(map("storeName", "corner",
                "orderConfig", map("orderEnabled", true), "localeConfig", map("currencySign", "$")));
        Reff.getBusinessPaymentProvider("b1").S("p1").w(map("id", "p1", "displayName", "Pay on delivery",
                "providerName", "pof", "sfCompatible", true));
        StoreFrontHomeActivity screen = openStorefront();
        screen.binding.F.setSelectedItemId(R.id.sf_nav_settings);
        idle();
        OrderSettingFragment settings = screen.getOrderSettingFragment();
        RecyclerView providers = settings.binding.d1;
        providers.measure(0, 0);
        // The list is measured and laid out so its first row exists for getChildAt(0).
        providers.layout(0, 0, 1080, 800);
        android.widget.Switch toggle = providers.getChildAt(0).findViewById(R.id.switch2);
        assertEquals("Pay on delivery", ((TextView) providers.getChildAt(0).findViewById(R.id.name_text)).getText().toString());

        toggle.setChecked(true);
        settings.binding.A.performClick();
        idle();
        Map<?, ?> payment = (Map<?, ?>) Reff.getBusinessStoreFront("b1").S("corner").get().getResult().getData().get("payment");
        assertNotNull("payment stored", payment);
        // The saved payment config lists just the switched-on provider, p1.
        assertEquals(Collections.singletonList("p1"), payment.get("providers"));
    }

    /** A provider list refilled from the store binds the rows anew without looking like an unsaved edit. */
    @Test
    public void refilledProvidersShowNoUnsavedEdit() {
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        Reff.getBusinessStoreFront("b1").S("corner").w(map("storeName", "corner",
                "orderConfig", map("orderEnabled", true), "localeConfig", map("currencySign", "$"),
                "payment", map("enabled", true, "providers", Collections.singletonList("p1"))));
        Reff.getBusinessPaymentProvider("b1").S("p1").w(map("id", "p1", "displayName", "Pay on delivery",
                "providerName", "pof", "sfCompatible", true));
        Reff.getBusinessPaymentProvider("b1").S("p2").w(map("id", "p2", "displayName", "Card",
                "providerName", "card", "sfCompatible", true));
        StoreFrontHomeActivity screen = openStorefront();
        screen.binding.F.setSelectedItemId(R.id.sf_nav_settings);
        idle();
        OrderSettingFragment settings = screen.getOrderSettingFragment();
        RecyclerView providers = settings.binding.d1;
        providers.measure(0, 0);
        providers.layout(0, 0, 1080, 800);
        // The first row is p1's, checked from the stored list.
        assertTrue(((android.widget.Switch) providers.getChildAt(0).findViewById(R.id.switch2)).isChecked());

        // j() is called on p1's provider document; after idling, the list is expected to be
        // refilled from the store.
        Reff.getBusinessPaymentProvider("b1").S("p1").j();
        idle();
        // The rows are rebound from the new list, so the list is laid out again before its
        // children are read.
        providers.measure(0, 0);
        providers.layout(0, 0, 1080, 800);
        assertEquals("Card", ((TextView) providers.getChildAt(0).findViewById(R.id.name_text)).getText().toString());
        // After the rebind, Card is the first row and K stays GONE.
        assertEquals(View.GONE, settings.binding.K.getVisibility());
    }

    /**
     * Reads the storefront's orderConfig map fresh from the store on each call, so it reflects the
     * latest save.
     */
    private static Map<?, ?> orderConfig() {
        return (Map<?, ?>) Reff.getBusinessStoreFront("b1").S("corner").get().getResult().getData().get("orderConfig");
    }

    /** The home tab's QR button opens the QR card, whose save writes the image file. */
    @Test
    public void storeQrImageIsSaved() {
        Application app = RuntimeEnvironment.getApplication();
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        Reff.getBusinessStoreFront("b1").S("corner").w(map("storeName", "corner",
                "contact", map("phone", "5550100")));
        StoreFrontHomeActivity screen = openStorefront();
        // Clicking M on the home tab records an intent for GenerateSFQRActivity rather than
        // opening it.
        HomeFragment.getBinding(screen.getHomeFragment()).M.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(GenerateSFQRActivity.class.getName(), started.getComponent().getClassName());

        // The permission returned by Common.getStoragePermission is granted before the QR screen
        // is built.
        shadowOf(app).grantPermissions(Common.getStoragePermission());
        GenerateSFQRActivity qr = Robolectric.buildActivity(GenerateSFQRActivity.class, started).setup().get();
        idle();
        assertTrue(((TextView) qr.findViewById(R.id.sf_store_link)).getText().toString().startsWith("https://corner."));
        // The QR image view already holds a bitmap once setup is idle.
        assertNotNull(((BitmapDrawable) ((ImageView) qr.findViewById(R.id.sf_qr_image)).getDrawable()).getBitmap());
        View card = qr.findViewById(R.id.sf_qr_card);
        // The card is given an exact size of 1080 by 1600 so it has real dimensions when it is
        // saved as an image.
        card.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 1080, 1600);

        qr.findViewById(R.id.sf_qr_share_actions).performClick();
        idle();
        // The saved file is found by newestImage, which looks for the newest IMG file in the cache
        // folders.
        File image = newestImage(qr);
        assertNotNull(image);
        assertEquals("Done", ShadowToast.getTextOfLatestToast());
        // The saved file decodes to a bitmap with a non-zero height.
        assertTrue(BitmapFactory.decodeFile(image.getPath()).getHeight() > 0);
        // The share actions stay visible after the save.
        assertEquals(View.VISIBLE, qr.findViewById(R.id.sf_qr_share_actions).getVisibility());
    }

    /** Toggling a variant's storefront switch and applying publishes it online. */
    @Test
    public void itemVariantIsPublishedOnline() throws Exception {
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        ItemsFragment items = openItemsTab(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5))));
        assertNotNull(items);
        RecyclerView list = items.binding.D;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Position 0 is the item's own row and position 1 its first variant; the next test counts
        // three rows for one item with two variants.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        View sfSwitch = row.findViewById(R.id.storefront_switch);
        // The switch is pressed before it is clicked, as a finger touch would leave it.
        sfSwitch.setPressed(true);
        sfSwitch.performClick();
        // After the toggle, z becomes visible; clicking y then writes the change.
        assertEquals(View.VISIBLE, items.binding.z.getVisibility());

        items.binding.y.performClick();
        idle();
        Map<?, ?> config = (Map<?, ?>) Reff.getBusinessItems("b1").S("i1").get().getResult().getData().get("variantConfig");
        // Publishing sets sf to true in the item's variantConfig for v1.
        assertEquals(Boolean.TRUE, ((Map<?, ?>) config.get("v1")).get("sf"));
    }

    /** The Published and Not published filters each list the item with just its matching variant. */
    @Test
    public void publishedFiltersListTheMatchingVariants() throws Exception {
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        ItemsFragment items = openItemsTab(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Arrays.asList(map("id", "v1", "price", 12.5), map("id", "v2", "price", 20.0)),
                "sfAdded", map("v1", true)));
        // Three rows: the item, then v1 and v2.
        assertEquals(3, items.binding.D.getAdapter().getItemCount());

        items.binding.C.performClick();
        // The filter runs after a delay, so the main looper clock is moved on 600 ms instead of
        // running only the work due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, items.binding.D.getAdapter().getItemCount());
        // Under C, the list is the item plus v1, the published variant.
        assertEquals("v1", ((ItemVariant) items.adapter.displayList.get(1)).getId());
        items.binding.F.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, items.binding.D.getAdapter().getItemCount());
        // Under F, the list is the item plus v2, the unpublished variant.
        assertEquals("v2", ((ItemVariant) items.adapter.displayList.get(1)).getId());
    }

    /** A description saved on a variant that is not published leaves it unpublished. */
    @Test
    public void describedVariantStaysUnpublished() throws Exception {
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        ItemsFragment items = openItemsTab(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5))));
        RecyclerView list = items.binding.D;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Clicking the variant row opens its sheet as the latest dialog.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.app.Dialog variantSheet = ShadowDialog.getLatestDialog();
        ((TextView) variantSheet.findViewById(R.id.description_input)).setText("Fresh leaves");
        variantSheet.findViewById(R.id.save).performClick();
        // The sheet's save alone is followed by y, which writes the item.
        items.binding.y.performClick();
        idle();

        Map<?, ?> v1 = (Map<?, ?>) ((Map<?, ?>) Reff.getBusinessItems("b1").S("i1").get().getResult().getData().get("variantConfig")).get("v1");
        assertEquals("Fresh leaves", v1.get("description"));
        // sf is written as false alongside the description, not left out.
        assertEquals(Boolean.FALSE, v1.get("sf"));
    }

    /**
     * A variant's sheet lists its image; its "Edit tags" adds a new tag to the business's
     * tags, and the tag ticked there is published on the variant.
     */
    @Test
    public void variantTagAddedAndPublished() throws Exception {
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner",
                "itemTags", new java.util.ArrayList<>(Arrays.asList("tea"))));
        ItemsFragment items = openItemsTab(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5,
                        "images", Collections.singletonList(map("id", "im1", "url", "file:///tea.png"))))));
        RecyclerView list = items.binding.D;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        android.app.Dialog variantSheet = ShadowDialog.getLatestDialog();
        RecyclerView images = variantSheet.findViewById(R.id.images_list);
        images.measure(0, 0);
        images.layout(0, 0, 1080, 400);
        // The image list's first row binds its image view.
        assertNotNull(images.getChildAt(0).findViewById(R.id.item_variant_image));

        variantSheet.findViewById(R.id.edit_tags).performClick();
        android.app.Dialog tagSheet = ShadowDialog.getLatestDialog();
        ((TextView) tagSheet.findViewById(R.id.tag_input)).setText("Green");
        tagSheet.findViewById(R.id.add_tag).performClick();
        idle();
        // The typed "Green" is stored lower-case and appended after "tea".
        assertEquals(Arrays.asList("tea", "green"), Reff.business.S("b1").get().getResult().getData().get("itemTags"));
        RecyclerView tags = tagSheet.findViewById(R.id.tag_options_list);
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 800);
        // Position 1 is "green", the entry after "tea".
        tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        tagSheet.findViewById(R.id.close).performClick();
        idle();

        variantSheet.findViewById(R.id.save).performClick();
        items.binding.y.performClick();
        idle();
        Map<?, ?> config = (Map<?, ?>) Reff.getBusinessItems("b1").S("i1").get().getResult().getData().get("variantConfig");
        // Only the ticked tag, "green", is published on v1; "tea" is not.
        assertEquals(Collections.singletonList("green"), ((Map<?, ?>) config.get("v1")).get("tags"));
    }

    /**
     * The layout tab's category section lists the business's categories by position, one
     * of them made on the category screen; the product section lists the item tags.
     */
    @Test
    public void layoutSectionsListTheCategoriesAndTags() {
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner",
                "itemTags", Arrays.asList("tea", "snacks")));
        Reff.getBusinessStoreFront("b1").S("corner").w(map("storeName", "corner", "homePageConfig",
                map("data", Collections.singletonList(map("id", "h1", "type", "banners")))));
        // Drinks is stored at position 1.
        Reff.getBusinessCategory("b1").S("c1").w(map("oId", "c1", "name", "Drinks", "position", 1));
        StoreFrontHomeActivity screen = openStorefront();
        // The category screen is built on its own and saves "Snacks" as a second category.
        AddCategoryActivity add = Robolectric.buildActivity(AddCategoryActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.nameTextView)).setText("Snacks");
        add.findViewById(R.id.saveButton).performClick();

        screen.binding.F.setSelectedItemId(R.id.sf_nav_items);
        idle();
        // A home page section's remove asks about removing the section.
        RecyclerView sections = screen.getLayoutFragment().binding.s0;
        sections.measure(0, 0);
        sections.layout(0, 0, 1080, 2000);
        sections.getChildAt(0).findViewById(ResourceIds2.homeItemRemove).performClick();
        ArrayList<View> asked = new ArrayList<>();
        // findViewsWithText searches the dialog's whole view tree for the text; exactly one match
        // is expected.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(asked, "Remove section", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, asked.size());
        // The dialog is dismissed without confirming, so the section stays.
        ShadowDialog.getLatestDialog().dismiss();
        screen.getLayoutFragment().binding.w.performClick();
        // Clicking w opens a dialog; clicking its gt5.d0 view records an intent for
        // LayoutCatItemActivity.
        ShadowDialog.getLatestDialog().findViewById(gt5.d0).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(LayoutCatItemActivity.class.getName(), started.getComponent().getClassName());
        LayoutCatItemActivity categories = Robolectric.buildActivity(LayoutCatItemActivity.class, started).setup().get();
        idle();
        ListView list = categories.findViewById(R.id.lci_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Snacks", list.getAdapter().getItem(0));
        // Snacks is listed first and Drinks, at position 1, second.
        assertEquals("Drinks", list.getAdapter().getItem(1));

        LayoutCatItemActivity products = Robolectric.buildActivity(LayoutCatItemActivity.class,
                new Intent(screen, LayoutCatItemActivity.class).putExtra("type", "product")).setup().get();
        assertEquals("tea", ((ListView) products.findViewById(R.id.lci_list)).getAdapter().getItem(0));
    }

    /** A variant's image search (its storefront sheet) finds a picture; the picked one is added to the variant. */
    @Test
    public void variantImageFromWebSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        seedBusiness(map("oId", "b1", "name", "Corner Shop", "owner", "u1", "sfId", "corner"));
        // A b1 record with role "owner" is also written through Reff.users for u1.
        Reff.users.S("u1").i("business").S("b1").w(map("oId", "b1", "name", "Corner Shop", "role", "owner"));
        Reff.getBusinessStoreFront("b1").S("corner").w(map("storeName", "corner"));
        File picture = new File(app.getCacheDir(), "tea.png");
        // try-with-resources closes the stream, so the 40 by 40 PNG is fully written before
        // anything reads it.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Reff.getBusinessItems("b1").S("i1").w(map("oId", "i1", "name", "Masala Tea", "catId", "drinks",
                "price_unit", Collections.singletonList(map("id", "v1", "price", 12.5, "unitString", "Large"))));
        Reff.getBusinessItems("b1").S("i2").w(map("oId", "i2", "name", "Masala Tea Large", "catId", "drinks",
                "img", Uri.fromFile(picture).toString(), "price_unit", Collections.singletonList(map("id", "v2", "price", 20.0))));
        StoreFrontHomeActivity screen = openStorefront();
        // Polls up to 100 times, about five seconds in all: idle runs posted callbacks, and the
        // sleep lets loading that runs on other threads make progress.
        for (int i = 0; i < 100 && StateValue.allItemsMap.get("i2") == null; i++) {
            idle();
            Thread.sleep(50);
        }
        screen.binding.F.setSelectedItemId(R.id.sf_nav_orders);
        idle();
        // The items tab posts delayed work, so the clock is moved on 600 ms before the list is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView list = screen.getItemsFragment().binding.D;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The variant row's sheet opens, and publish_image records an intent for the image search
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.publish_image).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(WeSearchImagesActivity.class.getName(), started.getComponent().getClassName());
        // The key is i1's name, "Masala Tea", joined with the variant's unitString "Large".
        assertEquals("Masala Tea Large", started.getStringExtra("key"));

        WeSearchImagesActivity search = Robolectric.buildActivity(WeSearchImagesActivity.class, started).setup().get();
        // Polls until the search has results, up to about five seconds.
        for (int i = 0; i < 100 && search.webResults.isEmpty(); i++) {
            idle();
            Thread.sleep(50);
        }
        // One result is expected; i2 is the only seeded item that carries an image.
        assertEquals(1, search.webResults.size());
        search.recyclerView.measure(0, 0);
        search.recyclerView.layout(0, 0, 1080, 1920);
        search.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        List<?> images = null;
        // Polls by reading i1's first price_unit entry again until its images list appears.
        for (int i = 0; i < 100 && images == null; i++) {
            idle();
            Thread.sleep(50);
            Map<?, ?> variant = (Map<?, ?>) ((List<?>) Reff.getBusinessItems("b1").S("i1").get().getResult()
                    .getData().get("price_unit")).get(0);
            images = (List<?>) variant.get("images");
        }
        // Picking the result adds exactly one image to v1.
        assertEquals(1, images.size());
    }

    /**
     * Restarts Firestore, empties the static StateValue caches and clears storefront and
     * layoutSize, so nothing from an earlier test carries over. It then signs in as u1, writes the
     * given business as b1 and selects b1.
     */
    private static void seedBusiness(Map<String, Object> business) {
        FirebaseFirestore.restart();
        StateValue.allItemsList.clear();
        StateValue.allItemsListTitle.clear();
        StateValue.allItemsMap.clear();
        StateValue.allItems.clear();
        StateValue.storeFront = null;
        StateValue.layoutSize = null;
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(business);
        LocalSave.saveSelectedBusinessId(RuntimeEnvironment.getApplication(), "b1");
    }

    /** Opens the storefront's items tab once item i1, stored as given, is loaded. */
    private static ItemsFragment openItemsTab(Map<String, Object> item) throws InterruptedException {
        // The storefront document holds only storeName, so the items tab opens with no stored
        // settings.
        Reff.getBusinessStoreFront("b1").S("corner").w(map("storeName", "corner"));
        Reff.getBusinessItems("b1").S("i1").w(item);
        StoreFrontHomeActivity screen = openStorefront();
        // Polls up to about five seconds until i1 shows up in StateValue.allItemsMap.
        for (int i = 0; i < 100 && StateValue.allItemsMap.get("i1") == null; i++) {
            idle();
            Thread.sleep(50);
        }
        // The items fragment is taken after sf_nav_orders is selected, and the 600 ms clock move
        // lets its delayed work run first.
        screen.binding.F.setSelectedItemId(R.id.sf_nav_orders);
        idle();
        ItemsFragment items = screen.getItemsFragment();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return items;
    }

    private static StoreFrontHomeActivity openStorefront() {
        // Only the activity is returned; the controller is dropped, so the screen is never taken
        // through pause or destroy.
        return openStorefrontController().get();
    }

    /** The home screen loads the business; the storefront home then opens as the More grid does. */
    private static ActivityController<StoreFrontHomeActivity> openStorefrontController() {
        Robolectric.buildActivity(HomeBaseActivity.class).setup();
        idle();
        // An explicit intent with no extras starts the storefront home, as the More grid's tile
        // does in StoreFrontHomeActivityTest.
        ActivityController<StoreFrontHomeActivity> controller = Robolectric.buildActivity(StoreFrontHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StoreFrontHomeActivity.class)).setup();
        idle();
        return controller;
    }

    /**
     * Scans the internal and external cache folders for files whose names start with IMG and
     * returns the one modified last. A null folder or an unreadable listing is skipped, and the
     * result is null when no file matches.
     */
    private static File newestImage(Context context) {
        File newest = null;
        for (File dir : new File[] {context.getCacheDir(), context.getExternalCacheDir()}) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) continue;
            for (File f : files) {
                // Using >= means that, when two files share a modification time, the one listed
                // later wins.
                if (f.getName().startsWith("IMG") && (newest == null || f.lastModified() >= newest.lastModified())) {
                    newest = f;
                }
            }
        }
        return newest;
    }

    private static void idle() {
        // idle() runs only the main looper tasks due now and does not move its clock; tests that
        // need delayed work use idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
