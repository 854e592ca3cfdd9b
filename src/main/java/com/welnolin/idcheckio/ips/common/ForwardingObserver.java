/*
 * Observer that routes each LiveData change by the kind fixed at construction: kind 0 hands owner,
 * target and the new value to SingleLiveEvent.deliverEvent, while every other kind casts them to
 * uh, Vendor and Boolean and passes them to uh.w.
 */
package com.welnolin.idcheckio.ips.common;

import androidx.lifecycle.Observer;

import io.didomi.sdk.Vendor;
import io.didomi.sdk.uh;

public final class ForwardingObserver implements Observer {
    public final int kind;
    public final Object target;
    public final Object owner;

    public ForwardingObserver(Object owner, Object target, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        // The casts are unchecked, so a kind paired with owner or target objects of the wrong
        // types throws ClassCastException on the first change.
        switch (kind) {
            case 0:
                SingleLiveEvent.deliverEvent((SingleLiveEvent) owner, (Observer) target, obj);
                return;
            default:
                uh.w((uh) owner, (Vendor) target, (Boolean) obj);
                return;
        }
    }
}
