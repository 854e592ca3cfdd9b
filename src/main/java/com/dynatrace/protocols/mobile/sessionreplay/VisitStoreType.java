/*
 * Declares a deprecated enum that holds a single constant and no fields.
 */
package com.dynatrace.protocols.mobile.sessionreplay;

@Deprecated
public enum VisitStoreType {
    VISIT_STORE_TWO
}
