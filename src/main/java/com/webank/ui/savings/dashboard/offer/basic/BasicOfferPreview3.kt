/*
 * No-op zero-argument callback used by the basic offer preview.
 */
package com.webank.ui.savings.dashboard.offer.basic

class BasicOfferPreview3: Function0<Unit> {
    override fun invoke() {
    }
}
