/*
 * Marker interface with no members, the common supertype of event tags.
 */
package com.webank.analytics.core.model.event

interface EventTag
