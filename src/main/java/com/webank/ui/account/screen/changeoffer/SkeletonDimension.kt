/*
 * Declares an internal object with no members in this package.
 */
package com.webank.ui.account.screen.changeoffer

internal object SkeletonDimension
