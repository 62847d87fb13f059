/*
 * Builds the "More" grid of the home screen. On each view creation it registers itself with the
 * host HomeBaseActivity and rebuilds menuItems from StaffHelper checks, resource flags and the
 * country code. It then shows either an empty-state view or a two-column RecyclerView backed by
 * xk4. The host can call call() later to redraw the grid from the same list.
 */
package com.eldevio.pos.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.kw5;
import com.synevik.library.mu5;
import com.synevik.library.ws5;
import com.synevik.library.xk4;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.StaffHelper;
import com.eldevio.pos.common.helper.ZCustomCarRent;
import com.eldevio.pos.main.activity.HomeBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreBaseFragment extends Fragment {
    public static MoreBaseFragment newInstance() {
        MoreBaseFragment fragment = new MoreBaseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Safe to call before the view exists: a null adapter is skipped. It only redraws the grid and
     * does not rebuild menuItems.
     */
    public void call() {
        RecyclerView.Adapter currentAdapter = adapter;
        if (currentAdapter != null)
            currentAdapter.notifyDataSetChanged();
    }

    public View rootView;
    public RecyclerView recyclerView;
    public xk4 adapter;
    /**
     * The adapter gets this same list instance, so changes made here show after call().
     */
    public List<String> menuItems = new ArrayList<>();
    public double minValue = 0, maxValue = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(mu5.k, container, false);
        ((HomeBaseActivity) getActivity()).setMoreFragment(this);
        // Cleared first because onCreateView can run again on the same instance, which would
        // otherwise duplicate entries.
        menuItems.clear();
        // An item is added when its StaffHelper check returns false. Storefront also requires the
        // kw5.i string to read exactly "enabled".
        if (!StaffHelper.checkItemView(getActivity(),false) && getString(kw5.i).equals("enabled")) {
            menuItems.add("storefront");
        }
        if (!StaffHelper.checkCustomerView(getActivity(),false)) {
            menuItems.add("customers");
        }
        if (!StaffHelper.checkCanGiveCredit(getActivity(),false)) {
            menuItems.add("due");
        }
        if (!StaffHelper.checkCanAddExpense(getActivity(),false)) {
            menuItems.add("expense");
        }
        if (!StaffHelper.checkReport(getActivity(),false)) {
            menuItems.add("lowStocks");
        }
        if (!StaffHelper.checkStaff(getActivity(),false)) {
            menuItems.add("staff");
        }
        // SMS depends on the country code, matched as IN in any case, and the kw5.j flag, not on a
        // staff check.
        if (LocalSave.getCountryCode(getActivity()).equalsIgnoreCase("IN") && getString(kw5.j).equals("enabled")) {
            menuItems.add("sms");
        }
        // One check controls two entries. The order of the add calls sets the grid order; for
        // example, if only the customer and staff checks return false, the list is customers then
        // staff, filling one row.
        if (!StaffHelper.checkItemView(getActivity(),false)) {
            menuItems.add("items");
            menuItems.add("suppliers");
        }
        if (!StaffHelper.checkAdminItems(getActivity(),false)) {
            menuItems.add("costPrice");
            menuItems.add("sellingPrice");
        }

        if (ZCustomCarRent.is()) {
            menuItems.add("zcar");
        }

        // With no entries, E1 is shown and the list hidden.
        if (menuItems.size() == 0) {
            rootView.findViewById(ws5.E1).setVisibility(View.VISIBLE);
            rootView.findViewById(ws5.k2).setVisibility(View.GONE);
        } else {
            rootView.findViewById(ws5.E1).setVisibility(View.GONE);
            rootView.findViewById(ws5.k2).setVisibility(View.VISIBLE);
        }
        recyclerView = rootView.findViewById(ws5.k2);
        adapter = new xk4(getActivity(), menuItems);
        // Two columns, so n entries take ceil(n/2) rows; five entries use three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
