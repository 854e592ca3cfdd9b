/*
 * A stateless, untyped Factory for CguConsentViewModel, with a single get method and no providers
 * or create method.
 */
package com.webank.ui.acquisition.screen.commercialconsent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CguConsentViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    // Always throws a NullPointerException.
    throw null;
  }
}
