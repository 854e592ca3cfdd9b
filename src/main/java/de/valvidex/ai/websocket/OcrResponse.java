/*
 * Carries the OCR step's reply: a list of recognised fields, an overall success flag and a
 * document number. The command is fixed to OCR and the version comes from Version.getCurrent().
 * Jackson parses each entry of "ocr_results" into an OcrResult and passes the list to the Data
 * creator, which wraps it read-only. The JSON names live in constants that are shared by the
 * fields and the creator parameters.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;

import java.util.Collections;
import java.util.List;

public class OcrResponse extends WebSocketResponse<OcrResponse.Data> {

	@JsonCreator
	public OcrResponse(
			@JsonProperty("id") int id,
			@JsonProperty("token") String token,
			@JsonProperty("next_state") SessionState nextState,
			@JsonProperty("data") Data data) {
		super(id, Command.OCR, Version.getCurrent(), token, data, nextState);
	}

	public static class Data implements DataPayload {

		private static final String FIELD_OCR_RESULTS = "ocr_results";
		private static final String FIELD_OCR_SUCCESS = "ocr_success";
		private static final String FIELD_DOCUMENT_NUMBER = "document_number";

		/**
		 * SwiftType is a project annotation whose effect is not part of Jackson. It marks this
		 * list with the text "[OCRResult]".
		 */
		@JsonProperty(value = FIELD_OCR_RESULTS)
		@SwiftType(type = "[OCRResult]")
		private final List<OcrResult> ocrResults;

		@JsonProperty(value = FIELD_OCR_SUCCESS)
		private final boolean ocrSuccess;

		/**
		 * This is a primitive int, so a reply without "document_number" gives 0 under Jackson's
		 * defaults.
		 */
		@JsonProperty(value = FIELD_DOCUMENT_NUMBER)
		private final int documentNumber;

		@JsonCreator
		public Data(
				@JsonProperty(FIELD_OCR_RESULTS) List<OcrResult> ocrResults,
				@JsonProperty(FIELD_OCR_SUCCESS) boolean ocrSuccess,
				@JsonProperty(FIELD_DOCUMENT_NUMBER) int documentNumber
		) {
			this.ocrSuccess = ocrSuccess;
			this.documentNumber = documentNumber;
			// The wrapper is a read-only view over the list it receives. Callers of getOcrResults
			// cannot add or remove entries, but later changes to the original list still show
			// through. A null list stays null rather than becoming empty, so readers must check
			// for null.
			this.ocrResults = ocrResults != null ? Collections.unmodifiableList(ocrResults) : null;
		}

		public int getDocumentNumber() {
			return documentNumber;
		}

		public List<OcrResult> getOcrResults() {
			return ocrResults;
		}

		public boolean isOcrSuccess() {
			return ocrSuccess;
		}

		/**
		 * Lists are printed through their own toString, so each OcrResult appears in its
		 * {plain_text=..., field_type=..., mrz=...} form.
		 */
		@Override
		public String toString() {
			final StringBuilder sb = new StringBuilder("Data{");
			sb.append("ocrResults=").append(ocrResults);
			sb.append(", ocrSuccess=").append(ocrSuccess);
			sb.append(", documentNumber=").append(documentNumber);
			sb.append('}');
			return sb.toString();
		}
	}
}
