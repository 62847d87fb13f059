/*
 * Builds the notifications screen. onCreateView inflates the wu5.w layout and fetches an as4 view
 * model scoped to this fragment. It then keeps the gt5.n4 text view in step with each string
 * observed from that view model.
 */
package com.eldevio.pos.storefront.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.synevik.library.as4;
import com.synevik.library.gt5;
import androidx.lifecycle.Observer;
import com.synevik.library.wu5;

public class NotificationsFragment extends Fragment {

    public as4 notificationsViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        notificationsViewModel =
                ViewModelProviders.of(this).get(as4.class);
        View root = inflater.inflate(wu5.w, container, false);
        final TextView textView = root.findViewById(gt5.n4);
        // Observing with the view lifecycle owner rather than the fragment stops delivery once the
        // view is destroyed, so textView is not written after teardown. Each call to onCreateView
        // registers a fresh observer for the new view.
        notificationsViewModel.A().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
