/*
 * Builds analytics URL parts for an activity. The static helper appends a title query parameter,
 * taking the first title found in this order: a custom screen title from CsAnalyticsUrlAdapter,
 * then the support or platform action bar title, then the activity's own title. Instances hold the
 * application, a ViewUtils session store and a logger.
 */
package com.solraren.android.sdk;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.solraren.android.api.CsAnalyticsUrlAdapter;
import com.solraren.android.common.features.logging.Logger;

public final class PathGenerator {
    private static final String TITLE_QUERY_PARAM = "title";

    @NonNull
    public final Application application;
    @NonNull
    public final ViewUtils sessionStore;
    public final Logger logger = new Logger("PathGenerator");

    public PathGenerator(@NonNull Application application,
                  @NonNull ViewUtils sessionStore
    ) {
        this.application = application;
        this.sessionStore = sessionStore;
    }


    public static void appendTitleParameter(@NonNull Uri.Builder uriBuilder, @NonNull Activity activity) {
        CharSequence title = null;
        final String customTitle =
                activity instanceof CsAnalyticsUrlAdapter ? ((CsAnalyticsUrlAdapter) activity).getScreenTitle() : null;
        // A non-null custom title ends the fallback chain, so an empty custom title adds no
        // parameter instead of falling back to the action bar or activity title.
        if (customTitle != null) {  // activity defined a custom title
            if (customTitle.length() != 0) {
                title = customTitle;
            }
        } else {
            final android.app.ActionBar actionBar = activity.getActionBar();
            // An AppCompatActivity uses only its support action bar; the platform bar fetched
            // above is ignored for it, even when the support bar is null.
            if (activity instanceof AppCompatActivity) {    // we can only get support bar for appCompat activity
                androidx.appcompat.app.ActionBar supportActionBar = ((AppCompatActivity) activity).getSupportActionBar();
                if (supportActionBar != null) {
                    title = supportActionBar.getTitle();
                }
            } else if (actionBar != null) {
                title = actionBar.getTitle();
            }
            // falling back to activity's title
            if (title == null || title.length() == 0) {
                title = activity.getTitle();
            }
        }
        // Null or empty titles add nothing, so the URI never carries an empty title value.
        if (title != null) {
            String resolvedTitle = title.toString();
            if (resolvedTitle != null && resolvedTitle.length() > 0) {
                uriBuilder.appendQueryParameter(TITLE_QUERY_PARAM, resolvedTitle);
            }
        }
    }

}
