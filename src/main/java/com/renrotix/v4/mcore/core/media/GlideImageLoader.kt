/*
 * Shows images in ImageViews through Glide for the MImageLoader contract. The load overloads pick
 * a private helper by source type (Bitmap, File or String path) and pass on only the flags they
 * take, so the rest keep their defaults. Each helper asks requestOptionsBuilder for a
 * RequestOptions, applies it to a Glide request bound to the ImageView's context, and starts the
 * load with into. The helper that takes a loading View makes it visible before the request and
 * hides it when Glide reports the outcome. clean runs apart from the loads and empties Glide's
 * shared caches.
 */
package com.renrotix.v4.mcore.core.media

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import java.io.File

/**
 * Implements MImageLoader on top of Glide; it keeps no state of its own, so all caching lives in
 * the app-wide Glide instance.
 */
@Suppress("DEPRECATION")
class GlideImageLoader : MImageLoader {
    /**
     * Loads an in-memory Bitmap; placeholder and error default to 0, so the public Bitmap overload
     * gets neither, only the optional circle crop.
     */
    private fun loadWithBitmap(
        imageView: ImageView,
        bitmap: Bitmap,
        placeHolder: Int = 0,
        drawableError: Int = 0,
        isCircleCrop: Boolean = false
    ) {
        val options = requestOptionsBuilder(
            placeHolder = placeHolder,
            drawableError = drawableError,
            isClean = false,
            isCircleCrop = isCircleCrop
        )
        // into replaces any earlier Glide request on the same ImageView, so a reused view ends up
        // showing only the latest image.
        Glide
            .with(imageView.context)
            .load(bitmap)
            .apply(options)
            .into(imageView)
    }

    /**
     * Same flow as loadWithBitmap but for a File; isClean is fixed to false here, so file loads
     * always go through Glide's caches.
     */
    private fun loadWithFile(
        imageView: ImageView,
        file: File,
        placeHolder: Int = 0,
        drawableError: Int = 0,
        isCircleCrop: Boolean = false
    ) {
        val options = requestOptionsBuilder(
            placeHolder = placeHolder,
            drawableError = drawableError,
            isClean = false,
            isCircleCrop = isCircleCrop
        )
        Glide
            .with(imageView.context)
            .load(file)
            .apply(options)
            .into(imageView)
    }

