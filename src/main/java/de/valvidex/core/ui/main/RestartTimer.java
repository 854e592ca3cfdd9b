/*
 * IdentAbortedFragment starts this countdown when the abort screen is not kept. Ticks are ignored;
 * on finishing, it opens the configured redirect link with the transaction number substituted and
 * then finishes the flow with the stored result. It acts only while
 * IdentAbortedFragment.resultCallback is set, so clearing that field in onDestroyView disarms it.
 */
package de.valvidex.core.ui.main;

import android.os.CountDownTimer;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.ResultCallback;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.BrowserUtils;

public class RestartTimer extends CountDownTimer {
    public RestartTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        if (IdentAbortedFragment.resultCallback != null) {
            ResultCallback resultCallback = IdentAbortedFragment.resultCallback;
            IDnowOrchestrator orchestrator = resultCallback.orchestrator;
            BrowserUtils.openUrl(orchestrator.activity, AppConfig.replaceTransactionNumber(AppConfig.getInstance().redirectLink));
            orchestrator.finishWithResult(resultCallback.activity, resultCallback.result);
        }
    }
}
