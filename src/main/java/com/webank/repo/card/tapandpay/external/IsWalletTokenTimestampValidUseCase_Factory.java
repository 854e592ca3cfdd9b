/*
 * Provides IsWalletTokenTimestampValidUseCase objects for Dagger; get() calls its no-argument
 * constructor, returning a new instance each time.
 */
package com.webank.repo.card.tapandpay.external;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsWalletTokenTimestampValidUseCase_Factory implements Factory<IsWalletTokenTimestampValidUseCase> {
  @Override
  public IsWalletTokenTimestampValidUseCase get() {
    return new IsWalletTokenTimestampValidUseCase();
  }

  /**
   * Holds one shared factory, created only when this holder class is first loaded.
   */
  public static final class InstanceHolder {
    private static final IsWalletTokenTimestampValidUseCase_Factory INSTANCE = new IsWalletTokenTimestampValidUseCase_Factory();
  }
}
