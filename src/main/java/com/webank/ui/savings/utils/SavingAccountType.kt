/*
 * A closed set of savings account kinds, including None as a separate case.
 */
package com.webank.ui.savings.utils

sealed class SavingAccountType {
    data object LivretA : SavingAccountType()
    data object LDDS : SavingAccountType()
    data object CSL : SavingAccountType()
    data object None : SavingAccountType()
}
