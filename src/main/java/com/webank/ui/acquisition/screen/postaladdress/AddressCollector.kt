/*
 * Adapts a callback to a flow collector, so each address a flow emits goes straight to onAddress.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.repo.acquisition.applicant.model.Address

import kotlinx.coroutines.flow.FlowCollector

internal class AddressCollector(
  private val onAddress: (Address) -> Unit,
) : FlowCollector<Address> {
  override suspend fun emit(value: Address) {
    onAddress(value)
  }
}
