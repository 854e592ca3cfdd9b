/*
 * Consent is a Command with no constructor arguments and no state.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

class Consent : Command {
    override fun execute() {
        TODO("Not yet implemented")
    }
}
