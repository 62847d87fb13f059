package com.eldevio.pos.common.helper;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.synevik.library.gq2;
import com.eldevio.pos.common.model.LogEventResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogEvent {
    /**
     * Posts params to logEvent with the header "Bearer <token>". The status code is read but not
     * used, and failures are ignored.
     */
    public void Create(Context context, Map<Object, Object> params) {
        ApiGeneralInterface apiService = AppApiClient.getClient().create(ApiGeneralInterface.class);
        gq2 result = (gq2) FirebaseAuth.getInstance().i().Y1(false).getResult();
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
    }

}
