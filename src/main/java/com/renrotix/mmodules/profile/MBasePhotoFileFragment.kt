/*
 * Gets a profile image from the camera or a gallery picker, encodes it off the main thread, and
 * publishes the encoded string and the file name as single-shot events. mStartPhotoPicker checks
 * the camera and storage permissions, requesting them through EasyPermissions if needed, then
 * offers dispatchTakePictureIntent or mGoToGallery. Both paths end in activity-result launchers
 * registered at construction. The camera path depends on currentPhotoPath, which must be set
 * before the capture result arrives. Either result goes to MAppFileEncoder on the IO dispatcher,
 * and then updateFileEncoded is set before updateFileName.
 */
package com.renrotix.mmodules.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider

import com.renrotix.v4.mcore.core.model.MAppInfo
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.data.viewmodel.MSingleLiveEvent
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mmedia.utils.MAppFileEncoder
import com.renrotix.v4.mmedia.utils.MEncoderResult
import com.renrotix.v4.mmedia.utils.MMediaHelper
import com.renrotix.v4.mmedia.utils.PermissionsEnums

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

@Keep
abstract class MBasePhotoFileFragment: RenrotixFragment(), EasyPermissions.PermissionCallbacks
{
    // Holds the absolute path of the file the camera writes into. It is set by createImageFile or
    // mChooseImage and read by processImageFromCamera; while it is null, a successful capture is
    // not processed.
    var currentPhotoPath: String ? = null
        private set

    @Deprecated(
        message = "Don't use this variable",
        replaceWith = ReplaceWith(expression = "currentPhotoPath"),
        level = DeprecationLevel.WARNING
    )
    // Only mChooseImage assigns this; dispatchTakePictureIntent keeps its file in a local of the
    // same name.
    var photoFile: File?= null

    // Resolved on first use, which happens when the FileProvider authority is built.
    private val appInfo: MAppInfo by lazy { MDataInjector.getInstance().mAppInfo }

    @Deprecated(
        message = "Use updateFileEncoded variable",
        replaceWith = ReplaceWith(expression = "updateFileEncoded & updateFileName"),
        level = DeprecationLevel.WARNING
    )
    // Each private event and its public counterpart refer to the same instance, so subclasses
    // observe the values this class sets.
    private val _updateFile = MSingleLiveEvent<File>()
    val updateFile: MSingleLiveEvent<File> = _updateFile

    private val _updateFileEncoded = MSingleLiveEvent<String>()
    val updateFileEncoded: MSingleLiveEvent<String> = _updateFileEncoded

    private val _updateFileName = MSingleLiveEvent<String>()
    val updateFileName: MSingleLiveEvent<String> = _updateFileName

