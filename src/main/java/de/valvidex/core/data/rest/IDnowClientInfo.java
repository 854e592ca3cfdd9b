package de.valvidex.core.data.rest;

/**
 * The client info the REST bootstrap starts with: the company's short name and its settings.
 */
public class IDnowClientInfo {
    private String shortname;
    private IDnowClientInfoSetting clientSetting;

    public String getShortname() {
        return shortname;
    }

    public IDnowClientInfoSetting getClientSetting() {
        return clientSetting;
    }
}
