package com.webank.repo.account.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreIbanDiscoverButtonClickActionUseCase_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
