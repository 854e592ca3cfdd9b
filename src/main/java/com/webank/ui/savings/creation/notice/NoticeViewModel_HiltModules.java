/*
 * Holds two empty Hilt modules, both installed in ViewModelComponent and linked back to
 * NoticeViewModel by @OriginatingElement.
 */
package com.webank.ui.savings.creation.notice;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NoticeViewModel.class
)
public final class NoticeViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract, so it is never instantiated; with no members it adds no bindings to the component.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
