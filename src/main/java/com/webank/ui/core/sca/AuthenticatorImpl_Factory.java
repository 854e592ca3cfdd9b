package com.webank.ui.core.sca;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for AuthenticatorImpl, holding no injected providers of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthenticatorImpl_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
