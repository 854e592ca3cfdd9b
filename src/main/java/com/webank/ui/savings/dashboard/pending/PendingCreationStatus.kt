/*
 * Carries the texts and enabled flag shown for a pending savings product.
 */
package com.webank.ui.savings.dashboard.pending

class PendingCreationStatus(val title: String, val waitTitle: String, val description: String, rate: String, val isEnabled: Boolean) {
}
