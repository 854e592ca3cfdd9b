/*
 * Tree visitor that stores a ViewAnalyticsPath on its FlutterViewFinder owner for any visited view
 * whose class name contains "FlutterView".
 */
package com.solraren.android.sdk;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Looks for a view whose class name contains "FlutterView".
 */
public final class FlutterViewVisitor implements ViewTreeWalker.Visitor {
    public final String className;
    public final FlutterViewFinder owner;

	public FlutterViewVisitor(FlutterViewFinder owner) {
		this.owner = owner;
		this.className = "FlutterView";
	}

	@Override
	public final void visitView(@NonNull View view) {
		// Matching is by substring of the fully qualified class name. If several views match, the
		// last one visited overwrites the owner's path.
		if(view.getClass().getName().contains(className)){
			ViewAnalyticsPath path = new ViewAnalyticsPath(view);
			this. owner.flutterViewPath = path;
		}
	}

	@Override
	public final void visitViewGroup(@NonNull ViewGroup group) {
		// A group is checked like a plain view; its children are not visited from here.
		visitView(group);
		
	}

}
