/*
 * Holds a PEM-encoded public key as a constant, assigned once in the static initializer when the
 * class is first loaded.
 */
package de.valvidex.core.facetec;

import android.text.TextUtils;

public class PublicKeyConstants {

    /**
     * Declared final, so the static block below is the only place it can be set.
     */
    public static final String publicKeyPem;

    static {

        TextUtils.isEmpty(FaceTecSettings.deviceKeyIdentifier);

        publicKeyPem = "-----BEGIN PUBLIC KEY-----\nMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzcFx8OHVd/ENfL43ImQj\nyKWGWtcLXg4JM3qH9G1Z0OHUkQrDaAasH2v1/nZOEA0fwguy+VsYckXhCSeUIl/c\nhSwmGe/xghE594WJck++PSqOhlR3I3fIEOxgIaNlVD9bopp7dhOaZPwWHWFkZC5s\n7OoaplUJfIOfNcgagkZvzaeflN7lyTBVY9br6rpgZKQIsn87SxOw7LyMSESo7F93\nFgA2o9VmffsHAwSzdzPYlsntbCuQpzoEb6erlIYWl8EP6by3Eqq/7m1BbfpV7DML\niGIVSfytqr0nJNYSamGx68LRO2p0NDRXYGozIb1IyJawJiYCv11CVJcyKpP5Qijp\nswIDAQAB\n-----END PUBLIC KEY-----";
    }
}
