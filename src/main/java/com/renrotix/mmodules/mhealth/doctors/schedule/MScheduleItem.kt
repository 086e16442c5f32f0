/*
 * Parcelable id and name pair for schedule selections; toString quotes the name.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MScheduleItem(val id: Int, val name: String) : Parcelable {
    override fun toString(): String = "MScheduleItem(id=$id, name='$name')"
}
