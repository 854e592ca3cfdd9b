/*
 * Computes the change events between two snapshots of a view tree. diffViews walks both trees from
 * their roots, matches children by id, and appends add, update and remove events to one shared
 * list. Every event in a single pass is stamped with the same timestamp.
 */
package com.solraren.android.sdk;

import com.solraren.android.common.sessionreplay.ViewLight;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class ViewLightDiffer {

    @Nullable
    public ViewLight root;

    public static final class ViewTreeDiffing {

        // Appends to diff the events that turn the old view tree into the new one.
        public static void diffViews(ViewLight oldView, ViewLight newView,
                                     long timestamp, ArrayList diff) {
            // A changed id replaces the whole subtree. A ViewTimestampEvent carrying the old id
            // marks that node gone, the new node is added at its parent and index, and no children
            // are compared.
            if (oldView.id != newView.id) {
                diff.add(new ViewTimestampEvent(timestamp, oldView.id));
                diff.add(new ViewLightEvent(timestamp, newView.parentId, newView.childIndex, newView));
                return;
            }

            // An update is emitted when the new view is flagged modified or its content or layout
            // hash differs.
            if (newView.modified || oldView.contentHash() != newView.contentHash()
                    || oldView.layoutHash != newView.layoutHash
            ) {
                diff.add(new ViewLightUpdateEvent(timestamp, newView.id, newView));
            }

            var oldChildren = oldView.children;
            var newChildren = newView.children;

            // For example, old children with ids 1 and 2 and new children with ids 2 and 3 give an
            // add for 3, then the recursive diff of 2, then a removal of 1. With duplicate ids,
            // only the first match is used.
            for (ViewLight newChild : newChildren) {
                var childFound = false;
                for (ViewLight oldChild : oldChildren) {
                    if (oldChild.id == newChild.id) {
                        childFound = true;
                        break;
                    }
                }
                if (!childFound) {
                    diff.add(new ViewLightEvent(timestamp, newChild.parentId, newChild.childIndex, newChild));
                }
            }

            for (ViewLight oldChild : oldChildren) {
                var childFound = false;
                for (ViewLight newChild : newChildren) {
                    if (oldChild.id == newChild.id) {
                        childFound = true;
                        diffViews(oldChild, newChild, timestamp, diff);
                        break;
                    }
                }
                if (!childFound) {
                    diff.add(new ViewTimestampEvent(timestamp, oldChild.id));
                }
            }
        }

    }

}
