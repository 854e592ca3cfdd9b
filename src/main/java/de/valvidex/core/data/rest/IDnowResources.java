/*
 * Read-only result of getResources in IDnowRestInterface, grouping what a session needs for its
 * screens. The class has no constructor or setters, so every getter returns null until the fields
 * are set by reflection, and callers must check each part before use.
 */
package de.valvidex.core.data.rest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The resources of a session: customisations, texts, licences, versions, intro items, animations, fonts and recording settings.
 */
public class IDnowResources {
    private IDnowCustomizations customizations;
    private Map<String, String> messages;
    private Map<String, String> facetecLicense;
    private Map<String, String> readidNfc;
    private IDnowEmiratesNfcResources emiratesNfcResources;
    private Map<String, String> versions;
    /**
     * Typed as ArrayList rather than List; each page carries its own displayOrder, and nothing
     * here sorts the pages.
     */
    private ArrayList<IDnowIntroItemData> introItemDatas;
    private Map<String, String> animations;
    private List<String> fonts;
    private IDnowRecording recording;

    public IDnowCustomizations getCustomizations() {
        return customizations;
    }

    public Map<String, String> getMessages() {
        return messages;
    }

    public Map<String, String> getFacetecLicense() {
        return facetecLicense;
    }

    public Map<String, String> getReadidNfc() {
        return readidNfc;
    }

    public IDnowEmiratesNfcResources getEmiratesNfcResources() {
        return emiratesNfcResources;
    }

    public Map<String, String> getVersions() {
        return versions;
    }

    /**
     * Returns the stored list itself, so any change a caller makes shows in this object.
     */
    public ArrayList<IDnowIntroItemData> getIntroItemDatas() {
        return introItemDatas;
    }

    public Map<String, String> getAnimations() {
        return animations;
    }

    public List<String> getFonts() {
        return fonts;
    }

    public IDnowRecording getRecording() {
        return recording;
    }
}
