package com.za.epost.manager.data.repository

import android.util.Log
import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.models.response.CheckInsuranceResponse
import com.za.epost.manager.domain.models.response.NestMailRemoveResponse
import com.za.epost.manager.domain.models.response.configuration.ConfigurationResponse
import com.za.epost.manager.domain.models.response.insuranceAmount.InsurancrAmountResponse
import com.za.epost.manager.domain.models.response.internationnalFee.CalculateFeeResponse
import com.za.epost.manager.domain.models.response.nested_mailbag.NestedMailbagResponse
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateInternationalLabelModel
import javax.inject.Inject

// Each remote call fetches an access token first and then passes it to the API as a header.
class OfficerRepository @Inject constructor(
    private val api: OfficerApi,

    ) : com.za.epost.manager.domain.repository.OfficerRepository {

    override suspend fun checkNestedMail(
        trackingCode: String,
        destination_branch_id: Int
    ): NestedMailbagResponse {
        val authToken = getToken()
        // Nothing here catches errors. If getting the token fails, the API is not called and the
        // failure reaches the caller, as does any failure from the call itself.
        return api.checkNested(
            ApiConstants.headerWithToken(authToken), trackingCode,
            destination_branch_id
        )
    }

    override suspend fun checkNestedMailForDetail(
        trackingCode: String,
        destination_branch_id: Int,
        transactionId: Int
    ): NestedMailbagResponse {
        val authToken = getToken()
        // Same lookup as checkNestedMail, narrowed to one transaction by transactionId.
        return api.checkNestedForDetail(
            ApiConstants.headerWithToken(authToken),
            trackingCode,
            destination_branch_id, transactionId
        )
    }

    override suspend fun removeNestedMailbag(
        transactionId: Int,
        mailbagId: Int
    ): NestMailRemoveResponse {
        val authToken = getToken()
        return api.removeNestedMailbag(
            ApiConstants.headerWithToken(authToken),
            transactionId,
            mailbagId
        )
    }

    override suspend fun configuration(): ConfigurationResponse {
        Log.d(">>>>","configuration")
        val authToken = getToken()
        return api.configuration(ApiConstants.headerWithToken(authToken))
    }

    override suspend fun insuranceAmount(
        services: String,
        services_fee: String,
        destinationPostcode: String, sourcePostcode: String
    ): InsurancrAmountResponse {
        val authToken = getToken()
        // Postcodes go to the API source first, then destination, which is the reverse of this
        // method's parameter order. Keep that mapping if either signature changes.
        return api.insuranceAmount(
            ApiConstants.headerWithToken(authToken),
            services, services_fee, sourcePostcode, destinationPostcode
        )
    }

    override suspend fun checkInsurance(
        sourcePostcode: String,
        destinationPostcode: String,
        purchaseType: String
    ): CheckInsuranceResponse {
        val authToken = getToken()
        return api.checkInsurance(
            ApiConstants.headerWithToken(authToken),
            sourcePostcode,
            destinationPostcode,
            purchaseType
        )
    }

    override suspend fun calculateInternationalLabel(
        calculateInternationalLabelModel: CalculateInternationalLabelModel
    ): CalculateFeeResponse {
        val authToken = getToken()
        // The model is sent as given; no field is checked or filled in here.
        val response = api.calculateInternationalLabel(
            ApiConstants.headerWithToken(authToken),
            calculateInternationalLabelModel
        )
        // Logs the whole response text at debug level; the response itself is returned unchanged.
        Log.d("Calculate response Repository", response.toString())
        return response
    }

}
