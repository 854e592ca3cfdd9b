/*
 * Dagger Factory type for BiometricHelper, letting the dependency graph request an instance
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
public final class BiometricHelper_Factory implements Factory<BiometricHelper> {
  @Override
  public BiometricHelper get() {
    throw null;
  }
}
