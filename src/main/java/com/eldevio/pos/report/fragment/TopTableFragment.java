package com.eldevio.pos.report.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synevik.library.dt5;
import com.synevik.library.pa6;
import com.synevik.library.su5;
import com.eldevio.pos.common.model.A1;

import java.util.List;
import java.util.Map;

/**
 * Use the {@link TopTableFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TopTableFragment extends Fragment {

    /**
     * Held by each instance, so a later newInstance call leaves an earlier list's entries alone;
     * onCreate retains the instance across configuration changes.
     */
    public List<Map.Entry<String, List<A1>>> tableEntries;
    public RecyclerView recyclerView;
    public String title;
    public String subtitle;
    public View rootView;
    public TopTableFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * The table entries are kept in the new instance's field.
     *
     * @param entries Table entries.
     * @param param2  Subtitle, stored as "param2".
     * @return A new instance of fragment TopTableFragment.
     */
    public static TopTableFragment newInstance(List<Map.Entry<String, List<A1>>> entries, String param2) {
        TopTableFragment fragment = new TopTableFragment();
        Bundle args = new Bundle();
        // Only the subtitle goes into the arguments, under "param2"; the entries stay in the
        // instance's field.
        fragment.tableEntries = entries;
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            title = getArguments().getString("param1");
            subtitle = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        rootView = inflater.inflate(su5.D, container, false);

        rootView.findViewById(dt5.j).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity returns null once the fragment is detached, so the back call is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
        recyclerView = (RecyclerView) rootView.findViewById(dt5.R0);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Reads this instance's entries when the view is created.
        pa6 adapter = new pa6(tableEntries);
        recyclerView.setAdapter(adapter);

        return rootView;
    }
}
