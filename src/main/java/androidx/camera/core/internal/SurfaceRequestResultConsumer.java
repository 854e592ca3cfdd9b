/*
 * Implements one Consumer for two unrelated jobs, chosen by kind. Kind 0 is the result callback
 * for a surface request and frees the Surface and SurfaceTexture held in first and second. Any
 * other kind treats first and second as a key and a value, wraps them in a
 * DynamicVarStringValidator, and passes an event filled from it to a consumer reached through the
 * accepted object.
 */
package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import com.solraren.android.Solraren;
import com.solraren.android.api.model.DynamicVarStringValidator;
import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.sdk.d9;
import com.solraren.android.sdk.h5;
import com.solraren.android.sdk.z2;

public final class SurfaceRequestResultConsumer implements Consumer {
    public final int kind;
    /**
     * Holds the Surface for kind 0 or the String key otherwise, and second holds the matching
     * SurfaceTexture or value.
     */
    public final Object first;
    public final Object second;

    public SurfaceRequestResultConsumer(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                // The release happens for any result, because the result value is not checked. The
                // Surface is released before the SurfaceTexture that backs it.
                surface.release();
                surfaceTexture.release();
                break;
            default:
                String key = (String) this.first;
                String value = (String) this.second;
                d9 target = (d9) obj;
                Logger logger = Solraren.a;
                DynamicVarStringValidator validator = new DynamicVarStringValidator(key, value);
                h5 holder = target.a;
                // If a(18) returns an object of any other type, the cast throws ClassCastException
                // before the validator's values are copied in.
                z2.a_2 event = (z2.a_2) holder.l.p.a(18);
                event.l = validator.a;
                event.k = validator.d;
                // The event reaches holder.f only after both fields have been set from the
                // validator.
                holder.f.accept(event);
                break;
        }
    }
}
