package com.eldevio.pos.common.helper;

import com.eldevio.pos.common.model.LogEventResponse;
import com.eldevio.pos.common.model.VerifyResellerResponse;
import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's own REST service (see {@link AppApiClient}). Each call carries the signed-in user's
 * Firebase ID token as "Bearer TOKEN" in the Authorization header.
 */
public interface ApiGeneralInterface {

    /** Records an app event (its name and values). */
    @POST("logEvent")
    Call<LogEventResponse> logEvent(@Header("Authorization") String bearer, @Body Map<Object, Object> params);

    /** Checks a reseller code ({"resellerCode": CODE}) for the user; the payload names the reseller. */
    @POST("verifyResellerCode")
    Call<VerifyResellerResponse> verifyResellerCode(@Header("Authorization") String bearer, @Query("uid") String uid,
                                                    @Body Map<String, String> body);

    /** Whether the staff invites sent to the user's email have been turned into businesses. */
    @GET("checkInvitesProcessed")
    Call<JsonObject> checkInvitesProcessed(@Header("Authorization") String bearer, @Query("uid") String uid);

    /** Sends a text message ({"businessId", "to", "message"}) from the business's SMS credits. */
    @POST("sendSMS")
    Call<JsonObject> sendSMS(@Header("Authorization") String bearer, @Body Map<String, String> body);
}
