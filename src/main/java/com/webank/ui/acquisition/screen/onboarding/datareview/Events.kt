/*
 * An empty singleton object; it declares no members.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

object Events