    // Registered as a property initializer, so registration happens while the fragment is
    // constructed, which AndroidX requires before the fragment is created. A cancelled pick or a
    // non-OK result is ignored.
    var galleryPickerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The catch only covers the URI check and the synchronous start of processImage;
                // failures inside its coroutine are not caught here.
                try {

                    val uri = result.data?.data
                    if (uri != null) {
                        processImage(uri)
                    } else {
                        mLog.e("galleryPickerForActivityResult uri ${result.data?.data}")
                    }
                }catch (ex:Exception){
                    ex.printStackTrace()
                    mLog.e("galleryPickerForActivityResult error $ex")
                }

            }
        }

    // The camera writes the photo to the EXTRA_OUTPUT URI, so the result intent is not read; the
    // image is found through currentPhotoPath instead.
    private val photoPickerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {

                mLog.d("photoPickerForActivityResult currentPhotoPath $currentPhotoPath")
                processImageFromCamera()
            } else
            {
                mLog.d("photoPickerForActivityResult failure ${result.resultCode}")
            }
        }


    //region handling photo files.
    @Deprecated(
        message = "mChooseImage() is deprecated",
        replaceWith = ReplaceWith(expression = "dispatchTakePictureIntent()"),
        level= DeprecationLevel.WARNING
    )
    // Suppresses the lint warning about resolveActivity and package visibility.
    @SuppressLint("QueryPermissionsNeeded")
    fun mChooseImage() {

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            // Create the File where the photo should go
            try {
                val file = MMediaHelper.createLocalProfilePicture(requireContext())

                photoFile = file
                photoFile?.let {
                    currentPhotoPath = it.absolutePath
                    // The authority is appId plus ".provider" and must match a FileProvider
                    // declared for a path that contains the file, otherwise getUriForFile throws.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        requireContext(),
                        appInfo.appId + ".provider",
                        it
                    )
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    photoPickerForActivityResult.launch(takePictureIntent, null)
                }
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
            }
        }
    }

    // Replaces mChooseImage; the file is created by createImageFile, which also updates
    // currentPhotoPath.
    fun dispatchTakePictureIntent(){

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null)
        {
            // Create the File where the photo should go
            val photoFile: File? = try
            {
                createImageFile()

            } catch (ex: IOException) {
                // Error occurred while creating the File
                mLog.e("dispatchTakePictureIntent error ${ex.message}")
                // An IOException yields null, so nothing is launched and the user sees no camera.
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                // The camera app gets a content URI rather than a raw path, because it writes into
                // this app's private storage.
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    appInfo.appId + ".provider",
                    it
                )

                mLog.d("dispatchTakePictureIntent photoURI $photoURI")
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                photoPickerForActivityResult.launch(takePictureIntent, null)
            }
        }
    }

    // The name is "JPEG_", a 15-character timestamp (8 date digits, "_", 6 time digits), "_",
    // random digits added by createTempFile, then ".jpg", so two captures in the same second still
    // get separate files.
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())

        // getExternalFilesDir returns null when external storage is unavailable; the path is then
        // cleared so an earlier path cannot be reused.
        val storageDir: File = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: run {
            currentPhotoPath = null
            return null
        }

        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    fun mGoToGallery() {

        // The read and write grant flags are put on the inner pick intent, and the chooser wraps
        // it.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type  = "image/*"
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        galleryPickerForActivityResult.launch(Intent.createChooser(intent, "Seleccionar una imagen"), null)
    }

    /**
     * Permissions control.
     * */

    private fun mHasPermission(): Boolean {

        return EasyPermissions.hasPermissions(
            requireContext(),
            *PermissionsEnums.CAMERA_READ_WRITE.permission
        )
    }

    private fun mRequestPermissions(){

        EasyPermissions.requestPermissions(
            this,
            getString(R.string.m_request_permission_message),
            RC_CAMERA_PERM,
            *PermissionsEnums.CAMERA_READ_WRITE.permission
        )
    }

    /**
     *  Process Image from gallery
     * */
    private fun processImage(imageUri:Uri)
    {
        // DocumentFile supplies the display name; if the lookup or the name is null, an empty file
        // name is published.
        val result = DocumentFile.fromSingleUri(requireContext(), imageUri)
        val fileName = result?.name ?: ""
        mLog.d("image uri $imageUri")
        mLog.d("image fileName $fileName")

        // Encoding runs on Dispatchers.IO, and the events are then set back on the lifecycleScope
        // dispatcher; the coroutine is cancelled if the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            val output = withContext(Dispatchers.IO) {
                MAppFileEncoder().processImage(
                    imageUri,
                    requireContext().contentResolver
                )
            }

            when (output) {
                is MEncoderResult.FileEncoder -> {

                    // The encoded value is emitted first, so an observer of updateFileEncoded
                    // alone still sees the previous file name.
                    _updateFileEncoded.value = output.value
                    _updateFileName.value = fileName

                    mLog.d("processImage success !")

                }

                is MEncoderResult.Error -> {
                    mLog.e("Error ${output.error}")
                    // Unlike the camera path, the gallery path also shows the error to the user
                    // through mShowBaseError.
                    mShowBaseError(output.error, view)
                }
            }
        }
    }

    /**
     *  Process Image from camera
     * */
    private fun processImageFromCamera()
    {
        currentPhotoPath?.let { filePath ->

            val photoFile = File(filePath)
            val fileName = photoFile.name
            val imageUri = Uri.fromFile(photoFile)

            mLog.d("image uri $imageUri")
            mLog.d("image fileName $fileName")


            lifecycleScope.launch {
                val output = withContext(Dispatchers.IO) {
                    MAppFileEncoder().processImage(
                        imageUri,
                        requireContext().contentResolver
                    )
                }

                when (output) {
                    is MEncoderResult.FileEncoder -> {

                        _updateFileEncoded.value = output.value
                        _updateFileName.value = fileName

                        mLog.d("processImage success !")

                    }

                    is MEncoderResult.Error -> {
                        // Camera encoding errors are only logged; the user gets no message.
                        mLog.e("Error ${output.error}")
                    }
                }
            }

        }
    }

    //endregion

    /*
    * Metodo que muestra un Dialog con las opciones de
    * carga de archivos.
    * */
    fun mStartPhotoPicker(errorCallback:(Exception) -> Unit){

        // Without every permission in CAMERA_READ_WRITE, no dialog is shown; the request is made
        // instead, and onPermissionsGranted reopens the picker.
        if (mHasPermission())
        {
            val options: List<String> = listOf(
                getString(R.string.m_photo_option ),
                getString(R.string.m_gallery_option ))

            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                options
            )

            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.m_select_photo_title)

            // The choice is found by comparing the item's text with the resource strings, ignoring
            // case, so the two option strings must differ; if they matched, the camera branch
            // would always win.
            builder.setAdapter(adapter) { _, selectItemIndex ->

                if (options[selectItemIndex].equals(getString(R.string.m_photo_option),ignoreCase = true))
                {
                    try
                    {
                        dispatchTakePictureIntent()

                    }catch (ex:Exception){

                        // Only camera launch failures reach errorCallback; gallery launch is not
                        // wrapped.
                        errorCallback(ex)

                    }

                }else if (options[selectItemIndex].equals(getString(R.string.m_gallery_option),ignoreCase = true))
                {
                    mGoToGallery()
                }
            }

            val profileDialog: Dialog = builder.create()
            profileDialog.show()

        }
        else
        {
            mRequestPermissions()
        }
    }


    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

        // A permission that is only temporarily denied does nothing here, so the user must trigger
        // the picker again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

        // requestCode is not checked, so any granted request reopens the picker once all
        // permissions are held.
        if (mHasPermission()) {
            mStartPhotoPicker {
                mLog.e("mStartPhotoPicker error : ${it.message}")
            }
        }
    }

    // EasyPermissions sees the result only through this forwarding; without it, neither
    // onPermissionsGranted nor onPermissionsDenied is called.
    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<out String>,grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions,
            grantResults,
            this
        )
    }

    companion object {
        /**
         * The request code passed with the camera and storage permission request.
         */
        const val RC_CAMERA_PERM = 100
    }
}
