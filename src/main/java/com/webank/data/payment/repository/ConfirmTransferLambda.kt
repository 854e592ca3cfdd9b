/*
 * Suspend lambda that returns the mock transfer each time it is invoked.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.transfer

internal val confirmTransferLambda = suspend { transfer }
