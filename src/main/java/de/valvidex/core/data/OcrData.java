package de.valvidex.core.data;

import de.valvidex.ai.websocket.OcrResult;
import java.util.List;

/**
 * The fields read from a document.
 */
public class OcrData {
    public List<OcrResult> results;
}
