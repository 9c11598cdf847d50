/*
 * Keeps at most one socket open at a time. connect closes any earlier socket, builds a Connection
 * listener holding svid, uid and sn, opens the socket and schedules the first heartbeat. The
 * heartbeat runs on the main looper and reposts itself while a connection exists. close stops it,
 * marks the connection closed, sends logout and closes the socket with code 1000. The Connection
 * does the svid and login sends on open and the posting of incoming frames.
 */
package com.privilio.app.socket;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.privilio.app.bean.socket.LoginSokectData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.bean.socket.SYHCmd;
import com.privilio.app.bean.socket.SvidData;

import org.greenrobot.eventbus.EventBus;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The live socket of the logged-in user: checks the svid, logs in with uid and sn, sends a
 * heartbeat every 30 s and posts every frame it receives as SYHBaseEvent.EVENT_IM_RECEIVE_MESSAGE (extra = the frame).
 */
public class SocketClient {
    private static final long HEARTBEAT_MS = 30 * 1000;
    private static SocketClient instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();
    /**
     * The current connection: replaced by connect and set to null by close, which also ends the
     * heartbeat chain.
     */
    private Connection connection;

    public static synchronized SocketClient getInstance() {
        if (instance == null) {
            instance = new SocketClient();
        }
        return instance;
    }

    private final Runnable heartbeat = new Runnable() {
        @Override
        public void run() {
            if (connection != null) {
                connection.webSocket.send("{\"cmd\":\"" + SYHCmd.HEARTBEAT_CMD + "\"}");
                // Reposts only while a connection exists, so after close the chain stops; connect
                // schedules the first run 30,000 ms after it is called.
                handler.postDelayed(this, HEARTBEAT_MS);
            }
        }
    };

    public void connect(String url, int svid, String uid, String sn) {
        // The old socket goes first, so its heartbeat and its late frames don't mix with the new
        // one's.
        close();
        connection = new Connection(svid, uid, sn);
        connection.webSocket = client.newWebSocket(new Request.Builder().url(url).build(), connection);
        // The removeCallbacks in close makes sure only one heartbeat chain is pending.
        handler.postDelayed(heartbeat, HEARTBEAT_MS);
    }

    /**
     * Logs out of the socket and closes it; frames still coming on it are dropped.
     */
    public void close() {
        handler.removeCallbacks(heartbeat);
        if (connection != null) {
            // Set before the socket is closed, so frames the socket thread delivers afterwards are
            // dropped in onMessage.
            connection.closed = true;
            connection.webSocket.send("{\"cmd\":\"" + SYHCmd.USER_LOGIN_OUT + "\"}");
            connection.webSocket.close(1000, null);
            connection = null;
        }
    }

    private class Connection extends WebSocketListener {
        private final int svid;
        private final String uid;
        private final String sn;
        private WebSocket webSocket;
        /**
         * Volatile because close sets it on the caller's thread while onMessage reads it on
         * OkHttp's socket thread.
         */
        private volatile boolean closed;

        Connection(int svid, String uid, String sn) {
            this.svid = svid;
            this.uid = uid;
            this.sn = sn;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // A svid of 0 means there is no svid to open; when the svid frame is sent, it goes
            // ahead of the login.
            if (svid != 0) {
                SvidData svidData = new SvidData();
                svidData.setCmd(SYHCmd.OPEN_SVID_CMD);
                svidData.setSvid(svid);
                webSocket.send(gson.toJson(svidData));
            }
            LoginSokectData login = new LoginSokectData();
            login.setCmd(SYHCmd.USER_LOGIN_SOKET);
            login.setMid(uid);
            login.setMtkey(sn);
            webSocket.send(gson.toJson(login));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            if (closed) {
                return;
            }
            SYHBaseEvent event = new SYHBaseEvent();
            event.eventId = SYHBaseEvent.EVENT_IM_RECEIVE_MESSAGE;
            event.extra = text;
            // Posted from the socket thread; EventBus delivers it according to each subscriber's
            // thread mode.
            EventBus.getDefault().post(event);
        }
    }
}
