/*
 * Plain data holder for a manage entry: icon, title, enabled flag, click callback.
 */
package com.webank.ui.commun.accountdetail.content

data class ItemManage(val bgIconId: Int, val title: Int, val enabled: Boolean, val onClick: () -> Unit,)
