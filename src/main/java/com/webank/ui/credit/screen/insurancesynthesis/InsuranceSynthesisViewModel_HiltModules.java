/*
 * Pairs two empty Hilt modules with InsuranceSynthesisViewModel via @OriginatingElement:
 * BindsModule is installed in SingletonComponent and KeyModule in ViewModelComponent, and neither
 * declares a binding of its own.
 */
package com.webank.ui.credit.screen.insurancesynthesis;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = InsuranceSynthesisViewModel.class
)
public final class InsuranceSynthesisViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
