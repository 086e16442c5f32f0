package com.renrotix.mmodules.mhealth.doctors.data

import com.renrotix.v4.mcore.data.remote.model.MDataResponse
import com.renrotix.v4.mcore.data.remote.model.MObjectResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The plan's doctors: the list filtered by specialty, centre, text, location, weekday and hours,
 * in pages, and one doctor's detail with its schedules and centres.
 */
interface MDoctorEndPoints {
    @POST("services/public/api/get_doctors_filter")
    suspend fun getDoctors(@Body raw: Map<String, String>): Response<MDataResponse<MDoctorDTO>>

    @POST("services/public/api/get_doctor_detail")
    suspend fun getDoctorDetail(@Body raw: Map<String, String>): Response<MObjectResponse<MDoctorDTO>>
}
