package com.eldevio.pos.common.helper;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.synevik.library.ad2;
import com.eldevio.pos.common.model.LogEventResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogEvent {
    /**
     * Posts params to logEvent with the header "Bearer <token>" once the signed-in user's token is
     * ready; with no user signed in there is no token and nothing is posted. The status code is
     * read but not used, and failures are ignored.
     */
    public void Create(Context context, Map<Object, Object> params) {
        ApiGeneralInterface apiService = AppApiClient.getClient().create(ApiGeneralInterface.class);
        ad2 user = FirebaseAuth.getInstance().i();
        if (user == null) {
            return;
        }
        user.Y1(false).addOnSuccessListener(result -> {
            String token = "Bearer " + result.c();
            Call<LogEventResponse> call = apiService.logEvent(token, params);

            call.enqueue(new Callback<LogEventResponse>() {
                @Override
                public void onResponse(Call<LogEventResponse> call, Response<LogEventResponse> response) {
                    int statusCode = response.code();
                }

                @Override
                public void onFailure(Call<LogEventResponse> call, Throwable t) {
                }
            });
        });
    }

}
