/*
 * Bundles six device, locale and package strings into one immutable value with generated equality.
 */
package com.renrotix.v4.mcore.core.model

data class MDeviceInfo(
    val device: String,
    val model: String,
    val brand: String,
    val country: String,
    val locale: String,
    val packageName: String
)
