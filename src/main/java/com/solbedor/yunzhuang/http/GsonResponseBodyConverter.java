/*
 * Reads each response body once as a string and checks its code field: 7001 opens login, clears
 * user info and toasts; 7003 only toasts. It then parses the same string with the Gson adapter.
 * JSON and field errors are swallowed and parsing is retried, so only the last fromJson can throw
 * to Retrofit, and the body is closed in every case.
 */
package com.solbedor.yunzhuang.http;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.TypeAdapter;
import com.solbedor.yunzhuang.ui.activities.login.LoginActivity;
import com.solbedor.yunzhuang.util.LoginUtils;
import com.solbedor.yunzhuang.util.PushToast;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // string() consumes the body, so the text is kept and reused for every parse attempt
            // below.
            String response = value.string();
            try {
                JSONObject object = new JSONObject(response);

                try {
                    int code = object.getInt("code");
                    // The value is discarded; the call only makes a body without msg skip the code
                    // handling, e.g. {"code":7001} goes straight to parsing.
                    object.getString("msg");
                    switch (code) {
                        case 7001:
                            ActivityUtils.startActivity(LoginActivity.class);
                            LoginUtils.clearUserInfo();
                            PushToast.getInstance().show("", "登录已过期，请重新登录");
                            break;
                        case 7003:
                            PushToast.getInstance().show("", "会员无权限进行此操作");
                            break;
                    }
                    return adapter.fromJson(response);
                } catch (Exception ex2) {
                    // 出错时在下方重新解析
                }
            } catch (Exception ex){
                ex.printStackTrace();
                return adapter.fromJson(response);
            }
            // Reached when code or msg is missing or the first fromJson failed; parsing is
            // attempted again here.
            try {
                return adapter.fromJson(response);
            } catch (Exception ex3) {
                ex3.printStackTrace();
            }
            return adapter.fromJson(response);
        } finally {
            value.close();
        }
    }
}
