package com.webank.ui.card.tapandpay.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TapAndPayClient, generated code; rebuild it rather than edit by hand.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class TapAndPayClient_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
