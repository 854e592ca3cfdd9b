package com.webank.ui.account.screen.confirmation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BankAccountCreationViewModel_Factory implements Factory<BankAccountCreationViewModel> {
  @Override
  public BankAccountCreationViewModel get() {
    throw null;
  }
}
