/*
 * Dagger Factory for the network helper class; get() runs throw null, so every call throws a
 * NullPointerException.
 */
package com.webank.utils.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkHelper_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
