/*
 * Decides whether the SDK tracks the user and starts or stops tracking to match. The constructor
 * registers the manager with the config source. onConfigChanged reads the root config, then weighs
 * stored consent, project opt-out defaults, a client-mode flag and a sampled audience draw. It
 * keeps the result in tracking, applies it with setTrackingActive and persists it under
 * TRACKING_ENABLE. setTrackingActive works on the session holder: starting replays a stored hide
 * event, emits a type-0 builder and attaches activity, glass-pane and component callbacks, while
 * stopping detaches them. session.initialized makes repeated starts or stops only log.
 */
package com.solraren.android.sdk;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesKey;
import com.solraren.android.common.features.preferences.PreferencesStore;
import com.solraren.android.common.utils.string.Strings;
import com.solraren.android.internal.features.config.models.JsonConfig;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkManager implements Disposable, ConfigChangeListener {
	
	@NonNull
	public final Logger logger = new Logger("SdkManager");
	@NonNull
	public final ConfigState configStore;
	@NonNull
	public final CsPreferences settingsStore;
	@NonNull
	public final ObservableValue<Optional<JsonConfig.ProjectConfiguration>> configSource;
	@NonNull
	public final CsPreferences consentPrefs;
	@NonNull
	public final RandomSampler sampler;
	@NonNull
	public final AudienceStore audienceStore;
	@NonNull
	public final PreferencesStore preferences;
	/**
	 * Until this is assigned, setTrackingActive does nothing, though the decision is still stored
	 * and persisted.
	 */
	@NonNull
	public LegacyComponentsHolder session;
	/**
	 * The last decision made by onConfigChanged.
	 */
	public boolean tracking;
	
	public SdkManager(@NonNull final ConfigState configState, @NonNull final CsPreferences settingsStore, @NonNull final ObservableValue observableValue, @NonNull final CsPreferences consentPreferences, @NonNull final RandomSampler sampler, @NonNull final AudienceStore audienceStore, @NonNull final PreferencesStore preferencesStore) {
		configStore = configState;
		this.settingsStore = settingsStore;
		configSource = observableValue;
		consentPrefs = consentPreferences;
		this.sampler = sampler;
		observableValue.addListener(this);
		this.audienceStore = audienceStore;
		preferences = preferencesStore;
	}
	
	@Override
	public final void onConfigChanged() {
		final JsonConfig.RootConfig rootConfig = configStore.rootConfig;
		// With no root config, nothing changes: the field, the session and the stored preference
		// keep their old values.
		if (rootConfig != null) {
			final JsonConfig.ProjectConfiguration project = rootConfig.getProjectConfigurations().getProjectConfig();
			final boolean consentRequired = project.getConsentRequired();
			final PreferencesStore preferences = this.preferences;
			final Logger logger = this.logger;
			boolean booleanValue = false;
			// Consent is required and no opt-out key exists yet, so tracking stays false until the
			// user chooses.
			if (consentRequired && isOptedIn()) {
				final Object[] noArgs = new Object[0];
				logger.getClass();
				Logger.logPublic("User consent status: Waiting for opt-in", noArgs);
			}
			else if (!consentPrefs.getBoolean("optout_data_collection", false)) {
				// Projects that opt out by default leave tracking false without logging.
				if (!project.getOptOutByDefault()) {
					// isOptedIn() is true here only when no choice has been stored, hence "by
					// default".
					if (isOptedIn()) {
						final Object[] noArgs = new Object[0];
						logger.getClass();
						Logger.logPublic("User consent status: Opted-in by default", noArgs);
					}
					else {
						final Object[] noArgs = new Object[0];
						logger.getClass();
						Logger.logPublic("User consent status: Opted-in", noArgs);
					}
					// Client-mode activation forces tracking on and skips sampling entirely.
					if (preferences.getBoolean(PreferencesKey.CLIENT_MODE_ACTIVATION_STATE, false)) {
						final Object[] noArgs = new Object[0];
						logger.getClass();
						Logger.logPublic("User is drawn for tracking: true (forced because CS InApp enabled)", noArgs);
						booleanValue = true;
					}
					else {
						// Converts the sample fraction to a whole percent, truncating, so 0.25
						// gives 25 and 0.999 gives 99.
						final int samplePercent = (int) (project.getSample() * 100.0);
						final AudienceStore audienceStore = this.audienceStore;
						final PreferencesWrapper audiencePreferences = audienceStore.preferences;
						audiencePreferences.getClass();
						// The percent used at the last draw, or -1 if there was none, so the first
						// config always draws.
						final int lastSegment = !Strings.isNullOrEmpty("last_segment")
								? audiencePreferences.sharedPreferences.getInt(PreferencesWrapper.buildKey("last_segment"), -1)
								: -1;
						// A new sample rate re-draws whether this user is in the tracked audience
						if (lastSegment != samplePercent) {
							audienceStore.random.getClass();
							// The draw is 0 to 99 and the user is in when it is below the percent.
							// For example, percent 25 with a draw of 17 gives true, and a draw of
							// 25 gives false. A percent of 0 never selects the user and 100 always
							// does.
							final int nextInt = RandomSampler.random.nextInt(100);
							// The stored percent lets later configs with the same rate keep the
							// earlier result without drawing again.
							audiencePreferences.setInt(samplePercent, "last_segment");
							if (nextInt < samplePercent) {
								booleanValue = true;
							}
							audiencePreferences.setBoolean("trackable", booleanValue);
						}
						// Reads the stored result back, defaulting to true if it was never
						// written.
						booleanValue = audiencePreferences.getBoolean("trackable", true);
						audienceStore.logger.debugFormatted("segment=%d, inAudience = %b", new Object[]{samplePercent, booleanValue});
						final String format = String.format("User is drawn for tracking: %s", new Object[]{booleanValue});
						Logger.activePrinter.debug(format);
					}
				}
			}
			else {
				final Object[] noArgs = new Object[0];
				logger.getClass();
				Logger.logPublic("User consent status: Opted-out", noArgs);
			}
			// The decision is kept in the field, applied to the session, then persisted.
			this.tracking = booleanValue;
			this.setTrackingActive(booleanValue);
			preferences.putBoolean(PreferencesKey.TRACKING_ENABLE, this.tracking);
		}
	}
	
	public final void setTrackingActive(final boolean b) {
		if (session == null) {
			return;
		}
		final LegacyComponentsHolder session = this.session;
		final Application application = session.application;
		final Logger logger = session.logger;
		
		if (b) {
			logger.debug("SDK started tracking...");
			
			// Start only if not yet started; otherwise it just logs.
			if (!session.initialized) {
				final ComponentFactory componentFactory = session.componentFactory;
				// A hide event saved earlier is replayed once: it is parsed as JSON and pushed to
				// jsonObservable, with parse errors only logged. Both keys are removed either way,
				// so it is not resent on the next start.
				if (componentFactory.preferences.getBoolean("is_hide_event_pending", false)) {
					final PreferencesWrapper preferences = componentFactory.preferences;
					preferences.getClass();
					final String hideEventJson;
					if (Strings.isNullOrEmpty("scheduled_app_hide_event")) {
						hideEventJson = null;
					}
					else {
						hideEventJson = preferences.sharedPreferences.getString(PreferencesWrapper.buildKey("scheduled_app_hide_event"), null);
					}
					if (hideEventJson != null) {
						try {
							logger.debug("sending hide event");
							final JSONObject jsonObject = new JSONObject(hideEventJson);
							session.jsonObservable.accept(new Optional<>(jsonObject, null));
							logger.debug("hide event pending flag removed");
						}
						catch (JSONException ex) {
							logger.warnFormatted("The serialized hide event: [%s] failed to be parsed into JSON with parsing error message: [%s]", new Object[]{hideEventJson, ex.getMessage()});
						}
					}
					preferences.remove("is_hide_event_pending");
					preferences.remove("scheduled_app_hide_event");
				}
				// Type 0 is the type AppStartBuilder assigns; the builder is pushed through
				// appLifecycle.
				final Event.EventBuilder create = session.eventsProcessor.builderFactory.builderFor(0);
				session.appLifecycle.accept(new Optional<>(create, null));
				if (session.sessionController == null) {
					// The factory is created lazily once from the application, and its callbacks
					// are reused on every later start.
					if (CallbacksFactory.instance == null) {
						CallbacksFactory.instance = new CallbacksFactory(application);
					}
					session.sessionController = CallbacksFactory.instance.callbacks;
				}
				if (session.sessionReplayController == null) {
					// Stopping nulls both controllers, so each start creates a new
					// LowMemoryCallbacks tied to this manager.
					session.sessionReplayController = new LowMemoryCallbacks(this);
				}
				logger.debug("the session was validated, attaching listeners");
				final ActivityCallbacks sessionController = session.sessionController;
				sessionController.getClass();
				application.registerActivityLifecycleCallbacks(sessionController);
				final GlassPane glassPane = sessionController.glassPane;
				// Subscribes only if no subscription exists, so the glass pane's listener is added
				// at most once. Stopping closes the subscription and nulls it.
				if (glassPane.subscription == null) {
					final ObservableValue observable = glassPane.observable;
					final Disposable listener = glassPane.listener;
					observable.addListener(listener);
					glassPane.subscription = new Subscription(new AtomicBoolean(), observable, listener);
				}
				application.registerComponentCallbacks(session.sessionReplayController);
			}
			else {
				logger.debug("SDK was already tracking, moving along...");
			}
			// Set on both paths, so a later stop call will detach everything.
			session.initialized = true;
		}
		else {
			// Stop only if started; otherwise it just logs.
			if (session.initialized) {
				final ActivityCallbacks sessionController = session.sessionController;
				if (sessionController != null) {
					application.unregisterActivityLifecycleCallbacks(sessionController);
					final GlassPane glassPane = sessionController.glassPane;
					final Subscription subscription = glassPane.subscription;
					if (subscription != null) {
						subscription.close();
						glassPane.subscription = null;
					}
					final Activity currentActivity = sessionController.currentActivity;
					// The current activity's view handler is looked up by activity class and
					// detached if one is registered, and the glass pane releases that activity.
					if (currentActivity != null) {
						final ViewRegistry registry = sessionController.registry;
						final ViewHandler viewHandler = registry.handlers.getOrDefault(currentActivity.getClass(), null);
						if (viewHandler != null) {
							viewHandler.detach(currentActivity);
						}
						glassPane.release(sessionController.currentActivity);
					}
					sessionController.currentActivity = null;
				}
				application.unregisterComponentCallbacks(session.sessionReplayController);
				// Nulled so the next start fetches or creates both controllers again.
				session.sessionController = null;
				session.sessionReplayController = null;
			}
			else {
				logger.debug("SDK was already stopped, moving along...");
			}
			session.initialized = false;
		}
	}
	
	// True while no opt-out choice has been stored yet
	public final boolean isOptedIn() {
		final PreferencesWrapper consentPrefs = this.consentPrefs;
		consentPrefs.getClass();
		// True when the key is absent, whatever value a present key holds. The key is built with
		// buildKey like the other lookups.
		return !(!Strings.isNullOrEmpty("optout_data_collection") && consentPrefs.sharedPreferences.contains(PreferencesWrapper.buildKey("optout_data_collection")));
	}
	
	public interface SdkListener {
	}
}
