package com.renrotix.mmodules.mhealth.doctors.data

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.data.callback.MDataListResult
import com.renrotix.v4.mcore.data.callback.MDataResult
import com.renrotix.v4.mcore.data.remote.exceptions.MRemoteException
import com.renrotix.v4.mcore.data.remote.model.MResponseStatus
import com.renrotix.v4.mcore.data.remote.processDataResponse
import com.renrotix.v4.mcore.domain.MDoctor

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MDoctorRepository : MRemoteRepository() {

    private val service: MDoctorEndPoints by lazy {
        secureRemote.createService(MDoctorEndPoints::class.java)
    }

    @Deprecated(
        "We are going to replace with fetchDoctors() on MDoctorPagRepository",
        replaceWith = ReplaceWith(
            "MDoctorPagRepository",
            "com.renrotix.mmodules.mhealth.doctors.data.MDoctorPagRepository"
        )
    )
    suspend fun fetchDoctors(
        query: String = "-1",
        specialtyId: String = "-1",
        supplierId: String = "-1",
        startHour: String = "-1",
        endHour: String = "-1",
        day: String = "-1",
        locationId: String = "-1"
    ): MDataListResult<MDoctor> = withContext(Dispatchers.IO) {
        // Unlike the paged source, which sends sizepag 100 and a page number, this call sends both
        // keys as empty strings; the filter defaults stay "-1".
        val raw = this@MDoctorRepository.requiredSessionParameters().apply {
            put("sizepag", "")
            put("pag", "")
            put("idspecialty", specialtyId)
            put("idsupplier", supplierId)
            put("query", query)
            put("starthour", startHour)
            put("endhour", endHour)
            put("day", day)
            put("idlocation", locationId)
        }
        return@withContext try {
            val response = this@MDoctorRepository.service.getDoctors(raw)
            when (val result = response.processDataResponse()) {
                is MDataListResult.Success -> MDataListResult.Success(result.data.map { it.toDoctor() })
                is MDataListResult.Failure -> MDataListResult.Failure(result.e)
            }
        } catch (e: Exception) {
            // Rethrowing cancellation lets the coroutine stop normally instead of turning a
            // cancelled call into a Failure result.
            if (e is CancellationException) throw e else MDataListResult.Failure(e)
        }
    }

    suspend fun getDoctorDetail(
        doctorId: String
    ): MDataResult<MDoctor> = withContext(Dispatchers.IO) {
        val raw = this@MDoctorRepository.requiredSessionParameters().apply {
            put("iddoctor", doctorId)
        }
        return@withContext try {
            val response = this@MDoctorRepository.service.getDoctorDetail(raw)
            // The checks run in order: the HTTP call must succeed, the code must be exactly 200
            // (so any other 2xx still fails), and the body status must equal
            // MResponseStatus.SUCCESS.code. A null body fails the last check and gives an
            // Exception with a null message.
            if (!response.isSuccessful) return@withContext MDataResult.Failure(MRemoteException())
            if (response.code() != 200) return@withContext MDataResult.Failure(MRemoteException())
            if (response.body()?.status != MResponseStatus.SUCCESS.code) return@withContext MDataResult.Failure(Exception(response.body()?.message))
            // A success status with no data still returns a doctor, built from a default
            // MDoctorDTO.
            MDataResult.Success(
                (response.body()?.data ?: MDoctorDTO()).toDoctor()
            )
        } catch (e: Exception) {
            MDataResult.Failure(e)
        }
    }
}
