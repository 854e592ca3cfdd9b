/*
 * Declares a singleton object that has no members.
 */
package com.webank.ui.payment.workflow.model

object TransferStepFactory
