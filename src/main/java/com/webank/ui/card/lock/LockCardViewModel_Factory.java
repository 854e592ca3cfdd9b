package com.webank.ui.card.lock;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LockCardViewModel, generated code; rebuild it rather than edit by hand.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class LockCardViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
