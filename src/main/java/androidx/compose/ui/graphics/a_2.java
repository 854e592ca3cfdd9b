/*
 * Static one-line forwarders onto Android graphics and view APIs. Each method passes its arguments
 * straight to a RenderNode setter (rotation, camera distance, shadow colors, elevation,
 * translation, vertical offset, pivot), builds a BlendModeColorFilter from a color and blend mode,
 * or changes a View's dark-mode setting. No state is kept, so calls can come in any order and
 * affect only the object passed in.
 */
package androidx.compose.ui.graphics;

import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.view.View;

public final class a_2 {
    public static void A(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static BlendModeColorFilter d(int i, android.graphics.BlendMode blendMode) {
        return new BlendModeColorFilter(i, blendMode);
    }

    public static void e() {
    }

    public static void j(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    public static void k(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void l(View view) {
        // Passing false opts this view out of the system's automatic dark-theme recoloring.
        view.setForceDarkAllowed(false);
    }

    public static void q(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void r(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void t(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    public static void u(RenderNode renderNode, int i) {
        renderNode.offsetTopAndBottom(i);
    }

    public static void w(RenderNode renderNode, float f) {
        renderNode.setPivotY(f);
    }

    public static void y(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }
}
