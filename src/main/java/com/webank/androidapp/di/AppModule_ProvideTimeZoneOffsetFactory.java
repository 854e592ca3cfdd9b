/*
 * Passes Dagger the zone offset computed by the AppModule singleton: get() calls
 * provideZoneOffset() on every request, and as its @Nullable mark allows it may return null, so
 * consumers must handle a missing value.
 */
package com.webank.androidapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideTimeZoneOffsetFactory implements Factory {
  @Override
  @Nullable
  public final Object get() {
    return AppModule.INSTANCE.provideZoneOffset();
  }

  /**
   * Shared factory instance, created the first time this holder class is accessed.
   */
  public static final class InstanceHolder {
    static final AppModule_ProvideTimeZoneOffsetFactory INSTANCE = new AppModule_ProvideTimeZoneOffsetFactory();
  }
}
