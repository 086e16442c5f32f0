package com.renrotix.mmodules.health.common.data

import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The repository that manages the common back end queries
 * @see MBaseHealthRepository
 */
class MCommonRepository: MBaseHealthRepository() {

    /**
     * Call this method to set a like for a doctor or a supplier.
     * @param idSupplier The number identifier provided by the API for the supplier
     * @param idDoctor The number identifier provided by the API for the doctor
     * @param type The kind of item the like refers to, sent as the "type" parameter
     * @return MDataResult<String> with the current API response message if:<br/>
     *      - Response is successful and its code is 200<br/>
     *      - API returns a success status.<br/>
     * otherwise returns MDataResult.Failure with the exception
     */
    suspend fun setLike(idSupplier: String = "", idDoctor: String = "", type: Int): MDataResult<String> {
        // Runs on the IO dispatcher so the blocking network call never occupies the caller's
        // thread.
        return withContext(Dispatchers.IO){
            try {
                // Session parameters form the base map; the keys set after this override any
                // session key with the same name.
                val params = requiredSessionParameters()
                params["idsupplier"] = idSupplier
                params["iddoctor"] = idDoctor
                params["type"] = type.toString()

                val response = service.setLike(params)
                // Only code 200 counts; any other success code such as 201 or 204 still returns a
                // failure.
                if (!response.isSuccessful || response.code() != 200) {
                    MDataResult.Failure(MRemoteException())
                } else {
                    val body = response.body()
                    // A null body also lands here, since its status reads as null, giving an
                    // exception with a null message.
                    if (body?.status != MResponseStatus.SUCCESS.code) {
                        MDataResult.Failure(java.lang.Exception(body?.message))
                    } else {
                        // A missing message still counts as success, returned as an empty string.
                        MDataResult.Success(body.message ?: "")
                    }
                }
            }
            catch (error: Exception) {
                // Any exception, including one from building the session parameters, is returned
                // as a failure and never rethrown.
                MDataResult.Failure(error)
            }
        }
    }

    /**
     * Call this method to set a comment for a doctor or a supplier.
     * @param idSupplier The number identifier provided by the API for the supplier
     * @param idDoctor The number identifier provided by the API for the doctor
     * @param type The kind of item the comment refers to, sent as the "type" parameter
     * @param commentary The comment text
     * @param idComment The identifier of the comment, empty by default
     * @return MDataResult<String> with the current API response message if:<br/>
     *      - Response is successful and its code is 200<br/>
     *      - API returns a success status.<br/>
     * otherwise returns MDataResult.Failure with the exception
     */
    suspend fun setComment(idSupplier: String = "", idDoctor: String = "", type: Int, commentary: String, idComment: String = ""): MDataResult<String> {
        return withContext(Dispatchers.IO){
            try {
                val params = requiredSessionParameters()
                params["idsupplier"] = idSupplier
                params["iddoctor"] = idDoctor
                params["type"] = type.toString()
                params["commentary"] = commentary
                // An empty idcomment is still sent when no identifier is given.
                params["idcomment"] = idComment
                // With no session or no name this sends the text "null", because toString on a
                // null value yields "null".
                params["name"] = this@MCommonRepository.currentSession()?.name.toString()

                val response = service.setComment(params)
                if (!response.isSuccessful || response.code() != 200) {
                    MDataResult.Failure(MRemoteException())
                } else {
                    val body = response.body()
                    if (body?.status != MResponseStatus.SUCCESS.code) {
                        MDataResult.Failure(java.lang.Exception(body?.message))
                    } else {
                        MDataResult.Success(body.message ?: "")
                    }
                }
            }
            catch (error: Exception) {
                MDataResult.Failure(error)
            }
        }
    }

    /**
     * Call this method to get comments for a doctor or a supplier.
     * @param idSupplier The number identifier provided by the API for the supplier
     * @param idDoctor The number identifier provided by the API for the doctor
     * @param type The kind of item the comments refer to, sent as the "type" parameter
     * @return MDataListResult<MComment> if:<br/>
     *      - Response is successful, the comments are retrieved
     * otherwise returns MDataListResult.Failure with the exception
     */
    suspend fun getComments(idSupplier: String = "", idDoctor: String = "", type: Int): MDataListResult<MComment> {
        return withContext(Dispatchers.IO){
            try {
                val params = requiredSessionParameters()
                params["idsupplier"] = idSupplier
                params["iddoctor"] = idDoctor
                params["type"] = type.toString()

                val response = service.getComments(params)
                // processDataResponse decides success; on success each item is converted with
                // toComment, and a failure keeps its original exception.
                when (val result = response.processDataResponse()) {
                    is MDataListResult.Success -> MDataListResult.Success(result.data.map { it.toComment() })
                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            }
            catch (error: Exception) {
                // Exceptions from the request or from converting items are returned as a failure.
                MDataListResult.Failure(error)
            }
        }
    }
}
