/*
 * Exposes every injected AppInitializer as a read-only Set view of the injected ImmutableSet.
 */
package com.webank.androidapp.initializer

import com.google.common.collect.ImmutableSet
import com.webank.utils.AppInitializer

import javax.inject.Inject

class AppInitializers @Inject constructor(
    initializers: ImmutableSet<@JvmSuppressWildcards AppInitializer>
) {
    val initializers: Set<AppInitializer> = initializers
}
