package com.webank.ui.account.screen.changeoffer.changeoffercontract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChangeOfferContractSignatureViewModel_Factory implements Factory<ChangeOfferContractSignatureViewModel> {
  @Override
  public ChangeOfferContractSignatureViewModel get() {
    throw null;
  }
}
