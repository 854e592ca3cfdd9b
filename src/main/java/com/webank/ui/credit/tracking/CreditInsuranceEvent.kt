/*
 * Sealed root type that all credit and insurance tracking events extend.
 */
package com.webank.ui.credit.tracking

internal sealed class CreditInsuranceEvent
