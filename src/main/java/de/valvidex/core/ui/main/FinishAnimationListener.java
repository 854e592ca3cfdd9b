/*
 * Fills in the finish screen's texts when its animation starts. The message, title and ident label
 * come from LabelMapper with English defaults. The ident ID shows the unified token, else the
 * configured transaction number, else a dash. The end, cancel and repeat hooks do nothing.
 */
package de.valvidex.core.ui.main;

import android.animation.Animator;
import android.widget.TextView;

import de.valvidex.core.IDnowConfig;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.IDnowSDK;
import de.valvidex.core.util.LabelMapper;

public class FinishAnimationListener implements Animator.AnimatorListener {
   public final FinishFragment fragment;

   public FinishAnimationListener(FinishFragment fragment) {
      this.fragment = fragment;
   }

   public void onAnimationStart(Animator animation) {
      FinishFragment fragment = this.fragment;
      // This skips every update when the fragment has no view, because all four text fields belong
      // to that view.
      if (fragment.getView() != null) {
         fragment.messageText.setText(LabelMapper.getLabelOrDefault("idnow.platform.finished.v3.message", "Thank you for using our online identity verification service!"));
         fragment.titleText.setText(LabelMapper.getLabelOrDefault("idnow.platform.finished.v3.title", "Verification data submitted successfully"));
         fragment.identLabel.setText(LabelMapper.getLabelOrDefault("idnow.platform.finished.v3.identID", "Ident-ID"));
         TextView identIdView = fragment.identIdText;
         // The return value is discarded; config is read from the static IDnowOrchestrator.config
         // field below.
         IDnowOrchestrator.getInstance();
         String token;
         IDnowConfig config = IDnowOrchestrator.config;
         // Example: with unified ident off and a config whose transactionNumber is null, the ident
         // ID reads "-".
         if (IDnowSDK.isUnifiedIdent()) {
            token = IDnowSDK.getUnifiedToken();
         } else if (config != null && config.transactionNumber != null) {
            token = config.transactionNumber;
         } else {
            token = "-";
         }

         identIdView.setText(token);
      }

   }

   public void onAnimationEnd(Animator animation) {
   }

   public void onAnimationCancel(Animator animation) {
   }

   public void onAnimationRepeat(Animator animation) {
   }
}
