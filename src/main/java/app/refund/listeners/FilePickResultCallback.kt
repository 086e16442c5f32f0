/*
 * Handles the result of a file-picking activity. When the user confirms a file, it reads the
 * file's bytes through the content resolver and looks up the file's information. It then passes
 * that information to the attachment section that asked for the file. The fragment's
 * pendingRequestCode decides which section receives it, so it must be set before the picker is
 * launched.
 */
package app.refund.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import search.util.queryFileInfo
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment
import java.io.File

internal class FilePickResultCallback(private val fragment:CCRefundFragment): ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.run {
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    result.data?.let { retIntent ->
                        retIntent.data?.let { fileUri ->
                            val fileByteArray = requireContext().contentResolver.openInputStream(fileUri)?.use { it.readBytes() }
                            val fileInfo = requireContext().queryFileInfo(fileUri)
                            fileInfo.file = fileByteArray
                            val file = File(fileInfo.path)

                            mLog.d("fileUri $fileUri")
                            mLog.d("file $file")
                            mLog.d("fileInfo $fileInfo")
                            mLog.d("fileByteArray $fileByteArray")

                            // 0: parameter section attachment, 1: attention section attachment
                            when (pendingRequestCode) {
                                0->{
                                    parameterLayout?.setFileInfo(fileInfo)
                                }
                                1->{
                                    attachedLayout?.setFileInfo(fileInfo)
                                }
                            }
                        }
                    }
                }catch (ex:Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
