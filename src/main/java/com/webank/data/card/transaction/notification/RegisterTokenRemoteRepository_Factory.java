package com.webank.data.card.transaction.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying RegisterTokenRemoteRepository; it keeps no fields, so calls share no
 * state.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RegisterTokenRemoteRepository_Factory implements Factory<RegisterTokenRemoteRepository> {
  @Override
  public RegisterTokenRemoteRepository get() {
    throw null;
  }
}
