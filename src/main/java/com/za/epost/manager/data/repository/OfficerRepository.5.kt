package com.za.epost.manager.data.repository

import com.za.epost.manager.constants.ApiConstants
import com.za.epost.manager.data.remote.OfficerApi
import com.za.epost.manager.domain.repository.OfficerRepository as IOfficerRepository
import com.za.epost.manager.presentation.emo.create.arguments.CreateEmoModel
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateCostModel
import javax.inject.Inject

/**
 * The domain interface is imported as IOfficerRepository because it has the same simple name as
 * this class.
 */
class OfficerRepository @Inject constructor(
    private val api : OfficerApi
) : IOfficerRepository{

    /**
     * The token header and getId() are both passed along with branchId.
     */
    override suspend fun switchBranch(branchId: Int) {
        val token = ApiConstants.headerWithToken(getToken())
        return api.switchBranch(token,getId(),branchId)
    }

    /**
     * Inside run, this is the header built from the token, and it is passed as the first argument
     * of each api call.
     */
    override suspend fun getBranchListByType(
        postStatus: Boolean,
        manageType: String
    ) = ApiConstants.headerWithToken(getToken()).run {
        api.getBranchListByType(this,postStatus,manageType)
    }

    override suspend fun getMailBagBranchPostCode(
        postStatus: String,
        manageType: String,
        serviceType: String?
    ) = ApiConstants.headerWithToken(getToken()).run {
        // A null serviceType throws NullPointerException here, before any request is sent, even
        // though the parameter type allows null.
        api.getMailBagBranchPostCode(this,postStatus,manageType,serviceType!!)
    }

    override suspend fun getTownshipList()  = ApiConstants.headerWithToken(getToken()).run {
        api.getTownshipList(this)
    }

    override suspend fun getCountryList() = ApiConstants.headerWithToken(getToken()).run {
        api.getCountryList(this)
    }
    override suspend fun getSpecialBranchList() = ApiConstants.headerWithToken(getToken()).run {
        api.getSpecialBranchList(this)
    }

    override suspend fun calculateEmoFee(entryFee: Int, countryId: String) = ApiConstants.headerWithToken(getToken()).run {
        api.calculateEmoFee(this,entryFee,countryId)
    }

    override suspend fun createEmo(createEmoModel: CreateEmoModel) = ApiConstants.headerWithToken(getToken()).run {
        api.createEmo(this,createEmoModel)
    }

    override suspend fun calculateEntryFee(calculateFeeModel: CalculateCostModel) = ApiConstants.headerWithToken(getToken()).run {
        api.calculateEntryFee(this,calculateFeeModel)
    }

}
