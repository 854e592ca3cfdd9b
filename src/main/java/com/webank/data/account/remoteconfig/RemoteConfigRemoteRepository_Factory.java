package com.webank.data.account.remoteconfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of RemoteConfigRemoteRepository; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigRemoteRepository_Factory implements Factory<RemoteConfigRemoteRepository> {
  @Override
  public RemoteConfigRemoteRepository get() {
    throw null;
  }
}
