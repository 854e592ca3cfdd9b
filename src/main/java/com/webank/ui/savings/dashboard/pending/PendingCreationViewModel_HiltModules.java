/*
 * Holds two empty Hilt modules installed in ViewModelComponent, each linked to
 * PendingCreationViewModel by @OriginatingElement.
 */
package com.webank.ui.savings.dashboard.pending;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PendingCreationViewModel.class
)
public final class PendingCreationViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract, so it cannot be instantiated; with no members declared, it adds no bindings to the
   * component it is installed in.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
