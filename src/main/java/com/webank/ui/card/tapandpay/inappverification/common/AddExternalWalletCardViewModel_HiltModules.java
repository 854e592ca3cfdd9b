/*
 * Declares two empty Hilt modules linked to AddExternalWalletCardViewModel: one is installed in
 * the ViewModelComponent and the other in the ActivityRetainedComponent, and neither contributes
 * any binding.
 */
package com.webank.ui.card.tapandpay.inappverification.common;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
  topLevelClass = AddExternalWalletCardViewModel.class
)
public final class AddExternalWalletCardViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
