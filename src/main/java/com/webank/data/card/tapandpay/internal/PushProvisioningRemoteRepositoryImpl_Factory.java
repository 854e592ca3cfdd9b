package com.webank.data.card.tapandpay.internal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory supplying PushProvisioningRemoteRepositoryImpl; it keeps no fields and no
 * provider references.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PushProvisioningRemoteRepositoryImpl_Factory implements Factory<PushProvisioningRemoteRepositoryImpl> {
  @Override
  public PushProvisioningRemoteRepositoryImpl get() {
    throw null;
  }
}
