/*
 * Sealed EventTag subtype whose only case is the CAActionBackEventTag object.
 */
package com.webank.analytics.core.model.event

sealed interface BackEventTag : EventTag {

    data object CAActionBackEventTag : BackEventTag
}
