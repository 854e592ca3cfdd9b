/*
 * Groups two empty Hilt modules, each installed in ViewModelComponent and tied to
 * ProductChoiceViewModel through @OriginatingElement.
 */
package com.webank.ui.savings.creation.products;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProductChoiceViewModel.class
)
public final class ProductChoiceViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  /**
   * Being abstract it cannot be instantiated, and since it declares nothing it contributes no
   * bindings.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
