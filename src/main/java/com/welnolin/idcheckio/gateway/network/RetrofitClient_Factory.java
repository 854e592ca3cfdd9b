/*
 * Creates RetrofitClient objects for Dagger from a Context provider, reading the Context only when
 * get is called.
 */
package com.welnolin.idcheckio.gateway.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitClient_Factory implements Factory<RetrofitClient> {
  private final Provider<Context> contextProvider;

  public RetrofitClient_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetrofitClient get() {
    // This factory keeps no cache, so each call reads the Context again and builds a new client.
    return newInstance(contextProvider.get());
  }

  public static RetrofitClient_Factory create(Provider<Context> contextProvider) {
    return new RetrofitClient_Factory(contextProvider);
  }

  public static RetrofitClient newInstance(Context context) {
    return new RetrofitClient(context);
  }
}
