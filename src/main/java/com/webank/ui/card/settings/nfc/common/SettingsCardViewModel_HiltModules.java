/*
 * Declares two empty Hilt modules tied to SettingsCardViewModel: one is installed in the
 * ViewModelComponent and one in the ActivityRetainedComponent, and neither holds a binding.
 */
package com.webank.ui.card.settings.nfc.common;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SettingsCardViewModel.class
)
public final class SettingsCardViewModel_HiltModules {
  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {}

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {}
}
