package app.coupon.remote

import com.renrotix.cajacusco.shared.common.data.CCommonEndPoint
import com.renrotix.cajacusco.shared.common.data.coupon.CCCoupon
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponDTO
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRepositoryContract
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequest
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestDTO
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CouponRemoteRepository : MRemoteRepository(), CCCouponRepositoryContract {

    /**
     * Lazy, so the secure service is created on the first call rather than when the repository is
     * constructed.
     */
    private val endPoint by lazy { wlSecureRemote.createService(CCommonEndPoint::class.java) }

    /**
     * Runs on the IO dispatcher. Every exception thrown inside, including network and parsing
     * errors, is returned as Failure instead of being rethrown.
     */
    override suspend fun getCoupon(): MDataListResult<CCCoupon> = withContext(Dispatchers.IO) {
        try {
            val response = endPoint.getCoupon(requiredSessionParameters())
            val result = response.processDataResponse()
            when (result) {
                is MDataListResult.Success -> {
                    // Each DTO is mapped one to one. An empty server list gives an empty Success
                    // list, not a Failure.
                    val coupons = result.data.map { it.toCoupon() }
                    MDataListResult.Success(coupons)
                }

                is MDataListResult.Failure -> {
                    // Failure is rebuilt because the result's element type changes from DTO to
                    // CCCoupon. Only the exception is carried over.
                    MDataListResult.Failure(result.e)
                }
            }
        } catch (e: Exception) {
            MDataListResult.Failure(e)
        }
    }

    override suspend fun getCouponDetail(couponId: Int): MDataResult<CCCoupon> =
        withContext(Dispatchers.IO) {
            try {
                val params = requiredSessionParameters()
                // The coupon id is added to the session parameters as a decimal string, e.g. 42
                // becomes "42".
                params["idcoupon"] = couponId.toString()

                val response = endPoint.getCouponDetail(params)
                // Non-2xx responses are reported as a bare MRemoteException, so the server's error
                // body and message are not passed on.
                if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
                // Only 200 is treated as success. Any other 2xx code, such as 204, passes the
                // isSuccessful check but still ends in MRemoteException below.
                when (response.code()) {
                    200 -> {
                        val itemResponse = response.body()
                        // A null body gives a null status, which matches neither code and lands in
                        // the else branch as an Exception with a null message.
                        return@withContext when (itemResponse?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                // A null data field yields an empty CCCoupon() as Success rather
                                // than a Failure. A body of another type throws
                                // ClassCastException, which the catch below turns into Failure.
                                val data = itemResponse.data as CCCouponDTO?
                                MDataResult.Success(data?.toCoupon() ?: CCCoupon())
                            }

                            // Token expiry gets its own exception type so callers can tell an
                            // expired session apart from other failures.
                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                MDataResult.Failure(MTokenRemoteException(itemResponse.message))
                            }

                            else -> {
                                MDataResult.Failure(Exception(itemResponse?.message))
                            }
                        }
                    }

                    else -> {
                        return@withContext MDataResult.Failure(MRemoteException())
                    }
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }

    override suspend fun getCouponRequest(): MDataListResult<CCCouponRequest> =
        withContext(Dispatchers.IO) {
            try {
                val response = endPoint.getCouponRequest(requiredSessionParameters())
                val result = response.processDataResponse()
                when (result) {
                    is MDataListResult.Success -> {
                        val couponsRequest = result.data.map { it.toRequested() }
                        MDataListResult.Success(couponsRequest)
                    }

                    is MDataListResult.Failure -> {
                        MDataListResult.Failure(result.e)
                    }
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }

    override suspend fun getCouponRequestDetail(couponId: Int): MDataResult<CCCouponRequest> =
        withContext(Dispatchers.IO) {
            try {
                val params = requiredSessionParameters()
                // The server key here is idcouponrequest, unlike idcoupon in getCouponDetail, even
                // though the argument is named couponId.
                params["idcouponrequest"] = couponId.toString()

                val response = endPoint.getCouponRequestDetail(params)
                if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
                when (response.code()) {
                    200 -> {
                        val itemResponse = response.body()
                        return@withContext when (itemResponse?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                val data = itemResponse.data as CCCouponRequestDTO?
                                MDataResult.Success(data?.toRequested() ?: CCCouponRequest())
                            }

                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                MDataResult.Failure(MTokenRemoteException(itemResponse.message))
                            }

                            else -> {
                                MDataResult.Failure(Exception(itemResponse?.message))
                            }
                        }
                    }

                    else -> {
                        return@withContext MDataResult.Failure(MRemoteException())
                    }
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }

    override suspend fun getMyTransactionCoupon(): MDataListResult<CCCouponRequest> =
        withContext(Dispatchers.IO) {
            try {
                val response = endPoint.getMyTransactionCoupon(requiredSessionParameters())
                val result = response.processDataResponse()
                when (result) {
                    is MDataListResult.Success -> {
                        // Transactions are mapped with toRequested, so they share the
                        // CCCouponRequest shape with getCouponRequest.
                        val couponsRequest = result.data.map { it.toRequested() }
                        MDataListResult.Success(couponsRequest)
                    }

                    is MDataListResult.Failure -> {
                        MDataListResult.Failure(result.e)
                    }
                }
            } catch (e: Exception) {
                MDataListResult.Failure(e)
            }
        }

    override suspend fun requestCoupon(
        couponId: Int,
        date: String,
        hour: String
    ): MDataResult<String> = withContext(Dispatchers.IO) {
        try {
            val params = requiredSessionParameters()
            params["idcoupon"] = couponId.toString()
            // Date and hour are sent exactly as the caller passes them. No format is checked or
            // applied here.
            params["date"] = date
            params["hour"] = hour

            val response = endPoint.requestCoupon(params)

            if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())

            when (response.code()) {
                200 -> {
                    val itemResponse = response.body()
                    return@withContext when (itemResponse?.status) {
                        MResponseStatus.SUCCESS.code -> {
                            // A successful response with no message gives Success(""), so callers
                            // cannot rely on a non-empty string.
                            MDataResult.Success(itemResponse.message ?: "")
                        }

                        MResponseStatus.TOKEN_EXPIRED.code -> {
                            MDataResult.Failure(MTokenRemoteException(itemResponse.message))
                        }

                        else -> {
                            MDataResult.Failure(Exception(itemResponse?.message))
                        }
                    }
                }

                else -> {
                    return@withContext MDataResult.Failure(MRemoteException())
                }
            }
        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }

    override suspend fun setAcceptCoupon(couponId: Int): MDataResult<String> =
        withContext(Dispatchers.IO) {
            try {
                val params = requiredSessionParameters()
                // Accept, cancel and decline all send the argument as idcouponrequest, so it must
                // be a request id taken from getCouponRequest or getMyTransactionCoupon.
                params["idcouponrequest"] = couponId.toString()

                val response = endPoint.setAcceptCoupon(params)

                if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())

                when (response.code()) {
                    200 -> {
                        val itemResponse = response.body()
                        return@withContext when (itemResponse?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                MDataResult.Success(itemResponse.message ?: "")
                            }

                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                MDataResult.Failure(MTokenRemoteException(itemResponse.message))
                            }

                            else -> {
                                MDataResult.Failure(Exception(itemResponse?.message))
                            }
                        }
                    }

                    else -> {
                        return@withContext MDataResult.Failure(MRemoteException())
                    }
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }

    override suspend fun setCancelCoupon(couponId: Int): MDataResult<String> =
        withContext(Dispatchers.IO) {
            try {
                val params = requiredSessionParameters()
                params["idcouponrequest"] = couponId.toString()

                val response = endPoint.setCancelCoupon(params)

                if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
                when (response.code()) {
                    200 -> {
                        val itemResponse = response.body()
                        return@withContext when (itemResponse?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                MDataResult.Success(itemResponse.message ?: "")
                            }

                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                MDataResult.Failure(MTokenRemoteException(itemResponse.message))
                            }

                            else -> {
                                MDataResult.Failure(Exception(itemResponse?.message))
                            }
                        }
                    }

                    else -> {
                        return@withContext MDataResult.Failure(MRemoteException())
                    }
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }

    override suspend fun setDeclineCoupon(couponId: Int, reason: String): MDataResult<String> =
        withContext(Dispatchers.IO) {
            try {
                val params = requiredSessionParameters()
                params["idcouponrequest"] = couponId.toString()
                // The rejection reason is sent verbatim, and an empty string is not rejected here.
                params["reasonrejection"] = reason

                val response = endPoint.setDeclineCoupon(params)

                if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
                when (response.code()) {
                    200 -> {
                        val itemResponse = response.body()
                        return@withContext when (itemResponse?.status) {
                            MResponseStatus.SUCCESS.code -> {
                                MDataResult.Success(itemResponse.message ?: "")
                            }

                            MResponseStatus.TOKEN_EXPIRED.code -> {
                                MDataResult.Failure(MTokenRemoteException(itemResponse.message))
                            }

                            else -> {
                                MDataResult.Failure(Exception(itemResponse?.message))
                            }
                        }
                    }

                    else -> {
                        return@withContext MDataResult.Failure(MRemoteException())
                    }
                }
            } catch (e: Exception) {
                MDataResult.Failure(e)
            }
        }
}
