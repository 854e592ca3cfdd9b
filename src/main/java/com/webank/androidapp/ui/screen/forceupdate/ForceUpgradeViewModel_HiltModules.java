/*
 * Groups two Dagger modules installed in Hilt's ViewModelComponent for ForceUpgradeViewModel: a
 * static final key module and an abstract binds module, both with empty bodies.
 */
package com.webank.androidapp.ui.screen.forceupdate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ForceUpgradeViewModel.class
)
public final class ForceUpgradeViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
