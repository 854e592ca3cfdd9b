/*
 * Supplies, through the Factory interface, a constant String holding the fully qualified name of
 * SendClaimViewModel.
 */
package com.webank.ui.account.screen.claim.sendClaim;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SendClaimViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The literal keeps the package segment sendClaim with the same letter case as the package
    // declaration.
    return "com.webank.ui.account.screen.claim.sendClaim.SendClaimViewModel";
  }

  public static final class InstanceHolder {
    static {
      new SendClaimViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
