/*
 * Waits for the socket's outgoing queue to empty before cancelling the ident with the given
 * message. The timer finishes after 500 ms and checks the queue.
 */
package de.valvidex.core.ui;

import android.os.CountDownTimer;

import de.valvidex.core.network.WebSocketManager;

import okhttp3.WebSocket;

public class QueueDrainTimer extends CountDownTimer {
    public final IDnowActivity activity;
    public final String message;

    public QueueDrainTimer(IDnowActivity activity, String message) {
        super(500L, 1000L);
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (activity.networkClient != null) {
            WebSocket webSocket = ((WebSocketManager) activity.networkClient).webSocket;
            if ((webSocket == null ? 0L : webSocket.queueSize()) == 0L) {
                activity.cancelIdent(message);
                return;
            }
        }
        // faceComparisonPassed marks that the one retry has been used. The first undrained check
        // starts a second 500 ms timer, and the next one cancels anyway, so cancelIdent runs
        // within about 1 s. Without a network client, the queue check is skipped.
        if (!activity.faceComparisonPassed) {
            activity.faceComparisonPassed = true;
            activity.approvalTimer = new QueueDrainTimer(activity, message);
            activity.approvalTimer.start();
        } else {
            activity.cancelIdent(message);
        }
    }
}
