/*
 * Holds the Hilt modules linked to the saving account detail view model, named as their source by
 * OriginatingElement.
 */
package com.webank.ui.savings.detail;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SavingAccountDetailViewModel.class
)
public final class SavingAccountDetailViewModel_HiltModules {
  /**
   * Installed in the view-model component and contributes no bindings.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in the singleton component; also empty.
   */
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
