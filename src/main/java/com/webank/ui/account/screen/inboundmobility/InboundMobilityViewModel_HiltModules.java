/*
 * Two empty Dagger modules are tied to InboundMobilityViewModel by OriginatingElement: BindsModule
 * installs into ViewModelComponent and KeyModule into ActivityRetainedComponent, and neither
 * declares a binding here.
 */
package com.webank.ui.account.screen.inboundmobility;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
  topLevelClass = InboundMobilityViewModel.class
)
public final class InboundMobilityViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
