/*
 * Drives IdCardInstructionFragment's progress bar during the front security feature step, in three
 * phases. First it polls every 500 ms and posts the SecurityFeatureStep's elapsed frame time to
 * the bar. Polling stops when the step times out, the handler or service is missing, the
 * fragment's state leaves FRONT_SECURITY_FEATURE, or the bar is gone. Next it posts a UI update
 * that may start a DelayedNavigation and switches the fragment to type 3, then fills the bar in
 * steps of 500. Last, it resets the popup and, if recording has not started, sends a reconnect
 * request. Because it sleeps between steps, it must run on a worker thread, and every view change
 * goes through runOnUiThread.
 */
package de.valvidex.core.ui.main;

import android.widget.ProgressBar;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.services.SecurityFeatureStep;
import de.valvidex.core.services.SessionDispatcher;
import de.valvidex.core.ui.DelayedNavigation;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.InsightsLogger;

public class VerificationProgressRunnable implements Runnable {

    public final IdCardInstructionFragment host;

    public VerificationProgressRunnable(IdCardInstructionFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void run() {
        IdCardInstructionFragment main = this.host;

        // Follow the frame timings while the front security feature step is running
        while (main.progressBar != null) {
            SessionDispatcher handler = IDnowOrchestrator.getInstance().messageHandler;

            if (handler == null) {
                break;
            }

            SecurityFeatureStep service = handler.securityFeatureService;
            if (service == null) {
                break;
            }

            long firstFrameTime = service.firstFrameTime;

            int elapsedMs = -1;

            // A firstFrameTime of 0 means no frame has arrived yet, so elapsed stays -1. For
            // example, frames at 1000 and 4500 give 3500.
            if (firstFrameTime != 0) {
                elapsedMs = (int) (service.lastFrameTime - firstFrameTime);
            }

            if (elapsedMs != -1L && elapsedMs >= SecurityFeatureStep.timeoutMillis) {
                service.frameCount.get();
                break;
            }

            SessionState state = main.sessionState;
            // A null sessionState keeps polling going; only a different, non-null state stops it.
            if (state != null && SessionState.FRONT_SECURITY_FEATURE != state) {
                break;
            }

            // A detached fragment ends the whole run here, skipping both later phases.
            if (main.getActivity() == null) {
                return;
            }

            // Elapsed time is read again from the current handler just before posting, so the
            // value shown can differ from the one tested above; it is -1 when the handler, the
            // service or the first frame is missing.
            int snapshotElapsed = -1;

            handler = IDnowOrchestrator.getInstance().messageHandler;
            if (handler != null) {
                service = handler.securityFeatureService;
                if (service != null) {
                    long startTime = service.firstFrameTime;
                    if (startTime != 0) {
                        int frameElapsed =
                                (int) (service.lastFrameTime - startTime);
                        snapshotElapsed = frameElapsed;
                    }
                }
            }

            // The final copy lets the anonymous Runnable capture this pass's value.
            final int snapshotSnapshot = snapshotElapsed;

            main.getActivity().runOnUiThread(
                    new Runnable() {
                        @Override
                        public final void run() {
                            ProgressBar bar = VerificationProgressRunnable.this.host.progressBar;
                            if (bar == null) {
                                return;
                            }

                            SessionData data = SessionData.getInstance();
                            // errorCode is treated as a timeout in seconds, with 0 meaning 15. For
                            // example, 20 gives 20000 ms, so a snapshot of 25000 is capped to
                            // 20000 before setProgress.
                            int configMs = data.errorCode;
                            int timeoutSeconds = configMs == 0 ? 15 : configMs;
                            int timeoutMillis = timeoutSeconds * 1000;

                            int clamped = Math.min(snapshotSnapshot, timeoutMillis);
                            bar.setProgress(clamped);
                        }
                    });

            try {
                // An interrupt is only printed and the loop carries on, so interrupting the thread
                // does not stop the polling.
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (main.getActivity() == null) {
            return;
        }

        main.getActivity().runOnUiThread(
                new Runnable() {
                    @Override
                    public final void run() {
                        VerificationProgressRunnable self = VerificationProgressRunnable.this;
                        IdCardInstructionFragment host = self.host;

                        android.app.Activity rawActivity = host.getActivity();
                        if (rawActivity == null) {
                            return;
                        }
                        de.valvidex.core.ui.IDnowActivity idnow =
                                (de.valvidex.core.ui.IDnowActivity) rawActivity;

                        SessionState current = idnow.currentState;
                        // DelayedNavigation is posted only while the activity is still in
                        // FRONT_SECURITY_FEATURE; the instruction switch below runs in every case.
                        if (current != null && SessionState.FRONT_SECURITY_FEATURE == current) {
                            idnow.runOnUiThread(new DelayedNavigation(idnow, 0));
                        }

                        IdCardInstructionFragment mf = self.host;
                        mf.fragmentType = 3;
                        SessionState s = mf.sessionState;
                        int newState = mf.fragmentType;
                        mf.showInstructionForState(s, newState);
                    }
                });

        // Let the progress bar run out
        while (true) {
            ProgressBar bar = main.progressBar;
            // The loop ends when the bar is gone or has reached its maximum. Each pass adds 500
            // and waits 500 ms, so with a maximum of 15000 and progress at 10000 it takes ten
            // passes, about five seconds.
            if (bar == null || bar.getProgress() >= main.progressBar.getMax()) break;

            ProgressBar bar2 = main.progressBar;
            if (bar2 != null) {
                bar2.incrementProgressBy(500);
            }

            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if (main.getActivity() == null) {
            return;
        }

        main.getActivity().runOnUiThread(
                new Runnable() {
                    @Override
                    public final void run() {
                        VerificationProgressRunnable self = VerificationProgressRunnable.this;
                        IdCardInstructionFragment m = self.host;

                        if (m.progressBar != null) {
                            if (m.getActivity() != null) {
                                // This code is already on the UI thread, so runOnUiThread runs the
                                // updater at once, which hides the bar and restores the first
                                // popup message.
                                SecurityPopupUpdater updater = new SecurityPopupUpdater(m, false);
                                m.getActivity().runOnUiThread(updater);
                            }

                            // A reconnect is sent only when a WebSocketManager exists and
                            // recordingStarted is false; either way, the flag is cleared
                            // afterwards as long as the bar still exists.
                            if (IDnowOrchestrator.getInstance().networkCall != null
                                    && !m.recordingStarted.get()) {
                                WebSocketManager client =
                                        IDnowOrchestrator.getInstance().networkCall;

                                InsightsLogger.recordEvent("RECONNECT*");

                                Thread.currentThread().getId();

                                int nextId = WebSocketManager.nextId();
                                String token = client.sessionToken;
                                client.sendRequest(
                                        RequestFactory.createReconnectRequest(nextId, token), null);
                            }

                            m.recordingStarted.set(false);
                        }
                    }
                });
    }
}
