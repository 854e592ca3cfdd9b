/*
 * Loads Lottie animations into views, choosing between a resolved asset path and a raw resource
 * fallback, and tints them through value callbacks on key paths. Each loader resolves the file
 * reference through AssetPaths and uses the fallback resource ID only when that result is blank.
 * Tinting covers every layer, layers matched by name at any depth, or a named top-level layer. The
 * listener variant hands tinting to a color listener that runs when a composition loads. A small
 * AsyncTask decodes image bytes off the main thread and posts the bitmap to an ImageView.
 */
package de.valvidex.core.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import de.valvidex.core.data.AssetPaths;
import de.valvidex.core.ui.ThemeColors;

import java.lang.ref.WeakReference;

public class LottieAnimations {

    public static class BitmapLoadTask extends AsyncTask<byte[], Void, Bitmap> {
        /**
         * Held weakly so a pending decode does not keep the view alive; if the view is collected
         * first, the bitmap is dropped.
         */
        public final WeakReference<ImageView> imageRef;

        public BitmapLoadTask(ImageView imageView) {
            imageRef = new WeakReference<>(imageView);
        }

        @Override
        public final Bitmap doInBackground(byte[]... params) {
            // Only the first array passed to execute is decoded, and any extra arrays are ignored.
            byte[] b = params[0];
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        }

        @Override
        public final void onPostExecute(Bitmap result) {
            // decodeByteArray returns null for bytes it cannot decode, and in that case the view
            // keeps its current image.
            if (imageRef != null && result != null) {
                ImageView imageView = imageRef.get();
                if (imageView != null) {
                    imageView.setImageBitmap(result);
                }
            }
        }
    }

    public static void loadAnimation(LottieAnimationView animationView, String fileUrl, int langResourceDefault) {
        String path = AssetPaths.resolve(fileUrl);
        if (!ValueUtils.isBlank(path)) {
            animationView.setAnimation(path);
        } else {
            animationView.setAnimation(langResourceDefault);
        }

        // Plays whichever source was set, either the asset or the fallback resource.
        animationView.playAnimation();
    }

    public static void loadAnimationWithColor(LottieAnimationView animationView, String fileUrl, int langResourceDefault, int color) {
        String path = AssetPaths.resolve(fileUrl);
        if (!ValueUtils.isBlank(path)) {
            animationView.setAnimation(path);
            // The "**" key path matches every layer, so the whole animation is drawn in the single
            // color; SRC_ATOP keeps each layer's alpha and replaces its color.
            animationView.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
                @Override
                public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                    return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                }
            });
            animationView.playAnimation();
        } else {
            // With no asset, the fallback is shown as a static image resource tinted with SRC_IN
            // on the view itself, and no animation is played.
            animationView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            animationView.setImageResource(langResourceDefault);
        }
    }

    /**
     * Tints the layers named key, and everything inside them, with color.
     */
    public static void setKeyPathColor(LottieAnimationView animationView, String key, int color) {
        // The leading "**" lets a layer named key match at any depth, unlike applyColorFilter,
        // which matches only from the top level.
        animationView.addValueCallback(new KeyPath("**", key, "**"), LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                });
    }

    public static void loadAnimationWithListener(LottieAnimationView animationView, String fileUrl, int langResourceDefault, String customColorKey, int checkColor) {
        String path = AssetPaths.resolve(fileUrl);
        if (!ValueUtils.isBlank(path)) {
            animationView.setAnimation(path);
        } else {
            animationView.setAnimation(langResourceDefault);
        }

        // NO_COLOR or an empty key skips tinting entirely and leaves the animation's own colors.
        if (checkColor != ThemeColors.NO_COLOR) {
            if (!TextUtils.isEmpty(customColorKey)) {
                LottieColorListener listener = new LottieColorListener(animationView, customColorKey, checkColor);
                // Apply right away if a composition is already loaded, then register for later loads
                if (animationView.getComposition() != null) {
                    listener.applyColors();
                }
                animationView.addLottieOnCompositionLoadedListener(listener);
            }
        }

        animationView.playAnimation();
    }

    public static void loadAnimationWithFallback(LottieAnimationView animationView, String fileUrl, String fileUrlHover, int langResourceDefault) {
        String path = AssetPaths.resolve(fileUrl);
        // The hover reference is tried only when the first one resolves blank; if both are blank,
        // the resource is used.
        if (ValueUtils.isBlank(path)) {
            path = AssetPaths.resolve(fileUrlHover);
        }

        if (!ValueUtils.isBlank(path)) {
            animationView.setAnimation(path);
        } else {
            animationView.setAnimation(langResourceDefault);
        }

        animationView.playAnimation();
    }

    public static void applyColorFilter(LottieAnimationView animationView, String colorTag, int color) {
        // The key path starts at colorTag, so only a top-level layer with that name, and
        // everything under it, is tinted.
        animationView.addValueCallback(new KeyPath(colorTag, "**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
            @Override
            public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        });
    }

    /**
     * Sets the source without playing it, so starting playback is left to the caller.
     */
    public static void setAnimationSource(LottieAnimationView animationView, String filePath, int langResourceDefault) {
        String path = AssetPaths.resolve(filePath);
        if (!ValueUtils.isBlank(path)) {
            animationView.setAnimation(path);
        } else {
            animationView.setAnimation(langResourceDefault);
        }
    }
}
