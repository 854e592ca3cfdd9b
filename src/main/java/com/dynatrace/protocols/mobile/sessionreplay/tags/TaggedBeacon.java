/*
 * Declares an empty interface, implemented in this document by TagBeaconDeserializer.
 */
package com.dynatrace.protocols.mobile.sessionreplay.tags;

public interface TaggedBeacon {
}
