/*
 * Drains queued screen views into the session stream, building the whole tracking pipeline lazily
 * on first use. onQueueChanged first calls start, which wires one single-thread executor, one file
 * root, shared preferences and two config observables into the session stream, builders factory
 * and events processor, then links the SDK manager to the resulting components holder. Each
 * PendingScreenView polled from the queue becomes a builderFor(24) builder carrying its screen
 * name, which is pushed into the lifecycle source.
 */
package com.solraren.android.sdk;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solraren.android.common.utils.FileStorageUtil;
import com.solraren.android.internal.features.config.models.JsonConfig;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Collects the SDK's events: takes each screen view from the event queue and hands its builder to
 * the session stream, whose events the events processor stores and sends. The parts are built on
 * the first screen view, once the SDK module stands.
 */
public final class EventCollector implements EventQueueSingleton.QueueListener {
    @NonNull public final Application application;
    @Nullable public LifecycleSource.LifecycleFactory lifecycle;
    @Nullable public EventsBuildersFactory buildersFactory;
    @Nullable public StateStore stateStore;
    @Nullable public SessionEventStream stream;
    @Nullable public EventsProcessor processor;
    @Nullable public LegacyComponentsHolder components;

    public EventCollector(@NonNull Application application) {
        this.application = application;
    }

    @Override
    public final void onQueueChanged(@NonNull ConcurrentLinkedQueue queue) {
        // Runs before draining so that buildersFactory and lifecycle are set below; after the
        // first call it returns at once.
        start();
        Object event;
        // Polls until the queue is empty; entries that are not PendingScreenView are removed and
        // have no effect.
        while ((event = queue.poll()) != null) {
            if (event instanceof PendingScreenView) {
                ScreenViewEvent.ScreenViewEventBuilder builder = buildersFactory.builderFor(24);
                builder.screenName = ((PendingScreenView) event).screenName;
                lifecycle.accept(new Optional<>(builder, null));
            }
        }
    }

    /**
     * Uses processor as the built flag under the lock, so concurrent first callers wait and only
     * one builds; the remaining fields are assigned before the lock is released.
     */
    public final synchronized void start() {
        if (processor != null) {
            return;
        }
        // The same executor is handed to both the time source and the events processor.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Root is the app's files directory plus "cs"; the time source's file store and the event
        // source both use it.
        String root = application.getFilesDir() + File.separator + "cs";
        CsPreferences preferences = new CsPreferences(application);
        SessionProperties properties = new SessionProperties(preferences);
        TimeSource clock = new TimeSource(executor, new FileStore(root, new FileStorageUtil()));
        // Both observables start empty and are shared by the stream, the processor and the
        // components holder; the SDK manager also listens to config.
        ObservableValue<Optional<JSONObject>> json = new ObservableValue<>(Optional.EMPTY);
        ObservableValue<Optional<JsonConfig.ProjectConfiguration>> config = new ObservableValue<>(Optional.EMPTY);
        ComponentFactory componentFactory = new ComponentFactory(preferences);
        SdkManager sdkManager = new SdkManager(SolrarenModule.configState, preferences, config, preferences,
                new RandomSampler(), new AudienceStore(preferences), SolrarenModule.preferences);
        lifecycle = new LifecycleSource.LifecycleFactory();
        stateStore = new StateStore(preferences);
        stream = new SessionEventStream(application, properties, clock, lifecycle, config, componentFactory, json,
                sdkManager, stateStore, new UserIdentifierProvider());
        buildersFactory = new EventsBuildersFactory(application, stream, clock, new DeviceInfo(application));
        EventSource source = new EventSource(root, properties);
        processor = new EventsProcessor(source, buildersFactory, executor, json, config, SolrarenModule.preferences,
                new EventSendingLoggerHolder(), new EventSender(source, config));
        components = new LegacyComponentsHolder(application, componentFactory, json, lifecycle, config, processor);
        // Set last, because setTrackingActive returns without effect while the manager has no
        // session.
        sdkManager.session = components;
    }
}
