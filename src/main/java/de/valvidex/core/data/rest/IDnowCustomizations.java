/*
 * Holds a session's customisations as a flat string map plus one list of abort reasons per step,
 * filled through the setters or by the deserializer. The @JsonAdapter annotation makes Gson hand
 * this type to IDnowCustomizationsDeserializer instead of filling fields by reflection, so the
 * JSON keys depend on that class, not on these field names. Every accessor returns or stores the
 * reference itself; nothing is copied or checked.
 */
package de.valvidex.core.data.rest;

import com.google.gson.annotations.JsonAdapter;
import java.util.ArrayList;
import java.util.Map;

/**
 * The customisations of a session: the flat settings by full key, and the abort reasons of each step. Built by IDnowCustomizationsDeserializer.
 */
@JsonAdapter(IDnowCustomizationsDeserializer.class)
public class IDnowCustomizations {
    /**
     * Null until set; a key missing from the map also reads as null.
     */
    private Map<String, String> stringMap;
    /**
     * One list per step, named by the field; each stays null until a setter or the deserializer
     * fills it, so callers must allow for a step with no list.
     */
    private ArrayList<IDnowCancelReason> genericCancelReasons;
    private ArrayList<IDnowCancelReason> ocrCancelReasons;
    private ArrayList<IDnowCancelReason> securityCancelReasons;
    private ArrayList<IDnowCancelReason> livenessCancelReasons;
    private ArrayList<IDnowCancelReason> utilitybillCancelReasons;
    private ArrayList<IDnowCancelReason> nfcCancelReasons;
    private ArrayList<IDnowCancelReason> esigningCancelReasons;
    private ArrayList<IDnowCancelReason> banktransferCancelReasons;
    private ArrayList<IDnowCancelReason> otpauthCancelReasons;
    private ArrayList<IDnowCancelReason> contextualCancelReasons;

    /**
     * Returns the live map, so entries a caller adds or removes are seen by every later reader.
     */
    public Map<String, String> getStringMap() {
        return stringMap;
    }

    public void setStringMap(Map<String, String> stringMap) {
        this.stringMap = stringMap;
    }

    /**
     * As with the map, the list returned is the stored one, not a copy.
     */
    public ArrayList<IDnowCancelReason> getGenericCancelReasons() {
        return genericCancelReasons;
    }

    /**
     * Replaces the whole list; passing null removes the step's reasons again.
     */
    public void setGenericCancelReasons(ArrayList<IDnowCancelReason> genericCancelReasons) {
        this.genericCancelReasons = genericCancelReasons;
    }

    public ArrayList<IDnowCancelReason> getOcrCancelReasons() {
        return ocrCancelReasons;
    }

    public void setOcrCancelReasons(ArrayList<IDnowCancelReason> ocrCancelReasons) {
        this.ocrCancelReasons = ocrCancelReasons;
    }

    public ArrayList<IDnowCancelReason> getSecurityCancelReasons() {
        return securityCancelReasons;
    }

    public void setSecurityCancelReasons(ArrayList<IDnowCancelReason> securityCancelReasons) {
        this.securityCancelReasons = securityCancelReasons;
    }

    public ArrayList<IDnowCancelReason> getLivenessCancelReasons() {
        return livenessCancelReasons;
    }

    public void setLivenessCancelReasons(ArrayList<IDnowCancelReason> livenessCancelReasons) {
        this.livenessCancelReasons = livenessCancelReasons;
    }

    public ArrayList<IDnowCancelReason> getUtilitybillCancelReasons() {
        return utilitybillCancelReasons;
    }

    public void setUtilitybillCancelReasons(ArrayList<IDnowCancelReason> utilitybillCancelReasons) {
        this.utilitybillCancelReasons = utilitybillCancelReasons;
    }

    public ArrayList<IDnowCancelReason> getNfcCancelReasons() {
        return nfcCancelReasons;
    }

    public void setNfcCancelReasons(ArrayList<IDnowCancelReason> nfcCancelReasons) {
        this.nfcCancelReasons = nfcCancelReasons;
    }

    public ArrayList<IDnowCancelReason> getEsigningCancelReasons() {
        return esigningCancelReasons;
    }

    public void setEsigningCancelReasons(ArrayList<IDnowCancelReason> esigningCancelReasons) {
        this.esigningCancelReasons = esigningCancelReasons;
    }

    public ArrayList<IDnowCancelReason> getBanktransferCancelReasons() {
        return banktransferCancelReasons;
    }

    public void setBanktransferCancelReasons(ArrayList<IDnowCancelReason> banktransferCancelReasons) {
        this.banktransferCancelReasons = banktransferCancelReasons;
    }

    public ArrayList<IDnowCancelReason> getOtpauthCancelReasons() {
        return otpauthCancelReasons;
    }

    public void setOtpauthCancelReasons(ArrayList<IDnowCancelReason> otpauthCancelReasons) {
        this.otpauthCancelReasons = otpauthCancelReasons;
    }

    public ArrayList<IDnowCancelReason> getContextualCancelReasons() {
        return contextualCancelReasons;
    }

    /**
     * Like every setter here, keeps the caller's list, so later changes the caller makes to it
     * show through the getter.
     */
    public void setContextualCancelReasons(ArrayList<IDnowCancelReason> contextualCancelReasons) {
        this.contextualCancelReasons = contextualCancelReasons;
    }
}
