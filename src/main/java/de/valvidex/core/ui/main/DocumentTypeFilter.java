package de.valvidex.core.ui.main;

import de.valvidex.ai.websocket.DocumentType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the available document types and collects those matching given types.
 */
public class DocumentTypeFilter {

    public List<DocumentType> documentTypes;

    // Always throws.
    public DocumentTypeFilter() {
        throw null;
    }

    /**
     * Appends to allowed each stored type equal to type1 or type2, in stored order. A type stored
     * twice is added twice.
     */
    public final void addMatchingTypes(ArrayList<DocumentType> allowed, DocumentType type1, DocumentType type2) {
        for (DocumentType type : this.documentTypes) {
            if (type.equals(type1) || type.equals(type2))
                allowed.add(type);
        }
    }

    /**
     * Leaves documentTypes null; it must be assigned before addMatchingTypes runs.
     */
    public DocumentTypeFilter(int unused) {}

}
