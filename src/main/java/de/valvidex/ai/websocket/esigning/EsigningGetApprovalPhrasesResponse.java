/*
 * Holds the reply to ESIGNING_GET_APPROVAL_PHRASES, chosen by MessagePackHelper for that command
 * and built by Jackson through the annotated constructors down the whole tree. Data holds two
 * lists: approval phrases, each with its translated text and a map of named links, and documents,
 * each with a name and a link. Links and documents can carry base64 content as a string; nothing
 * here decodes it.
 */
package de.valvidex.ai.websocket.esigning;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import java.util.List;
import java.util.Map;

/**
 * Response with the phrases the user approves before signing, with their links and documents.
 */
public class EsigningGetApprovalPhrasesResponse extends WebSocketResponse<EsigningGetApprovalPhrasesResponse.Data> {

    @JsonCreator
    public EsigningGetApprovalPhrasesResponse(@JsonProperty("id") int id,
            @JsonProperty("token") String token,
            @JsonProperty("next_state") SessionState nextState,
            @JsonProperty("data") Data data) {
        super(id, Command.ESIGNING_GET_APPROVAL_PHRASES, Version.getCurrent(), token, data, nextState);
    }

    public static class Data implements DataPayload {
        @JsonProperty("approval_phrases")
        private final List<ApprovalPhrase> approvalPhrases;

        @JsonProperty("documents")
        private final List<Document> documents;

        /**
         * Either list is null when its key is absent from the data object; an empty array in the
         * frame gives an empty list.
         */
        @JsonCreator
        public Data(
                @JsonProperty("approval_phrases") List<ApprovalPhrase> approvalPhrases,
                @JsonProperty("documents") List<Document> documents) {
            this.approvalPhrases = approvalPhrases;
            this.documents = documents;
        }

        public List<ApprovalPhrase> getApprovalPhrases() {
            return approvalPhrases;
        }

        public List<Document> getDocuments() {
            return documents;
        }

        @Override
        public String toString() {
            return "{" + "approvalPhrases=" + approvalPhrases + ", " + "documents=" + documents + "}";
        }

        /**
         * One phrase the user approves; the keys of its links map are taken as the server sends
         * them and are neither defined nor checked here, so lookups must use those exact strings.
         */
        public static class ApprovalPhrase {
            @JsonProperty("translated_text")
            private final String translatedText;

            @JsonProperty("links")
            private final Map<String, ApprovalLink> links;

            /**
             * A missing "links" key leaves the map null, not empty.
             */
            @JsonCreator
            public ApprovalPhrase(
                    @JsonProperty("translated_text") String translatedText,
                    @JsonProperty("links") Map<String, ApprovalLink> links) {
                this.translatedText = translatedText;
                this.links = links;
            }

            public String getTranslatedText() {
                return translatedText;
            }

            public Map<String, ApprovalLink> getLinks() {
                return links;
            }

            @Override
            public String toString() {
                return "{" + "translatedText=" + translatedText + ", " + "links=" + links + "}";
            }
        }

        /**
         * One linked item of a phrase: its text, its target link and optional base64 content,
         * which stays null when that key is absent.
         */
        public static class ApprovalLink {
            @JsonProperty("translated_text")
            private final String translatedText;

            @JsonProperty("link")
            private final String link;

            @JsonProperty("binary_base64_content")
            private final String binaryBase64Content;

            @JsonCreator
            public ApprovalLink(
                    @JsonProperty("translated_text") String translatedText,
                    @JsonProperty("link") String link,
                    @JsonProperty("binary_base64_content") String binaryBase64Content) {
                this.translatedText = translatedText;
                this.link = link;
                this.binaryBase64Content = binaryBase64Content;
            }

            public String getTranslatedText() {
                return translatedText;
            }

            public String getLink() {
                return link;
            }

            public String getBinaryBase64Content() {
                return binaryBase64Content;
            }

            @Override
            public String toString() {
                // Includes the whole base64 string, so the text grows with the size of the
                // embedded content.
                return "{" + "translatedText=" + translatedText + ", " + "link=" + link + ", " + "binaryBase64Content=" + binaryBase64Content + "}";
            }
        }

        public static class Document {
            @JsonProperty("name")
            private final String name;

            @JsonProperty("link")
            private final String link;

            // The document itself, a PDF in base64.
            @JsonProperty("binary_base64_content")
            private String binaryBase64Content;

            /**
             * The creator takes only name and link; binary_base64_content is no parameter, so
             * Jackson writes the annotated non-final field after construction, and it stays null
             * when the frame omits it.
             */
            @JsonCreator
            public Document(
                    @JsonProperty("name") String name,
                    @JsonProperty("link") String link) {
                this.name = name;
                this.link = link;
            }

            public String getName() {
                return name;
            }

            public String getLink() {
                return link;
            }

            public String getBinaryBase64Content() {
                return binaryBase64Content;
            }

            @Override
            public String toString() {
                // Leaves the base64 content out, so printing a document stays short whatever its
                // size.
                return "{" + "name=" + name + ", " + "link=" + link + "}";
            }
        }
    }
}
