package com.webank.ui.account.screen.changeoffer.displayoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DisplayOfferViewModel_Factory implements Factory<DisplayOfferViewModel> {
  @Override
  public DisplayOfferViewModel get() {
    throw null;
  }
}
