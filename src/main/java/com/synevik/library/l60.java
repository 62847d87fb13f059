package com.synevik.library;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.Common;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.Staff;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.e;

import java.util.ArrayList;

/**
 * The business picker: offers the signed-in user's businesses (users/{uid}/business) in a sheet
 * and hands the chosen one's id to the callback, once it is saved as the selected business.
 */
public final class l60 {
  private l60() {
  }

  public static void k(Activity activity, l70 callback) {
    e businesses = Common.getUserBusinessesRef(activity);
    if (businesses == null) {
      return;
    }
    businesses.l().addOnSuccessListener(snapshot -> show(activity, callback, snapshot));
  }

  private static void show(Activity activity, l70 callback, QuerySnapshot snapshot) {
    // The query can finish after the activity is gone.
    if (activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    ArrayList<Staff> entries = new ArrayList<>();
    for (DocumentSnapshot document : snapshot) {
      Staff staff = document.toObject(Staff.class);
      if (staff == null) {
        continue;
      }
      if (staff.getoId() == null) {
        staff.setoId(document.getId());
      }
      entries.add(staff);
    }
    if (entries.isEmpty()) {
      new AlertDialog.Builder(activity).setMessage(R.string.no_business_found).show();
      return;
    }

    View sheet = activity.getLayoutInflater().inflate(R.layout.sheet_business_picker, null);
    BottomSheetDialog dialog = new BottomSheetDialog(activity);
    dialog.setContentView(sheet);
    // A business must be chosen before the app can go on.
    dialog.setCancelable(false);

    RecyclerView list = sheet.findViewById(R.id.business_list);
    o60 adapter = new o60(activity, dialog, new ArrayList<>(), callback);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(adapter);

    // Each business's own document gives its current name; an entry whose read fails keeps the
    // name it has under the user.
    for (Staff staff : entries) {
      Reff.business.S(staff.getoId()).l()
          .addOnSuccessListener(document -> {
            if (document.exists() && document.getString("name") != null) {
              staff.setbName(document.getString("name"));
            }
            adapter.R(staff);
          })
          .addOnFailureListener(exception -> adapter.R(staff));
    }
    dialog.show();
  }
}
