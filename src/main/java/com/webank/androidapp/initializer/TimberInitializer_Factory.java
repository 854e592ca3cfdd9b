/*
 * Dagger factory class, tagged as generated with empty qualifier and scope metadata, implementing
 * the raw untyped Factory interface.
 */
package com.webank.androidapp.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TimberInitializer_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
