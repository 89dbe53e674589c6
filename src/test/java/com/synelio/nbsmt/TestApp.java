package com.synelio.nbsmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.synelio.nbsmt.core.businessmodules.basebusiness.infostore.AppSpecializedInfoStoreManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.PasswordLoginRequest;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.alipay.mobile.common.logging.util.MD5Util;

/**
 * Test support: signs in through the app's own RPC and session store, waits for the app's
 * background work, and follows the activities it starts. Each test class starts its own backend
 * replacement (server.BackendServer.start(0)).
 */
public final class TestApp {

    /** A user of stubs/server/seed.json. */
    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    private TestApp() {
    }

    /** Signs in as the app does after a password login: the login data goes to the session store. */
    public static void login(String mobile, String password) {
        PasswordLoginRequest request = new PasswordLoginRequest();
        request.mobile = mobile;
        request.password = MD5Util.encrypt(password);
        JSONObject result = NetworkRequestManager.getInstance().requestMpaasRPCSync("com.synelio.smt.user.passwordLogin", request, RuntimeEnvironment.getApplication());
        assertTrue(String.valueOf(result), RPCResultHelper.isSuccess(result));
        AppSpecializedInfoStoreManager.setUserInfoData(RPCResultHelper.getRPCResultDataJSON(result, JSONObject.class));
    }

    /** Runs the main looper while the app's network threads work, until the condition holds (at most 5 s). */
    public static void waitFor(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 250 && !met; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            met = condition.getAsBoolean();
        }
        assertTrue("condition not met in time", met);
    }

    /** The activity that `from` started (waiting for it), created and resumed as the system would. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }
}
