/*
 * Creates a PinCodeInAppProvider from an Android Context and the app logger, each of which comes
 * from a Provider. create wraps the two providers, get resolves them and passes the values to
 * newInstance, and newInstance runs the constructor. Every get call returns a new object, and this
 * is the type that PinCodeViewModel_Factory later requests as a dependency.
 */
package com.webank.ui.card.cardstatusentry.pincode;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class PinCodeInAppProvider_Factory implements Factory<PinCodeInAppProvider> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  public PinCodeInAppProvider_Factory(Provider<android.content.Context> contextProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    this.contextProvider = contextProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public PinCodeInAppProvider get() {
    // The Context is resolved before the logger, so if the Context provider throws, the logger
    // provider is never called.
    return newInstance(contextProvider.get(), appLoggerProvider.get());
  }

  public static PinCodeInAppProvider_Factory create(Provider<android.content.Context> contextProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    return new PinCodeInAppProvider_Factory(contextProvider, appLoggerProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context and a logger, with no
   * providers involved.
   */
  public static PinCodeInAppProvider newInstance(android.content.Context context, com.webank.core.AppLogger appLogger) {
    return new PinCodeInAppProvider(context, appLogger);
  }
}
