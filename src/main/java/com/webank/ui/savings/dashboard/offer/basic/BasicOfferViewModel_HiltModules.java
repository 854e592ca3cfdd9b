/*
 * Holds a pair of empty Hilt modules installed in ViewModelComponent, traced back to
 * BasicOfferViewModel by @OriginatingElement.
 */
package com.webank.ui.savings.dashboard.offer.basic;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BasicOfferViewModel.class
)
public final class BasicOfferViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract, so it is never instantiated; with no declarations inside, it adds no bindings to the
   * component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
