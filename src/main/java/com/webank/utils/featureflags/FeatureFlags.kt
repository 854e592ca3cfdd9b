/*
 * Declares an empty singleton object with no members or state.
 */
package com.webank.utils.featureflags

object FeatureFlags
