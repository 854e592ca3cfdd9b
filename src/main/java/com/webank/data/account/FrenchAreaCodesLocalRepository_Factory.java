package com.webank.data.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of FrenchAreaCodesLocalRepository; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FrenchAreaCodesLocalRepository_Factory implements Factory<FrenchAreaCodesLocalRepository> {
  @Override
  public FrenchAreaCodesLocalRepository get() {
    throw null;
  }
}
