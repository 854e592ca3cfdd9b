/*
 * Empty singleton used as the argument type of createNavParams.
 */
package com.webank.ui.acquisition.screen.profile

data object Params {

}
