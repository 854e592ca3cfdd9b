/*
 * Creates PinCodeViewModel from two providers: the use case that retrieves the in-app PIN code,
 * and a PinCodeInAppProvider. The second dependency is the type that PinCodeInAppProvider_Factory
 * builds from a Context and the logger. create wraps both providers, get resolves them in order
 * and passes them to newInstance, and each get call yields a new view model.
 */
package com.webank.ui.card.cardstatusentry.pincode.inapp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class PinCodeViewModel_Factory implements Factory<PinCodeViewModel> {
  private final Provider<com.webank.repo.card.pincode.inapp.RetrievePinCodeInAppUseCase> retrievePinCodeInAppUseCaseProvider;

  /**
   * The doubled name comes from the type name plus "Provider": the field holds a Provider of
   * PinCodeInAppProvider, not a PinCodeInAppProvider itself.
   */
  private final Provider<com.webank.ui.card.cardstatusentry.pincode.PinCodeInAppProvider> pinCodeInAppProviderProvider;

  public PinCodeViewModel_Factory(Provider<com.webank.repo.card.pincode.inapp.RetrievePinCodeInAppUseCase> retrievePinCodeInAppUseCaseProvider, Provider<com.webank.ui.card.cardstatusentry.pincode.PinCodeInAppProvider> pinCodeInAppProviderProvider) {
    this.retrievePinCodeInAppUseCaseProvider = retrievePinCodeInAppUseCaseProvider;
    this.pinCodeInAppProviderProvider = pinCodeInAppProviderProvider;
  }

  @Override
  public PinCodeViewModel get() {
    // The use case is resolved first and the PIN code provider second, so an exception from the
    // first means the second is never requested.
    return newInstance(retrievePinCodeInAppUseCaseProvider.get(), pinCodeInAppProviderProvider.get());
  }

  public static PinCodeViewModel_Factory create(Provider<com.webank.repo.card.pincode.inapp.RetrievePinCodeInAppUseCase> retrievePinCodeInAppUseCaseProvider, Provider<com.webank.ui.card.cardstatusentry.pincode.PinCodeInAppProvider> pinCodeInAppProviderProvider) {
    return new PinCodeViewModel_Factory(retrievePinCodeInAppUseCaseProvider, pinCodeInAppProviderProvider);
  }

  public static PinCodeViewModel newInstance(com.webank.repo.card.pincode.inapp.RetrievePinCodeInAppUseCase retrievePinCodeInAppUseCase, com.webank.ui.card.cardstatusentry.pincode.PinCodeInAppProvider pinCodeInAppProvider) {
    return new PinCodeViewModel(retrievePinCodeInAppUseCase, pinCodeInAppProvider);
  }
}
