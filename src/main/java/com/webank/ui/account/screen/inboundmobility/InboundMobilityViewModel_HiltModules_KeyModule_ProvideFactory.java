/*
 * An untyped Factory whose get returns the fully qualified name of InboundMobilityViewModel as a
 * String constant, so every call yields an equal value.
 */
package com.webank.ui.account.screen.inboundmobility;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InboundMobilityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // The literal must be kept equal to the view model's package and class name whenever the class
    // moves.
    return "com.webank.ui.account.screen.inboundmobility.InboundMobilityViewModel";
  }

  public static final class InstanceHolder {
    static {
      new InboundMobilityViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
