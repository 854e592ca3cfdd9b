/*
 * Declares a class with an empty constructor and no members.
 */
package com.webank.repo.payment.usecase

class GetCreditorAccountsUseCase(){
}
