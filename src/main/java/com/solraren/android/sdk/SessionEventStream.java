/*
 * Builds a session state stream at construction time and turns each state change into a JSON event
 * on an outgoing stream. The constructor reads the session and screen numbers, configures a
 * GraphBuilder with one listener node and a series of staged operators, builds the
 * SessionStateHolder, and only then registers this object as its listener and adds a separate
 * listener on the "sid" state. Every change then reaches notifyListeners, which reads the current
 * optional Event and serialises it by runtime type: base JSON first, then type-specific keys. It
 * pushes the result, wrapped in an Optional, into eventStream. Events of unknown type produce no
 * output.
 */
package com.solraren.android.sdk;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;
import com.solraren.android.common.features.preferences.PreferencesStore;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the session state stream and, on each change, converts the current event to JSON and pushes it
 * through the event stream.
 */
public final class SessionEventStream implements Disposable {

    /** Field containing a logger instance for this class */
    @NonNull
    public final Logger logger = new Logger("Session");

    /** User identifier provider */
    @NonNull
    public final UserIdentifierProvider userIdentifierProvider;

    /** Session counter */
    @NonNull
    public final SessionProperties sessionExecutor;

    /**
     * The constructor passes this to the startup log through now() and to the user identifier
     * provider together with the session properties.
     */
    @NonNull
    public final TimeSource eventSender;

    /** Session state */
    @NonNull
    public final SessionStateHolder sessionState;

    @NonNull
    public final ObservableValue eventFilter;

    @NonNull
    public final ComponentFactory eventMapper;

    /** Stream receiving the events as JSON */
    @NonNull
    public final ObservableValue<Optional<JSONObject>> eventStream;

    /** Preferences store */
    @NonNull
    public final PreferencesStore preferencesStore;

    /** Session store */
    @NonNull
    public final SdkManager sessionStore;

    /** Session number */
    public int sessionNumber;

    /** Screen number */
    public int screenNumber;

    /**
     * The statement order matters: module initialisation comes before the preferences read, and
     * the state holder is built before any listener is attached to it. Several helpers receive
     * this before sessionState is assigned, so sessionState is still null for them during
     * construction.
     */
    public SessionEventStream(@NonNull Application application,
                       @NonNull SessionProperties sessionExecutor,
                       @NonNull TimeSource eventSender,
                       @NonNull Reservoir.ReservoirConfig sessionListener,
                       @NonNull ObservableValue eventFilter,
                       @NonNull ComponentFactory eventMapper,
                       @NonNull ObservableValue eventStream,
                       @NonNull SdkManager sessionStore,
                       @NonNull StateStore stateHolderFactory,
                       @NonNull UserIdentifierProvider userIdentifierProvider) {
        // Runs before the static preferences field is read on the next line.
        SolrarenModule.initialize(application);
        this.preferencesStore = SolrarenModule.preferences;
        this.sessionExecutor = sessionExecutor;
        this.eventSender = eventSender;
        this.eventFilter = eventFilter;
        this.eventMapper = eventMapper;
        this.eventStream = eventStream;

        this.userIdentifierProvider = userIdentifierProvider;
        // Both counters are copied once here. They are plain mutable fields, so they track later
        // changes only if something writes to them.
        sessionNumber = sessionExecutor.getSessionNumber();
        screenNumber = sessionExecutor.getScreenNumber();

        this.sessionStore = sessionStore;

        /* Builder configuring the session state stream */
        GraphBuilder reservoirBuilder = MessagePool.obtain(Optional.EMPTY);
        // Registers the reservoir config as the builder's only node, before any operator is
        // staged.
        reservoirBuilder.addNodes(new SessionListener[]{sessionListener});
        // Each step enters state 3 through checkState, stages its operator, then sets state 4 and
        // calls endGroup to commit it. Entries in operands are pairs: an Integer tag, then
        // the object it applies to.
        reservoirBuilder.checkState(2);
        // Sets the depth to zero ahead of the first group.
        reservoirBuilder.depth = Math.max(0, 0);
        reservoirBuilder.state = 3;
        reservoirBuilder.checkState(3);
        // This is the builder's own operands list, not a copy, so every add below goes straight
        // into the builder's configuration.
        ArrayList<Object> operations = reservoirBuilder.operands;
        // Tag 1 marks the listener entry. It precedes its object, as the tag-then-object pair
        // layout requires.
        operations.add(Integer.valueOf(1));
        operations.add(sessionListener);
        reservoirBuilder.state = 4;
        reservoirBuilder.endGroup();

        // Receives this while construction is still under way. Fields assigned later, such as
        // sessionState, are not yet set at this point.
        SessionStartHandler tap = new SessionStartHandler(this);
        // The same kind object is staged for both of the following groups.
        NoOpHolder.NoOpImpl defaultKind = NoOpHolder.INSTANCE;

        // The kind and operator must both be staged before endGroup, which commits them as one
        // entry.
        reservoirBuilder.checkState(3);
        reservoirBuilder.pendingKind = defaultKind;
        reservoirBuilder.pendingInfo = tap;
        reservoirBuilder.state = 4;
        reservoirBuilder.endGroup();

        // Staged with the same kind as the tap handler, as a second committed group.
        EmptyPendingInfo emptyPendingInfo = new EmptyPendingInfo();

        reservoirBuilder.checkState(3);
        reservoirBuilder.pendingKind = defaultKind;
        reservoirBuilder.pendingInfo = emptyPendingInfo;
        reservoirBuilder.state = 4;
        reservoirBuilder.endGroup();

        SessionStartTracker sessionStartTracker = new SessionStartTracker(this);

        // This pair is appended straight to operations with tag 3 and is not passed through
        // endGroup.
        reservoirBuilder.checkState(3);
        // The tag goes in before the object, keeping the list in tag-then-object pairs.
        operations.add(Integer.valueOf(3));
        operations.add(sessionStartTracker);

        // Appended with tag 3 right after the session start tracker, so the two keep this relative
        // order in operands.
        ScreenCountIncrementer screenCountIncrementer = new ScreenCountIncrementer(this);

        reservoirBuilder.checkState(3);
        operations.add(Integer.valueOf(3));
        operations.add(screenCountIncrementer);

        BuilderConfigurator operator = new BuilderConfigurator(this);

        // Added after all groups and tagged pairs are in place, immediately before build.
        reservoirBuilder.addOperator(operator);
        // The final field is assigned here, so the listener registration that follows always sees
        // a built holder.
        this.sessionState = reservoirBuilder.build();

        // Listen for session state changes
        sessionState.addListener(this);

        // Listen for changes of the "sid" state
        SessionStateHolder stateHolder = stateHolderFactory.create("sid");
        // The listener gets both this instance and the "sid" holder it observes.
        stateHolder.addListener(new SessionIdListener(this, stateHolder));
        // Logs the time source's current value and the session number read at construction.
        Logger.logPublic("Starting with user id: %s session number: %d",
                new Object[]{eventSender.now(), this.sessionNumber});

        // Attaching happens last, once the state graph and both listeners are set up.
        userIdentifierProvider.attach(sessionExecutor, eventSender);
    }

