/*
 * Keeps at most one error popup in play. A repeat request while one is showing only restarts a
 * 5-second dismissal timer on a main-thread handler.
 */
package de.valvidex.core.ui.views;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public class PopupHelper {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PopupWindow popupWindow = null;
    // Closes the popup once its time is up.
    public final Runnable dismissRunnable = () -> {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
        this.popupWindow = null;
    };

    public final void showPopup(FragmentActivity activity, View anchorView, String message) {
        // While the popup is showing, only postpone its dismissal
        if (this.popupWindow != null && this.popupWindow.isShowing()) {
            this.handler.removeCallbacks(this.dismissRunnable);
            // For example, a repeat call 3 s into a showing moves the close to 5 s after that
            // call.
            this.handler.postDelayed(this.dismissRunnable, 5000L);
            return;
        }
        // Posting to the anchor runs the popup work on the UI thread, after the anchor's pending
        // work.
        anchorView.post((Runnable)new ErrorPopupRunnable(this, activity, message, anchorView));
    }
}
