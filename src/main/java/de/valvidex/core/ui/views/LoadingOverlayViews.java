/*
 * Holds the views of two separate layers that are shown and hidden on their own. The loading layer
 * has a coloured background and a looping loading animation. The overlay layer has a title, a
 * subtitle and a checkmark animation. A static helper removes the document capture and ID card
 * instruction fragments from an activity.
 */
package de.valvidex.core.ui.views;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.ui.main.DocumentCaptureFragment;
import de.valvidex.core.ui.main.IdCardInstructionFragment;
import de.valvidex.core.util.LabelMapper;
import de.valvidex.core.util.LottieAnimations;

public class LoadingOverlayViews {
    public ConstraintLayout overlayRoot;
    public ConstraintLayout loadingRoot;
    public TextView subtitleText;
    public TextView titleText;
    public LottieAnimationView loadingAnimation;
    public LottieAnimationView checkmarkAnimation;

    public static void removeDocumentScreens(IDnowActivity activity) {
        FragmentNavigator.removeFragment(activity, DocumentCaptureFragment.class);
        FragmentNavigator.removeFragment(activity, IdCardInstructionFragment.class);
    }

    public final void hideOverlay() {
        // 8 is View.GONE, so the hidden views also take no layout space; the loading layer is left
        // as it is.
        this.overlayRoot.setVisibility(8);
        this.checkmarkAnimation.setVisibility(8);
    }

    public final void showLoading(Context context) {
        int backgroundColor = context.getResources().getColor(R.color.idnow_loading_background);
        this.loadingRoot.setBackgroundColor(backgroundColor);
        this.loadingRoot.setVisibility(0);
        this.loadingAnimation.setVisibility(0);
        // The animation is loaded by its asset name together with its raw resource id.
        LottieAnimations.loadAnimation((LottieAnimationView)this.loadingAnimation, (String)"animation_loading.json", (int)R.raw.idnow_animation_loading);
    }

    public final void showTexts(String titleKey, String titleDefault, String subtitleKey, String subtitleDefault) {
        // 0 is View.VISIBLE; while the overlay is showing, repeat calls leave the texts and the
        // checkmark untouched until hideOverlay runs.
        if (this.overlayRoot.getVisibility() == 0) return;
        this.overlayRoot.setVisibility(0);
        this.checkmarkAnimation.setVisibility(0);
        // The key is looked up as a label, and the given default is used when no label is found.
        String title = LabelMapper.getLabelOrDefault((String)titleKey, (String)titleDefault);
        this.titleText.setText((CharSequence)title);
        this.titleText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
        String subtitle = LabelMapper.getLabelOrDefault((String)subtitleKey, (String)subtitleDefault);
        this.subtitleText.setText((CharSequence)subtitle);
        this.subtitleText.setTextColor(ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));
        LottieAnimations.loadAnimation((LottieAnimationView)this.checkmarkAnimation, (String)"animation_checkmark.json", (int)R.raw.idnow_animation_checkmark);
    }

    public final void hideLoading() {
        // Only the loading layer is hidden, so an overlay that is showing stays visible.
        this.loadingRoot.setVisibility(8);
        this.loadingAnimation.setVisibility(8);
    }
}
