/*
 * Groups two empty Hilt modules installed in ViewModelComponent and tied to
 * SavingsProductListViewModel by @OriginatingElement.
 */
package com.webank.ui.savings.dashboard.products;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SavingsProductListViewModel.class
)
public final class SavingsProductListViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract, so no instance is ever made; since it declares nothing, it contributes no bindings
   * to ViewModelComponent.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
