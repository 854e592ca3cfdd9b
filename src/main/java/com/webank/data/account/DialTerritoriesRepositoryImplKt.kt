/*
 * Name of the asset file that DialTerritoriesRepositoryImpl reads the territories from.
 */
package com.webank.data.account

const val DIAL_TERRITORIES_FILENAME = "DialTerritories.json"
