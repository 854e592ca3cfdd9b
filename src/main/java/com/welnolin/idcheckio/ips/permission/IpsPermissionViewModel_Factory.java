/*
 * Dagger factory that builds an IpsPermissionViewModel from an SdkConfig provider and a Context
 * provider; get asks both providers and hands their values to newInstance, creating a new view
 * model on each call.
 */
package com.welnolin.idcheckio.ips.permission;

import android.content.Context;

import com.welnolin.idcheckio.ips.utils.SdkConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IpsPermissionViewModel_Factory implements Factory<IpsPermissionViewModel> {
    private final Provider<Context> contextProvider;
    private final Provider<SdkConfig> sdkConfigProvider;

    /**
     * Takes the SdkConfig provider first and the Context provider second, the reverse of the field
     * order; create and newInstance keep this same order.
     */
    public IpsPermissionViewModel_Factory(Provider<SdkConfig> provider, Provider<Context> provider2) {
        this.sdkConfigProvider = provider;
        this.contextProvider = provider2;
    }

    public static IpsPermissionViewModel_Factory create(Provider<SdkConfig> provider, Provider<Context> provider2) {
        return new IpsPermissionViewModel_Factory(provider, provider2);
    }

    @Override // javax.inject.Provider
    public IpsPermissionViewModel get() {
        return newInstance(this.sdkConfigProvider.get(), this.contextProvider.get());
    }

    public static IpsPermissionViewModel newInstance(SdkConfig sdkConfig, Context context) {
        return new IpsPermissionViewModel(sdkConfig, context);
    }
}
