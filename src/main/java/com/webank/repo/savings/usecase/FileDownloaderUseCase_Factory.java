/*
 * Supplies FileDownloaderUseCase instances to Dagger; the use case takes no constructor arguments,
 * so the factory holds no providers or state.
 */
package com.webank.repo.savings.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FileDownloaderUseCase_Factory implements Factory<FileDownloaderUseCase> {
  // Returns a new use case on every call; nothing is cached between calls.
  @Override
  public FileDownloaderUseCase get() {
    return newInstance();
  }

  public static FileDownloaderUseCase_Factory create() {
    return new FileDownloaderUseCase_Factory();
  }

  public static FileDownloaderUseCase newInstance() {
    return new FileDownloaderUseCase();
  }
}
