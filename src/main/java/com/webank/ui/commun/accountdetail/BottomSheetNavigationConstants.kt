/*
 * Empty object, private to this file, so nothing outside it can use it.
 */
package com.webank.ui.commun.accountdetail

private object BottomSheetNavigationConstants
