package com.solraren.android.sdk;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

public final class FragmentPathBuilder implements Function1 {

    @NonNull
    public final Activity activity;

    @NonNull
    public final Fragment fragment;

    @NonNull
    public final PathGenerator pathGenerator;

    public FragmentPathBuilder(@NonNull Activity activity, @NonNull Fragment fragment, @NonNull PathGenerator pathGenerator) {
        this.activity = activity;
        this.fragment = fragment;
        this.pathGenerator = pathGenerator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ViewGroup viewGroup = (ViewGroup) obj;
        Uri parse = Uri.parse("app-and://" + pathGenerator.application.getPackageName());
        String activityName = activity.getClass().getSimpleName().replace("Activity", "");
        String fragmentName = this.fragment.getClass().getSimpleName().replace("Fragment", "");
        Uri.Builder buildUpon = parse.buildUpon();
        if (viewGroup != null) {
            View view = pathGenerator.sessionStore.locate(viewGroup);
            // Unlike the activity path, the view name shares the fragment's segment and is joined
            // to it with an underscore. MainActivity, HomeFragment and a found view give
            // /Main/Home_ followed by what ViewNames.resourceName returns.
            buildUpon.appendPath(activityName).appendPath(fragmentName + "_" + ViewNames.resourceName(view, "id_".concat(view.getClass().getSimpleName())));
        } else {
            buildUpon.appendPath(activityName).appendPath(fragmentName);
        }
        PathGenerator.appendTitleParameter(buildUpon, activity);
        return buildUpon.toString();
    }
}
