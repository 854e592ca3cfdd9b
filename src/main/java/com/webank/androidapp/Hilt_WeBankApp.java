/*
 * Hilt base application that owns the manager which builds the singleton component, and that
 * injects the app once in onCreate, after instrumentation setup and before super.onCreate runs.
 */
package com.webank.androidapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.dynatrace.android.callback.Callback;
import com.dynatrace.android.internal.api.InstrumentorApi;
import com.webank.repo.acquisition.di.AcquisitionRepoModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;

public abstract class Hilt_WeBankApp extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier does not run here; the manager calls it when the component is first requested,
   * building the root component from a fresh builder with this application as its context.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override // dagger.hilt.android.internal.managers.ComponentSupplier
    public final Object get() {
      DaggerWeBankApp_HiltComponents_SingletonC.Builder builder = new DaggerWeBankApp_HiltComponents_SingletonC.Builder();
      builder.applicationContextModule = new ApplicationContextModule(Hilt_WeBankApp.this);
      // A default acquisition repository module is created only when the builder has none set.
      if (builder.acquisitionRepoModule==null) {
        builder.acquisitionRepoModule = new AcquisitionRepoModule();
      }
      // Dagger's check throws if the context module is null; it was assigned just above, so the
      // check passes on this path.
      Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule.class);
      return new DaggerWeBankApp_HiltComponents_SingletonC.SingletonCImpl(builder.acquisitionRepoModule, builder.applicationContextModule);
    }
  });
  public boolean injected = false;

  @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
  public final ApplicationComponentManager componentManager() {
    return this.componentManager;
  }

  @Override // dagger.hilt.internal.GeneratedComponentManager
  public final Object generatedComponent() {
    return this.componentManager.generatedComponent();
  }

  @Override // android.app.Application
  @CallSuper
  public void onCreate() {
    InstrumentorApi.initSessionReplay(this);
    Callback.onCreate(this);
    // The guard keeps a repeated onCreate call from injecting the application a second time.
    if (!this.injected) {
      this.injected = true;
      ((WeBankApp_GeneratedInjector) this.componentManager.generatedComponent()).inject((WeBankApp)this);
    }
    // Injection happens before super.onCreate, so injected fields are already filled when the
    // platform Application.onCreate body runs.
    super.onCreate();
  }
}
