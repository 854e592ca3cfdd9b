/*
 * Converts a card-insurance DTO into the CardInsuranceDetails model. It copies the top-level
 * title, code and image, and rebuilds each nested section as its own model type. The object
 * implements the function type, so callers can invoke it directly or pass it wherever a
 * DTO-to-model function is expected. Each section is built inside `with`, so `this` there is that
 * section's DTO. Every list is mapped element by element in the same order, and an empty list
 * gives an empty list.
 */
package com.webank.data.credit.repository

import com.webank.data.credit.mapper.toDocuments
import com.webank.data.credit.model.CardInsuranceDetailsDto
import com.webank.repo.credit.model.Assistance
import com.webank.repo.credit.model.CardInsuranceDetails
import com.webank.repo.credit.model.Guarantee
import com.webank.repo.credit.model.Guarantees
import com.webank.repo.credit.model.InsuranceFaq
import com.webank.repo.credit.model.LegalTerms
import com.webank.repo.credit.model.Question
import com.webank.repo.credit.model.Services
import com.webank.repo.credit.model.ServicesAccess

internal object CardInsuranceDetailsMapper : (CardInsuranceDetailsDto) -> CardInsuranceDetails {

    override fun invoke(dto: CardInsuranceDetailsDto) = CardInsuranceDetails(
        title = dto.title,
        code = dto.code,
        image = dto.image,
        guarantees = with(dto.guarantees) {
            Guarantees(
                title = this.title,
                description = this.description,
                guarantee = this.guaranteeList.map { subDto ->
                    Guarantee(id = subDto.id, icon = subDto.icon, description = subDto.description)
                }
            )
        },
        servicesAccess = with(dto.servicesAccess) {
            ServicesAccess(
                title = this.title,
                description = this.description,
                buttonTitle = this.buttonTitle,
                url = this.url,
            )
        },
        services = with(dto.services) {
            // Service entries are built as Guarantee, the same type used for the guarantees list,
            // so both sections share one item shape with id, icon and description.
            Services(
                title = this.title,
                description = this.description,
                serviceList = this.serviceList.map { subDto ->
                    Guarantee(id = subDto.id, icon = subDto.icon, description = subDto.description)
                }
            )
        },
        faq = with(dto.faq) {
            InsuranceFaq(
                title = this.title,
                description = this.description,
                questionList = this.questionList.map {
                    // The DTO's `question` field becomes the model's `title`, while `id` and
                    // `response` keep their names.
                    Question(
                        id = it.id,
                        title = it.question,
                        response = it.response,
                    )
                }
            )
        },
        documents = dto.documents.toDocuments(),
        legalTerms = with(dto.legalTerms) {
            // LegalTerms is the same model type ProductDetailsMapper builds, filled from the same
            // three fields.
            LegalTerms(
                title = this.title,
                description = this.description,
                subTitle = this.subTitle
            )
        },
        assistance = with(dto.assistance) {
            Assistance(
                title = this.title,
                subTitle = this.subTitle,
                buttonTitle = this.buttonTitle,
                phoneNumber = this.phoneNumber
            )
        }
    )
}
