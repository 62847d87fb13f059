package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Stand-in for FirebaseUI's sign-in screens (com.firebase.ui.auth, not served here): signs in the
 * user the setting names (see FirebaseAuth) at once and returns RESULT_OK with the IdpResponse
 * extras, as FirebaseUI does after a successful sign-in.
 */
public class StandInSignInActivity extends Activity {

    public static final String EXTRA_EMAIL = "standin.idp.email";
    public static final String EXTRA_PROVIDER = "standin.idp.provider";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth.getInstance().signInConfiguredUser();
        Intent data = new Intent();
        data.putExtra(EXTRA_EMAIL, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        data.putExtra(EXTRA_PROVIDER, "google.com");
        setResult(RESULT_OK, data);
        finish();
    }
}
