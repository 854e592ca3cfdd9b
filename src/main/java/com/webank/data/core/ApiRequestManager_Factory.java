/*
 * Produces ApiRequestManager, the request manager taken by the card, consent and notification
 * repository factories, from a Gson provider and a SessionTimerHandler provider. get() resolves
 * both providers and calls newInstance(), which invokes the ApiRequestManager constructor with the
 * Gson first.
 */
package com.webank.data.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ApiRequestManager_Factory implements Factory<ApiRequestManager> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider;

  public ApiRequestManager_Factory(Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    this.gsonProvider = gsonProvider;
    this.sessionTimerHandlerProvider = sessionTimerHandlerProvider;
  }

  @Override
  public ApiRequestManager get() {
    // Each call builds a new manager; whether one instance is shared across repositories depends
    // on how this factory is bound, not on code here.
    return newInstance(gsonProvider.get(), sessionTimerHandlerProvider.get());
  }

  public static ApiRequestManager_Factory create(Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    return new ApiRequestManager_Factory(gsonProvider, sessionTimerHandlerProvider);
  }

  public static ApiRequestManager newInstance(com.google.gson.Gson gson, com.webank.utils.session.SessionTimerHandler sessionTimerHandler) {
    return new ApiRequestManager(gson, sessionTimerHandler);
  }
}
