/*
 * Builds SendClaimViewModel instances from a single provider of GetLocalUserUseCase. get()
 * resolves it and passes the value to newInstance, which returns a new view model each time.
 */
package com.webank.ui.account.screen.claim.sendClaim;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SendClaimViewModel_Factory implements Factory<SendClaimViewModel> {
  private final Provider<com.webank.domain.user.usecase.GetLocalUserUseCase> getLocalUserUseCaseProvider;

  // Keeps the provider unresolved; a null one fails only when get() calls it.
  public SendClaimViewModel_Factory(Provider<com.webank.domain.user.usecase.GetLocalUserUseCase> getLocalUserUseCaseProvider) {
    this.getLocalUserUseCaseProvider = getLocalUserUseCaseProvider;
  }

  @Override
  public SendClaimViewModel get() {
    return newInstance(getLocalUserUseCaseProvider.get());
  }

  public static SendClaimViewModel_Factory create(Provider<com.webank.domain.user.usecase.GetLocalUserUseCase> getLocalUserUseCaseProvider) {
    return new SendClaimViewModel_Factory(getLocalUserUseCaseProvider);
  }

  // Calls the view model constructor directly and needs no provider, so it accepts a use case
  // built elsewhere.
  public static SendClaimViewModel newInstance(com.webank.domain.user.usecase.GetLocalUserUseCase getLocalUserUseCase) {
    return new SendClaimViewModel(getLocalUserUseCase);
  }
}
