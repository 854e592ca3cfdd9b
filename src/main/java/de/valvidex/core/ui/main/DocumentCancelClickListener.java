/*
 * Handles a tap on the ID selection screen's "country/document not listed" button by opening the
 * abort popup with a document-not-accepted cancellation reason. The work is wrapped in the
 * Dynatrace click enter/exit callbacks.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;

public class DocumentCancelClickListener implements View.OnClickListener {

  public final IdSelectionFragment fragment;

  public DocumentCancelClickListener(IdSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // Every path out of the try reaches the matching onClick_EXIT in finally, so the enter/exit
    // pair stays balanced even if showing the popup throws.
    Callback.onClick_ENTER(v);
    try {
      // The fragment must be attached to a BaseIDnowActivity here, because requireActivity and the
      // cast both throw otherwise.
      AbortPopupFragment.showAbortPopup(
          (BaseIDnowActivity) fragment.requireActivity(),
          "USER_CANCELLATION_DOCUMENT_NOT_ACCEPTED");
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
