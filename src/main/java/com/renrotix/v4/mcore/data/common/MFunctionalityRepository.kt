/*
 * Fetches functionality groups, main functionalities and subfunctionalities from a remote service,
 * running each request on the IO dispatcher. Each fetch builds the session parameters, calls the
 * endpoint and runs processDataResponse on the reply. A Success list of transfer objects is mapped
 * to domain objects, and a Failure passes its exception through. An exception thrown inside the
 * request block is returned as a Failure instead of being raised.
 */
package com.renrotix.v4.mcore.data.common

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MFunctionality
import com.renrotix.v4.mcore.domain.MGroupFunctionality

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repositorio encargado del acceso a los recursos restful para las funcionalidades y grupos de funcionalidades.
 *
 * @see MFunctionalityEndPoints
 * @see MRemoteRepository
 * @see com.renrotix.v4.mcore.data.remote.processDataResponse */
class MFunctionalityRepository: MRemoteRepository() {
    /**
     * Built on the first fetch and then reused by every later call on this instance.
     */
    private val service by lazy {
        secureRemote.createService(MFunctionalityEndPoints::class.java)
    }

    /**
     * Devuelve una lista de los grupos de funcionalidades del aplicativo móvil.
     * */
    suspend fun fetchGroupFunctionalities(): MDataListResult<MGroupFunctionality> = withContext(Dispatchers.IO) {
        try {
            val result = service.getGroupFunctionalities(requiredSessionParameters()).processDataResponse()
            when (result) {
                is MDataListResult.Success -> {
                    // Each transfer object is converted one by one, so an empty reply gives an
                    // empty Success.
                    MDataListResult.Success(result.data.map { it.toGroupFunctionality() })
                }
                is MDataListResult.Failure -> {
                    // A new Failure is built with the same exception so that it matches the domain
                    // result type.
                    MDataListResult.Failure(result.e)
                }
            }
        } catch (e: Exception) {
            // Network, parsing and mapping errors all end up here as a Failure value.
            MDataListResult.Failure(e)
        }
    }

    /**
     * Devuelve una lista de las funcionalidades principales (sin subfuncionalidades) asociadas
     * al aplicativo móvil.
     * */
    suspend fun fetchMainFunctionalities(): MDataListResult<MFunctionality> = withContext(Dispatchers.IO) {
        try {
            val result = service.getFunctionalities(requiredSessionParameters()).processDataResponse()
            when (result) {
                is MDataListResult.Success -> {
                    MDataListResult.Success(result.data.map { it.toMFunctionality() })
                }
                is MDataListResult.Failure -> {
                    MDataListResult.Failure(result.e)
                }
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }

    /**
     * Devuelve una lista de las subfuncionalidades asociadas a la funcionalidad principal.
     * */
    suspend fun fetchSubFunctionalities(id: Long): MDataListResult<MFunctionality> = withContext(Dispatchers.IO) {
        // This runs outside the try block, so an exception while building the parameters reaches
        // the caller instead of becoming a Failure. For example, id 42 is sent as the string "42".
        val parameters = requiredSessionParameters().also {
            it["idfunctionality"] = id.toString()
        }
        try {
            val result = service.getSubFunctionalities(
                parameters
            ).processDataResponse()
            when (result) {
                is MDataListResult.Success -> {
                    // Subfunctionalities use the same domain conversion as the main
                    // functionalities.
                    MDataListResult.Success(result.data.map { it.toMFunctionality() })
                }
                is MDataListResult.Failure -> {
                    MDataListResult.Failure(result.e)
                }
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }
}
