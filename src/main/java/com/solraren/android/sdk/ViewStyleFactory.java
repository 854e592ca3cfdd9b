/*
 * Builds a JsonView for one captured view: a style object with screen position, size, z and
 * visibility, plus either a background color with alpha or a rendered bitmap, and metadata with
 * class name, view path and child order. When the holder is enabled, only its own view group is
 * rendered as a bitmap. When the holder is disabled, a view is rendered if it is not a ViewGroup,
 * has a LayerDrawable background, or is a WebView. JSON failures are logged and the partly filled
 * object is kept.
 */
package com.solraren.android.sdk;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Factory class to build JSON view style.
 */
public final class ViewStyleFactory {

    /**
     * Build JsonView from view and renderer.
     *
     * @param view       current captured view
     * @param renderer   image renderer
     * @param screenshot the state of view component observer
     * @return Json view properties
     */
    @NonNull
    public static JsonView buildViewStyle(@NonNull View view,
                                          @NonNull final ViewCapture.ImageRenderer renderer,
                                          @NonNull final ViewGroupHolder screenshot) {
        JsonView jsonView = new JsonView();

        // getLocationOnScreen fills x at index 0 and y at index 1, in screen rather than parent
        // coordinates.
        int[] location = new int[2];

        view.getLocationOnScreen(location);

        ViewPathBuilder pathProvider = new ViewPathBuilder(new DefaultPathStrategy());
        String className = view.getClass().getSimpleName();
        String fullPath = pathProvider.buildPath(view);

        Logger localLogger = new Logger("JsonStyleView");
        JSONObject viewStyle = new JSONObject();
        int height = view.getHeight();
        int width = view.getWidth();
        int x = location[0];
        int y = location[1];
        float z = view.getZ();

        boolean visible = view.getVisibility() == View.VISIBLE;

        // These stay null unless a branch below sets them; a null value keeps its key out of the
        // style, so a view gets bmp, or bg with alpha, or neither.
        String screenshotString = null;
        String bgColor = null;
        float alpha = 0f;

        // Views matching the condition get a background color, the others are rendered as a bitmap
        if (screenshot.enabled ? view != screenshot.viewGroup
                : view instanceof ViewGroup
                && !(view.getBackground() instanceof LayerDrawable)
                && !(view instanceof WebView)) {
            // When the holder is active, views in the color branch get neither bg nor bmp, only
            // geometry and visibility.
            if (!screenshot.active) {
                Drawable background = view.getBackground();

                // Formats the color int as eight uppercase hex digits, so 0xFF336699 becomes
                // "#FF336699"; any other background, including none, falls back to the fixed
                // "#00FFFFFF".
                bgColor = background instanceof ColorDrawable ?
                        String.format("#%08X", ((ColorDrawable) background).getColor())
                        : "#00FFFFFF";
                // Only a ColorDrawable background carries the view's own alpha; every other view
                // in this branch reports 1.
                alpha = (view instanceof ViewGroup && view.getBackground() instanceof ColorDrawable) ?
                        view.getAlpha()
                        : 1f;
            }
        } else {
            // A null result from the renderer simply leaves bmp out of the style.
            screenshotString = renderer.render(view);
        }

        // One try covers every put, so a failure skips the remaining keys while the style object
        // is still attached below.
        try {
            viewStyle.put("height", height);
            viewStyle.put("width", width);
            viewStyle.put("x", x);
            viewStyle.put("y", y);
            viewStyle.put("z", z);
            if (screenshotString != null) {
                viewStyle.put("bmp", screenshotString);
            }
            if (bgColor != null) {
                viewStyle.put("bg", bgColor);
                viewStyle.put("alpha", alpha);
            }
            viewStyle.put("visibility", visible);
        } catch (JSONException e) {
            localLogger.fatal("Failed to build style object.", new Object[0], e);
        }
        jsonView.style = viewStyle;

        JSONObject metadata = new JSONObject();
        try {
            metadata.put("class_name", className);
            metadata.put("fullpath", fullPath);
            // Child order is always written as 0 here.
            metadata.put("child_order", 0);
        } catch (JSONException e) {
            new Logger("JsonMetadataView").warnFormatted(
                    "Failed to build metadata object %s", e.getMessage());
        }
        jsonView.metadata = metadata;

        jsonView.id = ViewNames.resourceName(view, "null");
        return jsonView;
    }
}
