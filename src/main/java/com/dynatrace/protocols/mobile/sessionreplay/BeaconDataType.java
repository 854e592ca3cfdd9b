/*
 * Lists the beacon kinds, each with the one-byte code that serializeBeacon writes after the TYPE
 * tag.
 */
package com.dynatrace.protocols.mobile.sessionreplay;

public enum BeaconDataType {
    IMAGE((byte) 1),
    JSON((byte) 0),
    SELF_MONITORING((byte) -100);
    public final byte code;

    BeaconDataType(byte code) {
        this.code = code;
    }
}
