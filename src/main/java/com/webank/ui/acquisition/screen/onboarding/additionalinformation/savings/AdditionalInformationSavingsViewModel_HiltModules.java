/*
 * Holds two empty Hilt modules linked through OriginatingElement to the savings view model, one
 * installed in ViewModelComponent and one in SingletonComponent.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AdditionalInformationSavingsViewModel.class
)
public final class AdditionalInformationSavingsViewModel_HiltModules {
  /**
   * Abstract and empty, so it adds no bindings to the view-model component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
