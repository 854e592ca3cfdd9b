/*
 * Tells the backend whether the document's chip supports NFC. If the session is already verified,
 * start sends that flag at once. Otherwise it looks up a chip-support check by reflection, builds
 * its configuration and a proxy callback, and invokes it. If any step of that throws, it clears
 * the flag and sends false. finish pairs the reply with the state stored by start.
 */
package de.valvidex.core.services;

import android.content.Context;

import de.valvidex.ai.websocket.RequestFactory;
import de.valvidex.ai.websocket.core.WebSocketResponse;
import de.valvidex.ai.websocket.nfc.DocumentSupportsNfcResponse;
import de.valvidex.core.IDnowOrchestrator;
import de.valvidex.core.dto.SessionData;
import de.valvidex.core.dto.SessionResponse;
import de.valvidex.core.dto.SessionStateData;
import de.valvidex.core.network.NetworkClient;
import de.valvidex.core.network.WebSocketManager;
import de.valvidex.core.util.DocumentResultHandler;
import de.valvidex.core.util.ReadIdConfigurator;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DocumentSupportsNfcHandler extends AbstractRequestHandler<DocumentSupportsNfcResponse>{
    public DocumentSupportsNfcHandler(NetworkClient networkClient) {
        super(networkClient);
    }

    @Override
    public final void start(SessionStateData d) {
        state = d.state;

        SessionData sd = SessionData.getInstance();
        if(!sd.isVerified) {

            // Shared by the catch block and the proxy callback. The lambda reads sd.isVerified
            // when it runs, not when it is created, so the value sent is whatever the flag holds
            // at that moment.
            ReadIdConfigurator.Callback2 sendFalseToBackend = () -> ((WebSocketManager) networkClient)
                    .sendRequest(RequestFactory.createDocumentSupportsNfcRequest(WebSocketManager.nextId(),
                            ((WebSocketManager) networkClient).sessionToken, state, sd.isVerified), state);

            try {
                // Each class is looked up by name at run time. If the library is absent,
                // Class.forName throws ClassNotFoundException and the catch below sends false
                // instead.
                Class<?> configurationInterface = Class.forName("com.readid.core.configuration.DocumentInfo");
                Class<?> readIdInterface = Class.forName("com.readid.nfc.utils.NFCInfoProvider");
                Class<?> configurationClass = Class.forName("com.readid.core.configuration.Configuration");
                Class<?> nfcResultCallback = Class.forName("com.readid.nfc.utils.NFCInfoProvider$ResultCallback");
                Class<?> nfcResultCallbackEnumClass = Class.forName("com.readid.core.results.NFCChipSupport");

                Constructor<?> configurationConstructor = configurationInterface.getConstructor(String.class, String.class, String.class, String.class);

                // The four Strings go in as email, phone, address and name. Nothing checks their
                // order at compile time, so it must match the constructor's parameter order.
                Object configurationInstance = configurationConstructor.newInstance(sd.customerEmail, sd.customerPhone, sd.customerAddress, sd.customerName);

                InvocationHandler callback = new DocumentResultHandler(nfcResultCallbackEnumClass, sd, sendFalseToBackend);

                // The proxy routes every call on the callback interface to
                // DocumentResultHandler.invoke. It uses the interface's own class loader so the
                // proxy type resolves in the same loader.
                Object resultCallbackInstance = Proxy.newProxyInstance(nfcResultCallback.getClassLoader(), new Class<?>[]{nfcResultCallback}, callback);

                Object config = ReadIdConfigurator.createConfiguration(SessionData.getInstance().readIdConfiguration);

                // The parameter types must match the declared method exactly, or getMethod throws
                // NoSuchMethodException, which also lands in the catch.
                Method getNFCChipSupport = readIdInterface.getMethod("getNFCChipSupport",
                        new Class[]{Context.class, configurationClass, configurationInterface, nfcResultCallback });


                // The Class object is passed as the receiver, which reflection ignores only for
                // static methods. Exceptions thrown inside the call arrive wrapped in
                // InvocationTargetException and are caught below.
                getNFCChipSupport.invoke(readIdInterface, IDnowOrchestrator.getAppContext(), config, configurationInstance, resultCallbackInstance);

            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                // Clearing the flag before sending makes the request carry false.
                sd.isVerified = false;
                sendFalseToBackend.onFinished();
            }
        }
        else {
            ((WebSocketManager) networkClient)
                    .sendRequest(RequestFactory.createDocumentSupportsNfcRequest(WebSocketManager.nextId(),
                            (((WebSocketManager) networkClient).sessionToken), state, sd.isVerified), state);
        }
    }



    @Override
    public final SessionResponse<DocumentSupportsNfcResponse> finish(WebSocketResponse response) {
        response.toString();
        return new SessionResponse<>(state,response);
    }
}
