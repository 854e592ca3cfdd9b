/*
 * Context-available callback that Hilt_HomeActivity registers in its constructor; on its first
 * call it marks the activity as injected and runs the activity component's injector.
 */
package com.webank.androidapp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_HomeActivity$1 implements OnContextAvailableListener {
  public final Hilt_HomeActivity activity;

  public Hilt_HomeActivity$1(Hilt_HomeActivity hilt_HomeActivity) {
    this.activity = hilt_HomeActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_HomeActivity hilt_HomeActivity = this.activity;
    // The injected flag lives on the activity, so any later callback becomes a no-op and injection
    // runs at most once per activity instance.
    if (!hilt_HomeActivity.injected) {
      hilt_HomeActivity.injected = true;
      HomeActivity_GeneratedInjector homeActivity_GeneratedInjector = (HomeActivity_GeneratedInjector) hilt_HomeActivity.generatedComponent();
      HomeActivity homeActivity = (HomeActivity) hilt_HomeActivity;
      homeActivity_GeneratedInjector.inject();
    }
  }
}
