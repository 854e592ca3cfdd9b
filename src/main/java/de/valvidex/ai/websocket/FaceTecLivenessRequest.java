/*
 * Request for the liveness check: a face map string, six numbered images and a low-quality audit
 * trail image, sent under a fixed command with the caller's session state. Jackson maps each value
 * by the key constants inside Data, and toString reports only which values are non-null.
 */
package de.valvidex.ai.websocket;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import de.valvidex.ai.websocket.core.Command;
import de.valvidex.ai.websocket.core.DataPayload;
import de.valvidex.ai.websocket.core.Version;
import de.valvidex.ai.websocket.core.WebSocketRequest;

public class FaceTecLivenessRequest extends WebSocketRequest<FaceTecLivenessRequest.Data> {

    @JsonCreator
    public FaceTecLivenessRequest(@JsonProperty("id") int id,
                                  @JsonProperty("token") String token,
                                  @JsonProperty("data") Data data, @JsonProperty("state") SessionState state) {
        // Command and version are fixed; id, token, payload and state come from the caller or
        // JSON.
        super(id, Command.FACETEC_LIVENESS, Version.getCurrent(), token,  data, state);
    }

    public static class Data implements DataPayload {

        /**
         * Byte arrays in this payload are written by Jackson as Base64 strings by default, while
         * the face map is sent as plain text.
         */
        @JsonProperty(FACE_MAP)
        private final String faceMap;
        @JsonProperty(IMAGE_1)
        private final byte[] image1;
        @JsonProperty(IMAGE_2)
        private final byte[] image2;
        @JsonProperty(IMAGE_3)
        private final byte[] image3;
        @JsonProperty(IMAGE_4)
        private final byte[] image4;
        @JsonProperty(IMAGE_5)
        private final byte[] image5;
        @JsonProperty(IMAGE_6)
        private final byte[] image6;
        /**
         * Its key is camelCase while face_map is snake_case; JSON on both ends must use this exact
         * spelling.
         */
        @JsonProperty(LOW_QUALITY_IMAGE)
        private final byte[] lowQualityAuditTrailImage;


        /**
         * Declared after the annotations that use them, which is allowed because each is a
         * compile-time constant.
         */
        private static final String FACE_MAP = "face_map";
        private static final String IMAGE_1 = "image1";
        private static final String IMAGE_2 = "image2";
        private static final String IMAGE_3 = "image3";
        private static final String IMAGE_4 = "image4";
        private static final String IMAGE_5 = "image5";
        private static final String IMAGE_6 = "image6";
        private static final String LOW_QUALITY_IMAGE = "lowQualityAuditTrailImage";

        /**
         * No argument is checked, so any of the eight may be null; Jackson passes null for a
         * missing key.
         */
        @JsonCreator
        public Data(@JsonProperty(FACE_MAP) String faceMap,
                    @JsonProperty(IMAGE_1) byte[] image1,
                    @JsonProperty(IMAGE_2) byte[] image2,
                    @JsonProperty(IMAGE_3) byte[] image3,
                    @JsonProperty(IMAGE_4) byte[] image4,
                    @JsonProperty(IMAGE_5) byte[] image5,
                    @JsonProperty(IMAGE_6) byte[] image6,
                    @JsonProperty(LOW_QUALITY_IMAGE) byte[] lowQualityAuditTrailImage) {
            this.faceMap = faceMap;
            this.image1 = image1;
            this.image2 = image2;
            this.image3 = image3;
            this.image4 = image4;
            this.image5 = image5;
            this.image6 = image6;
            this.lowQualityAuditTrailImage = lowQualityAuditTrailImage;
        }

        public String getFaceMap() {
            return faceMap;
        }

        /**
         * Like the other array getters, returns the stored array itself, so changes through it
         * alter the request.
         */
        public byte[] getImage1() {
            return image1;
        }

        public byte[] getImage2() {
            return image2;
        }

        public byte[] getImage3() {
            return image3;
        }


        public byte[] getImage4() {
            return image4;
        }

        public byte[] getImage5() {
            return image5;
        }

        public byte[] getImage6() {
            return image6;
        }

        public byte[] getLowQualityAuditTrailImage() {
            return lowQualityAuditTrailImage;
        }

        /**
         * Prints presence flags only, for example "Data{faceMap present?true, image1
         * present?false, ...}", so no image bytes or face map text reach the output.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "faceMap present?" + (faceMap != null) +
                    ", image1 present?" + (image1 != null) +
                    ", image2 present?" + (image2 != null) +
                    ", image3 present?" + (image3 != null) +
                    ", image4 present?" + (image4 != null) +
                    ", image5 present?" + (image5 != null) +
                    ", image6 present?" + (image6 != null) +
                    ", lowQualityAuditTrailImage present?" + (lowQualityAuditTrailImage != null) +
                    '}';
        }

    }

}
