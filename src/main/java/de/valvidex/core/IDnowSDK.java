/*
 * Public entry point of the SDK, a lazily created singleton whose calls pass through to the
 * IDnowOrchestrator singleton. initialize hands the activity and config to the orchestrator.
 * startIdent validates the transaction number, writes it into the orchestrator's config and
 * enqueues the client-info request handled by ClientInfoCallback. The binding key and unified
 * token are plain static values shared by all callers.
 */
package de.valvidex.core;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import de.valvidex.core.network.NetworkCallHelper;
import de.valvidex.core.network.NetworkConfig;
import de.valvidex.core.network.RestClient;
import de.valvidex.core.util.IDnowCommonUtils;
import de.valvidex.core.util.ValueUtils;

import java.util.LinkedHashMap;

public class IDnowSDK {
    public static String bindingKey = "";
    public static String unifiedToken = "";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile IDnowSDK instance;

    @Keep
    public interface IDnowResultListener {
        void onIdentResult(IDnowResult result);
    }

    @Keep
    public void startIdent(@NonNull String transactionNumber, @NonNull IDnowResultListener resultListener) {
        startIdent(transactionNumber, Boolean.FALSE, resultListener);
    }

    @Keep
    private void startIdent(@NonNull String transactionNumber, @NonNull Boolean autoIdent, @NonNull IDnowResultListener resultListener) {
        IDnowOrchestrator iDnowOrchestrator = IDnowOrchestrator.getInstance();
        iDnowOrchestrator.resultListener = resultListener;
        if (IDnowCommonUtils.transactionNumberInvalid(transactionNumber)) {
            // Without an app context an invalid number returns silently and no result is
            // delivered.
            if (IDnowOrchestrator.getAppContext() != null) {
                iDnowOrchestrator.handleError(null, new IDnowResult(IDnowResult.ResultType.ERROR, "E100"));
            }
            return;
        }
        IDnowConfig iDnowConfig = IDnowOrchestrator.config;
        iDnowConfig.transactionNumber = transactionNumber;
        iDnowConfig.autoIdent = autoIdent;
        ClientInfoCallback callback = new ClientInfoCallback(iDnowOrchestrator);
        LinkedHashMap clientMap = NetworkConfig.configMap;
        NetworkCallHelper.enqueue(new RestClient(NetworkConfig.Endpoint.REST).api.getInfo(transactionNumber), callback);
    }

    @Keep
    public static String getBindingKey() {
        return IDnowSDK.bindingKey;
    }

    @Keep
    public static IDnowSDK getInstance() {
        if (instance == null) {
            synchronized (IDnowSDK.class) {
                if (instance == null) {
                    instance = new IDnowSDK();
                }
            }
        }
        return instance;
    }

    @Keep
    public static String getUnifiedToken() {
        return IDnowSDK.unifiedToken;
    }

    @Keep
    public static boolean isUnifiedIdent() {
        // Returns true only once a non-empty token has been set; with the initial value it returns
        // false.
        return !TextUtils.isEmpty(IDnowSDK.unifiedToken);
    }

    @Keep
    public static void setBindingKey(@NonNull String key) {
        IDnowSDK.bindingKey = key;
    }

    @Keep
    public static void setUnifiedToken(@NonNull String token) {
        IDnowSDK.unifiedToken = token;
    }

    private IDnowSDK() {
        // A second construction, for example through reflection, throws because an instance
        // already exists. The first construction loads the native tracking library and ignores a
        // missing library.
        if (!ValueUtils.isNotNull(instance)) {
            try {
                System.loadLibrary("idnow_tracking");
            } catch (UnsatisfiedLinkError unused) {
            }
            return;
        }
        throw new RuntimeException("Use the getInstance method to get the instance of SDK");
    }

    @Keep
    public void initialize(@NonNull Activity activity, @NonNull IDnowConfig config) {
        IDnowOrchestrator orchestratorInstance = IDnowOrchestrator.getInstance();
        orchestratorInstance.initialize(activity, config);
    }
}
