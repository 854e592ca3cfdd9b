package com.solraren.android.sdk;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.utils.FileStorageUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * The stored events, one line of JSON each, in buckets: rootPath/evts/session number/bucket
 * number/events. The current session's open bucket fills until it is closed for sending.
 */
public final class EventSource {
    @NonNull public final Logger logger = new Logger("EventSource");
    @NonNull public final String rootPath;
    @NonNull public final SessionProperties properties;
    @NonNull public final FileStorageUtil fileStorageUtil = new FileStorageUtil();
    public int sessionNumber = -1;
    public int bucketNumber;
    public int eventCount;

    public EventSource(@NonNull String rootPath, @NonNull SessionProperties properties) {
        this.rootPath = rootPath;
        this.properties = properties;
    }

    /** Follows the stored session number: a new session starts at its first bucket. */
    public final void init() {
        int current = properties.getSessionNumber();
        if (current != sessionNumber) {
            sessionNumber = current;
            bucketNumber = 0;
            eventCount = 0;
            startBucket(bucket(sessionNumber, bucketNumber));
        }
    }

    public final void write(@NonNull JSONObject json, int session, int bucketNumber) {
        File bucket = bucket(session, bucketNumber);
        startBucket(bucket);
        fileStorageUtil.writeFile(new File(bucket, "events").getPath(), (json + "\n").getBytes(StandardCharsets.UTF_8), true);
    }

    public final void startBucket(@NonNull File bucket) {
        fileStorageUtil.createDirectoryIfNotExists(bucket.getPath());
    }

    @NonNull
    public final File bucket(int session, int bucketNumber) {
        return new File(rootPath + File.separator + "evts" + File.separator + session + File.separator + bucketNumber);
    }
}
