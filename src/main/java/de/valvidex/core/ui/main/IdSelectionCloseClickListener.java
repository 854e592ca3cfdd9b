/*
 * Handles the ID selection screen's close button by sending the user back to the root of the
 * hosting IDnowActivity. Nothing happens if the fragment is no longer in such an activity.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.BaseIDnowActivity;
import de.valvidex.core.ui.IDnowActivity;

public class IdSelectionCloseClickListener implements View.OnClickListener {

  public final IdSelectionFragment fragment;

  public IdSelectionCloseClickListener(IdSelectionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Callback.onClick_ENTER(v);
    try {
      // getActivity returns null once the fragment is detached, and instanceof is false for null,
      // so a late click does nothing.
      FragmentActivity activity = fragment.getActivity();
      if (activity instanceof IDnowActivity) {
        BaseIDnowActivity baseActivity = (IDnowActivity) activity;
        baseActivity.launchIntoRoot(baseActivity, 0);
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
