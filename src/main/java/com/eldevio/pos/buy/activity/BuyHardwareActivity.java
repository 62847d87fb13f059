/*
 * Fills a RecyclerView whose adapter is an o70, behind a toolbar whose navigation icon acts as
 * back. The list is filled once, when the task from Reff.config_ecom.l() succeeds. At that point
 * ss5.f is hidden, one array from the DocumentSnapshot is chosen by the stored country code, and
 * each of its maps goes to adapter.Q. Afterwards ss5.d is shown if adapter.k() returns 0.
 */
package com.eldevio.pos.buy.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.android.gms.tasks.OnSuccessListener;
import com.synevik.library.hu5;
import com.synevik.library.o70;
import com.synevik.library.ss5;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

import java.util.List;
import java.util.Map;

public class BuyHardwareActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public o70 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(hu5.a);

        Toolbar toolbar = (Toolbar) findViewById(ss5.j);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        recyclerView = (RecyclerView) findViewById(ss5.g);

        adapter = new o70(BuyHardwareActivity.this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(BuyHardwareActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Only a success listener is attached, so when the task fails none of the steps below run
        // and ss5.f keeps its layout visibility.
        Reff.config_ecom.l().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                findViewById(ss5.f).setVisibility(View.GONE);

                if (documentSnapshot != null) {
                    // The "in_printer" array is used only when it exists and the country code
                    // equals "in", ignoring case. For example, code "IN" with both arrays uses
                    // in_printer, while code "us" or a missing in_printer falls back to
                    // all_printer. With neither array, nothing is passed to the adapter.
                    if (documentSnapshot.getData().get("in_printer") != null && LocalSave.getCountryCode(getApplicationContext()).equalsIgnoreCase("in")) {
                        List<Map<String, Object>> list = (List<Map<String, Object>>) documentSnapshot.getData().get("in_printer");
                        for (Map<String, Object> item : list) {
                            adapter.Q(item);
                        }
                    } else if (documentSnapshot.getData().get("all_printer") != null) {
                        List<Map<String, Object>> list = (List<Map<String, Object>>) documentSnapshot.getData().get("all_printer");
                        for (Map<String, Object> item : list) {
                            adapter.Q(item);
                        }
                    }
                }

                if (adapter.k() == 0) {
                    findViewById(ss5.d).setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
