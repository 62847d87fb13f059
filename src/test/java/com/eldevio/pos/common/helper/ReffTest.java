/*
 * Exercises the Reff helper against a freshly restarted FirebaseFirestore. setUp signs in user u1
 * and seeds business b1 with two drinks items. Each test then reads that seed back through a
 * query, a snapshot listener, a second restart and the FirebaseFunctions callables. Listener
 * delivery runs on the main looper, so tests idle it before counting events.
 */
package com.eldevio.pos.common.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reff over the stand-in document store: writes, queries, listeners, restart, callables. */
@RunWith(RobolectricTestRunner.class)
public class ReffTest {

    /**
     * Business id shared by the seed and most assertions; the availability check passes a
     * different id, b2, to ask on behalf of another business.
     */
    private static final String BID = "b1";

    @Before
    public void setUp() {
        // each test has its own app files folder: open the store there
        FirebaseFirestore.restart();
        // The uid u1 matches the owner field written next and the id the getUserName callable is
        // asked about later.
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        // The business name written here is what the first test reads back from the single
        // business document.
        Reff.business.S(BID).w(map("name", "Corner Shop", "owner", "u1"));
        // Both items carry cat drinks, and Tea is written before Coffee, so the first test's
        // expected Coffee-then-Tea order does not match insertion order.
        Reff.getBusinessItems(BID).S("i1").w(map("name", "Tea", "cat", "drinks", "price", 10));
        Reff.getBusinessItems(BID).S("i2").w(map("name", "Coffee", "cat", "drinks", "price", 20));
    }

    @Test
    public void itemsReadBackThroughWhereAndOrderBy() {
        QuerySnapshot items = Reff.getBusinessItems(BID).M("cat", "drinks").w("name").l().getResult();
        assertEquals(2, items.size());
        // Index 0 is Coffee, alphabetical by name and the reverse of the write order in setUp.
        assertEquals("Coffee", items.getDocuments().get(0).getString("name"));
        assertEquals("Tea", items.getDocuments().get(1).getString("name"));
        // The business document is read on its own here, checking a single-document read alongside
        // the query.
        assertEquals("Corner Shop", Reff.business.S(BID).l().getResult().t("name"));
    }

    @Test
    public void snapshotListenerFiresWhenAnItemChanges() {
        List<QuerySnapshot> events = new ArrayList<>();
        // The callback keeps every delivered snapshot and ignores the error argument, so
        // events.size() counts deliveries.
        Reff.getBusinessItems(BID).d((snapshot, error) -> events.add(snapshot));
        // Idling the main looper delivers the initial snapshot, so exactly one event is expected
        // before anything changes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());

        // Changing i1's price must produce exactly one more event once the looper is idled again.
        Reff.getBusinessItems(BID).S("i1").z("price", 12);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        // The expected 12L shows the int 12 comes back as a Long; document 0 of the second event
        // is expected to be i1 with the new price.
        assertEquals(12L, events.get(1).getDocuments().get(0).get("price"));
    }

    @Test
    public void dataOutlivesARestart() {
        // A second restart on top of the one in setUp; the item written before it must still be
        // readable afterwards.
        FirebaseFirestore.restart();
        DocumentSnapshot item = Reff.getBusinessItems(BID).S("i2").l().getResult();
        assertTrue(item.exists());
        assertEquals("Coffee", item.getString("name"));
    }

    @Test
    public void callablesAnswerFromStoredData() {
        Reff.getUser(null).w(map("name", "Owner", "email", "owner@example.com"));
        Map<String, Object> name = (Map<String, Object>) FirebaseFunctions.getInstance()
                .getHttpsCallable("getUserName").a(map("id", "u1")).getResult().a();
        // The callable's result wraps the user fields under a data key, so the name sits two map
        // levels down.
        assertEquals("Owner", ((Map<String, Object>) name.get("data")).get("name"));

        // Gives b1 the sfId corner, so the availability check for corner on behalf of b2 must
        // answer false.
        Reff.business.S(BID).z("sfId", "corner");
        assertFalse((Boolean) FirebaseFunctions.getInstance()
                .getHttpsCallable("checkSfNameAvailability").a(map("sfId", "corner", "bId", "b2")).getResult().a());

        // registerSubscription is expected to fail rather than answer, so only the task's success
        // flag is checked.
        assertFalse(FirebaseFunctions.getInstance()
                .getHttpsCallable("registerSubscription").a(map("businessId", BID)).isSuccessful());
    }

    /**
     * Builds a mutable map from alternating keys and values, for example map("name", "Tea",
     * "price", 10) gives {name=Tea, price=10}; an odd count throws ArrayIndexOutOfBoundsException
     * on the last key, and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
