package com.eldevio.resto.tm.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.resto.core.model.Table;
import com.eldevio.resto.tm.activity.TableActivity;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.synevik.library.xu5;

/**
 * Adds a table or edits one (name, seats, shape, label) in the dine space the tables screen has
 * selected; saving writes the table document, removing deletes it, and both go back to the list.
 */
public class ManageTableFragment extends Fragment {

    public Table table;
    public String spaceName;

    /**
     * table is null for a new table; spaceName is the name of the space selected on the tables
     * screen ("DEFAULT" for none).
     */
    public static ManageTableFragment newInstance(Table table, String spaceName) {
        ManageTableFragment fragment = new ManageTableFragment();
        // Kept in the arguments, so a fragment re-created after rotation or process death still
        // edits the same table in the same space.
        Bundle args = new Bundle();
        args.putString("TABLE", table == null ? null : new Gson().toJson(table));
        args.putString("SPACE_NAME", spaceName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        table = new Gson().fromJson(requireArguments().getString("TABLE"), Table.class);
        spaceName = requireArguments().getString("SPACE_NAME");
        // The space's id is taken when the form first opens: a re-created tables screen starts
        // again with no space selected.
        if (savedInstanceState == null && getActivity() instanceof TableActivity) {
            requireArguments().putString("SPACE_ID", ((TableActivity) getActivity()).dineSpaceAdapter.f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(xu5.d, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps on the form do not reach the list beneath it.
        view.setClickable(true);
        ((TextView) view.findViewById(R.id.manage_table_title))
                .setText(table == null ? R.string.table_add_title : R.string.table_edit_title);
        if (table != null) {
            ((EditText) view.findViewById(R.id.manage_table_name)).setText(table.getName());
            ((EditText) view.findViewById(R.id.manage_table_size)).setText(String.valueOf(table.getSize()));
            ((EditText) view.findViewById(R.id.manage_table_shape)).setText(table.getShape());
            ((EditText) view.findViewById(R.id.manage_table_label)).setText(table.getLabel());
            view.findViewById(R.id.manage_table_delete).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.manage_table_delete).setVisibility(View.GONE);
        }
        view.findViewById(R.id.manage_table_save).setOnClickListener(v -> saveTable(view));
        view.findViewById(R.id.manage_table_delete).setOnClickListener(v -> deleteTable());
        view.findViewById(R.id.manage_table_close).setOnClickListener(v -> close());
    }

    public void saveTable(View view) {
        String name = ((EditText) view.findViewById(R.id.manage_table_name)).getText().toString().trim();
        if (name.isEmpty()) {
            Constant.toastWarning(requireContext(), getString(R.string.table_name_required));
            return;
        }
        Table edited = table;
        if (edited == null) {
            edited = new Table();
            edited.setOId(Reff.getTemp());
            // A new table goes to the end of the list and of its space.
            int count = 0;
            if (getActivity() instanceof TableActivity) {
                count = ((TableActivity) getActivity()).tableAdapter.allTables.size();
            }
            edited.setPosition(count);
            edited.setSpacePosition(count);
            if (getActivity() instanceof TableActivity && spaceName != null
                    && !spaceName.equalsIgnoreCase("DEFAULT")) {
                edited.setSpaceId(requireArguments().getString("SPACE_ID"));
                edited.setSpaceName(spaceName);
            }
        }
        edited.setName(name);
        String size = ((EditText) view.findViewById(R.id.manage_table_size)).getText().toString().trim();
        int seats = 0;
        try {
            seats = TextUtils.isDigitsOnly(size) && !size.isEmpty() ? Integer.parseInt(size) : 0;
        } catch (NumberFormatException e) {
            seats = 0;
        }
        edited.setSize(seats);
        edited.setShape(((EditText) view.findViewById(R.id.manage_table_shape)).getText().toString().trim());
        edited.setLabel(((EditText) view.findViewById(R.id.manage_table_label)).getText().toString().trim());
        Reff.getBusinessTable(LocalSave.getSelectedBusinessId(requireContext()))
                .S(edited.getOId()).x(edited, SetOptions.merge());
        close();
    }

    public void deleteTable() {
        if (table != null) {
            Reff.getBusinessTable(LocalSave.getSelectedBusinessId(requireContext()))
                    .S(table.getOId()).j();
        }
        close();
    }

    public void close() {
        if (getActivity() instanceof TableActivity) {
            ((TableActivity) getActivity()).navigateBack();
        } else if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
