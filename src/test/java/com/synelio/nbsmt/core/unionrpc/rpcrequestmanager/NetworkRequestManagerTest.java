/*
 * Checks the asynchronous RPC path of NetworkRequestManager against the local BackendServer.
 * request sends one call with a caller-chosen what code and a main-looper Handler, then polls
 * until that Handler has a message. A success arrives with the caller's what and the result JSON
 * in obj, which RPCResultHelper reads. A gateway failure arrives with RPCEXCEPTIONCODE and an
 * error object holding the code, the RPC name and the message.
 */
package com.synelio.nbsmt.core.unionrpc.rpcrequestmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.synelio.nbsmt.core.unionrpc.rpcrequestmodel.parammodel.postparma.RequestBannerType;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

/**
 * RPCs sent through NetworkRequestManager reach the backend replacement, and its answers (or
 * gateway errors) reach the caller's Handler.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkRequestManagerTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private Message request(String rpcUrl, Object paramModel) throws InterruptedException {
        List<Message> received = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) takes a copy, because the looper recycles the original once
                // handleMessage returns.
                received.add(Message.obtain(msg));
            }
        };
        // 7 is the what code the success test expects to get back on the message.
        NetworkRequestManager.getInstance().requestMpaasRPCAsync(rpcUrl, paramModel, RuntimeEnvironment.getApplication(), 7, handler);
        // Up to 200 rounds of 25 ms, about five seconds, give the request time to be answered.
        // Each round idles the main looper so a posted message gets handled.
        for (int i = 0; i < 200 && received.isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // Exactly one message must arrive for the one call.
        assertEquals(1, received.size());
        return received.get(0);
    }

    @Test
    public void resultReachesHandlerWithCallersWhat() throws Exception {
        RequestBannerType type = new RequestBannerType();
        // The request asks for banners of type openApp. The answer must hold one, with a picture
        // hosted on this server.
        type.type = "openApp";
        Message msg = request("com.synelio.smt.advert.getBanner", type);

        assertEquals(7, msg.what);
        JSONObject result = (JSONObject) msg.obj;
        assertTrue(RPCResultHelper.isSuccess(result));
        JSONArray banners = RPCResultHelper.getRPCResultDataJSON(result, JSONArray.class);
        assertEquals(1, banners.length());
        assertEquals("openApp", banners.getJSONObject(0).getString("type"));
        assertTrue(banners.getJSONObject(0).getString("picUrl").startsWith(server.getUrl()));
    }

    @Test
    public void gatewayErrorReachesHandlerAsErrorCode() throws Exception {
        // This user-info RPC needs a login, and this class never logs in, so the gateway answers
        // with LOGIN_REQUIRED.
        Message msg = request("com.synelio.smt.user.jsapiUserInfo", null);

        assertEquals(NetworkRequestManager.RPCEXCEPTIONCODE, msg.what);
        JSONObject error = (JSONObject) msg.obj;
        assertEquals(BackendServer.LOGIN_REQUIRED, error.getInt("errorCode"));
        assertEquals("com.synelio.smt.user.jsapiUserInfo", error.getString("rpcUrl"));
        assertEquals("请先登录", error.getString("errorMessage"));
    }
}
