/*
 * Turns events and results from an external document-reading library into analytics records.
 * describeNfcSupport maps a value of that library's NFC chip support enum to a short string. It
 * looks the enum up by reflection, so this class has no compile-time dependency on the library.
 * logReadIdEvent records every event and opens or closes a named timed event for each known
 * start/finish pair.
 */
package de.valvidex.core.nfc;

import de.valvidex.core.util.InsightsLogger;

public class ReadIdNfcHelper {

    /**
     * Returns "unknown" when the enum class or any of the four constants can't be loaded, or when
     * nfcSupport is null or matches none of them. Example: the constant named NO_NFC_CHIP gives
     * "noNFCChip".
     */
    public static String describeNfcSupport(Enum nfcSupport) {
        String result = "unknown";
        try {
            Class<?> nfcChipSupportClazz = Class.forName("com.readid.core.results.NFCChipSupport");
            // Enum constants are singletons, so == against these looked-up values is enough. A
            // missing name makes valueOf throw, and the catch below absorbs that.
            Enum supportedEnum = Enum.valueOf((Class<Enum>) nfcChipSupportClazz, "SUPPORTED");
            Enum unsupportedEnum = Enum.valueOf((Class<Enum>) nfcChipSupportClazz, "UNSUPPORTED");
            Enum noNfcChipEnum = Enum.valueOf((Class<Enum>) nfcChipSupportClazz, "NO_NFC_CHIP");
            Enum unknownEnum = Enum.valueOf((Class<Enum>) nfcChipSupportClazz, "UNKNOWN");
            if (nfcSupport == supportedEnum) {
                result = "supported";
            } else if (nfcSupport == unsupportedEnum) {
                result = "unsupported";
            } else if (nfcSupport == noNfcChipEnum) {
                result = "noNFCChip";
            } else if (nfcSupport == unknownEnum) {
                result = "unknown";
            }

        } catch (Exception e) {
            // After a failure, result keeps its initial "unknown".
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Matching is case-insensitive, and names not listed below are only recorded.
     */
    public static void logReadIdEvent(String eventName) {
        InsightsLogger.recordEvent("ReadID " + eventName);

        // Each *_finished name passes endEvent the same timed-event name that its *_started
        // partner passes to startEvent.
        if (eventName.equalsIgnoreCase("document_selection_started")) {
            InsightsLogger.startEvent("TS_ReadID document_Selection");
        } else if (eventName.equalsIgnoreCase("document_selection_finished")) {
            InsightsLogger.endEvent("TS_ReadID document_Selection");
        } else if (eventName.equalsIgnoreCase("mrz_process_started")) {
            InsightsLogger.startEvent("TS_ReadID mrz_Process");
        } else if (eventName.equalsIgnoreCase("mrz_process_finished")) {
            InsightsLogger.endEvent("TS_ReadID mrz_Process");
        } else if (eventName.equalsIgnoreCase("nfc_process_started")) {
            InsightsLogger.startEvent("TS_ReadID nfc_Process");
        } else if (eventName.equalsIgnoreCase("nfc_process_finished")) {
            InsightsLogger.endEvent("TS_ReadID nfc_Process");
        } else if (eventName.equalsIgnoreCase("mrz_started")) {
            // The plain mrz and nfc pairs time scan screens rather than processes.
            InsightsLogger.startEvent("TS_ReadID mrz scan screen");
        } else if (eventName.equalsIgnoreCase("mrz_finished")) {
            InsightsLogger.endEvent("TS_ReadID mrz scan screen");
        } else if (eventName.equalsIgnoreCase("mrz_result_started")) {
            InsightsLogger.startEvent("TS_ReadID mrz_Result");
        } else if (eventName.equalsIgnoreCase("mrz_result_finished")) {
            InsightsLogger.endEvent("TS_ReadID mrz_Result");
        } else if (eventName.equalsIgnoreCase("nfc_started")) {
            InsightsLogger.startEvent("TS_ReadID nfc scan screen");
        } else if (eventName.equalsIgnoreCase("nfc_finished")) {
            InsightsLogger.endEvent("TS_ReadID nfc scan screen");
        } else if (eventName.equalsIgnoreCase("nfc_read_process_started")) {
            InsightsLogger.startEvent("TS_ReadID nfc_Read_Process");
        } else if (eventName.equalsIgnoreCase("nfc_read_process_finished")) {
            InsightsLogger.endEvent("TS_ReadID nfc_Read_Process");
        } else if (eventName.equalsIgnoreCase("nfc_verification_started")) {
            InsightsLogger.startEvent("TS_ReadID nfc_Verification");
        } else if (eventName.equalsIgnoreCase("nfc_verification_finished")) {
            InsightsLogger.endEvent("TS_ReadID nfc_Verification");
        } else if (eventName.equalsIgnoreCase("nfc_result_started")) {
            InsightsLogger.startEvent("TS_ReadID nfc_Result");
        } else if (eventName.equalsIgnoreCase("nfc_result_finished")) {
            InsightsLogger.endEvent("TS_ReadID nfc_Result");
        }
    }
}
