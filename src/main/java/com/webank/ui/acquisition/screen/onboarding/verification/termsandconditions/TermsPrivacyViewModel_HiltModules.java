/*
 * Holds the two Hilt modules linked to TermsPrivacyViewModel through @OriginatingElement:
 * KeyModule is installed in the singleton component and BindsModule in the view-model component,
 * and neither declares a binding.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TermsPrivacyViewModel.class
)
public final class TermsPrivacyViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
