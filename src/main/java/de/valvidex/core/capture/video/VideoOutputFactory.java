package de.valvidex.core.capture.video;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the SDK's recordings go: the app's movie folder, or null when no storage is available for
 * them.
 */
public class VideoOutputFactory {
    public final File output;

    public VideoOutputFactory(Context context) {
        this.output = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
    }
}
