/*
 * Saves, lists and deletes nutritional diagnoses through the secure remote service, returning
 * result objects instead of throwing. Each call runs on the IO dispatcher and puts the base
 * repository's session parameters into its request body. Save and delete check the HTTP response,
 * then the body's status code. An expired token maps to MTokenRemoteException, and any other
 * status maps to a plain exception carrying the server message. Exceptions thrown by the service
 * call become failures.
 */
package com.renrotix.mmodules.mhealth.nutrition.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import com.renrotix.v4.mcore.data.remote.processDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class MNutritionRepository: MRemoteRepository() {

    /**
     * Created on first use, so the endpoint interface is built from secureRemote only when a
     * request is made.
     */
    private val service by lazy {
        secureRemote.createService(MNutritionEndPoints::class.java)
    }

    /**
     * Function to save the nutrition data of the user
     *
     * @return Nutrition data object result
     * */
    suspend fun saveNutritionalDiagnosis(
        weight: String,
        height: String,
        gender: String,
        createdAt: String,
    ) = withContext(Dispatchers.IO){
        try {

            // Diagnosis fields go in a nested map, and the date key is spelled createdat.
            val body = mutableMapOf<String, Any>().apply {
                put("weight", weight)
                put("height", height)
                put("gender", gender)
                put("createdat", createdAt)
            }

            // Session parameters sit at the top level beside data, giving a body of the form
            // {session keys…, data: {weight, height, gender, createdat}}.
            val requestBody = mutableMapOf<String, Any>().apply {
                putAll(requiredSessionParameters())
                put("data", body)
            }

            val response = service.saveNutritionalDiagnosis(requestBody)
            if (!response.isSuccessful) {
                return@withContext  MDataResult.Failure(MRemoteException())
            }

            // A 2xx response other than 200, such as 201 or 204, still counts as failure.
            if(response.code() != 200) {
                return@withContext  MDataResult.Failure(MRemoteException())
            }

            response.body()?.run {
                when(status){
                    MResponseStatus.SUCCESS.code -> {

                        // A null payload yields a default MNutritionalDiagnosis. A payload of
                        // another type throws ClassCastException, which the catch turns into a
                        // failure.
                        val data = data as MNutritionalDiagnosisDTO?

                        return@withContext MDataResult.Success(
                            data?.toNutritionalDiagnosis()?: MNutritionalDiagnosis()
                        )
                    }
                    MResponseStatus.TOKEN_EXPIRED.code -> {
                        return@withContext MDataResult.Failure(MTokenRemoteException(message))
                    }
                }
                // Any status other than success or expired token ends here with the server
                // message.
                return@withContext MDataResult.Failure(Exception(message))
            }
            // Empty body: failure without a message
            return@withContext  MDataResult.Failure(Exception(null as String?))
        } catch (e: Exception){

            return@withContext MDataResult.Failure(e)
        }
    }

    /**
     * Function to get the nutrition data of the user
     *
     * @return Nutrition data list result, newest first
     * */
    suspend fun getNutritionalDiagnosis() = withContext(Dispatchers.IO){
        // This runs outside the try, so an exception here reaches the caller instead of becoming a
        // Failure.
        val requestBody = requiredSessionParameters()
        try {
            val response = service.getNutritionalDiagnosis(requestBody).processDataResponse()

            // On success, items are converted and sorted by id descending, so ids 3, 7, 5 return
            // as 7, 5, 3. A failure is rewrapped with its exception.
            when(response) {

                is MDataListResult.Success -> MDataListResult.Success(
                    response.data.map { it.toNutritionalDiagnosis() }.sortedByDescending { it.id }
                )

                is MDataListResult.Failure -> MDataListResult.Failure(response.e)
            }
        } catch (e: Exception){
            MDataListResult.Failure(e)
        }
    }

    /**
     * Function to delete the nutrition data of the user
     *
     * @return Result with the server message
     * */
    suspend fun deleteNutritionalDiagnosis(id: Long) = withContext(Dispatchers.IO){
        try {

            // The id is sent as a string, added into the session-parameter map itself.
            val requestBody = requiredSessionParameters().apply {
                put("id", id.toString())
            }

            val response = service.deleteNutritionalDiagnosis(requestBody)
            if (!response.isSuccessful) {
                return@withContext  MDataResult.Failure(MRemoteException())
            }

            if(response.code() != 200) {
                return@withContext  MDataResult.Failure(MRemoteException())
            }

            response.body()?.run {
                when(status){
                    MResponseStatus.SUCCESS.code -> {
                        // Success carries the server message, or an empty string when it is null.
                        return@withContext MDataResult.Success(
                            message ?: ""
                        )
                    }
                    MResponseStatus.TOKEN_EXPIRED.code -> {
                        return@withContext MDataResult.Failure(MTokenRemoteException(message))
                    }
                }
                return@withContext MDataResult.Failure(Exception(message))
            }
            // Empty body: failure without a message
            return@withContext  MDataResult.Failure(Exception(null as String?))
        } catch (e: Exception){

            return@withContext MDataResult.Failure(e)
        }
    }

}
