package com.webank.data.account.livechat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider of LiveChatTokenRemoteRepository; ScopeMetadata declares no scope for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveChatTokenRemoteRepository_Factory implements Factory<LiveChatTokenRemoteRepository> {
  @Override
  public LiveChatTokenRemoteRepository get() {
    throw null;
  }
}
