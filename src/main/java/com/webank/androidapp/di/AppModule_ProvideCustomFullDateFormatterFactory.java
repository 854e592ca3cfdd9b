/*
 * A Factory annotated @DaggerGenerated plus argument-free @ScopeMetadata and @QualifierMetadata;
 * it holds nothing but its get() override.
 */
package com.webank.androidapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideCustomFullDateFormatterFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
