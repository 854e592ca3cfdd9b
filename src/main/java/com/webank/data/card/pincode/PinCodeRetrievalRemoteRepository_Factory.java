package com.webank.data.card.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying PinCodeRetrievalRemoteRepository; it keeps no fields, so calls share no
 * state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PinCodeRetrievalRemoteRepository_Factory implements Factory<PinCodeRetrievalRemoteRepository> {
  @Override
  public PinCodeRetrievalRemoteRepository get() {
    throw null;
  }
}
