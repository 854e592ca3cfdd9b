package com.webank.ui.account.screen.accountdetail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CurrentAccountDetailViewModel_Factory implements Factory<CurrentAccountDetailViewModel> {
  @Override
  public CurrentAccountDetailViewModel get() {
    throw null;
  }
}
