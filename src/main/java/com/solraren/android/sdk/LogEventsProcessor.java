/*
 * Writes log event JSON objects to disk on a dedicated background thread. The constructor starts a
 * HandlerThread and fixes the log directory, cs/elogs under the app's files directory. It also
 * fixes the file name as the construction time in milliseconds, so one instance writes all its
 * events into a single file. enqueue hands each object to a Handler on that thread, which creates
 * the directory if needed and appends the serialized text to the file. Tasks run one at a time in
 * the order they were posted.
 */
package com.solraren.android.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.utils.FileStorageUtil;
import com.solraren.android.common.utils.http.HttpConnection;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class LogEventsProcessor {

    @NonNull
    public final HttpConnection connection;

    @NonNull
    public final String currentFile;
    public HandlerHolder handlerHolder;

    @NonNull
    public final String logsDirectory;

    @NonNull
    public final Logger mLogger;

    @NonNull
    public final FileStorageUtil mStorage;

    @NonNull
    public final HandlerThread mThread;

    public static final class HandlerHolder {

        @NonNull
        public final Handler handler;

        public HandlerHolder(@NonNull Handler handler) {
            this.handler = handler;
        }
    }

    public LogEventsProcessor(@NonNull FileStorageUtil fileStorageUtil, @NonNull Context context, @NonNull HttpConnection httpConnection) {
        HandlerThread handlerThread = new HandlerThread("LogEventsProcessorThread");
        this.mLogger = new Logger("LogEventsProcessor");
        this.mThread = handlerThread;
        handlerThread.start();
        this.mStorage = fileStorageUtil;
        StringBuilder sb = new StringBuilder();
        sb.append(context.getFilesDir().getAbsolutePath());
        String separator = File.separator;
        sb.append(separator);
        sb.append("cs");
        sb.append(separator);
        sb.append("elogs");
        String directory = sb.toString();
        this.logsDirectory = directory;
        this.currentFile = directory + separator + System.currentTimeMillis();
        this.connection = httpConnection;
    }

    public final void enqueue(@NonNull JSONObject jSONObject) {
        if (this.handlerHolder == null) {
            // The Handler is created on first use. The thread was started in the constructor, so
            // getLooper has a looper to return.
            this.handlerHolder = new HandlerHolder(new Handler(this.mThread.getLooper()));
        }
        this.handlerHolder.handler.post(() -> {
            // The object is serialized here on the worker thread, not when enqueue is called.
            // Changes a caller makes to it before the task runs are included in what is written.
            final String logEventJsonString = jSONObject.toString();
            final File logsDir = new File(this.logsDirectory);
            if (!logsDir.exists()) {
                this.mStorage.createDirectoryIfNotExists(this.logsDirectory);
            }
            // The directory is checked again after the create attempt, so a failed create is
            // reported.
            if (logsDir.exists()) {
                // Appends to the current file rather than replacing earlier log events.
                this.mStorage.writeFile(this.currentFile, logEventJsonString.getBytes(StandardCharsets.UTF_8), true);
                this.mLogger.debugFormatted("Log events report stored on disk. : %s", this.currentFile);
            } else {
                this.mLogger.warnFormatted("We could not create the logs directory: %s", this.logsDirectory);
            }
        });
    }
}
