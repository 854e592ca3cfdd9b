package com.webank.ui.account.screen.changeoffer.confirmationoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConfirmationOfferViewModel_Factory implements Factory<ConfirmationOfferViewModel> {
  @Override
  public ConfirmationOfferViewModel get() {
    throw null;
  }
}
