/*
 * Shows a fixed layout with no behaviour of its own, and keeps the "param1" and "param2" argument
 * strings when arguments are present.
 */
package com.eldevio.pos.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.synevik.library.iu5;

public class TagFragment extends Fragment {
    public String firstArgument;
    public String secondArgument;
    public TagFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
          firstArgument = getArguments().getString("param1");
          secondArgument = getArguments().getString("param2");
        }
    }

    /**
     * Inflates without attaching to the container, since the fragment manager adds the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        return inflater.inflate(iu5.E, container, false);
    }
}
