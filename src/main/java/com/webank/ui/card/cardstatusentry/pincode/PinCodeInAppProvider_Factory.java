package com.webank.ui.card.cardstatusentry.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PinCodeInAppProvider, generated code; regenerate instead of editing it by
 * hand.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class PinCodeInAppProvider_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
