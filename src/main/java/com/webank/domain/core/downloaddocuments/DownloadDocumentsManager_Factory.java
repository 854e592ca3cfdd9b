package com.webank.domain.core.downloaddocuments;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that supplies DownloadDocumentsManager wherever the graph injects it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadDocumentsManager_Factory implements Factory<DownloadDocumentsManager> {
  @Override
  public DownloadDocumentsManager get() {
    throw null;
  }
}
