/*
 * Screen where the user enters a reseller code. The view comes from
 * FragmentResellerIdInputBinding. After creation binding.e fades and slides in, and a click on
 * binding.b sends the text of binding.g to verifyResellerCode with a bearer token. The reply is
 * left to ResellerCodeCallback.
 */
package com.elnevia.pos.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.synevik.library.FragmentResellerIdInputBinding;
import androidx.core.view.ViewCompat;
import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.helper.ApiGeneralInterface;
import com.eldevio.pos.common.helper.AppApiClient;

import java.util.HashMap;

public class ResellerIdInputFragment extends Fragment {
    public FragmentResellerIdInputBinding binding;

    public static ResellerIdInputFragment newInstance() {
        ResellerIdInputFragment fragment = new ResellerIdInputFragment();
        // Starts with an empty arguments Bundle; nothing in this class reads it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResellerIdInputBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playEntranceAnimation();

        binding.b.setOnClickListener(this::submitResellerCode);
    }

    public final void playEntranceAnimation() {
        binding.e.setAlpha(0f);
        binding.e.setX(300);
        // binding.e starts transparent at x = 300 px and moves 300 px left while fading to full
        // opacity, slowing as it ends.
        ViewCompat.animate(binding.e).alpha(1).translationXBy(-300).setInterpolator(new DecelerateInterpolator());
    }

    private void submitResellerCode(View v) {
        // An empty field sends nothing and shows nothing.
        if (TextUtils.isEmpty(binding.g.getText()))
            return;

        Toast.makeText(getContext(), R.string.please_wait, Toast.LENGTH_SHORT).show();

        ApiGeneralInterface agi = AppApiClient.getClient().create(ApiGeneralInterface.class);
        // The Authorization value is "Bearer " followed by the current user's token, which may
        // have to be refreshed over the network first, so the request is sent once it is ready.
        FirebaseAuth.getInstance().i().Y1(false).addOnSuccessListener(result -> {
            String bearer = "Bearer " + result.c();
            HashMap<String, String> body = new HashMap<>();
            // The field is read when the token arrives rather than at the click, so text changed
            // in between is what gets sent.
            body.put("resellerCode", binding.g.getText().toString());

            // The reply goes to a new ResellerCodeCallback holding this fragment, which checks for
            // itself whether the fragment is still attached.
            agi.verifyResellerCode(bearer, FirebaseAuth.getInstance().i().e2(), body)
                    .enqueue(new ResellerCodeCallback(this));
        }).addOnFailureListener(e -> {
            // The token failure toast is skipped once the fragment is detached.
            if (getContext() != null)
                Toast.makeText(getContext(), R.string.some_thing_went_wrong, Toast.LENGTH_SHORT).show();
        });
    }
}
