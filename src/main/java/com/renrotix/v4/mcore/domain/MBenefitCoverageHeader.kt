/*
 * Serializable set of five column strings; each one is empty when built with no arguments.
 */
package com.renrotix.v4.mcore.domain

import java.io.Serializable

data class MBenefitCoverageHeader(
    val column1:String,
    val column2:String,
    val column3:String,
    val column4:String,
    val column5:String,

):Serializable{
    constructor():this("","","","","")
}
