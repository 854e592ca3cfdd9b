/*
 * Builds the SDK's process-wide singletons from an application context and publishes them through
 * static fields. initialize first creates the activity tracker and registers it with the
 * application. It then creates, in order, the preferences store, config state, session manager,
 * event collector (also installed as the event queue's listener), logger level chooser and view
 * tracker. Later calls only log and return the existing instance.
 */
package com.solraren.android.sdk;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.logging.LoggerLevelChooser;
import com.solraren.android.common.features.preferences.PreferencesStore;

import java.lang.ref.WeakReference;

public final class SolrarenModule {
	
	@Nullable
	@VisibleForTesting
	public static SolrarenModule instance;
	public static ConfigState configState;
	public static PreferencesStore preferences;
	public static SessionManager sessionManager;
	public static EventCollector eventCollector;
	public static ActivityTracker activityTracker;
	public static ViewTracker viewTracker;
	@VisibleForTesting
	@NonNull
	public static final Logger logger = new Logger("SolrarenModule");
	
	@NonNull
	public static SolrarenModule initialize(@NonNull final Context context) {
		// The instance is assigned last, so if construction throws partway it stays null and a
		// later call starts over.
		if (SolrarenModule.instance == null) {
			final SolrarenModule instance = new SolrarenModule();
			// The context must itself be an Application; an activity or other context throws
			// ClassCastException here.
			final Application application = (Application) context;
			final ActivityTracker activityTracker = new ActivityTracker();
			// The tracker starts with an empty weak reference rather than a null field.
			activityTracker.activityRef = new WeakReference<>(null);
			application.registerActivityLifecycleCallbacks(activityTracker);
			SolrarenModule.activityTracker = activityTracker;
			SolrarenModule.preferences = new PreferencesStore(context);
			// Preferences are created before ConfigState, SdkDependencies and SessionManager
			// because all three receive them.
			final ConfigState configState = SolrarenModule.configState = new ConfigState(SolrarenModule.preferences);
			final SdkDependencies sdkDependencies = new SdkDependencies(application, SolrarenModule.preferences, configState);
			SolrarenModule.sessionManager = new SessionManager(SolrarenModule.preferences, sdkDependencies);
			SolrarenModule.eventCollector = new EventCollector(application);
			EventQueueSingleton.getInstance().listener = SolrarenModule.eventCollector;
			final LoggerLevelChooser.LoggerNonStatic loggerNonStatic = new LoggerLevelChooser.LoggerNonStatic();
			// No reference to the chooser is kept.
			new LoggerLevelChooser(loggerNonStatic, SolrarenModule.preferences);
			SolrarenModule.viewTracker = new ViewTracker(context);
			SolrarenModule.instance = instance;
		}
		else {
			SolrarenModule.logger.debug("SolrarenModule was already initialized.");
		}
		return SolrarenModule.instance;
	}
}
