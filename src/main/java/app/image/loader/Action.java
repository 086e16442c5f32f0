/*
 * Ties an image request to the target that should receive its bitmap. The target is held only
 * weakly, so the action does not keep it alive. The weak reference is registered on
 * picasso.referenceQueue and points back to its action, so code that drains that queue can map a
 * collected target to its action. Subclasses supply complete for a loaded bitmap and error for a
 * failure.
 */
package app.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class Action<T> {
    public final Picasso picasso;
    public final Request request;

    public final WeakReference<T> targetRef;
    public final boolean noFade;
    public final int errorResId;
    public final int targetWidth;
    public final int targetHeight;
    public final Object key;
    public final Drawable errorDrawable;
    public final String tag;

    public boolean willReplay;
    public boolean cancelled;

    public Action(
            Picasso picasso,
            T target,
            Request request,
            int targetWidth,
            int targetHeight,
            int errorResId,
            Drawable errorDrawable,
            String tag,
            Object key,
            boolean noFade) {
        this.picasso = picasso;
        this.request = request;
        // A null target gives a null targetRef, so getTarget returns null from the start.
        this.targetRef =
                target == null
                        ? null
                        : new RequestWeakReference<>(this, target, picasso.referenceQueue);
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.noFade = noFade;
        this.errorResId = errorResId;
        this.errorDrawable = errorDrawable;
        this.tag = tag;
        // Without a caller key the action itself is the key, so each keyless action gets a
        // distinct key object.
        this.key = key != null ? key : this;
    }

    public abstract void complete(Bitmap result, Picasso.LoadedFrom from);

    public abstract void error(Exception e);

    /**
     * Only sets the flag; nothing here stops a load already under way.
     */
    public void cancel() {
        cancelled = true;
    }

    public T getTarget() {
        // Returns null both when no target was given and once the weakly held target has been
        // garbage-collected.
        return targetRef == null ? null : targetRef.get();
    }

    /**
     * Weak reference that also carries its owning action, so a reference taken from the queue
     * leads back to the request.
     */
    public static class RequestWeakReference<M> extends WeakReference<M> {
        public final Action action;

        public RequestWeakReference(Action action, M referent, ReferenceQueue<? super M> q) {
            super(referent, q);
            this.action = action;
        }
    }
}
