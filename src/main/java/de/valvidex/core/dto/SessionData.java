/*
 * Holds the state of one session as public mutable fields on one shared instance, which
 * getInstance creates on first use. The fields have no setters and are read and written directly.
 * getImageForState and getImageBytes map a SessionState to the front, back or default frame, and
 * getImageBytes also encodes and compresses that frame through the orchestrator's ImageProcessor.
 * The front and back getters build frames from raw bytes in debug mode and return stored fallback
 * frames otherwise.
 */
package de.valvidex.core.dto;

import de.valvidex.ai.websocket.SessionState;
import de.valvidex.ai.websocket.additionalDocument.UserInputField;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.data.EncodedFrame;
import de.valvidex.core.data.Frame;
import de.valvidex.core.data.ImageProcessor;
import de.valvidex.core.data.rest.IDnowClientInfo;
import de.valvidex.core.data.rest.IDnowCustomLogData;
import de.valvidex.core.data.rest.IDnowQesApprovalPhrase;
import de.valvidex.core.data.rest.IDnowRecording;
import de.valvidex.core.util.AppConfig;
import de.valvidex.core.util.Quadrilateral;

import java.util.ArrayList;
import java.util.List;

public class SessionData {
    /**
     * Null until getInstance first runs; getInstance reads and sets it under instanceLock.
     */
    public static SessionData instance;
    public static final Object instanceLock = new Object();

    public String authorizationCode = null;
    public String transactionId = null;
    public String reference = null;
    public String userId = null;
    public String sessionToken = null;
    public String phoneCountryCode = null;
    /**
     * These start as empty strings while the identifiers above start as null, so an unset value
     * must be tested differently in each group.
     */
    public String nfcDocumentType = "";
    public String nfcDocumentNumber = "";

    public String customerName = "";
    public String customerEmail = "";
    public String customerPhone = "";
    public String customerAddress = "";
    public String customerCity = "";
    public String customerZip = "";
    public String readIdSessionId = "";
    public boolean isVerified = false;
    public String reasonCode = "";
    public String reasonText = "";
    public String reasonDetail = "";
    /**
     * Both default to 0 and give the dimensions of the frames built by the debug-mode getters
     * below.
     */
    public int imageWidth;
    public int imageHeight;
    public String deviceId = "";
    public String deviceModel = "" ;

    public int errorCode;
    public String statusMessage = null;
    public String errorMessage = null;

    public String phoneNumber;
    public String language;
    public String languageCode;

    public EncodedFrame documentData = null;
    public List<UserInputField> userInputFields;
    public String sessionLabel = null;
    public String[] selectedOptions = null;

    public ArrayList pendingItems = null;

    public Object extraData = null;
    public IDnowClientInfo clientInfo = null;
    public boolean isComplete = false;
    public IDnowRecording recording = null;
    public int captureStep;
    public IDnowCustomLogData customLogData;
    public IDnowQesApprovalPhrase[] qesApprovalPhrases;
    public String processId;
    public byte[] frontImageBytes;
    public byte[] backImageBytes;
    public byte[] rawFrontImage;
    public byte[] rawBackImage;
    public Frame frontImageData;
    public Frame backImageData;
    public Frame backImageDataAlt;
    public Frame faceImageData;
    public Frame selfieImageData;
    public Frame defaultImageData;
    public Frame fallbackFrontImage;
    public Frame fallbackBackImage;
    public Quadrilateral imageCompressor;
    public Quadrilateral imageProcessor;
    public byte[] faceCompressedImage;
    public byte[] compressedImage;
    public String documentCodeFallback;
    public String expiryFallback;
    public String issuingCountryFallback;
    public String fullName;
    public String mobile;
    public String transactionNumberToken;
    public String phonePrefix;
    public String nfcData;
    public String readIdConfiguration;
    public int securityTimeoutSeconds;

    /**
     * Holding the lock across both the check and the creation means concurrent first calls all
     * receive the same instance; every later call still takes the lock.
     */
    public static SessionData getInstance() {
        synchronized (instanceLock){
            if (instance == null) instance = new SessionData();
            return instance;
        }
    }

