/*
 * A Factory annotated @DaggerGenerated with argument-free scope and qualifier metadata; its only
 * member is the get() override.
 */
package com.webank.androidapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppLanguageFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
