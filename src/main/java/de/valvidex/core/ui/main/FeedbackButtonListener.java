/*
 * Handles the two buttons of an image preview feedback screen, chosen by the action code. Code 0
 * returns the activity to its root and logs the cancel event for the fragment's session state; any
 * other code either retries or aborts the session.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.InsightsLogger;

public final class FeedbackButtonListener implements View.OnClickListener {
   public final int action;
   public final ImagePreviewFeedbackFragment fragment;

   public FeedbackButtonListener(ImagePreviewFeedbackFragment fragment, int action) {
      this.action = action;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      int action = this.action;
      ImagePreviewFeedbackFragment fragment = this.fragment;
      switch(action) {
      case 0: {
         Callback.onClick_ENTER(v);

         try {
            BaseIDnowActivity activity = (IDnowActivity)fragment.requireActivity();
            activity.launchIntoRoot(activity, 0);
            InsightsLogger.recordEvent(InsightsLogger.getCancelButtonName(fragment.sessionState));
            Callback.onClick_EXIT();
            return;
         } catch (Throwable e) {
            Callback.onClick_EXIT();
            throw e;
         }
      }
      default: {
         Callback.onClick_ENTER(v);

         try {
            IDnowActivity activity = (IDnowActivity)fragment.requireActivity();
            // With retry enabled, segmentation is marked done first. After that, a message key
            // containing the non-unique mobile number text also sends the session back to mobile
            // number input. Without retry, the session is aborted with a fixed technical
            // cancellation reason.
            if (fragment.retryEnabled) {
               activity.onSegmentationDone();
               if (fragment.messageKey.contains("idnow.platform.userfeedback.namirial.non.unique.mobilenumber.description")) {
                  activity.dispatchState(SessionState.ESIGNING_INPUT_MOBILE_NUMBER);
               }
            } else {
               activity.abortSession("APP_CANCELLATION_TSP_TECHNICAL_EXCEPTION");
            }

            Callback.onClick_EXIT();
            return;
         } catch (Throwable e) {
            Callback.onClick_EXIT();
            throw e;
         }
      }
      }
   }
}
