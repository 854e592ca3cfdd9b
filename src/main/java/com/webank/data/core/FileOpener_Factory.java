/*
 * Supplies FileOpener with no dependencies: the factory holds no providers, and each get() call
 * constructs a new FileOpener through its no-argument constructor.
 */
package com.webank.data.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FileOpener_Factory implements Factory<FileOpener> {
  @Override
  public FileOpener get() {
    return new FileOpener();
  }

  public static final class InstanceHolder {
    private static final FileOpener_Factory INSTANCE = new FileOpener_Factory();
  }
}