    /**
     * The only helper that manages a loading View: it is shown first and hidden on both success
     * and failure, so it is visible only while the request is pending.
     */
    private fun loadWithPath(
        imageView: ImageView,
        view: View,
        path: String,
        placeHolder: Int = 0,
        drawableError: Int = 0,
        isClean: Boolean = false,
        isCircleCrop: Boolean = false
    ) {
        // This must come before into: a memory-cache hit can call onResourceReady inside into, and
        // setting VISIBLE afterwards would leave the view showing.
        view.visibility = View.VISIBLE
        val options = requestOptionsBuilder(
            placeHolder = placeHolder,
            drawableError = drawableError,
            isClean = isClean,
            isCircleCrop = isCircleCrop
        )
        Glide
            .with(imageView.context)
            .load(path)
            .apply(options)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>?,
                    isFirstResource: Boolean
                ): Boolean {
                    view.visibility = View.GONE
                    // Returning false lets Glide go on and put the error drawable, if any, into
                    // the ImageView; true would leave the target untouched.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    view.visibility = View.GONE
                    // false lets Glide set the loaded drawable on the ImageView as usual; the
                    // listener only hides the loading view.
                    return false
                }
            })
            .into(imageView)
    }

    /**
     * Path load with optional placeholder and error drawables, no circle crop and caching kept on.
     */
    private fun loadWithPath(
        imageView: ImageView,
        path: String,
        placeHolder: Int = 0,
        drawableError: Int = 0
    ) {
        val options = requestOptionsBuilder(
            placeHolder = placeHolder,
            drawableError = drawableError,
            isCircleCrop = false,
            isClean = false
        )
        Glide
            .with(imageView.context)
            .load(path)
            .apply(options)
            .into(imageView)
    }

    /**
     * Path load decoded to a fixed size instead of the ImageView's measured size; no placeholder,
     * error drawable or crop.
     */
    private fun loadWithPath(
        imageView: ImageView,
        path: String,
        size: Pair<Int, Int>
    ) {
        val options = requestOptionsBuilder(
            isCircleCrop = false,
            isClean = false
        )
        // override changes options in place; width comes first, so Pair(200, 100) gives an image
        // 200 px wide and 100 px high.
        options.override(size.first, size.second)

        Glide
            .with(imageView.context)
            .load(path)
            .apply(options)
            .into(imageView)
    }

    /**
     * Path load whose only choice is whether to bypass the caches; the two-argument path overload
     * reaches it with isClean false.
     */
    private fun loadWithPath(
        imageView: ImageView,
        path: String,
        isClean: Boolean = false
    ) {
        val options = requestOptionsBuilder(
            isCircleCrop = false,
            isClean = isClean
        )
        Glide
            .with(imageView.context)
            .load(path)
            .apply(options)
            .into(imageView)
    }

    /**
     * Each setter below alters options itself and its returned value is dropped, which is why the
     * CheckResult lint is suppressed.
     */
    @SuppressLint("CheckResult")
    private fun requestOptionsBuilder(
        placeHolder: Int = 0,
        drawableError: Int = 0,
        isClean: Boolean = false,
        isCircleCrop: Boolean = false
    ): RequestOptions {
        val options = RequestOptions()

        // 0 means no drawable, since 0 is never a valid resource id; for example placeHolder 0
        // with a nonzero drawableError sets only the error image.
        if (placeHolder != 0) {
            options.placeholder(placeHolder)
        }

        if (drawableError != 0) {
            options.error(drawableError)
        }

        // isClean skips both the disk and the memory cache, so the image is fetched from its
        // source on every load and stored in neither.
        if (isClean) {
            options.diskCacheStrategy(DiskCacheStrategy.NONE)
            options.skipMemoryCache(true)
        }

        // circleCrop center-crops the image and clips it to a circle.
        if (isCircleCrop) {
            options.circleCrop()
        }

        return options
    }

    override fun clean(context: Context) {
        // Empties both caches of the app-wide Glide instance, so every later load is fetched
        // again.
        // Glide clears memory on the main thread and disk on a background thread.
        val glide = Glide.get(context)
        // Chooses by calling thread: from the main thread the disk clear goes to a new thread;
        // from any other thread the memory clear is posted to the main looper and the disk clear
        // runs on the caller, blocking it until done.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory()
            Thread { glide.clearDiskCache() }.start()
        } else {
            Handler(Looper.getMainLooper()).post { glide.clearMemory() }
            glide.clearDiskCache()
        }
    }

    override fun load(
        imageView: ImageView,
        bitmap: Bitmap,
        isCircleCrop: Boolean
    ) {
        // Only the crop flag is passed; placeholder and error stay at 0.
        loadWithBitmap(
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
        // Resolves to the helper with a loading view; no placeholder, error drawable or crop, and
        // caching stays on.
        loadWithPath(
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
        // isClean is fixed to false; the next overload passes it through instead.
        loadWithPath(
            imageView = imageView,
            view = viewLoading,
            path = path,
            placeHolder = placeHolder,
            drawableError = drawableError,
            isCircleCrop = isCircleCrop,
            isClean = false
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
        loadWithPath(
            imageView = imageView,
            view = viewLoading,
            path = path,
            placeHolder = placeHolder,
            drawableError = drawableError,
            isClean = isClean,
            isCircleCrop = isCircleCrop
        )
    }

    override fun load(
        imageView: ImageView,
        viewLoading: View,
        path: String,
        isClean: Boolean
    ) {
        // Same as the overload above but without placeholder, error drawable or circle crop.
        loadWithPath(
            imageView = imageView,
            view = viewLoading,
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
        loadWithPath(
            imageView = imageView,
            view = viewLoading,
            path = path,
            isClean = isClean,
            isCircleCrop = isCircleCrop
        )
    }

    override fun load(
        imageView: ImageView,
        file: File
    ) {
        // File load with every default: no placeholder, error drawable or crop.
        loadWithFile(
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
        loadWithFile(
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
        TODO()
    }

    override fun load(
        imageView: ImageView,
        file: File,
        isCircleCrop: Boolean
    ) {
        loadWithFile(
            imageView = imageView,
            file = file,
            isCircleCrop = isCircleCrop
        )
    }

    override fun load(
        imageView: ImageView,
        path: String
    ) {
        // Routed to the isClean helper with caching kept, which gives a plain path load.
        loadWithPath(
            imageView = imageView,
            path = path,
            isClean = false
        )
    }

    override fun load(
        imageView: ImageView,
        path: String,
        placeHolder: Int,
        drawableError: Int
    ) {
        loadWithPath(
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
        TODO()
    }

    override fun load(
        imageView: ImageView,
        path: String,
        size: Pair<Int, Int>
    ) {
        // The Pair is passed unchanged to the size helper; see there for which side is width.
        loadWithPath(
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
        // isClean true makes this load bypass both caches.
        loadWithPath(
            imageView = imageView,
            path = path,
            isClean = isClean
        )
    }

    override fun loadUnsecure(imageView: ImageView, path: String) {
        TODO()
    }

    override fun loadUnsecure(imageView: ImageView, path: String, placeHolder: Int) {
        TODO()
    }

    override fun loadWithLoader(
        loader: MImageLoaderType,
        imageView: ImageView,
        path: String
    ) {
        TODO()
    }
}
