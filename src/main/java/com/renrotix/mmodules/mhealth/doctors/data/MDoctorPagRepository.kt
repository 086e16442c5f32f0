/*
 * Exposes the doctor search as a Flow of PagingData, building a new MDoctorPagDataSource whenever
 * the pager asks for one. Filter arguments default to "-1" and are added to the session
 * parameters, and the data source adds its own page keys to a copy of that map.
 */
package com.renrotix.mmodules.mhealth.doctors.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.renrotix.v4.mcore.data.MRemoteRepository
import com.renrotix.v4.mcore.domain.MDoctor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class MDoctorPagRepository : MRemoteRepository() {

    private val service: MDoctorEndPoints by lazy {
        secureRemote.createService(MDoctorEndPoints::class.java)
    }

    fun fetchDoctors(
        query: String = "-1",
        specialtyId: String = "-1",
        supplierId: String = "-1",
        startHour: String = "-1",
        endHour: String = "-1",
        day: String = "-1",
        locationId: String = "-1"
    ): Flow<PagingData<MDoctor>> {
        // The factory runs once per PagingSource, so a refresh after invalidation reads the
        // session parameters again; pageSize 100 matches the sizepag the data source sends, and
        // flowOn runs the upstream loading on Dispatchers.IO.
        return Pager(
            config = PagingConfig(pageSize = 100),
            pagingSourceFactory = {
                val raw = this@MDoctorPagRepository.requiredSessionParameters().apply {
                    put("idspecialty", specialtyId)
                    put("idsupplier", supplierId)
                    put("query", query)
                    put("starthour", startHour)
                    put("endhour", endHour)
                    put("day", day)
                    put("idlocation", locationId)
                }
                MDoctorPagDataSource(raw, service)
            }
        ).flow.flowOn(Dispatchers.IO)
    }

}
