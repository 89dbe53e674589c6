/*
 * Checks that WSManager matches answers to requests over a live websocket. After a password login,
 * the askSocket RPC gives the socket address and token, init connects, and a latch waits for
 * onConnected. Both requests share one callback that pushes each outcome into a blocking queue, so
 * the test reads results in the order they arrive.
 */
package com.nbp.repositoryi.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.neovisionaries.ws.client.WebSocketException;
import com.synelio.nbsmt.TestApp;
import com.synelio.nbsmt.core.unionrpc.rpcrequestmanager.NetworkRequestManager;
import com.synelio.nbsmt.core.unionrpc.rpcresultprocess.RPCResultHelper;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import server.BackendServer;

/**
 * WSManager against the backend replacement's websocket end: a request the server leaves
 * unanswered reports onTimeout; an answered one reports onResponse.
 */
@RunWith(RobolectricTestRunner.class)
public class WSManagerTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void requestWithoutAnswerTimesOut() throws Exception {
        TestApp.login(TestApp.MOBILE, TestApp.PASSWORD);
        JSONObject socket = RPCResultHelper.getRPCResultDataJSON(NetworkRequestManager.getInstance()
                .requestMpaasRPCSync("com.synelio.system.askSocket", null, RuntimeEnvironment.getApplication()), JSONObject.class);
        CountDownLatch connected = new CountDownLatch(1);
        WSManager.getInstance().init(socket.getString("addr"), 5000, new Handler(Looper.getMainLooper()), 3, new WSManager.ConnectionStatusListener() {
            @Override
            public void onConnected(Map<String, List<String>> headers) {
                connected.countDown();
            }

            @Override
            public void onConnectError(WebSocketException exception) {
            }

            @Override
            public void onDisconnected(boolean closedByServer) {
            }
        });
        // onConnectError and onDisconnected do nothing, so the latch is the only signal; a failure
        // here means no connection opened within 5 s.
        assertTrue(connected.await(5, TimeUnit.SECONDS));
        // poll waits up to 5 s for whichever callback fires and returns null if none does.
        BlockingQueue<String> results = new LinkedBlockingQueue<>();
        IRequestCallback callback = new IRequestCallback() {
            @Override
            public void onResponse(Request request, String response) {
                results.add(response);
            }

            @Override
            public void onTimeout(Request request, String message) {
                results.add("timeout");
            }
        };

        // The server answers only "init"; anything else waits in vain.
        WSManager.getInstance().sendRequest(new JSONObject().put("type", "heartbeat"), 300, callback);
        // The heartbeat has a 300 ms timeout and is never answered, so onTimeout must fire well
        // within the 5 s poll.
        assertEquals("timeout", results.poll(5, TimeUnit.SECONDS));
        WSManager.getInstance().sendRequest(new JSONObject().put("type", "init").put("data", socket.getString("token")), 3000, callback);
        // The init request carries the token from askSocket as its data; the response is parsed as
        // JSON and must hold a socketId, and the test fails if poll gives null.
        assertTrue(new JSONObject(results.poll(5, TimeUnit.SECONDS)).has("socketId"));
        // WSManager is reached through getInstance, so its connection is closed at the end of the
        // test.
        WSManager.getInstance().disconnect();
    }
}
