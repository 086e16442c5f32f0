/*
 * Holds the profile screen's views and hands them out under the layout's id names through getters,
 * several of which return the same view under two names. The constructor takes every view of the
 * layout but keeps only those the getters return. The fields are final and set once, so each
 * getter returns the same view for the binding's whole life.
 */
package com.renrotix.cajacusco.modules.profile.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Icons, progress indicators and texts
 */
public final class FragmentCcProfileBinding {

    public final RelativeLayout relativeRoot;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final MProgressBarLayout progressLayout;

    public final ProgressBar progressBar;

    public final RelativeLayout relativeSecond;

    public final MTextView text1;

    public final MTextView text2;

    public final MTextView text3;

    public final MTextView text4;

    public final MTextView text5;

    public final MTextView text6;

    public final MTextView text7;

    public final MTextView text8;

    public final MTextView text9;

    /**
     * Fields text1 to text8 receive the arguments text10 to text17 in order, while text9 keeps the
     * text9 argument. For example, getTvDni returns whatever was passed as text10, and
     * getTvUserName returns text17. Reordering these assignments changes which label each getter
     * returns.
     */
    public FragmentCcProfileBinding(RelativeLayout relativeRoot, MTextView text1, MTextView text2, MTextView text3, MTextView text4, MTextView text5, MTextView text6, MTextView text7, MTextView text8, FrameLayout frame1, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, LinearLayout linearSocial, MProgressBarLayout progressLayout, ProgressBar progressBar, RelativeLayout relativeSecond, MTextView text9, MTextView text10, MTextView text11, MTextView text12, MTextView text13, MTextView text14, MTextView text15, MTextView text16, MTextView text17) {
        this.relativeRoot = relativeRoot;

        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.relativeSecond = relativeSecond;
        this.text1 = text10;
        this.text2 = text11;
        this.text3 = text12;
        this.text4 = text13;
        this.text5 = text14;
        this.text6 = text15;
        this.text7 = text16;
        this.text8 = text17;
        this.text9 = text9;
    }

    // The views under the ids of fragment_cc_profile, as the profile screen and its listeners read them.

    public RelativeLayout getRoot() { return relativeRoot; }

    /**
     * This returns the inner relativeSecond layout, not the outer root that getRoot returns.
     */
    public RelativeLayout getRootLayout() { return relativeSecond; }

    /**
     * getIvEdit and getUpdateButton return the same iconFirst view, so disabling one disables the
     * other.
     */
    public ImageView getIvEdit() { return iconFirst; }

    /** The photo's edit button, off while a new photo is sent. */
    public ImageView getUpdateButton() { return iconFirst; }

    public ImageView getIvSettings() { return iconSecond; }

    public ImageView getIvUser() { return iconThird; }

    /** The screen's progress layout, shown while the session ends. */
    public MProgressBarLayout getContentView() { return progressLayout; }

    /**
     * getPbPhotoUser and getProgressView return the same progressBar. This is separate from the
     * progressLayout that getContentView returns.
     */
    public ProgressBar getPbPhotoUser() { return progressBar; }

    /** The photo's progress, shown while a new photo is sent. */
    public ProgressBar getProgressView() { return progressBar; }

    /**
     * text9 is the one text field filled from the argument of the same name.
     */
    public MTextView getTvCampus() { return text9; }

    public MTextView getTvDni() { return text1; }

    public MTextView getTvEmail() { return text2; }

    public MTextView getTvLocation() { return text3; }

    public MTextView getTvPhone() { return text4; }

    public MTextView getTvPosition() { return text5; }

    public MTextView getTvRegion() { return text6; }

    public MTextView getTvReport() { return text7; }

    public MTextView getTvUserName() { return text8; }
}
