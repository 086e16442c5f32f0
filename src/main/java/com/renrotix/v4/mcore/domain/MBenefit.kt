/*
 * Serializable benefit group holding a title, an image string and nested MBenefitContent entries.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MBenefit(
    val title:String,
    val image:String,
    val benefits:List<MBenefitContent>
):Serializable{
    constructor(): this("","", emptyList())
}
