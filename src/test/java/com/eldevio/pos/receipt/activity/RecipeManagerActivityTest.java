package com.eldevio.pos.receipt.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.elnevia.cjbem.pos.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.ot7;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The receipts browser lists the sales of the last three days and leaves out older ones. */
@RunWith(RobolectricTestRunner.class)
public class RecipeManagerActivityTest {

    @Test
    public void listsOnlyTheReceiptsInTheDateRange() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        Date now = new Date();
        Date old = new Date(now.getTime() - 10L * 24 * 60 * 60 * 1000);
        Reff.getBusinessReceipt("b1").S("r1").w(receipt("r1", now));
        Reff.getBusinessReceipt("b1").S("r0").w(receipt("r0", old));
        LocalSave.saveSelectedBusinessId(context, "b1");

        RecipeManagerActivity browser = Robolectric.buildActivity(RecipeManagerActivity.class,
                new Intent(context, RecipeManagerActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = browser.findViewById(R.id.recipe_rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.recipe_list_box).getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.receipt_logo_placeholder).getVisibility());
    }

    private static Map<String, Object> receipt(String id, Date at) {
        List<Map<String, Object>> items = new ArrayList<>();
        items.add(map("id", "i1", "name", "Tea", "q", 2, "price", 15.0, "ff", false));
        return map("oId", id, "total", 30.0, "subtotal", 30.0, "mode", "Cash", "by", "u1",
                "cAt", new ot7(at), "ts", new ot7(at), "items", items, "bill", "B-" + id);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
