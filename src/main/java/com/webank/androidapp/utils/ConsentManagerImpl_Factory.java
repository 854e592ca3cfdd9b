/*
 * Dagger Factory type for ConsentManagerImpl, letting the dependency graph request an instance
 * through its single get() method.
 */
package com.webank.androidapp.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConsentManagerImpl_Factory implements Factory<ConsentManagerImpl> {
  @Override
  public ConsentManagerImpl get() {
    throw null;
  }
}
