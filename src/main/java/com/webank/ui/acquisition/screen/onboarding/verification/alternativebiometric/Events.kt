/*
 * Declares an empty singleton object that currently holds no members.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric

object Events {}
