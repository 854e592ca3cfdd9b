/*
 * Factory whose get returns BlockCardViewModel's fully qualified class name as a string, the key
 * Hilt uses for that view model.
 */
package com.webank.ui.card.block.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlockCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Must track the class's package and name exactly; moving or renaming BlockCardViewModel means
    // editing this literal.
    return "com.webank.ui.card.block.common.BlockCardViewModel";
  }

  public static final class InstanceHolder {
    static {
      new BlockCardViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
