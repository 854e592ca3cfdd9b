/*
 * Shows the final success screen of an identification and decides how the flow ends. onCreateView
 * reads the close-button flag and success URL from AppConfig and binds the views. onViewCreated
 * styles them and chooses the path. If return is enabled and the configured app or service target
 * matches, a DelayedNavigation is posted on the main thread. Otherwise, if the close button is
 * hidden, a timer calls finishIdent. Otherwise the flow waits for the user to tap the button.
 * finishIdent opens the return URL and ends the flow with a FINISHED result. onDestroy cancels any
 * pending timer.
 */
package de.valvidex.core.ui.main;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.IDnowResult;
import de.valvidex.core.ui.DelayedNavigation;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.component.IDnowPrimaryButton;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.BrowserUtils;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class FinishFragment extends Fragment {
   public static final int DEFAULT_TICK = 0;
   public IDnowPrimaryButton closeButton;
   public TextView titleText;
   public TextView messageText;
   public LottieAnimationView imageView;
   public TextView identLabel;
   public TextView identIdText;
   public boolean closeEnabled;
   public String returnUrl;
   private CountDownTimer autoFinishTimer;

   /**
    * With false the flow ends at once. With true it ends when a one-shot timer runs out, using
    * finishDelay from AppConfig or 3000 ms if that is null.
    */
   public final void scheduleFinish(boolean autoFinish) {
      if (autoFinish) {
         Integer autoFinishDelay = AppConfig.getInstance().finishDelay;
         if (autoFinishDelay == null) {
            autoFinishDelay = 3000;
         }

         // Cancelling the earlier timer keeps only one pending finish, so finishIdent cannot fire
         // twice from repeated calls.
         if (this.autoFinishTimer != null) {
            this.autoFinishTimer.cancel();
         }
         // With 3000 ms the 1000 ms ticks arrive about three times and are ignored. Only onFinish
         // acts.
         this.autoFinishTimer = new CountDownTimer((long)autoFinishDelay, 1000L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
               FinishFragment.this.finishIdent();
            }
         };
         this.autoFinishTimer.start();
      } else {
         this.finishIdent();
      }

   }

   public final void finishIdent() {
      BrowserUtils.openUrl(this.requireActivity(), this.returnUrl);
      IDnowOrchestrator.getInstance().finishWithResult(this.requireActivity(), new IDnowResult(IDnowResult.ResultType.FINISHED, ""));
   }

   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.idnow_fragment_finish, container, false);
      // A null config flag counts as false, so the button shows only when the flag is explicitly
      // true.
      this.closeEnabled = AppConfig.getInstance().finishScreenButtonVisible != null && AppConfig.getInstance().finishScreenButtonVisible;
      this.returnUrl = AppConfig.replaceTransactionNumber(AppConfig.getInstance().successUrl);
      this.titleText = (TextView)view.findViewById(R.id.finish_title);
      this.messageText = (TextView)view.findViewById(R.id.finish_message);
      this.closeButton = (IDnowPrimaryButton)view.findViewById(R.id.finish_btn_close);
      this.imageView = (LottieAnimationView)view.findViewById(R.id.finish_imageView);
      this.identIdText = (TextView)view.findViewById(R.id.ident_id);
      this.identLabel = (TextView)view.findViewById(R.id.ident_label);
      return view;
   }

   public void onDestroy() {
      // Cancelling here stops the timer from calling requireActivity after the fragment is gone,
      // where that call would throw.
      if (this.autoFinishTimer != null) {
         this.autoFinishTimer.cancel();
         this.autoFinishTimer = null;
      }
      super.onDestroy();
      InsightsLogger.recordEvent("Finish screen dismissed");
   }

   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      InsightsLogger.recordEvent("Finish screen shown");
      this.closeButton.setText(LabelMapper.getLabelOrDefault("idnow.platform.finished.v3.finishButton", "Finish"));
      this.titleText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
      this.messageText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
      this.identLabel.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
      this.identIdText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.TEXT));
      IDnowCommonUtils.applyFont(this.getContext(), this.titleText, "bold");
      IDnowCommonUtils.applyFont(this.getContext(), this.messageText, "regular");
      IDnowCommonUtils.applyFont(this.getContext(), this.identLabel, "regular");
      IDnowCommonUtils.applyFont(this.getContext(), this.identIdText, "bold");
      this.closeButton.setVisibility(this.closeEnabled ? View.VISIBLE : View.GONE);
      this.closeButton.setOnClickListener(v -> {
         this.finishIdent();
         InsightsLogger.recordEvent("Finish Button Click");
      });
      LottieAnimations.loadAnimation(this.imageView, "animation_finished.json", R.raw.idnow_passport_id);
      LottieAnimationView imageView = this.imageView;
      FinishAnimationListener animListener = new FinishAnimationListener(this);
      imageView.addAnimatorListener(animListener);
      IDnowCommonUtils.hideKeyboard(this.requireActivity(), this.closeButton);
      IDnowActivity activity = (IDnowActivity)this.requireActivity();
      String packageName = activity.getApplicationContext().getPackageName();
      // An empty or null returnPackage becomes "", so the APP match below succeeds only when a
      // package name is actually configured.
      String appName = TextUtils.isEmpty(AppConfig.returnPackage) ? "" : AppConfig.returnPackage;
      String returnMode = AppConfig.getInstance().returnMode;
      if (returnMode == null) {
         returnMode = "APP";
      }

      String returnService = AppConfig.getInstance().returnService;
      if (returnService == null) {
         returnService = "";
      }

      // For example, with returnMode null (so "APP"), returnPackage equal to this app's package in
      // any letter case, and returnEnabled true, autoFinish is true.
      boolean autoFinishApp = returnMode.equalsIgnoreCase("APP") && packageName.equalsIgnoreCase(appName);
      // The SERVICE mode needs a non-empty returnService, and the default "" makes this false.
      boolean autoFinishService = returnMode.equalsIgnoreCase("SERVICE") && !TextUtils.isEmpty(returnService);
      boolean autoFinish = AppConfig.getInstance().returnEnabled != null && AppConfig.getInstance().returnEnabled && (autoFinishApp || autoFinishService);
      if (autoFinish) {
         Handler handler = new Handler(Looper.getMainLooper());
         // The posted navigation runs after returnDelay, or 1000 ms when that is null. While this
         // path is taken, the finish timer is not scheduled.
         DelayedNavigation navigation = new DelayedNavigation(activity, 2);
         Integer delay = AppConfig.getInstance().returnDelay;
         if (delay == null) {
            delay = 1000;
         }

         handler.postDelayed(navigation, delay.longValue());
      }

      // This keeps the screen from staying open with no way out: if there is no automatic return
      // and no button, the timer finishes the flow.
      if (!autoFinish && !this.closeEnabled) {
         this.scheduleFinish(true);
      }

   }

}
