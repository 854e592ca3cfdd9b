/*
 * Models one field read by OCR. Jackson serialises and parses only the plain text, the field type
 * and the MRZ flag, in that fixed order. The other fields (the original field type, a parsed date
 * and a validity flag) are marked JsonIgnore and never enter or leave the JSON. Of these, the
 * original field type and the date are set after construction through setters, while validity is
 * fixed by whichever constructor is used.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.Date;

/**
 * The order annotation puts plain_text first in the output, although field_type is declared first
 * among the constants.
 */
@JsonPropertyOrder({OcrResult.FIELD_PLAIN_TEXT, OcrResult.FIELD_FIELD_TYPE, OcrResult.FIELD_MRZ})
public class OcrResult {

	public static final String FIELD_FIELD_TYPE = "field_type";
	public static final String FIELD_MRZ = "mrz";
	public static final String FIELD_PLAIN_TEXT = "plain_text";

	@JsonProperty(value = FIELD_PLAIN_TEXT)
	private final String plainText;

	@JsonProperty(value = FIELD_FIELD_TYPE)
	private final String fieldType;

	@JsonProperty(value = FIELD_MRZ)
	private final boolean mrz;

	// Starts as null, and it stays null unless setFieldTypeOriginal is called.
	@JsonIgnore
	private String fieldTypeOriginal;

	// Starts as null until setDateValue is called, because neither constructor sets it.
	@JsonIgnore
	private Date dateValue;

	@JsonIgnore
	private boolean isValid;

	// Every result that Jackson parses from JSON is marked valid, because validity never comes
	// from the wire.
	@JsonCreator
	public OcrResult(
			@JsonProperty(FIELD_PLAIN_TEXT) String plainText,
			@JsonProperty(FIELD_FIELD_TYPE) String fieldType,
			@JsonProperty(FIELD_MRZ) boolean mrz
	) {
		this.plainText = plainText;
		this.fieldType = fieldType;
		this.mrz = mrz;

		this.isValid = true;
	}

	// This constructor is not annotated for Jackson, so it is meant for code that needs to build a
	// result already flagged as invalid.
	public OcrResult(
			String plainText,
			String fieldType,
			boolean mrz,
			boolean isValid
	) {
		this.plainText = plainText;
		this.fieldType = fieldType;
		this.mrz = mrz;

		this.isValid = isValid;
	}

	@JsonIgnore
	public Date getDateValue() {
		return dateValue;
	}

	public String getFieldType() {
		return fieldType;
	}

	@JsonIgnore
	public String getFieldTypeOriginal() {
		return fieldTypeOriginal;
	}

	public String getPlainText() {
		return plainText;
	}

	public boolean isMrz() {
		return mrz;
	}

	@JsonIgnore
	public boolean isValid() {
		return isValid;
	}

	@JsonIgnore
	public void setDateValue(Date dateValue) {
		this.dateValue = dateValue;
	}

	@JsonIgnore
	public void setFieldTypeOriginal(String fieldTypeOriginal) {
		this.fieldTypeOriginal = fieldTypeOriginal;
	}

	// The JSON names are written out as literals instead of the constants. The output also leaves
	// out the ignored fields, so two results that differ only in date or validity print the same.
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("{");
		sb.append("plain_text").append("=").append(plainText);
		sb.append(", ").append("field_type").append("=").append(fieldType);
		sb.append(", ").append("mrz").append("=").append(mrz);
		sb.append("}");
		return sb.toString();
	}
}
