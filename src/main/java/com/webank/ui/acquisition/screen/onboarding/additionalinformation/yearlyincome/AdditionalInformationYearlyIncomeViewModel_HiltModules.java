/*
 * Declares the two Hilt modules tied to AdditionalInformationYearlyIncomeViewModel: BindsModule
 * goes into ViewModelComponent and KeyModule into ActivityRetainedComponent. Neither declares a
 * method, so each one only marks where the view model is registered.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Records the view model class that these modules are attached to.
 */
@OriginatingElement(
    topLevelClass = AdditionalInformationYearlyIncomeViewModel.class
)
public final class AdditionalInformationYearlyIncomeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
