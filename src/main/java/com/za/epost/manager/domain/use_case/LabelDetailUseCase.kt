/*
 * Wraps each label, remark, locker and dead-mail repository call in a cold flow that emits
 * Loading, then Success with the repository result, or Error built by ErrorUtils.errorHandler if
 * the call throws. The repository call runs only when a collector starts the flow, and it runs
 * again on every new collection, so collecting twice sends the request twice. Every method follows
 * the same emit order, so a collector can handle all of their results the same way.
 */
package com.za.epost.manager.domain.use_case

import com.za.epost.manager.common.ErrorUtils
import com.za.epost.manager.common.Resource
import com.za.epost.manager.data.repository.OfficerRepository
import com.za.epost.manager.domain.models.CreateTicketModel
import com.za.epost.manager.domain.models.PendingParcelRemarkModel
import com.za.epost.manager.domain.models.RemarkDeliverChangeStatusModel
import com.za.epost.manager.domain.models.response.RemarksResponse
import com.za.epost.manager.domain.models.response.ResponseAddPercelLocker
import com.za.epost.manager.domain.models.response.ResponseCheckParcelLocker
import com.za.epost.manager.domain.models.response.ReturnResponse
import com.za.epost.manager.domain.models.response.labelDetail.LabelDetail

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The only state is the injected repository, so one instance can serve any number of flows
 * collected at the same time.
 */
class LabelDetailUseCase @Inject constructor(
    private val repository: OfficerRepository
) {

    /**
     * Declared as an operator so callers can write useCase(id) to fetch a label's details.
     */
    operator fun invoke(id: Int): Flow<Resource<LabelDetail>> = flow {
        try {
            // Loading is emitted before the suspending repository call, so a collector can show
            // progress while the request is in flight.
            emit(Resource.Loading())
            val result = repository.getLabelDetail(id)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            // Only this method and getInternationalLabelDetail print the stack trace, and the
            // other methods turn exceptions into Error without logging.
            e.printStackTrace()
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    /**
     * Same emit sequence as invoke, but it reads from the repository's international label source.
     */
    fun getInternationalLabelDetail(id: Int): Flow<Resource<LabelDetail>> = flow {

        try {
            emit(Resource.Loading())
            val result = repository.getInternationalLabelDetail(id)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            e.printStackTrace()
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun pendingParcelRemark(
        id: String, mobile: String, remark: PendingParcelRemarkModel
    ): Flow<Resource<RemarksResponse>> = flow{
        try {
            emit(Resource.Loading())
            // The id and mobile strings are passed through as given, so any format checks happen
            // beyond this class.
            val result = repository.pendingParcelRemark(id,mobile,remark)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun CreateTicket(
        label_id: Int, createTicketModel: CreateTicketModel
    ): Flow<Resource<RemarksResponse>> = flow{

        try {
            emit(Resource.Loading())
            // The result type is RemarksResponse, the same as pendingParcelRemark, so callers can
            // share result handling between the two.
            val result = repository.createTicket(label_id,createTicketModel)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun sentbacktoOrigin(
        label_id: Int, remarkDeliverChangeStatusModel: RemarkDeliverChangeStatusModel
    ): Flow<Resource<ReturnResponse>> = flow{
        try {
            emit(Resource.Loading())
            // The status-change model is forwarded unchanged along with the label id.
            val result = repository.sentbacktoOrigin(label_id, remarkDeliverChangeStatusModel)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun rollbackLabel(label_id: String, status: String): Flow<Resource<ReturnResponse>> = flow {

        try {
            emit(Resource.Loading())
            // Here label_id and status are strings, while sentbacktoOrigin and acceptLabelpending
            // take an Int id.
            val result = repository.rollbackLabel(label_id, status)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun acceptLabelpending(label_id: Int): Flow<Resource<ReturnResponse>> = flow{
        try {
            emit(Resource.Loading())
            // Only the label id is sent, and the request has no body.
            val result = repository.acceptLabelpending(label_id)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun setupLocker(
        id: String, boxNo: String, lockerNo: String, password: String
    ): Flow<Resource<ResponseAddPercelLocker>> = flow {
        try {
            emit(Resource.Loading())
            // All four locker values are forwarded as strings, including the password.
            val result = repository.setupLocker(id, boxNo, lockerNo, password)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    // Uses the same repository call as rollbackLabel
    fun rollbackLabeltoSource(label_id: String, status: String): Flow<Resource<ReturnResponse>> = flow {

        try {
            // Because both methods make the same call, the two flows emit the same sequence for
            // the same label_id and status.
            emit(Resource.Loading())
            val result = repository.rollbackLabel(label_id, status)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun parcelNotTakenFromLocker(
        id: String, remark: String
    ): Flow<Resource<ResponseCheckParcelLocker>> = flow{
        try {
            emit(Resource.Loading())
            // The remark is a plain string here, unlike makeDeadMail and pendingParcelRemark,
            // which take a PendingParcelRemarkModel.
            val result = repository.parcelNotTakenFromLocker(id, remark)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun removeFromParcelLocker(id: String): Flow<Resource<ResponseCheckParcelLocker>> = flow {
        try {
            emit(Resource.Loading())
            // Returns the same response type as parcelNotTakenFromLocker and addToDeadMail.
            val result = repository.removeFromParcelLocker(id)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun addToDeadMail(id: String): Flow<Resource<ResponseCheckParcelLocker>> = flow{
        try {
            emit(Resource.Loading())
            // Takes only the id, whereas makeDeadMail also sends a remark and returns a
            // ReturnResponse.
            val result = repository.addToDeadMail(id)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

    fun makeDeadMail(
        id: String, remark: PendingParcelRemarkModel
    ): Flow<Resource<ReturnResponse>> = flow {

        try {
            emit(Resource.Loading())
            // Any exception, including errors from the remark model, ends the flow with a single
            // Error after Loading.
            val result = repository.makeDeadMail(id, remark)
            emit(Resource.Success(result))
        } catch (e: Exception) {
            emit(Resource.Error(ErrorUtils.errorHandler(e)))
        }
    }

}
