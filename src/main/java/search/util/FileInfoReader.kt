/*
 * Extension on Context that looks up a content Uri's display name and size through the content
 * resolver and returns them in a CCFileInfo. The path comes from the Uri itself. If the query
 * returns null, the initial values with size 0 are returned.
 */
package search.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.renrotix.cajacusco.shared.common.data.storage.CCFileInfo
import retrofit2.http.GET

@GET
fun Context.queryFileInfo(
    uri: Uri
): CCFileInfo {
    val ccFileInfo = CCFileInfo("", "", 0L)
    contentResolver.query(uri, null, null, null, null)
        ?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            // Only the first row is read, and the cursor is closed by use afterwards.
            cursor.moveToFirst()
            ccFileInfo.run {
                name = cursor.getString(nameIndex)
                path = uri.path.toString()
                size = cursor.getLong(sizeIndex)
            }
        }
    return ccFileInfo
}
