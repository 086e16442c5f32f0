/*
 * Titled section used inside MBenefit, holding a list of MBenefitSpecialty items.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MBenefitContent(
    val title:String,
    val data:List<MBenefitSpecialty>
):Serializable{
    constructor():this("",emptyList())
}
