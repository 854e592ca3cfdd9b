/*
 * Bundles a logger tagged "CanDrawOverlaysWorkAround" with an OverlayPermissionHelper instance.
 * Each object creates both and exposes them as final fields.
 */
package com.solraren.android.sdk;

import androidx.annotation.RequiresApi;

import com.solraren.android.common.features.logging.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the logger and helper of the can-draw-overlays workaround.
 */
@RequiresApi
public final class OverlayPermissionWorkaround {

    /**
     * Has no members; it only gives the helper field its type.
     */
    public static final class OverlayPermissionHelper {
    }

    @NotNull
    public final Logger logger = new Logger("CanDrawOverlaysWorkAround");
    @NotNull
    public final OverlayPermissionHelper helper = new OverlayPermissionHelper();
}
