/*
 * Declares Params as a singleton object that holds no members or state.
 */
package com.webank.ui.acquisition.screen.recovery

object Params
