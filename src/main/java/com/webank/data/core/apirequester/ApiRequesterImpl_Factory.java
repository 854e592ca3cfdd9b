/*
 * Builds ApiRequesterImpl from a Gson provider and a SessionTimerHandler provider, taking the same
 * two dependency types in the same order as ApiRequestManager_Factory. The constructor and
 * create() store the providers. get() resolves Gson first, then the handler, and delegates to
 * newInstance(), which calls the ApiRequesterImpl constructor.
 */
package com.webank.data.core.apirequester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ApiRequesterImpl_Factory implements Factory<ApiRequesterImpl> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider;

  public ApiRequesterImpl_Factory(Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    this.gsonProvider = gsonProvider;
    this.sessionTimerHandlerProvider = sessionTimerHandlerProvider;
  }

  @Override
  public ApiRequesterImpl get() {
    // A new requester per call; the factory keeps nothing between calls.
    return newInstance(gsonProvider.get(), sessionTimerHandlerProvider.get());
  }

  public static ApiRequesterImpl_Factory create(Provider<com.google.gson.Gson> gsonProvider, Provider<com.webank.utils.session.SessionTimerHandler> sessionTimerHandlerProvider) {
    return new ApiRequesterImpl_Factory(gsonProvider, sessionTimerHandlerProvider);
  }

  public static ApiRequesterImpl newInstance(com.google.gson.Gson gson, com.webank.utils.session.SessionTimerHandler sessionTimerHandler) {
    return new ApiRequesterImpl(gson, sessionTimerHandler);
  }
}
