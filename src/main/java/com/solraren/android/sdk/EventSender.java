/*
 * Uploads finished event buckets over HTTP. createSendTask returns a runnable that walks
 * root/evts/each session/each bucket, skips the bucket the event source is currently writing, and
 * calls send for each other bucket. send reads the bucket's "events" file one JSON object per
 * line, POSTs them as a single UTF-8 JSON array, and deletes the bucket only on a 2xx answer, so
 * any failure leaves it for a later run.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.internal.features.config.models.JsonConfig;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends each closed bucket of stored events to the collector as one JSON array, and deletes the
 * bucket once the collector has taken it. The collector is the project configuration's endpoint;
 * the system property "solraren.endpoint" points it elsewhere (this machine, in tests).
 */
public final class EventSender {
    @NonNull public final Logger logger = new Logger("EventSender");
    @NonNull public final ExecutorService executor = Executors.newSingleThreadExecutor();
    @NonNull public final EventSource source;
    @NonNull public final ObservableValue<Optional<JsonConfig.ProjectConfiguration>> configObservable;

    public EventSender(@NonNull EventSource source, @NonNull ObservableValue<Optional<JsonConfig.ProjectConfiguration>> configObservable) {
        this.source = source;
        this.configObservable = configObservable;
    }

    @Nullable
    public final String endpoint() {
        Optional<JsonConfig.ProjectConfiguration> config = configObservable.get();
        // The system property overrides the configured endpoint; with neither set, the result is
        // null and the send task returns without sending.
        return System.getProperty("solraren.endpoint", config.isPresent() ? config.get().getEndpoint() : null);
    }

    @NonNull
    public final Runnable createSendTask() {
        return () -> {
            String endpoint = endpoint();
            // listFiles gives null when the directory is missing or unreadable, which also ends
            // the task.
            File[] sessions = new File(source.rootPath + File.separator + "evts").listFiles();
            if (endpoint == null || sessions == null) {
                return;
            }
            for (File session : sessions) {
                File[] buckets = session.listFiles();
                for (File bucket : buckets != null ? buckets : new File[0]) {
                    // Reads the current session and bucket numbers under the source's lock; for
                    // example, with the source at session 3, bucket 5, that bucket is skipped and
                    // all others are sent.
                    synchronized (source) {
                        if (bucket.equals(source.bucket(source.sessionNumber, source.bucketNumber))) {
                            continue;
                        }
                    }
                    send(endpoint, bucket);
                }
            }
        };
    }

    public final void send(@NonNull String endpoint, @NonNull File bucket) {
        JSONArray events = new JSONArray();
        HttpURLConnection connection = null;
        try {
            // A line that is not valid JSON throws, is caught below, and leaves the bucket unsent.
            for (String line : source.fileStorageUtil.readContents(new File(bucket, "events").getPath())) {
                events.put(new JSONObject(line));
            }
            connection = (HttpURLConnection) new URL(endpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(events.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            // Integer division keeps the hundreds digit: 204 / 100 is 2, so the bucket is deleted;
            // 302 or 500 keep it.
            if (code / 100 == 2) {
                source.fileStorageUtil.deleteFileOrFolder(bucket);
            } else {
                logger.warnFormatted("The collector answered %d; the bucket %s stays", code, bucket.getPath());
            }
        } catch (Exception e) {
            // The exception may occur before the connection is opened, hence the null check.
            if (connection != null) {
                connection.disconnect();
            }
            logger.error("Sending the bucket %s failed", new Object[]{bucket.getPath()}, e);
        }
    }
}
