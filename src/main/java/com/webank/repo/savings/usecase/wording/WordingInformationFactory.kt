/*
 * Looks up the wording path and file name for a given savings product type and wording type.
 */
package com.webank.repo.savings.usecase.wording

import com.webank.repo.savings.model.product.SavingsProductType
import com.webank.repo.savings.usecase.wording.WordingConstant.WordingConfiguration
import com.webank.repo.savings.usecase.wording.WordingConstant.WordingType

class WordingInformationFactory {

    companion object {

        fun findWordingInformation(
            productType: SavingsProductType,
            type: WordingType
        ): WordingInformation? {
            // Configurations are matched by enum name. The result is null if no configuration
            // matches or the match lacks the requested type; otherwise the path is the prefix plus
            // the type's path.
            return WordingConfiguration.values().find { it.name == productType.name }
                ?.let { configuration ->
                    configuration.params.find { it.type == type }
                        ?.let { WordingInformation(configuration.prefix + it.type.path, it.fileName) }
                }
        }
    }
}
