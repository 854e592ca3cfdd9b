/*
 * Declares two empty Hilt modules tied to LockCardViewModel, one installed in the
 * ViewModelComponent and one in the ActivityRetainedComponent, with no bindings inside either.
 */
package com.webank.ui.card.lock;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
  topLevelClass = LockCardViewModel.class
)
public final class LockCardViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
