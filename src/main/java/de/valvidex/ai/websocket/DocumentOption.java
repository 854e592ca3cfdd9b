/*
 * Describes one country, by code, with the document types it offers, as read from or written to
 * JSON.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class DocumentOption {
    public static final String FIELD_COUNTRY_CODE = "country_code";
    public static final String FIELD_DOCUMENT_TYPE = "document_types";
    @JsonProperty(FIELD_COUNTRY_CODE)
    private String countryCode;
    /**
     * Public and non-final, so outside code can replace the list directly, bypassing the
     * constructor.
     */
    @JsonProperty(FIELD_DOCUMENT_TYPE)
    public List<DocumentType> documentTypes;

    @JsonCreator
    public DocumentOption(
            @JsonProperty(FIELD_COUNTRY_CODE) String countryCode,
            @JsonProperty(FIELD_DOCUMENT_TYPE) List<DocumentType> documentTypes
    ) {
        this.countryCode = countryCode;
        this.documentTypes = documentTypes;
    }

    public String getCountryCode() {
        return countryCode;
    }

    /**
     * Returns the stored list itself, so changes through it alter this option.
     */
    public List<DocumentType> getDocumentTypes() {
        return documentTypes;
    }

    /**
     * Labels use the FIELD_ constants, so renaming a JSON key also changes the printed text.
     */
    @Override
    public String toString() {
        return "{" +
               FIELD_COUNTRY_CODE + "=" + countryCode +
               ", " + FIELD_DOCUMENT_TYPE + "=" + documentTypes +
               '}';
    }

}
