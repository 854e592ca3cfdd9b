package com.webank.ui.payment.transfers.mandate.details;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Ties these modules to MandateDetailsViewModel so Hilt groups them with that class.
 */
@OriginatingElement(
    topLevelClass = MandateDetailsViewModel.class
)
public final class MandateDetailsViewModel_HiltModules {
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
   * View model bindings belong in the view-model component, which provides the saved state
   * handle.
   */
  @Module
  @InstallIn(
      value = ViewModelComponent.class
  )
  public abstract static class BindsModule {
  }
}
