/*
 * Handles the result of a file-picking activity. On RESULT_OK it reads the chosen content URI into
 * bytes, stores them on the file info queried for that URI, and passes that info to the fragment's
 * attached layout. Any exception is caught and only printed, so a failed read or query leaves the
 * layout unchanged.
 */
package app.tortalia.listener

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import search.util.queryFileInfo
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment
import java.io.File

class FileResultCallback(private val fragment: CCTortaLiaFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            try {
                // A cancelled result or a result without a URI does nothing.
                result.data?.data?.let { fileUri ->
                    val fileByteArray =
                        fragment.requireContext().contentResolver.openInputStream(fileUri)
                            ?.use { it.readBytes() }
                    val fileInfo =
                        fragment.requireContext().queryFileInfo(fileUri).apply {
                            file = fileByteArray
                        }
                    fragment.attachedLayout?.setFileInfo(fileInfo)
                    // This File is built only so that the path can be logged.
                    val file = File(fileInfo.path)
                    fragment.mLog.d("fileUri $fileUri")
                    fragment.mLog.d("file $file")
                    fragment.mLog.d("fileInfo $fileInfo")
                    fragment.mLog.d("fileByteArray $fileByteArray")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
