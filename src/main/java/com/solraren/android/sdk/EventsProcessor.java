/*
 * Persists each JSON event published on jsonObservable into per-session bucket directories and
 * decides when to close a bucket and trigger a send. notifyListeners captures the current event
 * and hands the work to executor. The task writes the event under the EventSource lock, then
 * checks local log mode, the batch count and the event action. If any of them asks for it, the
 * task rolls to a new bucket and submits a send task on the sender's own executor. The
 * EventSource's sessionNumber, bucketNumber and eventCount are shared across tasks and are changed
 * inside synchronized blocks on that store. Configuration updates are handled separately by
 * ConfigUpdateHandler.
 */
package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.common.features.preferences.PreferencesStore;
import com.solraren.android.internal.features.config.models.JsonConfig;

import java.io.File;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventsProcessor implements Disposable
{
    @NonNull public final EventSource eventSource;
    @NonNull public final EventsBuildersFactory builderFactory;
    @NonNull public final PreferencesStore preferences;
    @NonNull public final EventSendingLoggerHolder eventStorage;
    @NonNull public final ExecutorService executor;
    @NonNull public final EventSender sender;
    @NonNull public final ObservableValue<Optional<JSONObject>> jsonObservable;
    @NonNull public final ObservableValue<Optional<JsonConfig.ProjectConfiguration>>configObservable;
    @NonNull private final ConfigUpdateHandler configUpdateHandler;
    public final Logger logger = new Logger("EventsProcessor");
    @Nullable
    public Session session;

    /**
     * Number of current-session events that fills a bucket. With 100, the write that lifts
     * eventCount from 99 to 100 triggers a roll and a send.
     */
    @VisibleForTesting
    public int maxBatchSize = 100;

    public EventsProcessor(
        @NonNull EventSource eventSource,
        @NonNull EventsBuildersFactory builderFactory,
        @NonNull ExecutorService executor,
        @NonNull ObservableValue<Optional<JSONObject>> jsonObservable,
        @NonNull ObservableValue<Optional<JsonConfig.ProjectConfiguration>> jedConfigObservable,
        @NonNull PreferencesStore preferences,
        @NonNull EventSendingLoggerHolder eventStorage,
        @NonNull EventSender sender
    )
    {
        this.eventSource = eventSource;
        this.builderFactory = builderFactory;
        this.executor = executor;
        this.jsonObservable = jsonObservable;
        this.configObservable = jedConfigObservable;
        this.preferences = preferences;
        this.eventStorage = eventStorage;
        this.sender = sender;
        // Registering in the constructor means events published after construction reach
        // notifyListeners. The config handler is registered on the other observable right after it
        // is built.
        jsonObservable.addListener(this);
        this.configUpdateHandler = new ConfigUpdateHandler(this);
        jedConfigObservable.addListener(configUpdateHandler);
    }



    @Override
    public final void notifyListeners()
    {
        // An empty value does nothing. The JSON object is captured before submitting, so the task
        // works on this event even if the observable changes before it runs.
        Optional<JSONObject> jsonOptional = jsonObservable.get();
        if (jsonOptional.isPresent())
        {
            final JSONObject json = jsonOptional.get();
            executor.submit(() -> {
                logger.debugFormatted("processing event: %s", json.toString());
                final EventSource store = eventSource;
                // Store the event in the bucket of its session. Bucket selection and the count
                // update run under the lock so that concurrent events cannot race on them.
                synchronized (store) {
                    store.init();
                    Integer sessionNumber = null;
                    if (json.has("sn")) {
                        try {
                            // If sn cannot be read, the error is logged and sessionNumber stays
                            // null, so the event is handled as a current-session event.
                            sessionNumber = json.getInt("sn");
                        } catch (JSONException e) {
                            store.logger.error("Error getting the session number : %s for the event = %s", new Object[]{e, json}, e);
                        }
                    }
                    // An event from another session goes to the highest-numbered existing bucket
                    // of that session and is not counted. For buckets "0", "3" and "x", "x" is
                    // skipped and bucket 3 is used. A missing or empty directory gives bucket 0.
                    if (sessionNumber != null && sessionNumber != store.sessionNumber) {
                        // Lists rootPath/evts/<sn>. File.list returns null when the directory is
                        // missing or unreadable.
                        final String[] buckets = new File(store.rootPath + File.separator + "evts" + File.separator + sessionNumber).list();
                        int indexOfMax = 0;
                        for (String bucket : buckets != null ? buckets : new String[0]) {
                            try {
                                indexOfMax = Math.max(Integer.parseInt(bucket), indexOfMax);
                            } catch (NumberFormatException e) {
                                store.logger.debugFormatted("[initBucketNumberAndSize] trying to convert the bucket : %s to an integer but failed", bucket);
                            }
                        }
                        store.write(json, sessionNumber, indexOfMax);
                    } else {
                        // Current-session events go to the current bucket, and each one counts
                        // towards the batch-full check below.
                        store.write(json, store.sessionNumber, store.bucketNumber);
                        store.eventCount++;
                    }
                }

                // With local log visualizer mode on, every event closes its bucket and triggers a
                // send.
                final boolean isEvtLogModeOn = preferences.getBoolean(PreferencesKey.LOCAL_LOG_VISUALIZER_MODE, false);
                // eventCount only grows for current-session events, so events from other sessions
                // never fill a batch.
                final boolean isBatchFull = store.eventCount >= maxBatchSize;
                boolean flush;
                try {
                    // A screen view (event action 4) forces a flush. A malformed "ea" is logged
                    // and treated as no flush.
                    flush = json.has("ea") && json.getInt("ea") == 4;
                } catch (JSONException e) {
                    logger.error("Error getting the event action : %s for the event = %s", new Object[]{e, json}, e);
                    flush = false;
                }

                if (isEvtLogModeOn || isBatchFull || flush) {
                    // Close the current bucket and start the next one before the send task is
                    // submitted.
                    synchronized (store) {
                        // For example, bucket 3 holding 100 events becomes bucket 4 with a count
                        // of 0, started at rootPath/evts/<session>/4.
                        store.bucketNumber++;
                        store.eventCount = 0;
                        store.startBucket(new File(store.rootPath + File.separator + "evts" + File.separator + store.sessionNumber + File.separator + store.bucketNumber));
                    }
                    // The send task is created on this worker thread but runs on the sender's
                    // executor, so this task does not wait for the send to finish.
                    sender.executor.submit(sender.createSendTask());
                }
            });
        }
    }
}
