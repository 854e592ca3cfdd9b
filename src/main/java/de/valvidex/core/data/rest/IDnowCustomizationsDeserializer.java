/*
 * Turns one flat JSON object of settings into an IDnowCustomizations. Each entry is looked at once
 * as the object is iterated: the ten abort-reason list keys are parsed by parseAbortArray into
 * cancel-reason lists and passed to their matching setter. The components key is written to the
 * AppConfig singleton as a list of strings. Any other primitive value is stored as text in a map
 * that is attached to the result at the end. Object or array values under any other key are
 * dropped.
 */
package de.valvidex.core.data.rest;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;

import de.valvidex.core.util.AppConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds IDnowCustomizations from one flat JSON object keyed by full setting names. Each
 * abort-reason list key goes to its own setter, and other primitive entries are collected into a
 * string map.
 */
public class IDnowCustomizationsDeserializer implements JsonDeserializer<IDnowCustomizations> {
    @Override
    public IDnowCustomizations deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the input is not a JSON object, so a
        // top-level array or primitive fails here rather than giving an empty result.
        JsonObject JSONCustomizations = jsonElement.getAsJsonObject();
        Set<Map.Entry<String, JsonElement>> set =  JSONCustomizations.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = set.iterator();
        IDnowCustomizations customizations = new IDnowCustomizations();
        HashMap<String,String> customMap = new HashMap<>();
        while(iterator.hasNext()){
            // Entries arrive in the object's own order, and keys are unique within a JsonObject,
            // so each setter below runs at most once per call.
            Map.Entry<String, JsonElement>  currentEntry = (Map.Entry)iterator.next();
            String key = currentEntry.getKey();
            JsonElement settingValue = currentEntry.getValue();
            // A null setting is skipped as if it were absent.
            if (settingValue.isJsonNull()) {
                continue;
            }
            // Keys are matched exactly and case-sensitively, so a key that only resembles one of
            // these falls through to the primitive branch. Every list branch needs an array value,
            // because getAsJsonArray throws IllegalStateException for a string or object.
            if(key.equals("public.idnow.platform.userAbort.reasons.list.GENERIC")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setGenericCancelReasons(cancelReasons);
            }else if(key.equals("public.idnow.platform.userAbort.reasons.list.OCR")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setOcrCancelReasons(cancelReasons);
            }else if(key.equals("public.idnow.platform.userAbort.reasons.list.SECURITY_FEATURE")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setSecurityCancelReasons(cancelReasons);
            }else if(key.equals("public.idnow.platform.userAbort.reasons.list.LIVENESS")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setLivenessCancelReasons(cancelReasons);
            }else if(key.equals("public.idnow.platform.userAbort.reasons.list.UTILITY_BILL")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setUtilitybillCancelReasons(cancelReasons);
            }else if(key.equals("public.idnow.platform.userAbort.reasons.list.NFC")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setNfcCancelReasons(cancelReasons);
            }else if(key.equals("public.idnow.platform.userAbort.reasons.list.ESIGNING")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setEsigningCancelReasons(cancelReasons);
            }else if(key.equals("public.idnow.platform.userAbort.reasons.list.BANKTRANSFER")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setBanktransferCancelReasons(cancelReasons);
            }else if(key.equals("public.idnow.platform.userAbort.reasons.list.OTP_AUTH")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setOtpauthCancelReasons(cancelReasons);
            }else if(key.equals("public.idnow.platform.userAbort.reasons.list.CONTEXTUAL")){
                JsonArray cancelArray = settingValue.getAsJsonArray();
                ArrayList<IDnowCancelReason> cancelReasons = parseAbortArray(cancelArray);
                customizations.setContextualCancelReasons(cancelReasons);
            }
            else if(key.equals("idnow.platform.components")){
                // The components list is stored on the AppConfig singleton rather than on the
                // returned object, so each deserialization overwrites the previous list.
                JsonArray componentsArray = settingValue.getAsJsonArray();
                // The anonymous TypeToken subclass keeps the List<String> type argument at
                // runtime, so Gson knows to build a list of strings.
                Type listType = new TypeToken<List<String>>(){}.getType();
                // A new Gson with default settings is used here rather than the passed context, so
                // adapters registered on the outer Gson do not apply to these strings.
                Gson gson = new Gson();
                // use gson to parse it into a list of strings
                List<String> list = (List<String>)gson.fromJson(new JsonTreeReader(componentsArray), listType);
                AppConfig.getInstance().components = list;
            }
            else if (settingValue.isJsonPrimitive()) {
                // Handle string entries
                customMap.put(key, settingValue.getAsString());
            }
        }
        // The map is attached even when it is empty, so the result holds an empty map rather than
        // none when no plain settings were present. Numbers and booleans appear in it in string
        // form, so 3 becomes "3" and true becomes "true".
        customizations.setStringMap(customMap);
        return customizations;
    }

    /**
     * Converts the array elements, in order, into IDnowCancelReason objects; an empty array gives
     * an empty list. A field that is absent stays an empty string, so an element holding only
     * userAbortCode "X" yields a reason with code "X" and three empty texts.
     */
    private ArrayList<IDnowCancelReason> parseAbortArray(JsonArray array){
        ArrayList<IDnowCancelReason> cancelReasons = new ArrayList<>();
        for(JsonElement jsonElement: array){
            // An element that is not a JSON object makes getAsJsonObject throw, which ends the
            // whole deserialization.
            JsonObject jsonCustomizationItem = jsonElement.getAsJsonObject();
            String userAbortCode = "";
            String userAbortLabel = "";
            String userAbortConfirmMessage= "";
            String userAbortAckMessage= "";
            // has only checks that the key is present, so a field set to JSON null still reaches
            // getAsString, which throws for JsonNull.
            if(jsonCustomizationItem.has("userAbortCode")){
                userAbortCode = jsonCustomizationItem.get("userAbortCode").getAsString();
            }
            if(jsonCustomizationItem.has("userAbortLabel")){
                userAbortLabel = jsonCustomizationItem.get("userAbortLabel").getAsString();
            }
            // The JSON field is named userAbortConfirmationMessage, which is longer than the local
            // variable it fills.
            if(jsonCustomizationItem.has("userAbortConfirmationMessage")){
                userAbortConfirmMessage = jsonCustomizationItem.get("userAbortConfirmationMessage").getAsString();
            }
            if(jsonCustomizationItem.has("userAbortAckMessage")){
                userAbortAckMessage = jsonCustomizationItem.get("userAbortAckMessage").getAsString();
            }
            IDnowCancelReason cancelReason = new IDnowCancelReason(userAbortCode, userAbortLabel, userAbortConfirmMessage, userAbortAckMessage);
            cancelReasons.add(cancelReason);
        }
        return cancelReasons;
    }
}
