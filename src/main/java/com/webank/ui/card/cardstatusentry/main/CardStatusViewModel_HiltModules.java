/*
 * Declares two empty Hilt modules linked to CardStatusViewModel through the originating element.
 * One is installed in the ViewModelComponent and the other in the ActivityRetainedComponent, and
 * neither contributes a binding of its own.
 */
package com.webank.ui.card.cardstatusentry.main;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
  topLevelClass = CardStatusViewModel.class
)
public final class CardStatusViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