    /**
     * Converts the current event of the session state to JSON and pushes it through the event stream.
     */
    @Override
    public final void notifyListeners() {
        // Returns without doing anything when the state holds no event.
        if (((Optional) sessionState.get()).isPresent()) {

            // Reads the state a second time, so the value used is whatever the holder returns now.
            Event eventToBeSaved = (Event) ((Optional) sessionState.get()).getValue();

            // Stays null for unrecognised types, which skips the push at the end.
            JSONObject json = null;

            // The type checks run in order, so an event matching more than one type takes the
            // first branch that matches.
            if (eventToBeSaved instanceof ScreenViewEvent) {
                ScreenViewEvent screenViewEvent = (ScreenViewEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(screenViewEvent);
                // If a put throws, the error is logged but json is already non-null, so the partly
                // filled object is still pushed. This holds for every branch below.
                try {
                    json.put("sl", screenViewEvent.screenName);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[ScreenViewEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof TapEvent) {
                TapEvent tapEvent = (TapEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(tapEvent);
                try {
                    json.put("tvp", tapEvent.lastViewInfo);
                    // Under org.json, put with a null value removes the key, so "tvt" and "tvac"
                    // are dropped if the base JSON had them.
                    json.put("tvt", null);
                    json.put("tvac", null);
                    json.put("ur", tapEvent.unresponsive);
                    // Called only after all puts succeed. A JSONException skips it.
                    EventJsonProxy.handleGestureEvent(tapEvent);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[TapEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof LongPressEvent) {
                LongPressEvent longPressEvent = (LongPressEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(longPressEvent);
                try {
                    // Same key layout as the tap branch, minus "ur".
                    json.put("tvp", longPressEvent.targetViewPath);
                    json.put("tvt", null);
                    json.put("tvac", null);
                    EventJsonProxy.handleGestureEvent(longPressEvent);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[LongPressEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof DragEvent) {
                DragEvent dragEvent = (DragEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(dragEvent);
                try {
                    json.put("tvp", dragEvent.targetViewPath);
                    json.put("tvt", null);
                    json.put("tvac", null);
                    // If any of these values is a NaN or infinite double, put throws. The catch
                    // handles it and the gesture handler is not called.
                    json.put("fd", dragEvent.fingerDirection);
                    json.put("tvd", dragEvent.targetViewDistance);
                    json.put("tvv", dragEvent.targetViewVelocity);
                    EventJsonProxy.handleGestureEvent(dragEvent);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[DragEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof FlickEvent) {
                FlickEvent flickEvent = (FlickEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(flickEvent);
                try {
                    json.put("tvp", flickEvent.targetViewPath);
                    json.put("tvt", null);
                    json.put("tvac", null);
                    json.put("fd", flickEvent.fingerDirection);
                    json.put("tvd", flickEvent.targetViewDistance);
                    json.put("tvv", flickEvent.targetViewVelocity);
                    EventJsonProxy.handleGestureEvent(flickEvent);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[FlickEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof CrashEvent) {
                CrashEvent crashEvent = (CrashEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(crashEvent);
                try {
                    // Only crash events carry these three extra keys.
                    json.put("m", crashEvent.crashMessage);
                    json.put("co", crashEvent.crashCode);
                    json.put("cf", crashEvent.crashFlag);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[CrashEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof SimpleEvent) {
                // These three types get only the base JSON, with no extra keys.
                json = EventJsonProxy.toBaseJson((SimpleEvent) eventToBeSaved);
            } else if (eventToBeSaved instanceof MarkerEvent) {
                json = EventJsonProxy.toBaseJson((MarkerEvent) eventToBeSaved);
            } else if (eventToBeSaved instanceof SignalEvent) {
                json = EventJsonProxy.toBaseJson((SignalEvent) eventToBeSaved);
            } else if (eventToBeSaved instanceof TransactionEvent) {
                TransactionEvent transactionEvent = (TransactionEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(transactionEvent);
                try {
                    // A null transaction removes "tr" instead of storing it.
                    json.put("tr", transactionEvent.transaction);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[DragEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof NetworkRequestMetricEvent) {
                NetworkRequestMetricEvent networkEvent = (NetworkRequestMetricEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(networkEvent);
                try {
                    // The network fields go into a nested object under "nrm" rather than at the
                    // top level.
                    JSONObject metric = new JSONObject();
                    metric.put("hm", networkEvent.httpMethod);
                    metric.put("u", networkEvent.url);
                    metric.put("sc", networkEvent.statusCode);
                    metric.put("rst", networkEvent.requestStartTime);
                    metric.put("rpt", networkEvent.responseTime);
                    metric.put("src", networkEvent.source);
                    // putOpt skips null values, but metric is always non-null here, so "nrm" is
                    // added whenever the puts above succeed.
                    json.putOpt("nrm", metric);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[NetworkRequestMetricEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof UserIdentifierEvent) {
                UserIdentifierEvent userIdentifierEvent = (UserIdentifierEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(userIdentifierEvent);
                try {
                    // putOpt leaves "chi" out entirely when the hashed id is null.
                    json.putOpt("chi", userIdentifierEvent.hashedUserId);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[UserIdentifierEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof DynamicStringVarEvent) {
                DynamicStringVarEvent stringVarEvent = (DynamicStringVarEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(stringVarEvent);
                try {
                    // A null key name makes put throw, which lands in the catch. A null value
                    // removes "v".
                    json.put("k", stringVarEvent.key);
                    json.put("v", stringVarEvent.value);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[DynamicStringVarEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof DynamicVarEvent) {
                DynamicVarEvent varEvent = (DynamicVarEvent) eventToBeSaved;
                json = EventJsonProxy.toBaseJson(varEvent);
                try {
                    json.put("k", varEvent.key);
                    json.put("v", varEvent.value);
                } catch (JSONException e) {
                    EventJsonProxy.logger.errorFormatted("[DynamicStringVarEvent] Error in json proxy : %s",
                            new Object[]{e.getMessage()}, e);
                }
            } else if (eventToBeSaved instanceof GenericEvent) {
                // Checked after every more specific type, so only events that match none of the
                // branches above reach this one.
                json = EventJsonProxy.toBaseJson((GenericEvent) eventToBeSaved);
            } else {
                // Unknown types are logged and nothing is pushed.
                EventJsonProxy.logger.debug("!!Wrong event type sent! returning null.");
                json = null;
            }

            if (json != null) {
                // Logged only for events that produced JSON.
                eventToBeSaved.logEvent();

                this.logger.debugFormatted("Pushing event: [ %s ] through the stream", new Object[]{json});

                // Wrapped because eventStream accepts Optional<JSONObject> values.
                Optional<JSONObject> eventOptionalJSON = new Optional<>(json, null);
                this.eventStream.accept(eventOptionalJSON);
            }
        }
    }
}
