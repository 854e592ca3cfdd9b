package com.welnolin.idcheckio.sdk.manager

import com.welnolin.idcheckio.sdk.module.ui.command.Command
import com.welnolin.idcheckio.sdk.module.ui.command.IEnumCommand

/**
 * Steps register UI commands and back behavior here. setBackToDefault undoes setBackBehavior.
 */
interface ICommandRegistrar {

    /**
     * Set the command that will be pass to a module
     * @param enumCommand The command enum value
     * @param command Command to execute
     */
    fun setCommandToUiModule(enumCommand: IEnumCommand, command: Command)

    /**
     * Override the back button behavior with the given command
     * */
    fun setBackBehavior(backCommand : Command)

    /**
     * Reset the back button usage
     * */
    fun setBackToDefault()
}
