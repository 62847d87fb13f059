package com.eldevio.resto.tm.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.resto.tm.fragment.ManageTableFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The tables screen lists the business's tables from the store, opens one and saves it. */
@RunWith(RobolectricTestRunner.class)
public class TableActivityTest {

    @Test
    public void listsTablesAndOpensOne() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Cafe", "owner", "u1"));
        Reff.getBusinessTable("b1").S("t1").w(map("oId", "t1", "name", "Window", "size", 2, "position", 0));
        Reff.getBusinessTable("b1").S("t2").w(map("oId", "t2", "name", "Patio", "size", 6, "position", 1));
        LocalSave.saveSelectedBusinessId(context, "b1");

        TableActivity activity = Robolectric.buildActivity(TableActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView tables = activity.findViewById(R.id.tables_table_recycler_view);
        assertEquals(2, tables.getAdapter().getItemCount());
        tables.measure(0, 0);
        tables.layout(0, 0, 480, 800);
        TextView firstName = tables.getChildAt(0).findViewById(R.id.tables_title);
        assertEquals("Window", firstName.getText().toString());

        tables.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ManageTableFragment form = (ManageTableFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ManageTableFragment");
        EditText name = form.requireView().findViewById(R.id.manage_table_name);
        assertEquals("Window", name.getText().toString());

        name.setText("Window seat");
        form.requireView().findViewById(R.id.manage_table_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tables.getAdapter().getItemCount());
        String[] saved = new String[1];
        Reff.getBusinessTable("b1").S("t1").get().addOnSuccessListener(doc -> saved[0] = doc.getString("name"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Window seat", saved[0]);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
