package com.eldevio.pos.main.fragment.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.eldevio.pos.main.activity.OnboardingActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.synevik.library.ws5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** After the first business, the tutorial creates the first item and walks a mini sale, taps share on the
 * sample receipt and ends on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTutorialTest {

    @Before
    public void setUp() {
        System.setProperty("pos.auth.uid", "u1");
        System.setProperty("pos.auth.email", "owner@example.com");
        FirebaseAuth.reset();
        FirebaseFirestore.restart();
    }

    @After
    public void tearDown() {
        System.clearProperty("pos.auth.uid");
        System.clearProperty("pos.auth.email");
        FirebaseAuth.reset();
    }

    @Test
    public void firstItemIsStoredAndMiniSaleReachesReceipt() {
        ActivityController<OnboardingActivity> controller =
                Robolectric.buildActivity(OnboardingActivity.class).setup();
        OnboardingActivity activity = controller.get();
        idle();
        BusinessBasicDetailsFragment basic = (BusinessBasicDetailsFragment) current(activity);
        basic.binding.k.setText("Corner Shop");
        (basic.isNewLayoutEnabled() ? basic.binding.c : basic.binding.d).check(
                (basic.isNewLayoutEnabled() ? basic.binding.c : basic.binding.d).getChildAt(0).getId());
        basic.binding.b.performClick();
        idle();
        BusinessLocationDetailsFragment location = (BusinessLocationDetailsFragment) current(activity);
        location.setCountry("India", "IN");
        location.setTimezone("Asia/Kolkata");
        idle();
        // a currency other than the country's
        location.setCurrency("USD");
        location.binding.b.performClick();
        idle();

        // first item: name, category, price
        CreateItemFragment create = (CreateItemFragment) current(activity);
        create.binding.j.setText("Tea");
        create.binding.g.setText("Drinks");
        create.binding.l.setText("12.5");
        create.binding.b.performClick();
        later(1500);

        String businessId = LocalSave.getSelectedBusinessId(activity);
        QuerySnapshot items = Reff.getBusinessItems(businessId).l().getResult();
        assertEquals(1, items.size());
        DocumentSnapshot item = items.getDocuments().get(0);
        assertEquals("Tea", item.getString("name"));
        QuerySnapshot categories = Reff.getBusinessCategory(businessId).l().getResult();
        assertEquals(1, categories.size());
        assertEquals("Drinks", categories.getDocuments().get(0).getString("name"));

        // mini sale: two taps, confirm, charge, pick the payment, continue
        MiniInventoryFragment inventory = (MiniInventoryFragment) current(activity);
        assertEquals("$ 12.5", inventory.binding.g.getText().toString());
        inventory.binding.e.performClick();
        inventory.binding.e.performClick();
        inventory.binding.b.performClick();
        idle();
        MiniCounterFragment counter = (MiniCounterFragment) current(activity);
        // both charge buttons show the total of the two teas
        assertTrue(counter.binding.c.getText().toString().endsWith(" 25.0"));
        counter.binding.c.performClick();
        idle();
        PaymentOptionsFragment payment = (PaymentOptionsFragment) current(activity);
        assertTrue(payment.binding.b.getText().toString().contains(" 25.0"));
        later(2500);
        payment.binding.g.performClick();
        payment.binding.b.performClick();
        later(6000);

        Fragment receipt = current(activity);
        assertTrue(String.valueOf(receipt), receipt instanceof MiniReceiptFragment);
        MiniReceiptFragment mini = (MiniReceiptFragment) receipt;
        assertEquals(2, mini.quantity);
        assertTrue(mini.binding.w.getText().toString().endsWith("25.0"));

        // share the sample receipt as a PDF
        ShadowActivity shadow = shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) { }
        mini.binding.b.performClick();
        for (int i = 0; i < 100 && !mini.shareDone; i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            idle();
        }
        // Robolectric has no native PdfDocument ("document is closed!"), so the PDF is not written
        // here and no share sheet opens; the fragment still marks the share as done.
        assertTrue("the PDF writer called back", mini.shareDone);

        // back from the share sheet: more features, then home
        controller.pause().resume();
        idle();
        MoreFeaturesFragment more = (MoreFeaturesFragment) current(activity);
        more.binding.b.performClick();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(HomeBaseActivity.class.getName(), home.getComponent().getClassName());
    }

    /** A price that is no number, such as a lone dot, is refused on save instead of crashing the screen. */
    @Test
    public void priceThatIsNoNumberIsRefused() {
        OnboardingActivity activity = itemSaved(".").get();
        later(1500);

        assertTrue(current(activity) instanceof CreateItemFragment);
        assertEquals(0, Reff.getBusinessItems("b1").l().getResult().size());
    }

    /** Leaving the app within a second of saving the first item: the next step opens all the same. */
    @Test
    public void leavingRightAfterSavingTheItemStillOpensTheNextStep() {
        ActivityController<OnboardingActivity> controller = itemSaved("12.5");
        controller.pause().stop();
        later(1500);
        controller.start().resume();
        idle();
        assertTrue(String.valueOf(current(controller.get())), current(controller.get()) instanceof MiniInventoryFragment);
    }

    /** Closing the screen within a second of saving the first item leaves no timer to crash on it later. */
    @Test
    public void closingRightAfterSavingTheItemDoesNotCrash() {
        itemSaved("12.5").pause().stop().destroy();
        later(1500);
    }

    /** The first-item step with Save just tapped on an item of the given price. */
    private static ActivityController<OnboardingActivity> itemSaved(String price) {
        ActivityController<OnboardingActivity> controller =
                Robolectric.buildActivity(OnboardingActivity.class).setup();
        idle();
        LocalSave.saveSelectedBusinessId(controller.get(), "b1");
        CreateItemFragment create = CreateItemFragment.newInstance("Corner Shop");
        controller.get().getSupportFragmentManager().beginTransaction().replace(ws5.R, create).commitNow();
        create.binding.j.setText("Tea");
        create.binding.g.setText("Drinks");
        create.binding.l.setText(price);
        create.binding.b.performClick();
        return controller;
    }

    /** Leaving the app during the animations after Continue: the receipt opens once the timers run out. */
    @Test
    public void leavingDuringTheContinueAnimationsStillOpensTheReceipt() {
        ActivityController<OnboardingActivity> controller = paymentStep();
        controller.pause().stop();
        later(6000);
        controller.start().resume();
        idle();
        assertTrue(String.valueOf(current(controller.get())), current(controller.get()) instanceof MiniReceiptFragment);
    }

    /** Closing the screen during the animations after Continue leaves no timer to crash on it later. */
    @Test
    public void closingDuringTheContinueAnimationsDoesNotCrash() {
        ActivityController<OnboardingActivity> controller = paymentStep();
        controller.pause().stop().destroy();
        later(6000);
    }

    /** The payment step of the mini sale for two teas, with the card picked and Continue tapped. */
    private static ActivityController<OnboardingActivity> paymentStep() {
        ActivityController<OnboardingActivity> controller =
                Robolectric.buildActivity(OnboardingActivity.class).setup();
        idle();
        FirestoreVariant variant = new FirestoreVariant();
        variant.setPrice(12.5);
        Items tea = new Items();
        tea.setoId();
        tea.setName("Tea");
        tea.setPrice_unit(new ArrayList<>(Collections.singletonList(variant)));
        PaymentOptionsFragment payment = PaymentOptionsFragment.newInstance(tea, 2, "Corner Shop");
        controller.get().getSupportFragmentManager().beginTransaction().replace(ws5.R, payment).commitNow();
        payment.binding.g.performClick();
        payment.binding.b.performClick();
        return controller;
    }

    private static Fragment current(OnboardingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(ws5.R);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
