/*
 * Loads news categories, news lists and single news items, and posts likes, through a remote
 * service picked from the current plan's business location. Each suspend method runs on the IO
 * dispatcher and adds its keys to the session parameters. The list methods let processDataResponse
 * judge the response and then convert each DTO. The detail and like methods check the HTTP code
 * and the body status themselves. Any Exception raised during a call comes back as a Failure
 * result rather than being thrown to the caller.
 */
package com.renrotix.mmodules.news.data

import com.renrotix.v4.mcore.core.enums.MBusinessLocationEnum
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MNewRepository : MRemoteRepository() {

    // Plans located in Peru use the admin remote, all others the white-label admin remote
    private val service: MNewEndPoints by lazy {
        // Because the service is lazy, the plan is read only on first use, so a later plan change
        // does not switch the remote for this repository instance.
        if (mCurrentPlan()?.businessIdLocation == MBusinessLocationEnum.PERU.id)
            adminSecureRemote.createService(MNewEndPoints::class.java)
        else wlAdminSecureRemote.createService(MNewEndPoints::class.java)
    }

    suspend fun getCategories(): MDataListResult<MNewCategory> = withContext(Dispatchers.IO) {
        return@withContext try {
            val body = service.getCategory(requiredSessionParameters())
            // Only the Success branch converts data; a Failure is rebuilt around the same
            // exception, so the caller gets the error unchanged.
            processDataResponse(body).run {
                when (this) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(this.data.map {
                            it.toMNewCategory()
                        })
                    }
                    is MDataListResult.Failure -> {
                        MDataListResult.Failure(this.e)
                    }
                }
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }

    suspend fun getNewDetail(newID: Int): MDataResult<MNew> = withContext(Dispatchers.IO) {
        return@withContext try {
            val additionalData = requiredSessionParameters()
            // The map from requiredSessionParameters is mutable, and the news id is added as a
            // string under "idnews" next to the session keys.
            additionalData["idnews"] = newID.toString()
            val response = service.getNewDetail(additionalData)

            // Order matters: an unsuccessful response fails first, then only code 200 reads the
            // body; another successful code such as 204 falls to the last branch and also fails.
            return@withContext when {
                !response.isSuccessful -> {
                    MDataResult.Failure(MRemoteException())
                }
                response.code() == 200 -> {
                    // A null body gives a null status, which reaches the else branch and becomes a
                    // Failure whose exception has a null message.
                    val body = response.body() as MObjectResponse<MNewDTO>?

                    when (body?.status) {
                        MResponseStatus.SUCCESS.code -> {
                            // A SUCCESS status with null data still succeeds, returning a news
                            // item built from a default MNewDTO instead of failing.
                            MDataResult.Success(
                                body.data?.toMNew() ?: MNewDTO().toMNew()
                            )
                        }
                        // An expired-token status gets its own exception type carrying the server
                        // message, apart from the generic Exception used for other statuses.
                        MResponseStatus.TOKEN_EXPIRED.code -> MDataResult.Failure(MTokenRemoteException(body.message))
                        else -> {
                            MDataResult.Failure(Exception(body?.message))
                        }
                    }
                }
                else -> {
                    MDataResult.Failure(MRemoteException())
                }
            }
        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }

    suspend fun getNews(categoryID: Int): MDataListResult<MNew> = withContext(Dispatchers.IO) {
        return@withContext try {
            val additionalData = requiredSessionParameters()
            // News are filtered by category through the "idnewscategory" key, sent as the id's
            // decimal string.
            additionalData["idnewscategory"] = categoryID.toString()
            val body = service.getNews(additionalData)
            processDataResponse(body).run {
                when (this) {
                    is MDataListResult.Success -> {
                        MDataListResult.Success(this.data.map {
                            it.toMNew()
                        })
                    }
                    is MDataListResult.Failure -> {
                        MDataListResult.Failure(this.e)
                    }
                }
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }

    suspend fun sendLike(newID: Int): MDataResult<String> = withContext(Dispatchers.IO) {
        return@withContext try {
            val additionalData = requiredSessionParameters()
            additionalData["idnews"] = newID.toString()
            val response = service.sendLike(additionalData)

            // This follows the same branch order as getNewDetail, but a success returns only the
            // server message, not any data.
            return@withContext when {
                !response.isSuccessful -> {
                    MDataResult.Failure(MRemoteException())
                }
                response.code() == 200 -> {
                    val body = response.body() as MObjectResponse<String?>?

                    when (body?.status) {
                        MResponseStatus.SUCCESS.code -> {
                            // A null message on success becomes an empty string, so the caller
                            // gets Success("") rather than a failure.
                            MDataResult.Success(body.message ?: "")
                        }
                        MResponseStatus.TOKEN_EXPIRED.code -> MDataResult.Failure(MTokenRemoteException(body.message))
                        else -> {
                            MDataResult.Failure(Exception(body?.message))
                        }
                    }
                }
                else -> {
                    MDataResult.Failure(MRemoteException())
                }
            }
        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }

}
