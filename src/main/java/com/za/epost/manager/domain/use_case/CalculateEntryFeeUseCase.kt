/*
 * Exposes officer-side repository calls for entry fee, flight checks, configuration and insurance
 * amount as cold flows. Each method builds a flow that emits Loading, then runs one suspend
 * repository call and emits Success with its result, or Error built by ErrorUtils.errorHandler if
 * an Exception is thrown. Nothing runs until a flow is collected, and every new collection repeats
 * the repository call.
 */
package com.za.epost.manager.domain.use_case

import android.util.Log

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.response.configuration.ConfigurationResponse
import com.za.epost.manager.domain.models.response.insuranceAmount.InsurancrAmountResponse
import com.za.epost.manager.presentation.label_accept.add_label.arguments.CalculateCostModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CalculateEntryFeeUseCase @Inject constructor(
    private val repository: OfficerRepository
) {
    /**
     * Declared as operator invoke, so callers can write useCase(model) and collect the fee as an
     * Int.
     */
    operator fun invoke(calculateCostModel: CalculateCostModel): Flow<Resource<Int>> {
        return flow {
            try {
                // Loading comes first so collectors can show progress before the suspend call
                // starts.
                emit(Resource.Loading())
                emit(
                    Resource.Success(
                        repository.calculateEntryFee(
                            calculateCostModel
                        )
                    )
                )
            } catch (e: Exception) {
                // Any Exception ends the flow with a single Error, so a failed collection emits
                // exactly Loading then Error.
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
        }
    }

    /**
     * Success carries whatever Boolean the repository returns for this pair of branch ids.
     */
    fun checkFlight(acceptBranchId: Int, deliveryBranchId: Int): Flow<Resource<Boolean>> {
        return flow {
            try {
                emit(Resource.Loading())
                emit(
                    Resource.Success(
                        repository.checkFlight(
                            acceptBranchId, deliveryBranchId
                        )
                    )
                )
            } catch (e: Exception) {
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
        }
    }

    /**
     * Same flow shape as checkFlight, but the repository call also gets the fixed string
     * "special".
     */
    fun checkFlightForSpecial(
        acceptBranchId: Int, deliveryBranchId: Int
    ): Flow<Resource<Boolean>> {
        return flow {
            try {
                emit(Resource.Loading())
                emit(
                    Resource.Success(
                        repository.checkFlightForSpecial(
                            acceptBranchId, deliveryBranchId, "special"
                        )
                    )
                )
            } catch (e: Exception) {
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
        }
    }

    fun configuration(): Flow<Resource<ConfigurationResponse>> {
        return flow {
            try {
                Log.d("sldkfalkfa", "dfslkjfaldf")
                emit(Resource.Loading())
                Log.d("sldkfalkfa>>", "lllll")
                // The response is kept in a local so it can be logged before it is emitted.
                val response = repository.configuration()
                Log.d("sldkfalkfa>>", response.toString())
                emit(Resource.Success(response))
            } catch (e: Exception) {
                Log.d("AAA", e.toString())
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
        }
    }


    fun insuranceAmount(
        service: String,
        services_fee: String,
        sourcePostcode: String,
        destinationPostcode: String,
    ): Flow<Resource<InsurancrAmountResponse>> {
        return flow {
            try {
                emit(Resource.Loading())
                // The repository receives destinationPostcode before sourcePostcode, the reverse
                // of this method's parameter order.
                val response =
                    repository.insuranceAmount(service, services_fee, destinationPostcode, sourcePostcode)
                emit(Resource.Success(response))
            } catch (e: Exception) {
                Log.d("AAA>>", e.toString())
                emit(Resource.Error(ErrorUtils.errorHandler(e)))
            }
        }
    }
}
