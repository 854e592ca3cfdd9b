/*
 * Turns a tap on a child row of DocumentTypeFragment's expandable list into a document choice.
 * Without network it shows the fragment's connection error and consumes the click. Otherwise it
 * finds the item by group position in groups, then by that category in groupedTypes, then by child
 * position, and passes it to the fragment's listener, which must be a DocumentPagerAdapter.
 */
package de.valvidex.core.ui.main;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.List;
import java.util.Map;

import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.core.util.IDnowCommonUtils;

public final class DocumentChildClickListener implements ExpandableListView.OnChildClickListener {

    public final DocumentTypeFragment owner;

    public DocumentChildClickListener(DocumentTypeFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final boolean onChildClick(
            ExpandableListView v, View itemView, int groupPosition, int childPosition, long childId) {
        DocumentTypeFragment fragment = this.owner;
        boolean handled = false;

        Context context = fragment.requireContext();
        boolean networkAvailable = IDnowCommonUtils.isNetworkAvailable(context);

        if (!networkAvailable) {
            fragment.showConnectionError();
            handled = true;
            // Returning true tells ExpandableListView that the click has been consumed.
            return handled;
        }

        DocumentTypeFragment.DocumentTypeListener listener = fragment.listener;
        List<String> groupCategories = fragment.groups;
        String groupCategory = groupCategories.get(groupPosition);
        Map<String, List<DocumentType>> categoryMap = fragment.groupedTypes;
        // groups and groupedTypes must agree: if a category has no entry in the map, get returns
        // null and the next line throws NullPointerException.
        List<DocumentType> documentOptions = categoryMap.get(groupCategory);
        DocumentType selectedDocument = documentOptions.get(childPosition);

        DocumentPagerAdapter adapterPager = (DocumentPagerAdapter) listener;
        // After a selection the method still returns false, so the list's default child-click
        // handling also runs.
        adapterPager.onDocumentSelected(selectedDocument);

        return handled;
    }
}
