/*
 * Creates a typed event builder for a numeric event type and fills the fields every event shares:
 * session id, timestamp, orientation, an origin object with SDK and app versions, session and
 * screen numbers, and the screen name when one is known. Device data comes from the injected
 * DeviceInfo, the counters from the SessionEventStream, and the clock from TimeSource.
 * currentSession is set from outside and is read on each builderFor call, so the screen name
 * reflects whatever session is assigned at that moment.
 */
package com.solraren.android.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solraren.android.common.utils.string.Strings;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventsBuildersFactory
{

    @NonNull public final DeviceInfo sessionContext;
    @NonNull public final ConfigState appInfoProvider;
    @NonNull public final SessionEventStream sdkConfig;
    @NonNull public final TimeSource timeSource;
    @Nullable
    public GlassPane currentSession;

    public EventsBuildersFactory(
        @NonNull Context context,
        @NonNull SessionEventStream sdkConfig,
        @NonNull TimeSource timeSource,
        @NonNull DeviceInfo sessionContext
    )
    {
        this.sessionContext = sessionContext;
        this.sdkConfig = sdkConfig;
        this.timeSource = timeSource;
        // initialize must run before configState is read on the next line, so appInfoProvider gets
        // the value set up for this context.
        SolrarenModule.initialize(context);
        this.appInfoProvider = SolrarenModule.configState;
    }

    /**
     * Returns a new builder of the concrete class mapped to eventType, with the shared fields
     * already filled. Because of the unchecked cast, a caller asking for a T that does not match
     * the mapped class gets a ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public final <T extends Event.EventBuilder> T builderFor(int eventType)
    {
        Event.EventBuilder builder;
        switch (eventType)
        {
            // Any unmapped type, including gaps such as 3, 5 or 7, yields a crash builder with
            // code 1 and a fixed message, so the caller still receives a usable builder.
            default:
                builder = new CrashEvent.Builder();
                ((CrashEvent.Builder) builder).crashCode = 1;
                ((CrashEvent.Builder) builder).crashMessage =
                    "EventsBuildersFactory.builderFor was called with an invalid type";
                break;
            case 0:
                builder = new TapEvent.TapEventBuilder();
                break;
            case 1:
                builder = new GestureEvent.GestureEventBuilder();
                break;
            case 2:
                builder = new SwipeSlowEvent.SwipeSlowBuilder();
                break;
            case 4:
                builder = new AppShowEvent.AppShowBuilder();
                break;
            case 6:
                builder = new ContextEvent.ContextEventBuilder();
                break;
            case 8:
                builder = new TouchEvent.TouchEventBuilder();
                break;
            case 9:
                builder = new SessionEvent.SessionEventBuilder();
                break;
            case 10:
                builder = new LogEvent.LogEventBuilder();
                break;
            case 16:
                builder = new ErrorEvent.ErrorEventBuilder();
                break;
            case 17:
                builder = new CrashEvent.Builder();
                break;
            case 18:
                builder = new AppStartEvent.AppStartBuilder();
                break;
            case 19:
                builder = new ScrollEvent.ScrollEventBuilder();
                break;
            case 21:
                builder = new PerformanceEvent.PerformanceEventBuilder();
                break;
            case 22:
                builder = new UserIdentifierHashedEvent.UserIdentifierHashedEventBuilder();
                break;
            case 24:
                builder = new ScreenViewEvent.ScreenViewEventBuilder();
                break;
        }

        // Set base event fields as gathered from the DeviceInfo class.
        builder.sessionId = sessionContext.deviceId;
        builder.timestamp = timeSource.now();
        // Configuration orientation 2 (landscape) is stored as 1, and every other value, such as
        // portrait or undefined, becomes 0.
        builder.orientation = sessionContext.appInfoProvider.application.getResources().getConfiguration().orientation == 2 ? 1 : 0;

        // SDK and application versions attached to every event
        AppInfoProvider packageInfoReader = sessionContext.appInfoProvider;
        JSONObject origin = new JSONObject();
        try
        {
            // The SDK version and build are fixed literals, while av and ab come from the host
            // app's package.
            origin.put("sv", "4.20.0");
            origin.put("sb", 1042000);
            origin.put("av", packageInfoReader.appVersion());
            PackageInfo packageInfo = packageInfoReader.packageInfo(packageInfoReader.application);
            long versionCode;
            if (packageInfo != null)
            {
                // From API 28 the long version code is read, because older releases only expose
                // the int versionCode field. A null PackageInfo records ab as 0.
                if (Build.VERSION.SDK_INT >= 28)
                {
                    versionCode = packageInfo.getLongVersionCode();
                }
                else
                {
                    versionCode = packageInfo.versionCode;
                }
            }
            else
            {
                versionCode = 0L;
            }
            origin.put("ab", versionCode);
        }
        catch (JSONException e)
        {
            // On a JSON error the origin keeps only the keys put before the failure, and it is
            // still attached below.
            sessionContext.logger.error("Failed to get json version Origin for DeviceInfo.", new Object[0], e);
        }
        builder.origin = origin;

        // Set session and screen numbers
        builder.sessionNumber = sdkConfig.sessionNumber;
        builder.screenNumber = sdkConfig.screenNumber;

        // Set screen name if available
        String screenName = getScreenName();
        // A null or empty name leaves the builder's own screenName value untouched.
        if (!Strings.isNullOrEmpty(screenName))
        {
            builder.screenName = screenName;
        }

        //noinspection unchecked
        return (T)builder;
    }

    @Nullable
    private String getScreenName()
    {
        // Returns null when no session is assigned.
        String screenName = null;
        if (currentSession != null)
        {
            screenName = currentSession.screenName;
        }
        return screenName;
    }

}