    /**
     * Returns the stored frame reference as it is, or null when the chosen field is unset. The
     * four FRONT states give frontImageData and the four BACK states give backImageData. Any other
     * state, including FRONT_SECURITY_FEATURE and BACK_SECURITY_FEATURE, gives defaultImageData.
     */
    public final Frame getImageForState(SessionState state) {
        Frame rawData;

        switch (state) {
            case FRONT_SEGMENTATION:
            case FRONT_CLASSIFICATION:
            case FRONT_DOCUMENT_IMAGE_CAPTURE:
            case FRONT_OCR:
                rawData = frontImageData;
                break;
            case BACK_SEGMENTATION:
            case BACK_CLASSIFICATION:
            case BACK_DOCUMENT_IMAGE_CAPTURE:
            case BACK_OCR:
                rawData = backImageData;
                break;
            default:
                rawData = defaultImageData;
                break;
        }
        return rawData;
    }

    /**
     * Unlike getImageForState, this maps the two SECURITY_FEATURE states to the front and back
     * frames. An unset frame returns null before any encoding, and format is passed unchanged to
     * ImageProcessor.compress.
     */
    public final byte[] getImageBytes(SessionState state, int format) {
        ImageProcessor userData = IDnowOrchestrator.getInstance().userData;

        switch (state) {
            case FRONT_SEGMENTATION:
            case FRONT_CLASSIFICATION:
            case FRONT_DOCUMENT_IMAGE_CAPTURE:
            case FRONT_OCR:
            case FRONT_SECURITY_FEATURE: {
                if (frontImageData == null) return null;
                return ImageProcessor.compress(userData.toEncodedFrame(frontImageData.width, frontImageData.height, frontImageData.data), format);
            }
            case BACK_SEGMENTATION:
            case BACK_CLASSIFICATION:
            case BACK_DOCUMENT_IMAGE_CAPTURE:
            case BACK_OCR:
            case BACK_SECURITY_FEATURE: {
                if (backImageData == null) return null;
                return ImageProcessor.compress(userData.toEncodedFrame(backImageData.width, backImageData.height, backImageData.data), format);
            }
            default:{
                if (defaultImageData == null) return null;
                return ImageProcessor.compress(userData.toEncodedFrame(defaultImageData.width, defaultImageData.height, defaultImageData.data), format);
            }
        }
    }

    /**
     * Return the front image frame data.
     * @return Frame of the front image surface.
     */
    public final Frame getFrontImageData(){
        // Debug mode builds a new Frame on each call from frontImageBytes and the stored
        // dimensions. Lens facing stays 0 unless the orchestrator has a capture manager.
        if(AppConfig.getInstance().isDebugMode()){
            int cameraFacing = 0;
            if (IDnowOrchestrator.getInstance().captureManager != null)
                cameraFacing = IDnowOrchestrator.getInstance().captureManager.lensFacing;
            return new Frame(frontImageBytes, this.imageHeight, this.imageWidth, cameraFacing);
        } else {
            // Outside debug mode this returns fallbackFrontImage, not frontImageData, and the
            // result is null if that field was never set.
            return fallbackFrontImage;
        }
    }

    /**
     * Return the back image frame data.
     * @return Frame of the back image surface.
     */
    public final Frame getBackImageData(){
        // Same debug branch as the front getter, but built from backImageBytes.
        if(AppConfig.getInstance().isDebugMode()) {
            int cameraFacing = 0;
            if (IDnowOrchestrator.getInstance().captureManager != null)
                cameraFacing = IDnowOrchestrator.getInstance().captureManager.lensFacing;
            return new Frame(backImageBytes, this.imageHeight, this.imageWidth, cameraFacing);
        }
        else{
            // Outside debug mode the back getter returns backImageDataAlt, not backImageData or
            // fallbackBackImage.
            return backImageDataAlt;
        }
    }
}
