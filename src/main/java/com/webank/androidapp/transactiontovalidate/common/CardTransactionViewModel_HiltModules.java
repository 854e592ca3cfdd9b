/*
 * Groups two Dagger modules installed in Hilt's ViewModelComponent for CardTransactionViewModel: a
 * static final key module and an abstract binds module, both with empty bodies.
 */
package com.webank.androidapp.transactiontovalidate.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CardTransactionViewModel.class
)
public final class CardTransactionViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
