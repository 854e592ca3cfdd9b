/*
 * Builds BlockCardUseCase objects for Dagger. The factory keeps a provider for the block-card
 * remote repository. On each get(), it pulls a repository from that provider and passes it to the
 * use case constructor through newInstance.
 */
package com.webank.repo.card.block;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockCardUseCase_Factory implements Factory<BlockCardUseCase> {
  /**
   * Kept unresolved so the repository is looked up only when get() runs, not when the factory is
   * built.
   */
  private final Provider<com.webank.data.card.block.BlockCardRemoteRepository> blockCardRemoteRepositoryProvider;

  public BlockCardUseCase_Factory(Provider<com.webank.data.card.block.BlockCardRemoteRepository> blockCardRemoteRepositoryProvider) {
    this.blockCardRemoteRepositoryProvider = blockCardRemoteRepositoryProvider;
  }

  @Override
  public BlockCardUseCase get() {
    return newInstance(blockCardRemoteRepositoryProvider.get());
  }

  public static BlockCardUseCase_Factory create(Provider<com.webank.data.card.block.BlockCardRemoteRepository> blockCardRemoteRepositoryProvider) {
    return new BlockCardUseCase_Factory(blockCardRemoteRepositoryProvider);
  }

  public static BlockCardUseCase newInstance(com.webank.data.card.block.BlockCardRemoteRepository blockCardRemoteRepository) {
    return new BlockCardUseCase(blockCardRemoteRepository);
  }
}
