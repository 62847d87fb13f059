package com.eldevio.pos.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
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

/** The staff sync-state screen lists each staff device's sync state, fed by the app's sync helper. */
@RunWith(RobolectricTestRunner.class)
public class StaffSyncStateActivityTest {

    @Test
    public void listsTheStaffDevices() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        LocalSave.saveSelectedBusinessId(context, "b1");
        Reff.business.S("b1").w(map("name", "Corner Shop", "owner", "u1"));
        ot7 synced = new ot7(new Date());
        Reff.business.S("b1").i("businessSyncStatus").S("default").w(map("lastSyncTs", synced));
        Reff.business.S("b1").i("staffSyncStatus").S("d1").w(map("id", "d1", "userName", "Asha",
                "deviceManufacturer", "Acme", "deviceModel", "P1", "versionName", "2.1",
                "syncTimestamp", synced, "businessSyncTs", synced));

        StaffSyncStateActivity activity = Robolectric.buildActivity(StaffSyncStateActivity.class).setup().get();
        activity.getFirestoreSyncHelper().trackBusinessSyncDoc();
        activity.getFirestoreSyncHelper().trackStaffSyncDocs();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.staff_sync_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Asha's device, and this one, which the helper reports as it checks the sync.
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> users = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            users.add(((TextView) list.getChildAt(i).findViewById(R.id.staff_sync_user)).getText().toString());
        }
        assertTrue(users.toString(), users.contains("Asha"));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}
