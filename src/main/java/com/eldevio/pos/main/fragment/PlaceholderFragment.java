/*
 * Shows one page of a sectioned walkthrough: an image, a title and a subtitle picked by the
 * section number passed in the arguments. It builds title and subtitle lists from string resources
 * chosen by resource flags. It uses the section number as a zero-based index into those lists and
 * into the host LandingBaseV2Activity's imageUrls.
 */
package com.eldevio.pos.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.synevik.library.kw5;
import com.synevik.library.mu5;
import com.synevik.library.ws5;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.main.activity.LandingBaseV2Activity;

import java.util.ArrayList;
import java.util.List;

public class PlaceholderFragment extends Fragment {
    public List<String> titles = new ArrayList<>();
    public List<String> subtitles = new ArrayList<>();

    public static PlaceholderFragment newInstance(int sectionNumber) {
        PlaceholderFragment fragment = new PlaceholderFragment();
        Bundle args = new Bundle();
        // The section number travels in the arguments so the fragment can be rebuilt by the
        // framework through the empty constructor.
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public PlaceholderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(mu5.j, container, false);
        // Without arguments, section 1 is shown, which is the second entry because indexing is
        // zero-based.
        int sectionNumber = 1;
        if (getArguments() != null)
            sectionNumber = getArguments().getInt("section_number");

        // The kw5.h flag picks one of two string sets. Within either set, the kw5.i flag adds a
        // third entry, so each list holds 3 or 4 entries. For example, with kw5.i not enabled,
        // titles holds 3 entries and only sections 0 to 2 are valid.
        if (!getString(kw5.h).equals("enabled")) {
            titles.add(getString(kw5.Y));
            titles.add(getString(kw5.Z));
            // Titles and subtitles use the same conditions in the same order, so one index selects
            // a matching pair.
            if (getString(kw5.i).equals("enabled"))
                titles.add(getString(kw5.a0));
            titles.add(getString(kw5.b0));

            subtitles.add(getString(kw5.U));
            subtitles.add(getString(kw5.V));
            if (getString(kw5.i).equals("enabled"))
                subtitles.add(getString(kw5.W));
            subtitles.add(getString(kw5.X));
        } else {
            titles.add(getString(kw5.Q));
            titles.add(getString(kw5.R));
            if (getString(kw5.i).equals("enabled"))
                titles.add(getString(kw5.S));
            titles.add(getString(kw5.T));

            subtitles.add(getString(kw5.M));
            subtitles.add(getString(kw5.N));
            if (getString(kw5.i).equals("enabled"))
                subtitles.add(getString(kw5.O));
            subtitles.add(getString(kw5.P));
        }

        // The host must be a LandingBaseV2Activity, and its imageUrls must hold an entry at this
        // section number, or the call throws.
        Constant.loadImage(getActivity(), ((LandingBaseV2Activity) getActivity()).imageUrls.get(sectionNumber),
                (ImageView) rootView.findViewById(ws5.w0));
        ((TextView) rootView.findViewById(ws5.e3))
                .setText(titles.get(sectionNumber) + "");
        ((TextView) rootView.findViewById(ws5.P2))
                .setText(subtitles.get(sectionNumber) + "");
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
