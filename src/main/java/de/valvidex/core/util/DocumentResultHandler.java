/*
 * Acts as the handler behind a dynamic proxy, so every call made on the proxy arrives in invoke.
 * Only a method named onResult is acted on. Its first argument's text is mapped to a constant of
 * the given enum type. The session is marked verified when that constant is SUPPORTED, ignoring
 * case, and an insights event is recorded. Every proxied call then ends with callback.onFinished
 * and returns null.
 */
package de.valvidex.core.util;

import de.valvidex.core.dto.SessionData;
import de.valvidex.core.nfc.ReadIdNfcHelper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;

public class DocumentResultHandler implements InvocationHandler {

    /**
     * Enum class whose constant names must match the string form of the onResult argument.
     */
    public final Class enumType;
    public final SessionData documentInfo;
    public final ReadIdConfigurator.Callback2 callback;

    public DocumentResultHandler(Class enumType, SessionData documentInfo, ReadIdConfigurator.Callback2 callback) {
        this.enumType = enumType;
        this.documentInfo = documentInfo;
        this.callback = callback;

    }

    @Override
    public Object invoke(
            Object proxy,
            Method method,
            Object[] args)
            throws Throwable {

        // Calls with any other name go straight to the callback.
        if (method.getName().equals("onResult")) {

            Object resultObj = args[0];

            if (resultObj != null) {

                // Throws IllegalArgumentException when the text names no constant of enumType, and
                // onFinished is then not reached.
                Enum readIdResult =
                        Enum.valueOf(enumType, resultObj.toString());

                boolean isVerified =
                        readIdResult.name().equalsIgnoreCase("SUPPORTED");

                // Written on the session object passed in, so other holders of the same
                // SessionData see the flag.
                documentInfo.isVerified = isVerified;

                String docType = documentInfo.nfcDocumentType;
                String docCode = documentInfo.customerEmail;
                String docNumber = documentInfo.nfcDocumentNumber;
                String country = documentInfo.customerPhone;
                String birthDate = documentInfo.customerAddress;

                HashMap<String, Object> values = new HashMap<>();
                values.put("documentType", docType);
                values.put("documentCode", docCode);
                values.put("documentNumber", docNumber);
                values.put("issuingCountry", country);
                values.put("birthday", birthDate);
                values.put("NFCChipSupported", ReadIdNfcHelper.describeNfcSupport(readIdResult));

                InsightsLogger.recordEvent("ReadID Document Info");

            }
        }

        callback.onFinished();
        return null;
    }
}
