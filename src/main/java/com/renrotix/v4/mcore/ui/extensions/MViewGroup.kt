/*
 * Extension helpers on ViewGroup, FrameLayout and LinearLayout that resolve colour and drawable
 * resources through ContextCompat, inflate layouts into the receiver and set background drawables.
 * None keeps state, and each call reads the receiver's context at call time.
 */
package com.renrotix.v4.mcore.ui.extensions

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.Keep
import androidx.core.content.ContextCompat

@Keep
fun ViewGroup.mColor(colorResource : Int = 0) = ContextCompat.getColor(this.context, colorResource)

@Keep
fun ViewGroup.mDrawable(drawableResource: Int = 0) : Drawable? {
    this.context?.let {
        return ContextCompat.getDrawable(it, drawableResource)
    }
    return null
}

@Keep
fun FrameLayout.mVectorDrawable(drawableResource: Int = 0) = ContextCompat.getDrawable(this.context, drawableResource)

@Keep
fun LinearLayout.mColor(colorResource: Int = 0) = ContextCompat.getColor(this.context, colorResource)

@Keep
fun LinearLayout.mDrawable(drawableResource: Int = 0) : Drawable? {
    this.context?.let {
        return ContextCompat.getDrawable(it, drawableResource)
    }
    return null
}

@Keep
fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)


@Keep
fun ViewGroup.mInflate(layoutRes: Int, attachToRoot : Boolean = false): View =
        LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

@Keep
fun LinearLayout.mSetBackgroundDrawable(bitmapDrawable: BitmapDrawable?) = this.setBackgroundDrawable(bitmapDrawable)

@Keep
fun LinearLayout.mSetBackgroundDrawable(drawable: Drawable?) = this.setBackgroundDrawable(drawable)
