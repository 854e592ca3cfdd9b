/*
 * Sends a TLS hostname check to one of two static verifiers, chosen by the integer given at
 * construction; the choice is final and never changes afterwards.
 */
package com.welnolin.idcheckio.gateway.network;

import com.welnolin.idcheckio.sdk.service.network.NetworkService;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public final class DispatchingHostnameVerifier implements HostnameVerifier {
    // Selects which hostname check is delegated to: 0 for RetrofitClient, anything else for NetworkService
    public final int kind;

    public DispatchingHostnameVerifier(int kind) {
        this.kind = kind;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        // Example: kind 0 goes to RetrofitClient's check, while 1, -1 or any other value falls
        // through to NetworkService, so no kind is rejected; the boolean comes back unchanged.
        switch (kind) {
            case 0:
                return RetrofitClient.verifyDefaultHostname(hostname, session);
            default:
                return NetworkService.verifyHostname(hostname, session);
        }
    }
}
