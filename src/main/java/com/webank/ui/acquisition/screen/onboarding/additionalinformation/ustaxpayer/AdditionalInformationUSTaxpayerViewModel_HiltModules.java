/*
 * Pairs two Hilt modules with AdditionalInformationUSTaxpayerViewModel, one installed in
 * ViewModelComponent and one in ActivityRetainedComponent. Both bodies are empty, so they add no
 * bindings of their own.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Links both nested modules to the view model class they belong to.
 */
@OriginatingElement(
    topLevelClass = AdditionalInformationUSTaxpayerViewModel.class
)
public final class AdditionalInformationUSTaxpayerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
