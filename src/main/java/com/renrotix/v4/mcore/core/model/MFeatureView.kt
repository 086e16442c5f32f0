/*
 * Mutable data class for a view, whose companion constants give string keys matching its property
 * names.
 */
package com.renrotix.v4.mcore.core.model

data class MFeatureView(
    var name: String,
    var id: String,
    var functionality: Int,
    var path: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    var params: String = ""

    companion object {
        const val FUNCTIONALITY = "functionality"
        const val VIEW_NAME = "name"
        const val VIEW_ID = "id"
        const val VIEW_PATH = "path"
    }
}
