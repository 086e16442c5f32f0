/*
 * Fetches and saves TortaLia records through a remote endpoint and turns each HTTP response into
 * MDataResult or MDataListResult values. Every call switches to Dispatchers.IO and starts from
 * sessionAffiliateParameters(), then adds its own keys before calling the endpoint. The
 * single-item methods share one check sequence: HTTP success, then exact code 200, then the body
 * status. SUCCESS yields data, TOKEN_EXPIRED yields MTokenRemoteException, and any other status
 * yields a plain Exception carrying the body message. saveTortaLia also encodes attached files to
 * base64 through buildDocuments and DocumentEntryWriter.
 */
package app.tortalia

import android.util.Base64

import com.renrotix.cajacusco.shared.common.data.CCommonEndPoint
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaAccumulatedDays
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaItem
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaRepositoryContract
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import com.renrotix.v4.mcore.data.remote.processDataResponse

import kotlin.collections.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TortaLiaRepository : MRemoteRepository(), CCTortaLiaRepositoryContract {

    /**
     * Built on first use, so the service is created from wlSecureRemote only when the first
     * request is made.
     */
    private val endPoint by lazy { wlSecureRemote.createService(CCommonEndPoint::class.java) }

    override suspend fun getDetailTortaLia(tortaLiaId: Long): MDataResult<CCTortaLiaItem> =
        withContext(Dispatchers.IO) {
            try {
                val params = sessionAffiliateParameters()
                params["idmedicalrest"] = tortaLiaId

                val response = endPoint.getDetailTortaLia(params)
                if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
                // isSuccessful alone admits any 2xx code, so this second check also turns 201 or
                // 204 responses into failures.
                if (response.code() != 200) return@withContext MDataResult.Failure(MRemoteException())

                val body = response.body()
                // A null body fails both status checks and ends in a plain Exception whose message
                // is null.
                if (body?.status == MResponseStatus.SUCCESS.code) {
                    // Missing data still counts as success and returns an empty CCTortaLiaItem
                    // instead of a failure.
                    val value = body.data?.toTortaLia()
                        ?: CCTortaLiaItem()
                    MDataResult.Success(value)
                } else if (body?.status == MResponseStatus.TOKEN_EXPIRED.code) {
                    MDataResult.Failure(MTokenRemoteException(body.message))
                } else MDataResult.Failure(Exception(body?.message))

            } catch (e: Exception) {
                // Network, parsing and mapping exceptions are returned as Failure rather than
                // thrown to the caller.
                MDataResult.Failure(e)
            }
        }

    override suspend fun getTortaLia(): MDataListResult<CCTortaLiaItem> =
        withContext(Dispatchers.IO) {
            val params = sessionAffiliateParameters().apply {
                put("idaffiliate", currentSession()?.docNum.orEmpty())
                put("state", -1)
            }
            try {
                // The processed result is re-wrapped so that each raw item is converted with
                // toTortaLia, while a Failure keeps its original exception.
                when (val result = endPoint.getTortaLia(params).processDataResponse()) {
                    is MDataListResult.Success -> MDataListResult.Success(result.data.map {
                        it.toTortaLia()
                    })
                    is MDataListResult.Failure -> MDataListResult.Failure(result.e)
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }

    override suspend fun getTortaLiaAccumulatedDays(): MDataResult<CCTortaLiaAccumulatedDays> =
        withContext(Dispatchers.IO) {
            try {
                val response = endPoint.getTortaLiaAccumulatedDays(sessionAffiliateParameters())
                if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
                if (response.code() != 200) return@withContext MDataResult.Failure(MRemoteException())

                val body = response.body()
                if (body?.status == MResponseStatus.SUCCESS.code) {
                    // As with the detail call, missing data yields a default
                    // CCTortaLiaAccumulatedDays rather than a failure.
                    val value = body.data?.toAccumulatedDays()
                        ?: CCTortaLiaAccumulatedDays()
                    MDataResult.Success(value)
                } else if (body?.status == MResponseStatus.TOKEN_EXPIRED.code) {
                    MDataResult.Failure(MTokenRemoteException(body.message))
                } else MDataResult.Failure(Exception(body?.message))

            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }

    override suspend fun saveTortaLia(
        initDate: String?,
        endDate: String?,
        diagnosis: String?,
        citt: String?,
        phone: String?,
        documents: List<CCParameterItem>?
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            val params = sessionAffiliateParameters().apply {
                put("idaffiliate", currentSession()?.docNum.orEmpty())
                put("inidate", initDate)
                put("enddate", endDate)
                put("diagnosis", diagnosis)
                put("citt", citt)
                put("phone", phone)
                // A null documents list throws here inside the try, so the call returns Failure
                // without sending the request.
                put("documents", buildDocuments(documents!!))
            }
            val response = endPoint.saveTortaLia(params)
            if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
            if (response.code() != 200) return@withContext MDataResult.Failure(MRemoteException())

            val body = response.body()
            if (body?.status == MResponseStatus.SUCCESS.code) {
                // The server message is the success value, and a null message becomes an empty
                // string.
                MDataResult.Success(body.message ?: "")
            } else if (body?.status == MResponseStatus.TOKEN_EXPIRED.code) {
                MDataResult.Failure(MTokenRemoteException(body.message))
            } else MDataResult.Failure(Exception(body?.message))

        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }

    /**
     * Each item becomes a map with its label and name plus filename and base64 entries, so every
     * document sent carries all four keys.
     */
    private fun buildDocuments(documents: List<CCParameterItem>): List<HashMap<String, Any?>> =
        documents.map { item ->
            hashMapOf<String, Any?>(
                "parameterlabel" to item.label,
                "parametername" to item.name
            ).apply {
                item.fileInfo?.let {
                    // The encoded text is passed to DocumentEntryWriter, which stores the file
                    // name and the base64 string into this same map.
                    DocumentEntryWriter(this, it)(try {
                        Base64.encodeToString(it.file, 0).toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    })
                } ?: run {
                    // Items without fileInfo still get both keys, each set to an empty string.
                    put("filename", "")
                    put("base64", "")
                }
            }
        }
}
