package com.webank.ui.payment.summary

/**
 * Lets resetSuccessState be passed wherever a no-argument function is expected.
 */
internal class ResetAuthRef(private val receiver: SummaryViewModel) : Function0<kotlin.Unit> {
  override fun invoke() {
    this.receiver.resetSuccessState();
  }
}
