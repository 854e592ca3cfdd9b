/*
 * Creates DisplayPinCodeInAppViewModel, whose only dependency is a SavedStateHandle. create wraps
 * the handle's provider, and get resolves the handle again on every call before passing it to
 * newInstance, so each call yields a separate view model.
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
public final class DisplayPinCodeInAppViewModel_Factory implements Factory<DisplayPinCodeInAppViewModel> {
  private final Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider;

  public DisplayPinCodeInAppViewModel_Factory(Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DisplayPinCodeInAppViewModel get() {
    // A new view model is built on every call, even when the provider returns the same handle as
    // before.
    return newInstance(savedStateHandleProvider.get());
  }

  public static DisplayPinCodeInAppViewModel_Factory create(Provider<androidx.lifecycle.SavedStateHandle> savedStateHandleProvider) {
    return new DisplayPinCodeInAppViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Direct construction path that needs no provider, for callers that already hold a
   * SavedStateHandle.
   */
  public static DisplayPinCodeInAppViewModel newInstance(androidx.lifecycle.SavedStateHandle savedStateHandle) {
    return new DisplayPinCodeInAppViewModel(savedStateHandle);
  }
}
