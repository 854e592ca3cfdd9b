/*
 * Advantage section: a title, a details text and its list of Advantage entries.
 */
package com.webank.repo.credit.model

data class Advantages(val advantageTitle: String, val advantageDetails: String, val advantageList: List<Advantage>)
