package com.webank.data.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of ChoiceOfOfferLocalRepository; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChoiceOfOfferLocalRepository_Factory implements Factory<ChoiceOfOfferLocalRepository> {
  @Override
  public ChoiceOfOfferLocalRepository get() {
    throw null;
  }
}
