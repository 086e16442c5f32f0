/*
 * Either the encoded text of a file or an error message.
 */
package com.renrotix.v4.mmedia.utils

sealed class MEncoderResult {
    data class FileEncoder(val value: String): MEncoderResult()
    data class Error(val error: String): MEncoderResult()
}
