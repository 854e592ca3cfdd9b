package com.webank.ui.acquisition.screen.commercialconsent;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class CommercialConsentViewModel_HiltModules {
  /**
   * Declares no binding methods, so installing it adds nothing to any component.
   */
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
