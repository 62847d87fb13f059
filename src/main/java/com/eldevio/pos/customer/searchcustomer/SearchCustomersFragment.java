/*
 * Lets the user search customers by name and page through the results in a list. onCreate reads
 * the query and flag arguments, and onViewCreated then prefills the search box, wires the
 * listeners, builds the adapter and creates the progress dialog, which can start a search at once.
 * A search by name replaces the contents of the shared customers list. observeResults then copies
 * the view model's last snapshot into pagedList, and a pull-to-refresh passes that snapshot to
 * searchCustomers to append the next page. The adapter holds the same list instance, so each
 * change is shown with notifyDataSetChanged rather than by handing over a new list.
 */
package com.eldevio.pos.customer.searchcustomer;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.synevik.library.CustomerListAdapter;
import com.synevik.library.CustomerViewIds;
import com.synevik.library.DataBindingUtil;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.LayoutIds;
import com.synevik.library.MaterialDialog;
import androidx.lifecycle.Observer;
import com.synevik.library.OnRefreshListener;
import com.synevik.library.SearchCustomersBinding;
import com.synevik.library.SearchCustomersViewModel;
import com.synevik.library.StringIds;
import com.eldevio.pos.common.base.BaseFragment;
import com.eldevio.pos.common.helper.StateData;
import com.eldevio.pos.common.model.Customers;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchCustomersFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchCustomersFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Bundle keys for the two queries: onCreate reads param1 into defaultQuery and param2 into
     * preferredQuery.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Read from the "bottom" argument; when true, the adapter is set to finish on select.
     */
    public boolean showAtBottom;

    public String defaultQuery;
    public String preferredQuery;
    public CustomerListAdapter adapter;
    /**
     * Shared with the adapter, so it is only cleared and refilled, never reassigned, or the
     * adapter would keep showing a stale list.
     */
    public List<Customers> customers = new ArrayList<>();
    /**
     * Paging cursor taken from the view model's last snapshot; it stays null until a search by
     * name succeeds, so refreshes before then do nothing.
     */
    public DocumentSnapshot pagedList;
    /**
     * Guard so observeResults adds at most one snapshot observer per fragment instance.
     */
    private boolean observingResults;
    public MaterialDialog progressDialog;
    public SearchCustomersBinding binding;
    public SearchCustomersViewModel viewModel;

    public SearchCustomersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SearchCustomersFragment.
     */
    public static SearchCustomersFragment newInstance(String param1, String param2, boolean bottom) {
        SearchCustomersFragment fragment = new SearchCustomersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // This key is a literal rather than a constant; onCreate reads it back with a default of
        // false.
        args.putBoolean("bottom", bottom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Loads the next page after pagedList and lowercases the text the same way
     * searchCustomersByName does. Unlike that method, it does not clear the list, dismiss the
     * dialog or update the empty state, and it ignores statuses other than SUCCESS.
     */
    public final void searchCustomers() {
        String queryText = binding.searchEditText.getText().toString().toLowerCase();
        viewModel.loadMoreCustomers(queryText, pagedList).observe(this, new Observer<StateData<List<Customers>>>() {
            @Override
            public void onChanged(StateData<List<Customers>> listStateData) {
                switch (listStateData.getStatus()) {
                    case SUCCESS:
                        // New rows go after the existing ones, so 20 shown rows plus a page of 10
                        // become 30.
                        for (Customers customer : listStateData.getData()) {
                            customers.add(customer);
                        }

                        adapter.notifyDataSetChanged();
                        // The last snapshot observer moves pagedList on to the end of the
                        // page just added.
                        observeResults();
                        break;
                }
            }
        });
    }

    public final void createProgressDialog() {

        // The dialog must exist before startSearch runs, because startSearch calls show on it.
        progressDialog = new MaterialDialog.Builder(getActivity()).f(StringIds.please_wait).L("lato_bold.ttf", "lato_regular.ttf").E(true, 0).d();
        // Text that was prefilled from the arguments starts a search as soon as the view is set
        // up.
        if (binding.searchEditText.getText().length() > 0) {
            startSearch();
        }
    }

    public final void startSearch() {
        String queryText = binding.searchEditText.getText().toString();
        // With empty text the user only gets a toast and no query is sent; otherwise the raw text
        // is passed on and lowercased later.
        if (binding.searchEditText.getText().length() == 0) {
            Toast.makeText(getActivity(), StringIds.enter_search_text, Toast.LENGTH_LONG).show();
        } else {
            progressDialog.show();
            searchCustomersByName(queryText);
        }
    }

    public final void setupRecyclerView() {
        // The adapter gets preferredQuery and the shared customers list that both searches fill.
        adapter = new CustomerListAdapter(getActivity(), preferredQuery, customers);
        if (showAtBottom) {
            adapter.setFinishOnSelect(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The two id checks are independent; a view matches at most one of them when the ids
        // differ.
        final int id = v.getId();
        if (id == CustomerViewIds.back_button) {
            getActivity().onBackPressed();
        }
        if (id == CustomerViewIds.search_button) {
            startSearch();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields keep their defaults: null, null and false.
        if (getArguments() != null) {
            defaultQuery = getArguments().getString(ARG_PARAM1);
            preferredQuery = getArguments().getString(ARG_PARAM2);
            showAtBottom = getArguments().getBoolean("bottom", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SearchCustomersBinding) DataBindingUtil.inflate(inflater, LayoutIds.fragment_search_customers, container, false);
        // The view model is scoped to this fragment, so it lives through view recreation for as
        // long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(SearchCustomersViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Prefill must come before createProgressDialog, which checks the text length.
        // setupRecyclerView must also run first, because search callbacks notify the adapter.
        prefillSearchText();
        setupFocusListener();
        setupEditorActionListener();
        setupRecyclerView();
        setupRefreshListener();
        binding.backButton.setOnClickListener(this);
        binding.messageText.setText(StringIds.search_customers_hint);
        binding.searchButton.setOnClickListener(this);
        createProgressDialog();
    }

    public final void setupFocusListener() {
        binding.searchEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard request is posted so it runs after the focus change completes. The
                // activity check skips it when the fragment has already been detached by then.
                binding.searchEditText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            inputMethodManager.showSoftInput(binding.searchEditText, InputMethodManager.SHOW_IMPLICIT);
                        }
                    }
                });
            }
        });
        // Requesting focus here fires the listener above, so the keyboard opens on entry.
        binding.searchEditText.requestFocus();
    }

    public final void prefillSearchText() {
        // preferredQuery takes precedence over defaultQuery; when both are empty the field keeps
        // its layout text.
        if (!preferredQuery.isEmpty()) {
            binding.searchEditText.setText(preferredQuery);
        } else if (!defaultQuery.isEmpty()) {
            binding.searchEditText.setText(defaultQuery);
        }
    }

    /**
     * Called only after a search by name, so the message reflects full-result searches and not
     * pages appended later.
     */
    public final void updateEmptyState() {
        if (customers.size() == 0) {
            binding.messageText.setText(StringIds.no_customers_found);
            binding.messageText.setVisibility(View.VISIBLE);
        } else {
            binding.messageText.setVisibility(View.GONE);
        }
    }

    public final void observeResults() {
        if (observingResults) {
            return;
        }
        observingResults = true;
        // The observer is tied to this fragment's lifecycle, so updates stop when the fragment is
        // destroyed.
        viewModel.getLastSnapshot().observe(this, new Observer<DocumentSnapshot>() {
            @Override
            public void onChanged(DocumentSnapshot documentSnapshot) {
                pagedList = documentSnapshot;
            }
        });
    }

    public final void searchCustomersByName(String queryText) {
        // On SUCCESS the list is replaced, not appended: 30 paged rows followed by a new search
        // returning 5 leave 5 rows. On ERROR the dialog closes and the message is toasted, shown
        // as "null" when the message is null.
        viewModel.findCustomers(queryText.toLowerCase()).observe(this, new Observer<StateData<List<Customers>>>() {
            @Override
            public void onChanged(StateData<List<Customers>> listStateData) {
                switch (listStateData.getStatus()) {
                    case SUCCESS:
                        progressDialog.dismiss();
                        customers.clear();
                        for (Customers customer : listStateData.getData()) {
                            customers.add(customer);
                        }
                        adapter.notifyDataSetChanged();
                        updateEmptyState();
                        // Snapshot tracking starts only after the first result, so pagedList is
                        // set only once there are results to page from.
                        observeResults();
                        break;
                    case ERROR:
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), String.valueOf(listStateData.getMessage()), Toast.LENGTH_LONG).show();
                        break;
                }
            }
        });
    }

    public final void setupRefreshListener() {
        binding.recyclerView.l(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh before any snapshot exists is ignored, since there is no cursor to
                // page from.
                if (pagedList != null) {
                    searchCustomers();
                }
            }
        });
    }

    public final void setupEditorActionListener() {
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed by returning true; other actions
                // fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
    }
}
