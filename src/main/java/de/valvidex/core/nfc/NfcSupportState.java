/*
 * Static slot for the last NFC status string, null until set.
 */
package de.valvidex.core.nfc;

public class NfcSupportState {
    public static String lastNfcStatus = null;
}
