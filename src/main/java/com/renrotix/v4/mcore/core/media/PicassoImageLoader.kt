package com.renrotix.v4.mcore.core.media

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.annotation.NonNull
import androidx.annotation.Nullable

import com.renrotix.v4.mcore.core.logging.MGlobalLog
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso

import java.io.File
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

import okhttp3.OkHttpClient

/**
 * Picasso-backed MImageLoader. Path-based loads log and return without touching the ImageView when
 * the path is empty, so the view keeps whatever it showed before, and no placeholder or error
 * drawable is applied.
 */
class PicassoImageLoader : MImageLoader {

    private companion object {
        private var sharedUnsecurePicasso: Picasso? = null
    }

    /**
     * Getter the picasso Implementation with its own OkHttp downloader.
     *
     * @param context The [android.content.Context] instance.
     * @return The [com.squareup.picasso.Picasso] instance.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    private fun unsecurePicasso(context: Context): Picasso {
        // The first call builds a client and a Picasso instance that later calls reuse, separate
        // from the shared Picasso.get() one, so images loaded this way do not share its memory cache.
        sharedUnsecurePicasso?.let { return it }
        val clientBuilder: OkHttpClient = OkHttpClient()
        return Picasso.Builder(context.applicationContext)
                .downloader(OkHttp3Downloader(clientBuilder))
                .build()
                .also { sharedUnsecurePicasso = it }
    }

    /**
     * Load an image into ImageView (Implementation)
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param file The [java.io.File] instance.
     */
    override fun load(imageView: ImageView, file: File) =
            Picasso.get()
                    .load(file)
                    .into(imageView, null)

    /**
     * Load an image into ImageView (Unsecure Implementation)
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun loadUnsecure(imageView: ImageView, path: String) {
        // Picasso rejects an empty path string with IllegalArgumentException, so returning early
        // keeps this call from throwing on "".
        if (path.isEmpty()) {
            MGlobalLog.getInstance().i("path empty $path")
            return
        } else {
            unsecurePicasso(imageView.context)
                    .load(path)
                    .into(imageView, null)
        }
    }

    /**
     * Load an image into ImageView (Secure Implementation)
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param file The [java.io.File] instance.
     * @param placeHolder The [android.graphics.drawable.Drawable] resource.
     * @param drawableError The [android.graphics.drawable.Drawable] resource.
     */
    override fun load(imageView: ImageView, file: File, placeHolder: Int, drawableError: Int) {
        Picasso.get()
                .load(file)
                .apply {
                    // Both ids must be non-zero drawable resources; Picasso's placeholder() and
                    // error() throw IllegalArgumentException for 0.
                    this.placeholder(placeHolder)
                    this.error(drawableError)
                }
                .into(imageView, null)
    }

    /**
     * Load an image into ImageView (Unsecure Implementation)
     *
     * @param imageView The [android.widget.ImageView] instance.
     * @param path The [String] instance.
     * @param placeHolder The [android.graphics.drawable.Drawable] resource.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun loadUnsecure(imageView: ImageView, path: String, placeHolder: Int) {
        if (path.isEmpty()) {
            MGlobalLog.getInstance().i("path empty $path")
            return
        } else {
            unsecurePicasso(imageView.context)
                    .load(path)
                    .apply {
                        this.placeholder(placeHolder)
                    }
                    .into(imageView, null)
        }
    }

    override fun clean(context: Context) {
        TODO()
    }

    override fun load(@NonNull imageView: ImageView, @NonNull bitmap: Bitmap, isCircleCrop: Boolean) {
        TODO()
    }

    override fun load(@NonNull imageView: ImageView, @NonNull path: String) =
            if (path.isEmpty()) {
                MGlobalLog.getInstance().i("path empty $path")
            } else {
                Picasso.get()
                        .load(path)
                        .into(imageView, null)
            }


    override fun load(imageView: ImageView, path: String, placeHolder: Int, drawableError: Int) {
        if (path.isEmpty()) {
            MGlobalLog.getInstance().i("path empty $path")
        } else {
            Picasso.get()
                    .load(path)
                    .apply {
                        this.placeholder(placeHolder)
                        this.error(drawableError)
                    }
                    .into(imageView, null)
        }
    }

    override fun load(imageView: ImageView, path: String, size: Pair<Int, Int>) {
        if (path.isEmpty()) {
            MGlobalLog.getInstance().i("path empty $path")
        } else {
            Picasso.get()
                    .load(path)
                    .apply {
                        // Decodes to exactly size.first by size.second pixels, e.g. Pair(200, 100)
                        // gives 200 wide by 100 high. Picasso throws on a negative value or when
                        // both are 0.
                        this.resize(size.first, size.second)
                    }
                    .into(imageView, null)
        }
    }

    override fun load(imageView: ImageView, path: String, isClean: Boolean) {
        if (path.isEmpty()) {
            MGlobalLog.getInstance().i("path empty $path")
        } else {
            if (isClean) {
                Picasso.get()
                        .load(path)
                        .apply {
                            // NO_CACHE skips the memory cache lookup and NO_STORE keeps this
                            // result out of it, so an entry cached by an earlier load of the same
                            // path is not shown.
                            this.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        }
                        .into(imageView, null)
            } else {
                // The path is already known to be non-empty here, so this is the ordinary load
                // that reads and writes the memory cache.
                this.load(imageView, path)
            }
        }
    }

    override fun load(@NonNull imageView: ImageView, view: View, @NonNull path: String) {
        TODO()
    }

    override fun load(imageView: ImageView, viewLoading: View, path: String, isClean: Boolean) {
        TODO()
    }

    override fun load(imageView: ImageView, viewLoading: View, path: String, isCircleCrop: Boolean, isClean: Boolean) {
        TODO()
    }

    override fun load(imageView: ImageView, viewLoading: View, path: String, placeHolder: Int, drawableError: Int, isCircleCrop: Boolean) {
        TODO()
    }

    override fun load(imageView: ImageView, viewLoading: View, path: String, placeHolder: Int, drawableError: Int, isCircleCrop: Boolean, isClean: Boolean) {
        TODO()
    }

    override fun load(@NonNull imageView: ImageView, file: File, @Nullable viewLoading: View?) {
        TODO()
    }

    override fun load(@NonNull imageView: ImageView, file: File, isCircleCrop: Boolean) {
        TODO()
    }

    override fun load(@NonNull imageView: ImageView, path: String, @Nullable viewLoading: View?) {
        TODO()
    }

    override fun loadWithLoader(@NonNull loader: MImageLoaderType, @NonNull imageView: ImageView, @NonNull path: String) {
        TODO()
    }
}
