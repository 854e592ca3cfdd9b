/*
 * Holds the result of reading a machine-readable identity or vehicle document: a type string,
 * field values keyed by full ontology IRIs, an optional face image and MRZ checksum results.
 * addField stores keys exactly as given, while getField(String) prepends ONTOLOGY_PREFIX and
 * getField(IcaoField) uses an IRI that already contains it, so values must be added under the full
 * IRI to be found. toString lists every field as key=value lines.
 */
package com.welnolin.android.axtdocprocess;

import com.welnolin.android.reiki.utils.Image;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class Document {
    public static final String ONTOLOGY_PREFIX = "http://www.welnolin.com/ontologies/2015/MachineReadableDocument/1.0.0#";

    private String documentType;
    /**
     * Hashtable rejects null keys and values, so addField with a null iri or value throws
     * NullPointerException.
     */
    private Hashtable<String, String> fields;
    private Image faceImage;
    private List<MRZChecksumResult> mrzChecksumResult;

    public enum IcaoField{
        BIRTH_DATE("BirthDate"),
        CODELINE("CodeLine"),
        COUNTRY("Country"),
        DOCUMENT_NUMBER("DocumentNumber"),
        EMIT_COUNTRY("EmitCountry"),
        EMIT_DATE("EmitDate"),
        EXPIRATION_DATE("ExpirationDate"),
        FIRST_NAMES("FirstNames"),
        FIRST_REGISTRATION_DATE("FirstRegistrationDate"),
        GENDER("Gender"),
        LAST_NAMES("LastNames"),
        MAKE_NAME("Make"),
        MODEL_NAME("Model"),
        NATIONALITY("Nationality"),
        PERSONAL_NUMBER("PersonalNumber"),
        REGISTRATION_NUMBER("RegistrationNumber"),
        VEHICLE_NUMBER("VehicleNumber");


        private final String iri;

        IcaoField(final String iri) {
            // Example: BIRTH_DATE gets ONTOLOGY_PREFIX + "BirthDate", the same key that
            // getField("BirthDate") builds.
            this.iri = ONTOLOGY_PREFIX + iri;
        }

        public String getIRI() {
            return iri;
        }
    }

    public Document() {
        // The type reads UNKNOWN_DOC until setDocumentType is called; faceImage and
        // mrzChecksumResult stay null until set.
        documentType = "UNKNOWN_DOC";
        fields = new Hashtable<String, String>();
    }

    public String getField(final String iri) {
        return fields.get(ONTOLOGY_PREFIX + iri);
    }

    public String getField(final IcaoField field) {
        return fields.get(field.getIRI());
    }

    public void addField(final String iri, final String value) {
        fields.put(iri, value);
    }

    public String getDocumentType() {
        return documentType;
    }

    public Image getFaceImage() {
        return faceImage;
    }

    public List<MRZChecksumResult> getMrzChecksumResult() { return mrzChecksumResult; }

    public void setDocumentType(final String documentType) {
        this.documentType = documentType;
    }

    public void setFaceImage(final Image faceImage) {
        this.faceImage = faceImage;
    }

    public void setMrzChecksumResult(final List<MRZChecksumResult> mrzChecksumResult) {
        this.mrzChecksumResult = mrzChecksumResult;
    }

    @Override
    public String toString() {
        String str = "";

        // Hashtable iteration order is unspecified, so lines need not follow insertion order; a
        // document with no fields gives an empty string.
        for(Map.Entry<String, String> entry : fields.entrySet()) {
            str += entry.getKey() + "=" + entry.getValue() + "\n";
        }

        return str;
    }
}
