/*
 * Holds the Hilt modules that OriginatingElement links to the security-questions view model.
 * BindsModule lives in ViewModelComponent and KeyModule in SingletonComponent, and neither
 * declares bindings in this file.
 */
package com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = VerifySecurityQuestionsViewModel.class
)
public final class VerifySecurityQuestionsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
