/*
 * Internal, empty type that the remote card limits repository implements.
 */
package com.webank.data.card.limits

internal interface CardLimitsRepository {

}
