/*
 * Draws an icon button whose click handler is kept in the composer's remembered slot and rebuilt
 * only when the captured callback changes, then gives the button its fixed icon content.
 */
package com.webank.ui.payment.transfer

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer

/**
 * Icon button content of the transfer reason field; the click callback is remembered
 * and only rebuilt when the captured callback changes.
 */
class TransferReasonIcon internal constructor(
    `$changed`: Int,
    private val `$onClick`: () -> Unit,
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(
        `$composer`: Composer?,
        `$force`: Int?,
    ) {
        // Both arguments are unwrapped with !!, so a null composer or a null flags value throws.
        val composer: Composer = `$composer`!!
        if ((`$force`!! and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(1157296644)
            val changed = composer.changed(`$onClick`)
            var onClick = composer.rememberedValue()
            // Composer.Empty marks a slot that was never written, so the first pass always stores
            // a new lambda; later passes reuse it and IconButton gets the same instance.
            if (changed || onClick === Composer.Empty) {
                onClick = { `$onClick`() }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            IconButton(
                onClick as () -> Unit,
                null,
                false,
                null,
                null,
                `ComposableSingletons$FillTransferInformationScreenKt`.transferReasonIconButtonContent,
                composer,
                196608,
                30,
            )
        }
    }
}
