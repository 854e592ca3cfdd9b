/*
 * Links a wording type to a file name for WordingInformationFactory lookups.
 */
package com.webank.repo.savings.usecase.wording

import com.webank.repo.savings.usecase.wording.WordingConstant.WordingType

data class WordingTypeParam(val type: WordingType, val fileName: String)
