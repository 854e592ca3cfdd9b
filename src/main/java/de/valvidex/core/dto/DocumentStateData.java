/*
 * Pairs a session state with a mutable DocumentData2 payload that holds a document type and a
 * string value; both fields stay null until set.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.DocumentType;
import de.valvidex.ai.websocket.SessionState;

public class DocumentStateData extends SessionStateData<DocumentStateData.DocumentData2> {

    public DocumentStateData(SessionState state, DocumentData2 data) {
        super(state, data);
    }

    public static class DocumentData2 implements DtoData {
        public DocumentType documentType;
        public String value;
    }
}
