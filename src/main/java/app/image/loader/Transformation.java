/*
 * Declares a bitmap-to-bitmap transform step together with a string key.
 */
package app.image.loader;

import android.graphics.Bitmap;

public interface Transformation {
    Bitmap transform(Bitmap source);
    String key();
}
