/*
 * Runs once after the OCR result list lays out, turning its buttons on or off by whether the list
 * can still scroll in direction 130. The result goes to the UI thread while an activity is
 * attached.
 */
package de.valvidex.core.ui.main;

import android.view.ViewTreeObserver;

public class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final OcrResultFragment fragment;

   public ScrollLayoutListener(OcrResultFragment fragment) {
      this.fragment = fragment;
   }

   public void onGlobalLayout() {
      OcrResultFragment fragment = this.fragment;
      // The listener is removed first so later layout passes don't repeat the check or override
      // button states.
      fragment.resultList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      boolean enableButtons = !fragment.resultList.canScrollVertically(130);
      if (fragment.getActivity() != null) {
         fragment.getActivity().runOnUiThread(new ButtonEnabledRunnable(fragment, enableButtons));
      }

   }
}
