package com.webank.ui.account.screen.claim.sendClaim;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SendClaimViewModel_Factory implements Factory<SendClaimViewModel> {
  @Override
  public SendClaimViewModel get() {
    throw null;
  }
}
