/*
 * Handles the reply to the reseller code check sent by ResellerIdInputFragment. A 200 reply with a
 * payload stores the reseller id and code in LocalSave and reads the user's document from the
 * local cache. Whether that read succeeds or fails, it then copies both values to the user's
 * document and restarts at SplashScreenActivity. A 404, any other code or a failed call only shows
 * a toast.
 */
package com.elnevia.pos.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;
import com.elnevia.cjbem.pos.R;
import com.elnevia.pos.activity.SplashScreenActivity;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.model.VerifyResellerResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResellerCodeCallback implements Callback<VerifyResellerResponse> {
  public final ResellerIdInputFragment fragment;

  public ResellerCodeCallback(
      ResellerIdInputFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(Call<VerifyResellerResponse> call,
                         Response<VerifyResellerResponse> response) {
    // Each entry point returns early once the fragment has no context, since the toasts and
    // LocalSave calls need one.
    if (fragment.getContext() == null) {
      return;
    }
    if (response.code() == 200) {
      // A 200 reply with no body or no payload does nothing at all, not even a toast.
      if (!(response.body() == null || response.body().payload == null)) {
        LocalSave.setResellerId(fragment.getContext(), response.body().payload.resellerId);
        LocalSave.setResellerCode(fragment.getContext(), response.body().payload.resellerCode);

        Reff.users.S(Reff.getUserId(fragment.getContext()))
            .m(Source.CACHE)
            .addOnSuccessListener(snapshot -> {
              updateUserAndRestart(response, snapshot);
            })
            // A user document not yet in the cache (a fresh install) fails the read; the update
            // needs no cached copy, so it goes ahead all the same.
            .addOnFailureListener(e -> updateUserAndRestart(response, null));
      }
    } else if (response.code() == 404) {
      Toast.makeText(fragment.getContext(), R.string.reseller_registration_pending, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(fragment.getContext(), R.string.some_thing_went_wrong, Toast.LENGTH_SHORT).show();
    }
  }

  private void updateUserAndRestart(Response<VerifyResellerResponse> response,
      DocumentSnapshot snapshot) {
    // Checked again because the cache read completes later, by which time the fragment may be
    // detached.
    if (fragment.getContext() == null) {
      return;
    }
    HashMap<String, Object> pp = new HashMap<>();
    pp.put("resellerId", response.body().payload.resellerId);
    pp.put("resellerCode", response.body().payload.resellerCode);

    // pp holds only resellerId and resellerCode, taken from the same reply already stored in
    // LocalSave.
    Reff.users.S(Reff.getUserId(fragment.getContext())).A(pp);

    LocalSave.setAskForResellerId(fragment.requireContext(), false);
    // The splash screen is started before the host activity and those below it in its task are
    // finished with finishAffinity.
    fragment.startActivity(new Intent(fragment.getContext(), SplashScreenActivity.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    fragment.getActivity().finishAffinity();
  }

  @Override
  public void onFailure(Call<VerifyResellerResponse> call, Throwable t) {
    if (fragment.getContext() == null) {
      return;
    }
    Toast.makeText(fragment.getContext(), R.string.some_thing_went_wrong, Toast.LENGTH_SHORT).show();
  }
}
