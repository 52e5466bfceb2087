/*
 * Calls the app's login endpoint through the real HTTP client stack against the test backend and
 * checks both outcomes. One test blocks on the reply and reads the parsed LoginBody; the other
 * subscribes an RxObserver and waits for its failure callback. Both tests send the same fixed
 * device description.
 */
package com.solbedor.yunzhuang.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.solbedor.yunzhuang.AppTestSupport;
import com.solbedor.yunzhuang.http.HttpClient;
import com.solbedor.yunzhuang.model.BaseInfo;
import com.solbedor.yunzhuang.model.response.LoginBody;
import com.solbedor.yunzhuang.model.request.LoginDeviceInfoBody;
import com.solbedor.yunzhuang.retrofit.RxObserver;
import com.solbedor.yunzhuang.util.JsonUtils;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

/** The app's HTTP layer (HttpClient.Builder -> Retrofit -> the project's gson converter -> RxObserver) against the backend. */
public class HttpLayerTest extends AppTestSupport {

    /**
     * Device description sent with every login body in this class.
     */
    private static LoginDeviceInfoBody.DeviceInfo device() {
        return new LoginDeviceInfoBody.DeviceInfo("2", "robolectric", "15", "", "V1.0", "device-1");
    }

    @Test
    public void passwordLoginReplyParsesIntoTheLoginBody() {
        LoginBody registered = signIn("13700000001");
        // blockingFirst waits for the single reply, so the checks below run on a parsed BaseInfo
        // without polling.
        BaseInfo<LoginBody> reply = HttpClient.Builder.createJava()
                .login(JsonUtils.loginDeviceBody("1", "", "13700000001", "secret123", device())).blockingFirst();
        assertEquals(200, reply.getCode());
        assertEquals(registered.getId(), reply.getData().getId());
        assertEquals("13700000001", reply.getData().getMobile());
        // A successful password login must return a non-empty token.
        assertFalse(reply.getData().getMemberLoginAuthVO().getToken().isEmpty());
    }

    @Test
    public void refusedCallReachesTheObserversFailurePath() {
        signIn("13700000002");
        AtomicReference<String> failure = new AtomicReference<>();
        AtomicReference<Object> success = new AtomicReference<>();
        // A wrong password must reach onFailure with a non-200 code and the backend's message, and
        // never onSuccess.
        HttpClient.Builder.createJava()
                .login(JsonUtils.loginDeviceBody("1", "", "13700000002", "wrong-password", device()))
                .subscribe(new RxObserver<Object>(null, "", false) {
                    @Override
                    public void onSuccess(Object data, String msg) {
                        success.set(data);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        assertNotEquals(200, code);
                        failure.set(msg);
                    }
                });
        // The callback runs asynchronously, so the test polls until the message has been set.
        await("the refusal", () -> failure.get() != null);
        assertEquals("手机号或密码错误", failure.get());
        assertTrue(success.get() == null);
    }
}
