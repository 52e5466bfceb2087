package com.solbedor.yunzhuang.social;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solbedor.yunzhuang.constants.UrlContants;
import com.solbedor.yunzhuang.model.response.LoginBody;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** What another signed-in member does through the backend API (the call carries that member's token). */
final class Members {

    private Members() {
    }

    static JsonObject call(LoginBody who, String path, String json) {
        Request request = new Request.Builder().url(UrlContants.apiBaseUrl + path)
                .header("Authorization", who.getMemberLoginAuthVO().getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
