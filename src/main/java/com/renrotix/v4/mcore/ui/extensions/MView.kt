/*
 * Kotlin extension functions on View that wrap common platform calls: tinting the background,
 * hiding the soft keyboard, removing a global layout listener, setting a background drawable and
 * showing a Snackbar. Each is a single stateless call on the receiver, so they can be called in
 * any order.
 */
package com.renrotix.v4.mcore.ui.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.annotation.Keep

import com.google.android.material.snackbar.Snackbar

@Keep
fun View.mBackgroundTintList(color: Int) {
    // ColorStateList.valueOf builds a single-state list, so the same tint applies whether the view
    // is pressed, focused or idle.
    backgroundTintList = ColorStateList.valueOf(color)
}

@Keep
fun View.mBackgroundTintList(tint: ColorStateList) {
    this.backgroundTintList = tint
}

@Keep
fun View.mHideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

@Keep
fun View.mRemoveOnGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener){
    viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

@Keep
fun View.mSetBackgroundDrawable(bitmapDrawable: BitmapDrawable?) = this.setBackgroundDrawable(bitmapDrawable)

@Keep
fun View.mSetBackgroundDrawable(drawable: Drawable?) = this.setBackgroundDrawable(drawable)

@Keep
fun View.mShowSnackBar(error : String, duration : Int = Snackbar.LENGTH_SHORT){
    Snackbar.make(this,error,duration).show()
}
