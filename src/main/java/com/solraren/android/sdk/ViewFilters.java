/*
 * Holds static ignore lists and two predicates that report whether an activity or view is on them.
 * The activity filter matches only exact classes in ignoredActivities. The view filter first
 * matches exact classes in ignoredViews. Because useResourceId is true, it then matches the system
 * navigation-bar background id, and the name check against ignoredViewNames is reached only when
 * that flag is false.
 */
package com.solraren.android.sdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.core.util.Predicate;

import java.util.HashSet;

public final class ViewFilters {
	
	/**
	 * Makes ViewFilter match by view id instead of by resource-name lookup.
	 */
	public static final Boolean useResourceId = true;
	public static final HashSet<Class<? extends Activity>> ignoredActivities = new HashSet<>();
	public static final HashSet<Class<? extends View>> ignoredViews = new HashSet<>();
	public static final HashSet<String> ignoredViewNames = new HashSet<>();
	public static final ViewFilters.ActivityFilter activityFilter;
	public static final ViewFilters.ViewFilter viewFilter;
	
	static {
		// Name-based counterpart of the navigationBarBackground id check in ViewFilter.
		ignoredViewNames.add("navigationBarBackground");
		activityFilter = new ActivityFilter();
		viewFilter = new ViewFilter();
	}
	
	public static final class ActivityFilter implements Predicate<Activity> {
		
		@Override
		public final boolean test(final Activity activity) {
			// Class equality is exact, so a subclass of an ignored activity is not matched.
			return ViewFilters.ignoredActivities.contains(activity.getClass());
		}
	}
	
	public static final class ViewFilter implements Predicate<View> {
		
		@SuppressLint("InlinedApi")
		@Override
		public final boolean test(final View view) {
			final boolean contains = ViewFilters.ignoredViews.contains(view.getClass());
			boolean b = false;
			if (contains) {
				return true;
			}
			if (useResourceId) {
				if (view.getId() == android.R.id.navigationBarBackground) {
					b = true;
				}
				return b;
			}
			// A view whose name cannot be resolved gets "unknown", which is not in the set, so it
			// is not filtered.
			final String resourceName = ViewNames.resourceName(view, "unknown");
			b = false;
			if (ViewFilters.ignoredViewNames.contains(resourceName)) {
				b = true;
			}
			return b;
		}
	}
}
