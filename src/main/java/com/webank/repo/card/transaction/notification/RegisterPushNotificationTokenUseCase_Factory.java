package com.webank.repo.card.transaction.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RegisterPushNotificationTokenUseCase; the scope and qualifier metadata
 * annotations on it carry no values.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterPushNotificationTokenUseCase_Factory implements Factory<RegisterPushNotificationTokenUseCase> {
  @Override
  public RegisterPushNotificationTokenUseCase get() {
    throw null;
  }
}
