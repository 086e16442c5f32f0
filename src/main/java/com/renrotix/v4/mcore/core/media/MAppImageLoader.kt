/*
 * Gives the app one MImageLoader to call and forwards its calls to whichever implementation is
 * selected through loader. Both implementations sit in lazy properties, and defaultImageLoader
 * points at the current one; the loader setter is the only code that changes it. The overrides
 * pass their arguments on by name and add nothing, so behavior, defaults and exceptions come from
 * the selected implementation. loadWithLoader is the one call that picks an implementation for
 * itself without touching the selection.
 */
package com.renrotix.v4.mcore.core.media

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import java.io.File
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

object MAppImageLoader : MImageLoader {
    /**
     * defaultImageLoader is initialized from this property, so the Glide loader is created as soon
     * as the object is first used, not on a first load.
     */
    private val glideImageLoader: MImageLoader by lazy {
        GlideImageLoader()
    }

    /**
     * Created only when PICASSO is first selected or passed to loadWithLoader.
     */
    private val picassoImageLoader: MImageLoader by lazy {
        PicassoImageLoader()
    }

    /**
     * Starts as the Glide loader to match the initial value of loader; only the loader setter
     * reassigns it.
     */
    private var defaultImageLoader: MImageLoader = glideImageLoader

    /**
     * Assigning a value swaps defaultImageLoader at once, and requests already started stay with
     * the loader that began them.
     */
    var loader: MImageLoaderType = MImageLoaderType.GLIDE
        set(value) {
            field = value
            // The when has no else branch, so a new MImageLoaderType constant will not compile
            // until it gets a branch here and in loadWithLoader.
            defaultImageLoader = when (value) {
                MImageLoaderType.GLIDE -> glideImageLoader
                MImageLoaderType.PICASSO -> picassoImageLoader
            }
        }

    override fun clean(context: Context) {
        // Clears only the selected loader's caches; the other loader is left as it is.
        defaultImageLoader.clean(context)
    }

    override fun load(
        imageView: ImageView,
        bitmap: Bitmap,
        isCircleCrop: Boolean
    ) {
        // The load overloads read defaultImageLoader at call time, so a change of loader takes
        // effect from the next call.
        defaultImageLoader.load(
            imageView = imageView,
            bitmap = bitmap,
            isCircleCrop = isCircleCrop
        )
    }

    override fun load(
        imageView: ImageView,
        view: View,
        path: String
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            view = view,
            path = path
        )
    }

    override fun load(
        imageView: ImageView,
        viewLoading: View,
        path: String,
        placeHolder: Int,
        drawableError: Int,
        isCircleCrop: Boolean
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            viewLoading = viewLoading,
            path = path,
            placeHolder = placeHolder,
            drawableError = drawableError,
            isCircleCrop = isCircleCrop
        )
    }

    override fun load(
        imageView: ImageView,
        viewLoading: View,
        path: String,
        placeHolder: Int,
        drawableError: Int,
        isCircleCrop: Boolean,
        isClean: Boolean
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            viewLoading = viewLoading,
            path = path,
            placeHolder = placeHolder,
            drawableError = drawableError,
            isCircleCrop = isCircleCrop,
            isClean = isClean
        )
    }

    override fun load(
        imageView: ImageView,
        viewLoading: View,
        path: String,
        isClean: Boolean
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            viewLoading = viewLoading,
            path = path,
            isClean = isClean
        )
    }

    override fun load(
        imageView: ImageView,
        viewLoading: View,
        path: String,
        isCircleCrop: Boolean,
        isClean: Boolean
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            viewLoading = viewLoading,
            path = path,
            isCircleCrop = isCircleCrop,
            isClean = isClean
        )
    }

    override fun load(
        imageView: ImageView,
        file: File
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            file = file
        )
    }

    override fun load(
        imageView: ImageView,
        file: File,
        placeHolder: Int,
        drawableError: Int
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            file = file,
            placeHolder = placeHolder,
            drawableError = drawableError
        )
    }

    override fun load(
        imageView: ImageView,
        file: File,
        viewLoading: View?
    ) {
        // The nullable viewLoading is forwarded unchanged, and the selected loader decides what
        // null means.
        defaultImageLoader.load(
            imageView = imageView,
            file = file,
            viewLoading = viewLoading
        )
    }

    override fun load(
        imageView: ImageView,
        file: File,
        isCircleCrop: Boolean
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            file = file,
            isCircleCrop = isCircleCrop
        )
    }

    override fun load(
        imageView: ImageView,
        path: String
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            path = path
        )
    }

    override fun load(
        imageView: ImageView,
        path: String,
        placeHolder: Int,
        drawableError: Int
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            path = path,
            placeHolder = placeHolder,
            drawableError = drawableError
        )
    }

    override fun load(
        imageView: ImageView,
        path: String,
        viewLoading: View?
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            path = path,
            viewLoading = viewLoading
        )
    }

    override fun load(
        imageView: ImageView,
        path: String,
        size: Pair<Int, Int>
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            path = path,
            size = size
        )
    }

    override fun load(
        imageView: ImageView,
        path: String,
        isClean: Boolean
    ) {
        defaultImageLoader.load(
            imageView = imageView,
            path = path,
            isClean = isClean
        )
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun loadUnsecure(imageView: ImageView, path: String) {
        return defaultImageLoader.loadUnsecure(imageView = imageView, path = path)
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun loadUnsecure(imageView: ImageView, path: String, placeHolder: Int) {
        return defaultImageLoader.loadUnsecure(
            imageView = imageView,
            path = path,
            placeHolder = placeHolder
        )
    }

    override fun loadWithLoader(
        loader: MImageLoaderType,
        imageView: ImageView,
        path: String
    ) {
        // The parameter shadows the loader property, so this when reads the argument;
        // defaultImageLoader and the selection stay unchanged.
        val imageLoader = when (loader) {
            MImageLoaderType.GLIDE -> glideImageLoader
            MImageLoaderType.PICASSO -> picassoImageLoader
        }
        // Only the two-argument path load is reachable this way, so no placeholder, crop or cache
        // option applies.
        imageLoader.load(imageView = imageView, path = path)
    }
}
