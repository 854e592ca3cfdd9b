/*
 * An untyped Factory whose get returns the fully qualified name of BalanceAndCardViewModel as a
 * String constant, so every call yields an equal value.
 */
package com.webank.ui.account.screen.currentaccount.balanceandcard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BalanceAndCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The literal must match the view model's package and class name exactly; moving or renaming
    // the class without updating this string leaves it stale.
    return "com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel";
  }

  public static final class InstanceHolder {
    static {
      new BalanceAndCardViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
