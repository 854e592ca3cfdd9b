/*
 * Provides UrlEncoderImpl for Dagger: get() builds a new encoder on every call. InstanceHolder
 * keeps one factory instance, created the first time the holder class is used, for components to
 * reuse.
 */
package com.webank.androidapp.di;

import com.webank.common_ui_compose.navigation.encoder.UrlEncoderImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Carries no fields, so a single shared instance serves every caller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUrlEncoderFactory implements Factory {
  @Override
  public final Object get() {
    return new UrlEncoderImpl();
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideUrlEncoderFactory INSTANCE = new AppModule_ProvideUrlEncoderFactory();
  }
}
