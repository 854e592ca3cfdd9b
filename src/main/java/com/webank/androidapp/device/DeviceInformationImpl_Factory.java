/*
 * Builds DeviceInformationImpl objects for Dagger: get() constructs a fresh instance on each call.
 * InstanceHolder keeps one shared factory, created the first time that nested class is loaded.
 */
package com.webank.androidapp.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceInformationImpl_Factory implements Factory {
  @Override
  public final Object get() {
    return new DeviceInformationImpl();
  }

  public static final class InstanceHolder {
    static final DeviceInformationImpl_Factory INSTANCE = new DeviceInformationImpl_Factory();
  }
}
