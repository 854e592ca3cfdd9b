/*
 * Turns the OCR result fragment's buttons on once a scroll change leaves the list unable to scroll
 * in direction 130. It posts a ButtonEnabledRunnable with true to the UI thread while an activity
 * is attached; it never passes false.
 */
package de.valvidex.core.ui.main;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class OcrResultScrollListener extends RecyclerView.OnScrollListener {
   public final OcrResultFragment fragment;

   public OcrResultScrollListener(OcrResultFragment fragment) {
      this.fragment = fragment;
   }

   public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);
      if (!recyclerView.canScrollVertically(130)) {
         OcrResultFragment fragment = this.fragment;
         if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ButtonEnabledRunnable(fragment, true));
         }
      }

   }
}
