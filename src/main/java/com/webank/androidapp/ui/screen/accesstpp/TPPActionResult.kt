/*
 * Idle before any action, Error on failure, or Success holding the ActionResult and its TPPScope.
 */
package com.webank.androidapp.ui.screen.accesstpp

sealed interface TPPActionResult{

    object Idle: TPPActionResult

    data class Success(
        val tppResult: ActionResult,
        val scope: TPPScope
    ): TPPActionResult

    object Error: TPPActionResult
}
