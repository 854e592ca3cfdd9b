package de.valvidex.core.ui.main;

import de.valvidex.ai.websocket.DocumentType;

import java.util.List;

/**
 * Picks, out of the types a country offers, those of one document group.
 */
public class DocumentTypeGrouper {
    public List<DocumentType> documentTypes;

    /**
     * Adds the plastic and the paper variant of a group to the list, each once and only when the
     * country offers it.
     */
    public final void collectTypes(List<DocumentType> group, DocumentType type, DocumentType paperType) {
        if (documentTypes == null) {
            return;
        }
        if (documentTypes.contains(type)) {
            group.add(type);
        }
        if (paperType != type && documentTypes.contains(paperType)) {
            group.add(paperType);
        }
    }
}
