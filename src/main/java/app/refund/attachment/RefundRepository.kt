/*
 * Remote repository for refund requests, backed by an endpoint service built lazily from the
 * inherited secure remote client. getRefund fetches the affiliate's refund list and maps each item
 * with toRefund. saveRefund fills the session parameter map with the form fields and the encoded
 * attachments, posts it, and reads the body's status code. Both methods run on the IO dispatcher
 * and return any exception as a Failure result instead of throwing.
 */
package app.refund.attachment

import android.util.Base64

import com.renrotix.cajacusco.shared.common.data.CCommonEndPoint
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundItem
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundRepositoryContract
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.exceptions.MTokenRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefundRepository : MRemoteRepository(), CCRefundRepositoryContract
{
	// Created on first use, so the service is not built until a repository method runs.
	private val endpoint: CCommonEndPoint by lazy { wlSecureRemote.createService(CCommonEndPoint::class.java) }

	override suspend fun getRefund(): MDataListResult<CCRefundItem> = withContext(Dispatchers.IO){
		try{
			val parameters = sessionAffiliateParameters()
			val response = endpoint.getRefund(parameters)
			val result = response.processDataResponse()

			// A Failure is rebuilt around the same exception because the list's item type changes
			// to CCRefundItem.
			when (result) {
				is MDataListResult.Success -> MDataListResult.Success(
					result.data.map {
						it.toRefund()
					}
				)
				is MDataListResult.Failure -> MDataListResult.Failure(result.e)
			}
		} catch (e: Exception) {
			// Errors from building the session parameters, the network call or the item mapping
			// all end up here.
			MDataListResult.Failure(e)
		}
	}

	override suspend fun saveRefund(
		city: String, date: String, coverageType: String, attentionType: String,
		amount: String, cc: String, cci: String, phone: String, documents: List<CCParameterItem>
	): MDataResult<String> = withContext(Dispatchers.IO){
		try{
			val parameters = sessionAffiliateParameters()

			// With no current session this sends an empty string instead of failing.
			parameters["idaffiliate"] = currentSession()?.docNum ?: ""
			parameters["city"] = city
			parameters["date"] = date
			parameters["coveragetype"] = coverageType
			parameters["attentiontype"] = attentionType
			parameters["amount"] = amount
			parameters["cc"] = cc
			parameters["cci"] = cci
			parameters["phone"] = phone
			// Unlike the other fields, this value is a list of maps, one per document.
			parameters["documents"] = documents.mapParameters()

			val response = endpoint.saveRefund(parameters)
			// Only a 200 is handled here; any other code, including other 2xx codes, yields a
			// generic MRemoteException.
			if (response.isSuccessful && response.code() == 200) {
				val objectResponse = response.body()

				when {
					// If the body is null, neither status check matches and the else branch
					// returns an Exception with a null message.
					objectResponse?.status == MResponseStatus.SUCCESS.code -> {
						// A success without a message still counts as success, with an empty
						// string.
						MDataResult.Success(objectResponse.message ?: "")
					}
					// Token expiry gets its own exception type, so it can be told apart from other
					// server errors.
					objectResponse?.status == MResponseStatus.TOKEN_EXPIRED.code ->
						MDataResult.Failure(MTokenRemoteException(objectResponse.message))
					else -> {
						MDataResult.Failure(Exception(objectResponse?.message))
					}
				}
			} else {
				MDataResult.Failure(MRemoteException())
			}
		} catch (e: Exception) {
			MDataResult.Failure(e)
		}
	}

	companion object {
		/**
		 * Every document becomes a map with exactly four keys: parameterlabel, parametername,
		 * filename and base64.
		 */
		private fun List<CCParameterItem>.mapParameters(): MutableList<HashMap<String, Any?>> {
			val list = mutableListOf<HashMap<String, Any?>>()
			this.forEach {
				val hashMap = HashMap<String, Any?>()
				hashMap["parameterlabel"] = it.label
				hashMap["parametername"] = it.name
				// Items without a file still send filename and base64, as empty strings.
				if (it.fileInfo == null) {
					hashMap["filename"] = ""
					hashMap["base64"] = ""
				} else {
					val base64 = try {
						// Base64.DEFAULT inserts line breaks into long output. If encoding throws,
						// the file is sent with its name but empty content.
						Base64.encodeToString(it.fileInfo!!.file, Base64.DEFAULT).toString()
					} catch (e: Exception) {
						e.printStackTrace()
						""
					}
					hashMap["filename"] = it.fileInfo?.name ?: ""
					hashMap["base64"] = base64
				}
				list.add(hashMap)
			}
			return list
		}
	}
}
