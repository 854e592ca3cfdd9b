/*
 * Holds the Hilt modules that OriginatingElement ties to BlockCardViewModel. BindsModule is
 * installed in ViewModelComponent and KeyModule in SingletonComponent, and both are empty here.
 */
package com.webank.ui.card.block.common;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = BlockCardViewModel.class
)
public final class BlockCardViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
