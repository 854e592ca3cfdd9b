/*
 * Two empty Dagger modules are tied to TransactionDetailViewModel by OriginatingElement:
 * BindsModule installs into ViewModelComponent and KeyModule into ActivityRetainedComponent, and
 * neither declares a binding here.
 */
package com.webank.ui.account.screen.currentaccount.transactiondetail;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
  topLevelClass = TransactionDetailViewModel.class
)
public final class TransactionDetailViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
