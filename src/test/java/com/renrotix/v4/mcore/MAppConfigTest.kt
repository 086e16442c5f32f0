/*
 * Tests the loading of the app configuration from assets. The first test loads the packaged
 * appConfig.json and hands the success data to a fresh MAppFeatureManager, then looks views up by
 * id and by functionality number. The second test builds an AssetManager over a temporary package
 * holding only a config with an empty ui list, and passes it to the loader through a
 * ContextWrapper, so the load returns a Failure. load is suspending, which is why each test body
 * runs in runBlocking.
 */
package com.renrotix.v4.mcore

import android.content.ContextWrapper
import android.content.res.AssetManager
import com.renrotix.v4.mcore.core.config.MAppInfoException
import com.renrotix.v4.mcore.core.config.MAppInfoLoader
import com.renrotix.v4.mcore.core.config.MAppInfoResult
import com.renrotix.v4.mcore.core.feature.MAppFeatureManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class MAppConfigTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun appConfigViewsReachTheFeatureManagerByIdAndFunctionality() = runBlocking {
        val result = MAppInfoLoader(app, "appConfig.json").load()
        val manager = MAppFeatureManager()
        // If the load returned anything but Success, this cast throws ClassCastException and fails
        // the test.
        manager.addFeatureView((result as MAppInfoResult.Success).data)

        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity", manager.viewById("renrotix.login")?.path)
        assertEquals("com.renrotix.cajacusco.modules.contact.ui.CCContactLandingActivity", manager.viewByFunctionality(962)?.path)
        // An id missing from the config gives null rather than an exception.
        assertNull(manager.viewById("renrotix.unknown"))
    }

    @Test
    fun anEmptyUiListFailsTheLoad() = runBlocking {
        val assets = assetsHolding("""{"ui": []}""")
        // Only getAssets is overridden, so the loader reads the crafted package while every other
        // call still goes to the real application.
        val context = object : ContextWrapper(app) {
            override fun getAssets(): AssetManager = assets
        }
        val result = MAppInfoLoader(context, "appConfig.json").load()
        assertTrue((result as MAppInfoResult.Failure).exception is MAppInfoException)
        // result can be read as a Failure without a second cast, because the cast on the line
        // above smart-casts the val.
        assertEquals("Feature list is empty !", result.exception.message)
    }

    /** An AssetManager over a package holding only assets/appConfig.json with the given text. */
    private fun assetsHolding(config: String): AssetManager {
        // The temporary file is removed when the JVM exits, not when the test ends.
        val apk = File.createTempFile("config", ".apk").apply { deleteOnExit() }
        // use closes the zip, which writes its central directory before the asset manager opens
        // the file.
        ZipOutputStream(apk.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("assets/appConfig.json"))
            zip.write(config.toByteArray())
            zip.closeEntry()
        }
        // The no-argument constructor and addAssetPath are not public API, so reflection reaches
        // them; the zip is added like an app package, so its assets/appConfig.json entry is opened
        // under the name appConfig.json.
        val assets = AssetManager::class.java.getDeclaredConstructor().newInstance()
        AssetManager::class.java.getMethod("addAssetPath", String::class.java).invoke(assets, apk.path)
        return assets
    }
}
