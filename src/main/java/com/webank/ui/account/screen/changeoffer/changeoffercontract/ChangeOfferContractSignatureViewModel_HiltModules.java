/*
 * Holds two Dagger modules for ChangeOfferContractSignatureViewModel, both installed in
 * ViewModelComponent; neither module declares any binding.
 */
package com.webank.ui.account.screen.changeoffer.changeoffercontract;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Links this holder class to ChangeOfferContractSignatureViewModel as the top-level class it
 * belongs to.
 */
@OriginatingElement(
    topLevelClass = ChangeOfferContractSignatureViewModel.class
)
public final class ChangeOfferContractSignatureViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
