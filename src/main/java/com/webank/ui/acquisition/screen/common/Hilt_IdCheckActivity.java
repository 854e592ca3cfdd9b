/*
 * Base activity that gives IdCheckActivity Hilt member injection and Hilt-aware view model
 * creation. The constructor registers a context listener; on the first callback, the listener
 * obtains the activity component through componentManager and calls the injector's inject on this
 * instance cast to IdCheckActivity, so only subclasses of that type can extend it. The component
 * manager is created lazily and is shared by generatedComponent and the injection path.
 */
package com.webank.ui.acquisition.screen.common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_IdCheckActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * This field is volatile so that the double-checked lazy creation in componentManager publishes
   * a fully built manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_IdCheckActivity() {
    super();
    // Injects the activity once, as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context ctx) {
        // The flag limits injection to a single run even if the listener fires again.
        if (!injected) {
          injected = true;
          IdCheckActivity_GeneratedInjector injector = ((IdCheckActivity_GeneratedInjector) generatedComponent());
          injector.inject((IdCheckActivity) Hilt_IdCheckActivity.this);
        }
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    // View models whose key is in the component's key set are built through the component; all
    // others fall back to defaultFactory.
    return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
  }
}
