/*
 * Builds and shows a short-lived error popup. It inflates a custom layout, sets the message, tints
 * the icon background with the theme's error colour and loads the exclamation animation with
 * static fallbacks. The window is handed to the PopupHelper, and the helper's handler runs its
 * dismissRunnable 5000 ms later. If the activity is finishing, nothing is shown. If creating or
 * showing the window throws, the same message appears as a short Toast instead. run inflates and
 * shows views, so it must execute on the UI thread.
 */
package de.valvidex.core.ui.views;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bforbank.android.R;

import de.valvidex.core.ui.ThemeColors;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.LottieAnimations;

public final class ErrorPopupRunnable implements Runnable {
    public final PopupHelper popupHelper;
    public final Activity activity;
    public final String message;
    public final String animationFileName;
    public final String staticFileName;
    public final View anchorView;

    public ErrorPopupRunnable(PopupHelper popupHelper, FragmentActivity activity, String message, View anchorView) {
        this.popupHelper = popupHelper;
        this.activity = activity;
        this.message = message;
        this.animationFileName = "animation_exclamation_error.json";
        this.staticFileName = "static_exclamation_error.json";
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {

        String errorMessage = this.message;
        Activity contextActivity = this.activity;

        View popupLayout = LayoutInflater.from(contextActivity).inflate(R.layout.idnow_custom_popup_toast, null, false);

        View iconBackground = popupLayout.findViewById(R.id.icon_background);
        LottieAnimationView iconView = popupLayout.findViewById(R.id.popup_icon);
        TextView messageView = popupLayout.findViewById(R.id.popup_message);
        IDnowCommonUtils.applyFont(contextActivity, messageView, "regular");

        // Only a GradientDrawable background is recoloured; any other drawable keeps its own
        // colour.
        Drawable background = iconBackground.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(ThemeColors.getColor(ThemeColors.ThemeColor.ERROR));
        }

        messageView.setText(errorMessage);
        LottieAnimations.loadAnimationWithFallback(iconView, this.animationFileName, this.staticFileName, R.raw.idnow_static_exclamation_error);
        LottieAnimations.setKeyPathColor(iconView, "attention", ThemeColors.getColor(ThemeColors.ThemeColor.WHITE));

        // The views are prepared first, but nothing is shown for a finishing activity, not even
        // the Toast fallback.
        if (contextActivity.isFinishing()) {
            return;
        }

        try {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; false keeps the popup from
            // taking focus.
            PopupWindow popupWindow = new PopupWindow(popupLayout, -1, -2, false);
            popupWindow.setOutsideTouchable(false);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setAnimationStyle(R.style.CustomPopupAnimationStyle);

            PopupHelper popupHelper = this.popupHelper;
            popupHelper.popupWindow = popupWindow;

            // Measuring with 0 specs (UNSPECIFIED) gives the layout's natural height before it is
            // attached, which the offset below needs.
            popupLayout.measure(0, 0);
            View anchorView = this.anchorView;
            int yOffset = anchorView.getContext()
                    .getResources()
                    .getDimensionPixelSize(R.dimen.idnow_di_45dp);

            // The y offset is relative to the anchor's bottom edge, so the popup's bottom lands
            // yOffset px below the anchor's top. With a 200 px popup, a 100 px anchor and a 118 px
            // offset, y is -182 and the popup's bottom sits 18 px below the anchor's bottom.
            popupWindow.showAsDropDown(anchorView, 0, -popupLayout.getMeasuredHeight() - anchorView.getMeasuredHeight() + yOffset, Gravity.BOTTOM);

            popupHelper.handler.postDelayed(popupHelper.dismissRunnable, 5000L);
        } catch (Exception e) {
            Toast.makeText(contextActivity, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
