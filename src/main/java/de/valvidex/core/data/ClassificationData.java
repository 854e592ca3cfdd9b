package de.valvidex.core.data;

import de.valvidex.ai.websocket.ClassificationResult;
import de.valvidex.ai.websocket.DocumentOption;
import java.util.List;
import java.util.Map;

/**
 * The result of classifying a document image: the kinds found, the best probability and the
 * document options offered.
 */
public class ClassificationData {
    public int requestId;
    public ImageSize imageSize;
    public List<ClassificationResult> classifications;
    public double probability;
    public Map<String, DocumentOption> documentOptions;
}
