/*
 * Wraps one repository sale call in a cold flow that emits Loading first, then Success with the
 * returned Invoice, or Error built by ErrorUtils.errorHandler if the call throws.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.invoice.Invoice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SellInventoryItemUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * Nothing runs until the flow is collected, and each collection sends the sale request again
     * with the same items, customer and subtotal.
     */
    operator fun invoke(items : String,customer:String,subtotal :Double ): Flow<Resource<Invoice>> = flow {
        try {
            emit(Resource.Loading())
            val item = repository.sellInventoryItems(items = items, customer = customer, subtotal = subtotal)
            emit(Resource.Success(item))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }
}
