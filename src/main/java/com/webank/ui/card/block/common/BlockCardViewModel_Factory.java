package com.webank.ui.card.block.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockCardViewModel_Factory implements Factory {
  /**
   * Raw Factory type, so get() is declared as returning Object.
   */
  @Override
  public final Object get() {
    throw null;
  }
}
