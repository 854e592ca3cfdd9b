/*
 * Implements Dagger's Factory as a raw type, so get() is declared to return Object with no element
 * type.
 */
package com.webank.data.core.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CoreApiModule_ProvideGsonConverterFactoryFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
