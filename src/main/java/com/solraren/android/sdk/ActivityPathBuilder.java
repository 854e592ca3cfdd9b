package com.solraren.android.sdk;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.functions.Function1;

public final class ActivityPathBuilder implements Function1 {

    @NonNull
    public final Activity activity;

    @Nullable
    public final String title;

    @NonNull
    public final PathGenerator pathGenerator;

    public ActivityPathBuilder(@NonNull Activity activity, @NonNull String title, @NonNull PathGenerator pathGenerator) {
        this.activity = activity;
        this.title = title;
        this.pathGenerator = pathGenerator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Uri.Builder buildUpon = Uri.parse("app-and://" + pathGenerator.application.getPackageName()).buildUpon();
        // Every occurrence of "Activity" is removed from the simple class name, so MainActivity
        // gives the segment Main.
        buildUpon.appendPath(this.activity.getClass().getSimpleName().replace("Activity", ""));
        if (viewGroup != null) {
            View view = pathGenerator.sessionStore.locate(viewGroup);
            // The second argument is "id_" plus the located view's class simple name, for example
            // id_FrameLayout.
            buildUpon.appendPath(ViewNames.resourceName(view, "id_".concat(view.getClass().getSimpleName())));
        }
        if (title != null && title.length() > 0) {
            buildUpon.appendQueryParameter("title", title);
        }
        String builder = buildUpon.toString();
        pathGenerator.logger.debugFormatted("Complete Path: %s", builder);
        return builder;
    }
}
