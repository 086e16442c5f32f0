/*
 * Serves image requests for file URIs whose first path segment is android_asset. It opens the
 * asset through the AssetManager and wraps the stream as an Okio source reported as loaded from
 * disk. canHandleRequest decides whether load applies, and load fetches the AssetManager lazily
 * under a lock.
 */
package app.image.loader;

import android.content.Context;
import android.content.res.AssetManager;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

import okio.Okio;
import okio.Source;

public class AssetRequestHandler extends RequestHandler {
    public final Context context;

    public AssetManager assetManager;
    public final Object lock = new Object();

    public AssetRequestHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return "file".equals(data.uri.getScheme())
                && !data.uri.getPathSegments().isEmpty()
                && "android_asset".equals(data.uri.getPathSegments().get(0));
    }

    @Override
    public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
        AssetManager assetManager;
        // The lock makes the lazy fetch and the read one step, so concurrent loads see the same
        // manager; the local copy is then used outside the lock.
        synchronized (lock) {
            if (this.assetManager == null) {
                this.assetManager = context.getAssets();
            }
            assetManager = this.assetManager;
        }
        // 22 is the length of the "file:///android_asset/" prefix
        Source source =
                Okio.source(
                        assetManager.open(data.uri.toString().substring(22)));
        return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
    }
}
