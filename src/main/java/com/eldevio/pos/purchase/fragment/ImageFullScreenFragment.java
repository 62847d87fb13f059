/*
 * Shows one image full screen, with a touch listener on the image view and a control that leaves
 * the screen. newInstance stores two strings as "param1" and "param2", onCreate reads them into
 * imageUrl and thumbnailUrl, and onCreateView loads thumbnailUrl with Glide.
 */
package com.eldevio.pos.purchase.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.synevik.library.lj2;
import com.synevik.library.o63;
import com.synevik.library.pu5;
import com.synevik.library.ta1;

public class ImageFullScreenFragment extends Fragment {

    public String imageUrl;
    public String thumbnailUrl;
    public View root;
    public ImageFullScreenFragment() {
        // Required empty public constructor
    }

    /**
     * Putting the values in the arguments bundle keeps them across the framework recreating the
     * fragment, which calls the empty constructor.
     */
    public static ImageFullScreenFragment newInstance(String param1, String param2) {
        ImageFullScreenFragment fragment = new ImageFullScreenFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both strings stay null.
        if (getArguments() != null) {
            imageUrl = getArguments().getString("param1");
            thumbnailUrl = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final lj2 binding = (lj2) ta1.f(inflater, pu5.h,   container, false);
        root = binding.getRoot();
        ImageView zoomableImageView = binding.x;
        // o63 gets the root's context and receives every touch on binding.x.
        zoomableImageView.setOnTouchListener(new o63(root.getContext()));
        // Loads from thumbnailUrl, the "param2" value.
        Glide.with(getActivity()).load(thumbnailUrl).into(zoomableImageView);
        binding.w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves through the host activity's back handling.
                getActivity().onBackPressed();
            }
        });

        return root;
    }

}
