package de.valvidex.core.data.rest;

import java.util.List;

/**
 * Whether the Emirates ID chip may be read and which config files the toolkit needs.
 */
public class IDnowEmiratesNfcResources {
    private boolean enabled;
    private List<String> configFileNames;

    public boolean isEnabled() {
        return enabled;
    }

    public List<String> getConfigFileNames() {
        return configFileNames;
    }
}
