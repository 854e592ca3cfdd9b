/*
 * Handles the intro screen's ready button: when the fragment is still in an IDnowActivity, it logs
 * the ready event and asks that activity to start the session.
 */
package de.valvidex.core.ui.main;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dynatrace.android.callback.Callback;

import de.valvidex.core.ui.IDnowActivity;
import de.valvidex.core.util.InsightsLogger;

public class IntroReadyClickListener implements View.OnClickListener {

  public final IntroFragment fragment;

  public IntroReadyClickListener(IntroFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Callback.onClick_ENTER(v);
    try {
      FragmentActivity activity = fragment.getActivity();
      // A null activity from a detached fragment fails the instanceof check, so the session is
      // never started from a stale click.
      if (activity instanceof IDnowActivity) {
        InsightsLogger.recordEvent("Intro_Ready Button");
        ((IDnowActivity) activity).startSession();
      }
    } finally {
      Callback.onClick_EXIT();
    }
  }
}
