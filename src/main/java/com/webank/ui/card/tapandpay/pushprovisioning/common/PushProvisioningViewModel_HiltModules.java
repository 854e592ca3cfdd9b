/*
 * Pairs two empty Hilt modules with PushProvisioningViewModel through @OriginatingElement:
 * BindsModule is installed in SingletonComponent and KeyModule in ViewModelComponent, and neither
 * declares a binding of its own.
 */
package com.webank.ui.card.tapandpay.pushprovisioning.common;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PushProvisioningViewModel.class
)
public final class PushProvisioningViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
