/*
 * Dagger Factory for the app configuration type; get() runs throw null, so every call throws a
 * NullPointerException.
 */
package com.webank.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppConfig_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
