/*
 * Waits briefly after an abort request has been sent, then cancels the ident and passes a
 * CANCELLED result to the orchestrator. When its 500 ms run ends, the connection may be missing or
 * its socket may still hold queued bytes. In that case the timer replaces itself on the activity
 * with a new timer once, so cancellation follows after at most two runs.
 */
package de.valvidex.core.ui.emirates;

import android.os.CountDownTimer;

import com.bforbank.android.R;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.IDnowResult;
import de.valvidex.core.network.WebSocketManager;

import okhttp3.WebSocket;

public class NfcTimeoutTimer extends CountDownTimer {

    public final IDnowEmiratesNfcActivity activity;
    public final String reason;

    public NfcTimeoutTimer(IDnowEmiratesNfcActivity activity, String reason) {
        // The timer runs for 500 ms in total. The 1000 ms tick interval is longer than that, and
        // onTick does nothing in any case.
        super(500, 1000);
        this.activity = activity;
        this.reason = reason;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        final WebSocketManager networkCall = IDnowOrchestrator.getInstance().networkCall;

        // While messages are still queued (or there is no connection), retry once before cancelling.
        boolean pendingMessages = true;
        if (networkCall != null) {
            final WebSocket webSocket = networkCall.webSocket;
            // queueSize is OkHttp's count of bytes still waiting to be sent. A null socket counts
            // as an empty queue, while a null connection counts as pending.
            pendingMessages = (webSocket == null ? 0L : webSocket.queueSize()) != 0L;
        }
        // Example: with 3 bytes queued at the first finish, timerRetried is false, so a second
        // timer runs. At its finish the flag is true, and the ident is cancelled whatever the
        // queue holds.
        if (pendingMessages && !activity.timerRetried) {
            activity.timerRetried = true;
            activity.readTimer = new NfcTimeoutTimer(activity, reason);
            activity.readTimer.start();
            return;
        }
        IDnowOrchestrator.getInstance().cancelIdent(reason);
        IDnowResult result = new IDnowResult(IDnowResult.ResultType.CANCELLED, reason);
        IDnowOrchestrator.getInstance().handleResult(activity, R.id.emirates_nfc_root, reason, result);
    }

}
