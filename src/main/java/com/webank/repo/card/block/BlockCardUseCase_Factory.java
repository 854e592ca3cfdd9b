package com.webank.repo.card.block;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for BlockCardUseCase; its metadata annotations name no scope or qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockCardUseCase_Factory implements Factory<BlockCardUseCase> {
  @Override
  public BlockCardUseCase get() {
    throw null;
  }
}
