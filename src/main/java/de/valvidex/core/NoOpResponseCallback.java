/*
 * Network callback that ignores the HTTP error, network error and success of a call, used by
 * cancelIdent2 where no reply matters.
 */
package de.valvidex.core;

import de.valvidex.core.data.rest.IDnowBaseResponse;
import de.valvidex.core.network.NetworkCallHelper;

public class NoOpResponseCallback implements NetworkCallHelper.NetworkCallback {
    public NoOpResponseCallback() {
    }

    @Override
    public final void onHttpError(int i) {
    }

    @Override
    public final void onNetworkError() {
    }

    @Override
    public final void onSuccess(Object obj) {
        IDnowBaseResponse iDnowBaseResponse = (IDnowBaseResponse) obj;
    }
}
