/*
 * Creates a TapAndPayClient from an Android Context and the app logger, each taken from a
 * Provider. create wraps the providers, and get resolves them and passes the values to
 * newInstance, so each call returns a new client. AddExternalWalletCardViewModel_Factory requests
 * this client type as one of its dependencies.
 */
package com.webank.ui.card.tapandpay.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("CheckReturnValue")
public final class TapAndPayClient_Factory implements Factory<TapAndPayClient> {
  private final Provider<android.content.Context> contextProvider;

  private final Provider<com.webank.core.AppLogger> appLoggerProvider;

  public TapAndPayClient_Factory(Provider<android.content.Context> contextProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    this.contextProvider = contextProvider;
    this.appLoggerProvider = appLoggerProvider;
  }

  @Override
  public TapAndPayClient get() {
    // The Context is resolved before the logger, so if the Context provider throws, the logger is
    // never requested.
    return newInstance(contextProvider.get(), appLoggerProvider.get());
  }

  public static TapAndPayClient_Factory create(Provider<android.content.Context> contextProvider, Provider<com.webank.core.AppLogger> appLoggerProvider) {
    return new TapAndPayClient_Factory(contextProvider, appLoggerProvider);
  }

  public static TapAndPayClient newInstance(android.content.Context context, com.webank.core.AppLogger appLogger) {
    return new TapAndPayClient(context, appLogger);
  }
}
