/*
 * Suspend lambda that returns the mock IBAN reachability value each time it is invoked.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.reachabilityIban

internal val reachabilityIbanLambda = suspend { reachabilityIban }
