/*
 * MIME type strings, singly and in groups, for picking and dispatching files.
 */
package com.renrotix.v4.mmedia.utils

class MMimeTypes {

    companion object {
        const val PDF = "application/pdf"
        const val MS_WORD = "application/msword"
        const val MS_EXCEL = "application/vnd.ms-excel"
        const val MS_POWERPOINT = "application/mspowerpoint"
        const val TEXT_PLAIN = "text/plain"
        const val HTML = "text/html"
        const val IMAGE_PNG = "image/png"
        const val IMAGE_JPEG = "image/jpeg"
        /**
         * processDocument compares this text literally, so it only matches when a resolver reports
         * the wildcard itself.
         */
        const val IMAGE = "image/*"

        /**
         * These arrays are mutable, unlike the const strings above.
         */
        val DOCUMENTS = arrayOf("image/*", "application/pdf")
        val TEXT = arrayOf("text/plain", "text/html")
        val OFFICE = arrayOf("text/plain", "application/msword", "application/vnd.ms-excel", "application/mspowerpoint")
    }
}
