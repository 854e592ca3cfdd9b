package com.webank.ui.account.screen.changeoffer.recapoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecapOfferViewModel_Factory implements Factory<RecapOfferViewModel> {
  @Override
  public RecapOfferViewModel get() {
    throw null;
  }
}
