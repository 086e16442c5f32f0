package com.renrotix.v4.mcore.core.media

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.NonNull
import androidx.annotation.Nullable

import java.io.File
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

interface MImageLoader {

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param file The [java.io.File] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull file: File)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param file The [java.io.File] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull file: File,
             @DrawableRes placeHolder: Int = 0,
             @DrawableRes drawableError: Int = 0)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param file The [java.io.File] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull file: File,
             isCircleCrop: Boolean = true)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull path: String)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull path: String,
             @DrawableRes placeHolder: Int = 0,
             @DrawableRes drawableError: Int = 0)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     * @param size The [Pair<Int, Int>] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull path: String,
             @NonNull size: Pair<Int, Int>)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull path: String,
             isClean: Boolean = true)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param view The [android.view.View] instance.
     * @param path The [String] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull view: View,
             @NonNull path: String)

    /**
     * Load an image into ImageView and view loading if proceed
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param viewLoading The [android.view.View] instance.
     * @param path The [String] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull viewLoading: View,
             @NonNull path: String,
             isClean: Boolean = true)

    /**
     * Load an image into ImageView and view loading if proceed
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param viewLoading The [android.view.View] instance.
     * @param path The [String] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull viewLoading: View,
             @NonNull path: String,
             isCircleCrop: Boolean = true,
             isClean: Boolean = false)

    /**
     * Load an image into ImageView and view loading if proceed
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param viewLoading The [android.view.View] instance.
     * @param path The [String] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull viewLoading: View,
             @NonNull path: String,
             @DrawableRes placeHolder: Int = 0,
             @DrawableRes drawableError: Int = 0,
             isCircleCrop: Boolean = true)

    /**
     * Load an image into ImageView and view loading if proceed
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param viewLoading The [android.view.View] instance.
     * @param path The [String] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull viewLoading: View,
             @NonNull path: String,
             @DrawableRes placeHolder: Int = 0,
             @DrawableRes drawableError: Int = 0,
             isCircleCrop: Boolean = true,
             isClean: Boolean = false)

    /**
     * Load an image into ImageView and view loading if proceed
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param file The [File] instance.
     * @param viewLoading The [android.view.View] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull file: File,
             @Nullable viewLoading: View? = null)

    /**
     * Load an image into ImageView and view loading if proceed
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     * @param viewLoading The [android.view.View] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull path: String,
             @Nullable viewLoading: View? = null)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun loadUnsecure(@NonNull imageView: ImageView,
                     @NonNull path: String)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun loadUnsecure(@NonNull imageView: ImageView,
                     @NonNull path: String,
                     @DrawableRes placeHolder: Int)

    /**
     * Clean the caché of Image Loader
     *
     * @param context The [android.content.Context] execution.
     */
    fun clean(@NonNull context: Context)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     * @param loader The [MImageLoaderType] to use.
     */
    fun loadWithLoader(@NonNull loader: MImageLoaderType,
                       @NonNull imageView: ImageView,
                       @NonNull path: String)

    /**
     * Load an image into ImageView
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param bitmap The [android.graphics.Bitmap] instance.
     */
    fun load(@NonNull imageView: ImageView,
             @NonNull bitmap: Bitmap,
             @Nullable isCircleCrop: Boolean)

}
