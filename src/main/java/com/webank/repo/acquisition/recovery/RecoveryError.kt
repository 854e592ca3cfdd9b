/*
 * Declares the RecoveryError singleton, which has no members.
 */
package com.webank.repo.acquisition.recovery

object RecoveryError
