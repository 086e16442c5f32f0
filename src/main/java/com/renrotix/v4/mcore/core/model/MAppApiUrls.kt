/*
 * Carries host, path and admin URL strings for two endpoint groups, wl and core, and moves them
 * through Android Parcels. writeToParcel writes the six strings in declaration order and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.renrotix.v4.mcore.core.model

import android.os.Parcel
import android.os.Parcelable

data class MAppApiUrls(
    val wlHost: String = "",
    val wlPath: String = "",
    val wlAdminURL: String = "",
    val coreHost: String = "",
    val corePath: String = "",
    val coreAdminURL: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MAppApiUrls> {
            override fun createFromParcel(parcel: Parcel): MAppApiUrls {
                // Each !! throws if the parcel holds a null string where a field is expected;
                // strings written by writeToParcel come from non-null fields.
                return MAppApiUrls(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MAppApiUrls?> =
                arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wlHost)
        parcel.writeString(wlPath)
        parcel.writeString(wlAdminURL)
        parcel.writeString(coreHost)
        parcel.writeString(corePath)
        parcel.writeString(coreAdminURL)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0
}

// Java-style accessors that MDataInjector calls.
fun MAppApiUrls.getCoreHost() = coreHost
fun MAppApiUrls.getWlHost() = wlHost
