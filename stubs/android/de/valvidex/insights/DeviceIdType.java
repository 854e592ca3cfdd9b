/*
 * Stand-in for the insights analytics SDK (not served here): only the members the identity SDK uses.
 */
package de.valvidex.insights;

/**
 * Where the device id of the analytics comes from.
 */
public enum DeviceIdType {
    DEVELOPER_SUPPLIED, OPEN_UDID
}
