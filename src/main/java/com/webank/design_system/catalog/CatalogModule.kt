/*
 * Registers this module as the Showkase root for generating the component catalog.
 */
package com.webank.design_system.catalog

import com.airbnb.android.showkase.annotation.ShowkaseRoot
import com.airbnb.android.showkase.annotation.ShowkaseRootModule

@ShowkaseRoot
internal class CatalogModule : ShowkaseRootModule
