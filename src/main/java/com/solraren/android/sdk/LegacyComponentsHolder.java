/*
 * Holds long-lived SDK components for an application and keeps projectConfig in step with the
 * configuration observable. The constructor stores the injected values and registers an anonymous
 * listener that copies each present configuration into projectConfig. It then initialises
 * SolrarenModule for the app, takes the module's activity tracker, and builds an
 * EventChannelFactory from the tracker, lifecycle source and configuration value.
 */
package com.solraren.android.sdk;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.internal.features.config.models.JsonConfig;

import org.json.JSONObject;

public final class LegacyComponentsHolder implements SdkManager.SdkListener
{
    @NonNull public final ObservableValue<Optional<JSONObject>> jsonObservable;
    @NonNull public final ObservableValue<Optional<JsonConfig.ProjectConfiguration>> configObservable;
    @NonNull public final ReadWriteSource<Event.EventBuilder> appLifecycle;
    @NonNull public final Application application;
    @NonNull public final ComponentFactory componentFactory;

    public final Logger logger = new Logger("LegacyComponentsHolder");
    @VisibleForTesting public boolean initialized = false;
    @VisibleForTesting @Nullable public ActivityCallbacks sessionController = null;
    @Nullable public JsonConfig.ProjectConfiguration projectConfig = null;
    public LowMemoryCallbacks sessionReplayController = null;
    @NonNull public final ActivityTracker activityTracker;
    @NonNull public final EventsProcessor eventsProcessor;

    /**
     * jsonValue and configValue are raw ObservableValue types, so their element types are not
     * checked when they are assigned to the typed fields.
     */
    public LegacyComponentsHolder(@NonNull Application app, @NonNull ComponentFactory componentFactory, @NonNull ObservableValue jsonValue, @NonNull LifecycleSource.LifecycleFactory lifecycle, @NonNull ObservableValue configValue, @NonNull EventsProcessor processor)
    {
        // An absent configuration leaves the previous projectConfig in place rather than clearing
        // it.
        Disposable listener = new Disposable()
        {
            @Override
            public final void notifyListeners()
            {
                LegacyComponentsHolder componentsHolder = LegacyComponentsHolder.this;
                Optional<JsonConfig.ProjectConfiguration> currentConfig = componentsHolder.configObservable.get();
                if (currentConfig.isPresent())
                {
                    componentsHolder.projectConfig = currentConfig.get();
                }
            }
        };

        application = app;
        this.componentFactory = componentFactory;
        // configObservable is assigned before the listener is registered, so the field the
        // listener reads is set before any notification arrives through that registration.
        configObservable = configValue;
        jsonObservable = jsonValue;
        appLifecycle = lifecycle;
        configValue.addListener(listener);
        eventsProcessor = processor;
        // initialize runs before activityTracker is read from the module on the next line.
        SolrarenModule.initialize(app);
        activityTracker = SolrarenModule.activityTracker;


        // The factory is built here but not kept by this class.
        new EventChannelFactory(
            activityTracker,
            lifecycle,
            configValue
        );


    }

}
