package com.webank.ui.account.screen.inboundmobility;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class InboundMobilityViewModel_HiltModules {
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
