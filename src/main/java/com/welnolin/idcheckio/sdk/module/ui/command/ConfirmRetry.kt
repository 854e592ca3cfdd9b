package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.manager.steps.SuccessOrFailure

/**
 * internal class ConfirmRetry
 * @property listener [SuccessOrFailure] in charge of retry actions
 */
internal class ConfirmRetry(private val listener: SuccessOrFailure) : Command {

    /**
     * Confirming a retry only ever reports success to the listener.
     */
    override fun execute() = listener.onSuccess()
}
