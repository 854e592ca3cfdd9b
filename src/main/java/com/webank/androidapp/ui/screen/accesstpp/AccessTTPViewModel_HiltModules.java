/*
 * Groups two Dagger modules installed in Hilt's ViewModelComponent for AccessTTPViewModel: a
 * static final key module and an abstract binds module, both with empty bodies.
 */
package com.webank.androidapp.ui.screen.accesstpp;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AccessTTPViewModel.class
)
public final class AccessTTPViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
