package de.valvidex.core.data;

import android.content.Context;

import de.valvidex.core.IDnowOrchestrator;

import java.io.IOException;
import java.io.InputStream;

/**
 * Finds an animation among the app's assets: the name itself, or the file the server names for it.
 */
public class AssetPaths {

    /**
     * The asset path of the file, or null when the app does not ship it.
     */
    public static String resolve(String fileName) {
        Context context = IDnowOrchestrator.getAppContext();
        if (fileName == null || context == null) {
            return null;
        }
        String name = AnimationCache.animations != null && AnimationCache.animations.get(fileName) != null
                ? AnimationCache.animations.get(fileName) : fileName;
        try (InputStream ignored = context.getAssets().open(name)) {
            return name;
        } catch (IOException e) {
            return null;
        }
    }
}
