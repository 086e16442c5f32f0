/*
 * Immutable value pairing three integer codes with name, color and image strings.
 */
package com.renrotix.v4.mcore.core.model

data class MFeature(
    val functionality: Int,
    val name: String,
    val color: String,
    val img: String,
    val subFunctionality: Int,
    val group: Int
)
