/*
 * Link click action for the failure screen: a stateless singleton whose body is empty.
 */
package com.webank.ui.acquisition.screen.recovery.newdevice

object NavLambda12_3 : Function0<Unit> {
  override fun invoke() {
  }
}
