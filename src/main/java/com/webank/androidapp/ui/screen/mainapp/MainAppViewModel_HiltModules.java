/*
 * Groups two empty Hilt modules tied to MainAppViewModel, one installed in the ViewModelComponent
 * and the other in the ActivityRetainedComponent, so each of those components has a module for
 * this view model.
 */
package com.webank.androidapp.ui.screen.mainapp;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MainAppViewModel.class
)
public final class MainAppViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
