package com.webank.data.consent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying CommunicationConsentRepositoryImpl; it keeps no fields, so calls share
 * no state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CommunicationConsentRepositoryImpl_Factory implements Factory<CommunicationConsentRepositoryImpl> {
  @Override
  public CommunicationConsentRepositoryImpl get() {
    throw null;
  }
}
