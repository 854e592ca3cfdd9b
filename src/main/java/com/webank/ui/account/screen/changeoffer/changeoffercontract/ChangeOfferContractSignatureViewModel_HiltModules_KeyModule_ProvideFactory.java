/*
 * Supplies, through the Factory interface, a constant String holding the fully qualified name of
 * ChangeOfferContractSignatureViewModel, with no dependencies or state.
 */
package com.webank.ui.account.screen.changeoffer.changeoffercontract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChangeOfferContractSignatureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Written out as text rather than taken from the class, so a move or rename of the view model
    // does not update it.
    return "com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureViewModel";
  }

  public static final class InstanceHolder {
    static {
      new ChangeOfferContractSignatureViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
