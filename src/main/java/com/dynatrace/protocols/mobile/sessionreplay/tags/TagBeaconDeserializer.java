/*
 * Declares a class that implements TaggedBeacon but defines no members.
 */
package com.dynatrace.protocols.mobile.sessionreplay.tags;

public class TagBeaconDeserializer implements TaggedBeacon {
}
