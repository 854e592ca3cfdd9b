package com.webank.ui.payment.transfers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Ties these modules to TransfersViewModel so Hilt groups them with that class.
 */
@OriginatingElement(
    topLevelClass = TransfersViewModel.class
)
public final class TransfersViewModel_HiltModules {
  /**
   * The key module lives in the application-wide singleton component.
   */
  @Module
  @InstallIn(
      value = SingletonComponent.class
  )
  public static final class KeyModule {
  }

  /**
   * View model bindings belong in the view model component, where Hilt looks up the view model
   * map.
   */
  @Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }
}
