package com.webank.data.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of NationalitiesLocalRepository; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NationalitiesLocalRepository_Factory implements Factory<NationalitiesLocalRepository> {
  @Override
  public NationalitiesLocalRepository get() {
    throw null;
  }
}
