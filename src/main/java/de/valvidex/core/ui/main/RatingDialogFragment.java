/*
 * Shows a rating prompt with a title, a message and two buttons, each wired to a
 * RatingDialogClickListener with code 0 or 1. onCreateView also reads the rating mode and target
 * URL from AppConfig into fields. openRating later uses these fields to open either an app store
 * page or a service URL through an ACTION_VIEW intent. dismiss removes the fragment and, when no
 * rating was opened, asks the activity to refresh its question fragment.
 */
package de.valvidex.core.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bforbank.android.R;

import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.InsightsLogger;
import de.valvidex.core.util.LabelMapper;

public class RatingDialogFragment extends Fragment {
   public static final int DEFAULT_CODE = 0;
   public String packageName;
   /**
    * Value compared against the app's own package name; a missing or empty config value becomes
    * "". APP mode only opens the store when this value equals packageName, ignoring case.
    */
   public String configuredPackageName;
   public String ratingType;
   public String serviceUrl;

   @Override
   @Nullable
   public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.idnow_popup_rating, container, false);
      // The running app's own package, used both for the store URI and for the match check in
      // openRating.
      this.packageName = this.requireActivity().getApplicationContext().getPackageName();
      AppConfig.getInstance().getClass();
      String configured = AppConfig.cachedTransactionNumber;
      this.configuredPackageName = !TextUtils.isEmpty(configured) ? configured : "";
      String text = AppConfig.getInstance().enabledRatingMode;
      // A missing mode defaults to "APP"; a missing service URL below defaults to "", which blocks
      // the SERVICE branch.
      if (text == null) {
         text = "APP";
      }

      this.ratingType = text;
      text = AppConfig.getInstance().serviceRatingUrl;
      if (text == null) {
         text = "";
      }

      this.serviceUrl = text;
      text = LabelMapper.getDisplayName("idnow.platform.rating.title");
      TextView headerView = rootView.findViewById(R.id.title_view);
      headerView.setText(text);
      headerView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.PRIMARY_HEADER));
      text = LabelMapper.getDisplayName("idnow.platform.rating.message");
      TextView messageView = rootView.findViewById(R.id.message_body_view);
      messageView.setText(text);
      messageView.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.GRAY_1));
      text = LabelMapper.getDisplayName("idnow.platform.rating.button.nothanks");
      TextView noButton = rootView.findViewById(R.id.no_button);
      noButton.setText(text);
      noButton.setOnClickListener(new RatingDialogClickListener(this, 0));
      String rateNowText = LabelMapper.getDisplayName("idnow.platform.rating.button.ratenow");
      TextView yesButton = rootView.findViewById(R.id.yes_button);
      yesButton.setText(rateNowText);
      yesButton.setOnClickListener(new RatingDialogClickListener(this, 1));
      IDnowCommonUtils.applyFont(this.getContext(), headerView, "regular");
      IDnowCommonUtils.applyFont(this.getContext(), messageView, "regular");
      IDnowCommonUtils.applyFont(this.getContext(), yesButton, "regular");
      return rootView;
   }

   public final void openRating() {
      // Mode checks ignore case, so "app" or "Service" also match. Any other mode, or a mode whose
      // precondition fails, ends in dismiss(false).
      if (this.ratingType.equalsIgnoreCase("APP") && this.packageName.equalsIgnoreCase(this.configuredPackageName)) {
         String packageName = this.packageName;
         try {
            this.requireActivity()
                    .startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
         } catch (Exception e) {
            // If starting the activity throws, for instance because nothing handles the URI, the
            // error message is logged and the dialog closes as unsuccessful.
            InsightsLogger.recordEvent(new StringBuilder("Open Rating Error").append(e.getMessage()).toString());
            this.dismiss(false);
            return;
         }

         // Success is reported only after startActivity returns without throwing.
         this.dismiss(true);
      } else if (this.ratingType.equalsIgnoreCase("SERVICE") && !TextUtils.isEmpty(this.serviceUrl)) {
         String serviceUrl = this.serviceUrl;
         try {
            this.requireActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(serviceUrl)));
         } catch (Exception e) {
            InsightsLogger.recordEvent(new StringBuilder("Open Rating Error").append(e.getMessage()).toString());
            this.dismiss(false);
            return;
         }

         this.dismiss(true);
      } else {
         this.dismiss(false);
      }
   }

   public final void dismiss(boolean isEvaluationSuccessful) {
      IDnowActivity activity = (IDnowActivity)this.requireActivity();
      activity.getClass();
      FragmentNavigator.removeFragment(activity, RatingDialogFragment.class);
      // The fragment is removed first in both cases; only an unsuccessful close then refreshes the
      // question fragment.
      if (!isEvaluationSuccessful) {
         activity.refreshQuestionFragment(false);
      }

   }
}
