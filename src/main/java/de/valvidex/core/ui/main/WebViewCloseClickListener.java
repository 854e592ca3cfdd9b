/*
 * Closes the web view screen by removing WebViewFragment from the hosting activity through
 * FragmentNavigator. The click work is wrapped in the Dynatrace enter/exit callbacks.
 */
package de.valvidex.core.ui.main;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.FragmentNavigator;
import de.valvidex.core.ui.IDnowActivity;

public class WebViewCloseClickListener implements View.OnClickListener {

  /**
   * Stored at construction; the click handler casts it to IDnowActivity, so it must be one when
   * the close button is tapped.
   */
  public final Activity activity;

  public WebViewCloseClickListener(FragmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Callback.onClick_ENTER(v);
    try {
      // The cast throws ClassCastException for any other activity type.
      IDnowActivity idnowActivity = (IDnowActivity) activity;
      FragmentNavigator.removeFragment(idnowActivity, WebViewFragment.class);
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
