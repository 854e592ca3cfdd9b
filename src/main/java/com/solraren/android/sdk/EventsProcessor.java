package com.solraren.android.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesStore;
import com.solraren.android.internal.features.config.models.JsonConfig;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Reacts to JSON updates by submitting work on the executor. Config updates go to a separate
 * handler.
 */
public final class EventsProcessor implements Disposable
{
    @NonNull public final EventSource eventSource;
    @NonNull public final EventsBuildersFactory builderFactory;
    @NonNull public final PreferencesStore preferences;
    @NonNull public final EventSendingLoggerHolder eventStorage;
    @NonNull public final ExecutorService executor;
    @NonNull public final EventSender sender;
    @NonNull public final ObservableValue<Optional2<JSONObject>> jsonObservable;
    @NonNull public final ObservableValue<Optional2<JsonConfig.ProjectConfiguration>>configObservable;
    public final Logger logger = new Logger("EventsProcessor");
    @Nullable
    public Session2 session;

    /**
     * Defaults to 100 and is writable so tests can change it.
     */
    @VisibleForTesting
    public int maxBatchSize = 100;

    public EventsProcessor(
        @NonNull EventSource eventSource,
        @NonNull EventsBuildersFactory builderFactory,
        @NonNull ExecutorService executor,
        @NonNull ObservableValue<Optional2<JSONObject>> jsonObservable,
        @NonNull ObservableValue<Optional2<JsonConfig.ProjectConfiguration>> jedConfigObservable,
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
        // The observables keep listeners as weak keys. This processor stays subscribed only while
        // something else holds a reference to it.
        jsonObservable.addListener(this);
        jedConfigObservable.addListener(new ConfigUpdateHandler(this));
    }



    @Override
    public final void notifyListeners()
    {
        Optional2<JSONObject> jsonOptional = jsonObservable.get();
        // An empty optional submits nothing.
        if (jsonOptional.isPresent())
        {
            final JSONObject json = jsonOptional.get();
            // The JSON read at notification time is captured for the task, which runs on the
            // executor rather than the notifying thread.
            executor.submit(new androidx.camera.video.internal.a_2(this, json, 19));
        }
    }
}
