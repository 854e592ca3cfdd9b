/*
 * Builds RecapOfferViewModel instances from three providers: live chat, saved state and analytics.
 * The constructor or create stores them; each get() resolves all three in that order and passes
 * them to newInstance, which returns a new view model.
 */
package com.webank.ui.account.screen.changeoffer.recapoffers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RecapOfferViewModel_Factory implements Factory<RecapOfferViewModel> {
  // Holds a Provider of AppLiveChat; newInstance takes the resolved AppLiveChat under the name
  // liveChatProvider.
  private final Provider<com.webank.core.AppLiveChat> liveChatProviderProvider;

  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  private final Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider;

  // Stores references only; a null provider fails at the first get().
  public RecapOfferViewModel_Factory(Provider<com.webank.core.AppLiveChat> liveChatProviderProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    this.liveChatProviderProvider = liveChatProviderProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  // Evaluated left to right, so a throwing provider stops the call before construction.
  @Override
  public RecapOfferViewModel get() {
    return newInstance(liveChatProviderProvider.get(), savedStateHandleProvider.get(), analyticsTrackerProvider.get());
  }

  public static RecapOfferViewModel_Factory create(Provider<com.webank.core.AppLiveChat> liveChatProviderProvider, Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider, Provider<com.webank.analytics.core.AnalyticsTracker> analyticsTrackerProvider) {
    return new RecapOfferViewModel_Factory(liveChatProviderProvider, savedStateHandleProvider, analyticsTrackerProvider);
  }

  // Forwards the three values in order to the view model constructor, without touching any
  // provider.
  public static RecapOfferViewModel newInstance(com.webank.core.AppLiveChat liveChatProvider, androidx.lifecycle.SavedStateHandle savedStateHandle, com.webank.analytics.core.AnalyticsTracker analyticsTracker) {
    return new RecapOfferViewModel(liveChatProvider, savedStateHandle, analyticsTracker);
  }
}
