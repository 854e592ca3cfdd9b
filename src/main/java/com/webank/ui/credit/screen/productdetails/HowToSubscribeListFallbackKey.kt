/*
 * Supplies a lambda that ignores its step and returns null for every input.
 */
package com.webank.ui.credit.screen.productdetails

import com.webank.repo.credit.model.HowToSubscribeSteps

fun HowToSubscribeListFallbackKey() = {
    step: HowToSubscribeSteps ->
    null
}
