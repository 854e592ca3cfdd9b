package de.valvidex.core.ui.main;

import android.view.View;
import android.widget.ExpandableListView;

import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.ValueUtils;

import java.util.Map;

/**
 * Listens for clicks on the document category groups of the DocumentTypeFragment.
 */

public final class DocumentGroupClickListener implements ExpandableListView.OnGroupClickListener {
    /**
     * Reference to the hosting document type fragment.
     */
    public final DocumentTypeFragment owner;

    /**
     * Constructs a listener for group clicks.
     * @param owner The fragment that manages this listener.
     */
    public DocumentGroupClickListener(final DocumentTypeFragment owner) {
        this.owner = owner;
    }

    /**
     * Handles a click on a group. If the network connection is not available, a connection error is
     * displayed and the click is consumed. Otherwise, if there's only one document type in the group,
     * it is selected and the click is consumed.
     * @param expandableListView The list whose group was clicked
     * @param view The clicked group view
     * @param groupPosition The position of the group in the list
     * @param id The row ID of the group that was clicked
     * @return If the event is consumed return true, otherwise false
     */
    @Override
    public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
        boolean isConnected = IDnowCommonUtils.isNetworkAvailable(owner.requireContext());
        // Starts as consumed, so a click while offline only shows the error and the group does not
        // expand.
        boolean consumed = true;

        if (!isConnected) {
            this.owner.showConnectionError();
        } else {
            Map groupedTypes = this.owner.groupedTypes;
            // The empty checks come before the lookup, so groups.get runs only when both
            // collections have entries. A group with zero or several types returns false and
            // expands normally.
            if (groupedTypes == null || groupedTypes.isEmpty() || ValueUtils.isEmpty(this.owner.groups)
                    || this.owner.groupedTypes.get(this.owner.groups.get(groupPosition)).size() != 1) {
                consumed = false;
            } else {
                // A group with exactly one type selects it directly. The fragment's listener must
                // be a DocumentPagerAdapter or the cast throws.
                DocumentType type = this.owner.groupedTypes.get(this.owner.groups.get(groupPosition)).get(0);
                ((DocumentPagerAdapter) owner.listener).onDocumentSelected(type);
            }
        }

        return consumed;
    }
}
