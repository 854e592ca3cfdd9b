/*
 * Reacts to OkHttp WebSocket events by updating the shared state of a WebSocketManager: its
 * connected and connecting flags, socket reference, pending handlers and timeout task. Binary
 * frames are handed to every pending handler, and opening the socket notifies each of them. A
 * failure resets the session dispatcher and reconnects unless the disconnect was manual. A normal
 * close ends the session on the main thread.
 */
package de.valvidex.core.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.services.SessionDispatcher;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public class SocketListener extends WebSocketListener {

    public final WebSocketManager socketClient;

    public SocketListener(WebSocketManager socketClient) {
        this.socketClient = socketClient;
    }

    @Override
    public final void onClosed(@NotNull WebSocket webSocket, int code, @NotNull String reason) {
        super.onClosed(webSocket, code, reason);
        socketClient.connected = false;
        socketClient.connecting = false;
        socketClient.webSocket = null;
        socketClient.fallbackCallback = null;

        socketClient.handler.removeCallbacks(socketClient.timeoutTask);
        if (code == 1000) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Runs on the main thread rather than on the socket's callback thread.
            handler.post(() -> {
                IDnowOrchestrator orchestrator = IDnowOrchestrator.getInstance();
                IDnowActivity activity = orchestrator.mainActivity;
                // The message is posted only when both exist; release() runs either way.
                if (activity != null && activity.mainHandler != null) {
                    Message message = Message.obtain();
                    message.what = 2;
                    activity.mainHandler.sendMessage(message);
                }
                orchestrator.release();
            });
        }
    }

    @Override
    public final void onClosing(WebSocket webSocket, int code, @NotNull String reason) {
        // Answers the peer's close with a normal closure, code 1000, and no reason.
        webSocket.close(1000, null);
    }

    @Override
    public final void onFailure(@NotNull WebSocket webSocket, @NotNull Throwable t, Response response) {
        t.getMessage();
        SessionDispatcher dispatcher = IDnowOrchestrator.getInstance().messageHandler;
        if (dispatcher != null) {
            dispatcher.reset();
        }
        // Waits one second before reconnecting, holding the calling thread for that time.
        try {
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            e.getMessage();
        }
        socketClient.connected = false;
        socketClient.connecting = false;
        // A manual disconnect suppresses the retry, so the socket stays closed.
        if (!socketClient.manualDisconnect) {
            socketClient.connect();
        }
    }

    @Override
    public final void onMessage(@NotNull WebSocket webSocket, @NotNull String text) {
        // Not used
    }

    @Override
    public final void onOpen(@NotNull WebSocket webSocket, @NotNull Response response) {
        // Each pending handler gets onFinished in list order once the socket is open.
        socketClient.connected = true;
        for (int i = 0; i < socketClient.pendingMessages.size(); i++) {
            WebSocketManager.ResponseHandler pendingMessage = socketClient.pendingMessages.get(i);
            pendingMessage.onFinished();
        }
    }

    @Override
    public final void onMessage(@NotNull WebSocket webSocket, @NotNull ByteString bytes) {
        // Empty frames are ignored and leave the timeout running; any non-empty frame cancels the
        // timeout, and then every pending handler receives the same byte array.
        if (bytes.size() != 0) {
            byte[] rawData = bytes.toByteArray();

            if (rawData != null) {
                socketClient.handler.removeCallbacks(socketClient.timeoutTask);

                for (int i = 0; i < socketClient.pendingMessages.size(); i++) {
                    WebSocketManager.ResponseHandler pendingMessage = socketClient.pendingMessages.get(i);
                    pendingMessage.onData(rawData);
                }
            }
        }
    }
}
