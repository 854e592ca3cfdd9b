package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.ResultCallback;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.BrowserUtils;
import de.valvidex.core.util.InsightsLogger;

/**
 * Dismisses the aborted screen: it opens the abort URL with the transaction number filled in, then
 * finishes with the stored result.
 */
public final class AbortClickListener implements View.OnClickListener {
   public final void onClick(View view) {
      ResultCallback callback = IdentAbortedFragment.resultCallback;
      Callback.onClick_ENTER(view);

      // Callback.onClick_EXIT sits in finally, so it runs even if opening the URL or finishing throws.
      try {
         InsightsLogger.recordEvent("Ident Aborted dismissed");
         ResultCallback retryCallback = IdentAbortedFragment.resultCallback;
         // Without a stored resultCallback, a click only records the event.
         if (retryCallback != null) {
            IDnowOrchestrator orchestrator = retryCallback.orchestrator;
            BrowserUtils.openUrl(IDnowOrchestrator.getAppContext(), AppConfig.replaceTransactionNumber(AppConfig.getInstance().failureUrl));
            orchestrator.finishWithResult(retryCallback.activity, retryCallback.result);
         }
      } finally {
         Callback.onClick_EXIT();
      }

   }
}
