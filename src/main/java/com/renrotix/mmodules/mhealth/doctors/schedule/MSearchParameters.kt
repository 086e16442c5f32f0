/*
 * Carries the filters for a schedule search as five strings, each defaulting to "-1" when not
 * given, with hand-written toString, equals and hashCode.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

data class MSearchParameters (
    val date : String = "-1",
    val startHour : String = "-1",
    val endHour : String = "-1",
    val providers : String = "-1",
    val specialties : String = "-1"
){
    /**
     * Prints the data-class form, e.g. MSearchParameters(date=-1, startHour=-1, endHour=-1,
     * providers=-1, specialties=-1) for the defaults.
     */
    override fun toString(): String {
        return buildString {
            append("MSearchParameters(date=")
            append(date)
            append(", startHour=")
            append(startHour)
            append(", endHour=")
            append(endHour)
            append(", providers=")
            append(providers)
            append(", specialties=")
            append(specialties)
            append(')')
        }
    }

    /**
     * Two instances are equal exactly when all five strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MSearchParameters) return false

        if (date != other.date) return false
        if (startHour != other.startHour) return false
        if (endHour != other.endHour) return false
        if (providers != other.providers) return false
        if (specialties != other.specialties) return false

        return true
    }

    /**
     * Folds the five string hashes with multiplier 31 in field order, so instances that are equal
     * by equals hash the same.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + startHour.hashCode()
        result = 31 * result + endHour.hashCode()
        result = 31 * result + providers.hashCode()
        result = 31 * result + specialties.hashCode()
        return result
    }


}
