/*
 * Declares two empty Hilt modules linked to PinCodeViewModel: one is installed in the
 * ViewModelComponent and one in the ActivityRetainedComponent, and neither adds a binding.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
  topLevelClass = PinCodeViewModel.class
)
public final class PinCodeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
