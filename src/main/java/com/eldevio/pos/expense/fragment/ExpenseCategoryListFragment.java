/*
 * Shows one tab of categories for a new expense or income entry, in a three-column grid. The page
 * argument picks which list is shown. onCreateView builds the adapter for that page, starts
 * loadCategories and, when the host is AddEntryActivity, hooks the activity's search field to the
 * adapter's filter. loadCategories builds the list in two steps: first the built-in names from
 * resources into a local list, then the business's saved categories after a Firestore read. Only
 * then does it hand the whole list to the adapter.
 */
package com.eldevio.pos.expense.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevia.cjbem.pos.R;
import com.synevik.library.ExpenseCategoryAdapter;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.ExpenseCategory;
import com.eldevio.pos.expense.activity.AddEntryActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One page of AddEntryActivity: the expense (page "0") or income (page "1") categories to pick
 * for a new entry. It lists the app's own categories, then the business's (kept on the business
 * document under "expense" / "income", id to {name, id}, which ExpenseCategoryAdapter adds to
 * and deletes from); the search field of the activity filters them.
 */
public class ExpenseCategoryListFragment extends Fragment {

    /**
     * These Bundle keys are shared by newInstance and onCreate; changing one without the other
     * loses the argument.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /** "0" for expense categories, anything else for income ones. */
    public String page;

    public String secondArgument;

    public ExpenseCategoryAdapter adapter;

    public ExpenseCategoryListFragment() {
        // Required empty public constructor
    }

    public static ExpenseCategoryListFragment newInstance(String param1, String param2) {
        ExpenseCategoryListFragment fragment = new ExpenseCategoryListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This default applies when no arguments were set, and getString also falls back to "0"
        // when the key is missing.
        page = "0";
        if (getArguments() != null) {
            page = getArguments().getString(ARG_PARAM1, "0");
            secondArgument = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_expense_category_list, container, false);
        RecyclerView list = rootView.findViewById(R.id.expense_category_list);
        list.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter must exist before loadCategories runs, because that method reads the
        // adapter's categoryType.
        adapter = new ExpenseCategoryAdapter(getContext(), page);
        list.setAdapter(adapter);
        loadCategories();
        if (getActivity() instanceof AddEntryActivity) {
            AddEntryActivity activity = (AddEntryActivity) getActivity();
            // When the host has no search field, the list is simply left unfiltered.
            if (activity.searchInput != null) {
                activity.searchInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit re-filters the list using the full current search text.
                        adapter.filterCategories(s.toString());
                    }
                });
            }
        }
        return rootView;
    }

    /** The app's categories of this page, then the business's own (which may be deleted). */
    public final void loadCategories() {
        // categoryType picks both the resource array and the field of the business document that
        // is read. Any value other than "expense" gets the income array.
        final String type = adapter.categoryType;
        final List<ExpenseCategory> categories = new ArrayList<>();
        String[] names = getResources().getStringArray(type.equals("expense")
                ? R.array.expense_default_categories : R.array.income_default_categories);
        for (String name : names) {
            // Built-in categories use their name as their id as well and keep delete false, so the
            // user cannot remove them.
            categories.add(new ExpenseCategory(name, name));
        }
        // The built-in names reach the adapter only when this read completes, whether it succeeds
        // or fails.
        Reff.business.document(LocalSave.getSelectedBusinessId(getContext())).get()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null
                            && task.getResult().get(type) instanceof Map) {
                        Map<String, Object> own = (Map<String, Object>) task.getResult().get(type);
                        for (Map.Entry<String, Object> entry : own.entrySet()) {
                            // Entries that are not maps, or that have no name, are skipped so that
                            // one bad entry does not fail the whole list.
                            if (!(entry.getValue() instanceof Map)) {
                                continue;
                            }
                            Object name = ((Map<String, Object>) entry.getValue()).get("name");
                            if (name == null) {
                                continue;
                            }
                            // The map key, not any stored id field, becomes the category's id.
                            ExpenseCategory category = new ExpenseCategory(name.toString(), entry.getKey());
                            category.setDelete(true);
                            categories.add(category);
                        }
                    }
                    // The callback can arrive after the fragment has been detached; isAdded skips
                    // updating it then.
                    if (isAdded()) {
                        adapter.setCategories(categories);
                    }
                });
    }
}
