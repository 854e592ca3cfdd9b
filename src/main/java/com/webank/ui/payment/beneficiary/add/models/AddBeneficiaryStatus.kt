/*
 * Status values for adding a beneficiary: DEFAULT, SUCCESS or ERROR.
 */
package com.webank.ui.payment.beneficiary.add.models

enum class AddBeneficiaryStatus { DEFAULT, SUCCESS, ERROR }
