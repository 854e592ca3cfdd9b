/*
 * Lazily created singleton that owns a started background HandlerThread with its Handler, a
 * SecureRandom, and state about toolkit files, plus three process-wide atomic flags. The toolkit
 * counts as available only when the ready flag is set, at least one file is listed, and the
 * toolkit class can be loaded.
 */
package de.valvidex.core.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class EidaToolkitManager {
    public static final AtomicBoolean toolkitLoaded = new AtomicBoolean(false);

    public static final AtomicBoolean toolkitStarted = new AtomicBoolean(false);

    public static final AtomicBoolean toolkitBusy = new AtomicBoolean(false);

    public static EidaToolkitManager instance;

    public Object callbackRef = null;
    public Object sessionRef = null;
    public String currentPath = null;
    public boolean isReady = false;
    public List<String> availableFiles = new ArrayList<>();

    public HandlerThread workerThread;
    public Handler workerHandler;
    public final SecureRandom random;

    /**
     * The worker thread is started first so that its looper exists when the Handler is bound to
     * it.
     */
    public EidaToolkitManager() {
        workerThread = new HandlerThread("ToolkitThread");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        random = new SecureRandom();
    }

    public static synchronized EidaToolkitManager getInstance() {
        if (instance == null) instance = new EidaToolkitManager();
        return instance;
    }

    public static String getToolkitDirectory(Context context) {
        // Returns the app's external cache path followed by "/EIDAToolkit/"; the trailing slash
        // lets file names be appended directly.
        return context.getExternalCacheDir().getAbsolutePath() + "/" + "EIDAToolkit" + "/";
    }

    public final boolean isToolkitAvailable() {
        if (isReady && !availableFiles.isEmpty()) {
            try {
                // Loading the class by name lets the check return false when the toolkit library
                // is not on the classpath.
                Class.forName("ae.emiratesid.idcard.toolkit.Toolkit");
                return true;
            } catch (Exception ignored) {}
        }
        return false;
    }

    public interface NfcErrorListener {
    }
}
