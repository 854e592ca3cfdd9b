/*
 * Routes each value an androidx Observer receives to one of two handlers, chosen by the kind fixed
 * at construction. Kind 0 passes the value as a NavigationCommand to
 * BaseFragment.handleNavigationCommand for the target fragment. Any other kind treats the value as
 * a CameraState and updates the AtomicBoolean held in the target's v field.
 */
package com.welnolin.idcheckio.ips.common;

import android.util.Size;

import androidx.camera.core.CameraState;
import androidx.lifecycle.Observer;

import de.valvidex.core.capture.e;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchingObserver implements Observer {
    public final int kind;
    public final Object target;

    public SwitchingObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                BaseFragment.handleNavigationCommand((BaseFragment) target, (NavigationCommand) obj);
                return;
            default:
                e capture = (e) target;
                CameraState state = (CameraState) obj;
                Size size = e.z;
                // The state's type ordinal is looked up in a mapping table. A mapped value of 1
                // sets the flag, 2 clears it, and any other value leaves it unchanged.
                int index = e.b.$SwitchMap$androidx$camera$core$CameraState$Type[state.getType().ordinal()];
                AtomicBoolean active = capture.v;
                switch (index) {
                    case 1:
                        active.set(true);
                        break;
                    case 2:
                        active.set(false);
                        break;
                    default:
                        break;
                }
                return;
        }
    }
}
