package com.nbp.repositoryi.websocket;

import android.os.Handler;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketError;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One websocket connection of the app. Messages are JSON text: a request gets a "requestId", the
 * server's answer to it carries the same number as "responseId"; any other message is a push and
 * goes to the push handler as a JSONObject in msg.obj.
 */
public class WSManager {

    public enum WebSocketStatus {
        CONNECTING,
        CONNECT_SUCCESS,
        CONNECT_FAIL,
        DISCONNECTED
    }

    /**
     * Connection events, called on the websocket's threads. A disconnect asked for through
     * disconnect() is not reported.
     */
    public interface ConnectionStatusListener {

        void onConnected(Map<String, List<String>> headers);

        /**
         * The last connection attempt failed.
         */
        void onConnectError(WebSocketException exception);

        void onDisconnected(boolean closedByServer);
    }

    private static final WSManager instance = new WSManager();

    public static WSManager getInstance() {
        return instance;
    }

    private final AtomicLong requestIds = new AtomicLong();
    private final Map<Long, Request> pendingRequests = new ConcurrentHashMap<>();
    private final ScheduledExecutorService timeoutTimer = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "WSManager-timeout");
            thread.setDaemon(true);
            return thread;
        }
    });

    private volatile WebSocket webSocket;
    private volatile WebSocketStatus status = WebSocketStatus.DISCONNECTED;
    private volatile Handler pushHandler;
    private volatile ConnectionStatusListener listener;
    private int connectTimes;
    private int maxConnectTimes;

    private WSManager() {
    }

    /**
     * Drops any current connection and connects to url in the background.
     *
     * @param connectTimeout  milliseconds allowed for each connection attempt
     * @param pushHandler     receives the server's pushes
     * @param maxConnectTimes connection attempts before onConnectError is reported
     */
    public void init(String url, int connectTimeout, Handler pushHandler, int maxConnectTimes, ConnectionStatusListener listener) {
        WebSocketException error = null;
        synchronized (this) {
            disconnect();
            this.pushHandler = pushHandler;
            this.listener = listener;
            this.maxConnectTimes = Math.max(1, maxConnectTimes);
            this.connectTimes = 1;
            try {
                WebSocket socket = new WebSocketFactory().setConnectionTimeout(connectTimeout).createSocket(url);
                socket.addListener(new SocketListener());
                webSocket = socket;
                status = WebSocketStatus.CONNECTING;
                socket.connectAsynchronously();
            } catch (IOException | IllegalArgumentException e) {
                status = WebSocketStatus.CONNECT_FAIL;
                error = new WebSocketException(WebSocketError.SOCKET_CONNECT_ERROR, String.valueOf(e.getMessage()), e);
            }
        }
        if (error != null && listener != null) {
            listener.onConnectError(error);
        }
    }

    public WebSocketStatus getWebSocketStatus() {
        return status;
    }

    /**
     * Closes the connection without reporting it to the listener. Requests still waiting time
     * out as usual.
     */
    public synchronized void disconnect() {
        WebSocket socket = webSocket;
        webSocket = null;
        status = WebSocketStatus.DISCONNECTED;
        if (socket != null) {
            socket.clearListeners();
            socket.disconnect();
        }
    }

    /**
     * Sends data with a new "requestId" added. The callback gets the answer whose "responseId"
     * matches, or onTimeout when none comes within timeout milliseconds (also when the socket is
     * not connected, as then nothing is sent).
     */
    public void sendRequest(JSONObject data, int timeout, IRequestCallback callback) {
        final long requestId = requestIds.incrementAndGet();
        try {
            data.put("requestId", requestId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Request request = new Request(requestId, data.toString(), callback);
        pendingRequests.put(requestId, request);
        timeoutTimer.schedule(new Runnable() {
            @Override
            public void run() {
                Request timedOut = pendingRequests.remove(requestId);
                if (timedOut != null) {
                    timedOut.getCallback().onTimeout(timedOut, "no answer within " + timeout + " ms");
                }
            }
        }, timeout, TimeUnit.MILLISECONDS);
        WebSocket socket = webSocket;
        if (socket != null && status == WebSocketStatus.CONNECT_SUCCESS) {
            socket.sendText(request.getMessage());
        }
    }

    private void onMessage(String text) {
        JSONObject message;
        try {
            message = new JSONObject(text);
        } catch (JSONException e) {
            return;
        }
        Request request = pendingRequests.remove(message.optLong("responseId", -1));
        if (request != null) {
            request.getCallback().onResponse(request, text);
            return;
        }
        Handler handler = pushHandler;
        if (handler != null) {
            handler.sendMessage(handler.obtainMessage(0, message));
        }
    }

    /**
     * Tries again while attempts remain; returns false when the failure is final.
     */
    private synchronized boolean retryConnect(WebSocket failed) {
        if (failed != webSocket || connectTimes >= maxConnectTimes) {
            return false;
        }
        try {
            WebSocket socket = failed.recreate();
            connectTimes++;
            webSocket = socket;
            socket.connectAsynchronously();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private class SocketListener extends WebSocketAdapter {

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
            if (websocket != webSocket) {
                return;
            }
            status = WebSocketStatus.CONNECT_SUCCESS;
            ConnectionStatusListener statusListener = listener;
            if (statusListener != null) {
                statusListener.onConnected(headers);
            }
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) {
            if (retryConnect(websocket)) {
                return;
            }
            status = WebSocketStatus.CONNECT_FAIL;
            ConnectionStatusListener statusListener = listener;
            if (statusListener != null) {
                statusListener.onConnectError(exception);
            }
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) {
            if (websocket != webSocket) {
                return;
            }
            status = WebSocketStatus.DISCONNECTED;
            ConnectionStatusListener statusListener = listener;
            if (statusListener != null) {
                statusListener.onDisconnected(closedByServer);
            }
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) {
            onMessage(text);
        }
    }
}
