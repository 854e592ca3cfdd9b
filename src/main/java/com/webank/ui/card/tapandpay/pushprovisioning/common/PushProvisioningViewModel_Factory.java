package com.webank.ui.card.tapandpay.pushprovisioning.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for PushProvisioningViewModel, holding no injected providers of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PushProvisioningViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
