/*
 * Binds the fragment_m_doctor_schedule layout to one object holding typed references to its
 * ScrollView root and twenty-three descendant views, so callers read each view from a final field
 * instead of searching the tree. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up every view by ID in a fixed order and constructs the object only once all of them
 * are found. A missing view stops construction with a NullPointerException naming its resource,
 * and a root that is not a ScrollView fails with a ClassCastException.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * @noinspection ALL
 */
public final class FragmentMDoctorScheduleBinding {
    /**
     * Reached only through getRoot; it is the same view object that bind received, cast to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each public field is set once from a lookup in bind. bind throws before construction if any
     * lookup returns null, so no field of a constructed binding is ever null.
     */
    @NonNull
    public final MTextView MTextView;

    @NonNull
    public final MTextView MTextView2;

    @NonNull
    public final MTextView MTextView3;

    @NonNull
    public final MTextView MTextView4;

    @NonNull
    public final MTextView MTextView5;

    @NonNull
    public final MButton btnSearch;

    /**
     * The seven day buttons are looked up independently across the whole tree. bind checks only
     * that each ID exists somewhere under the root, not that the button sits inside
     * linearLayoutDays.
     */
    @NonNull
    public final MButton dayFriButton;

    @NonNull
    public final MButton dayMonButton;

    @NonNull
    public final MButton daySatButton;

    @NonNull
    public final MButton daySunButton;

    @NonNull
    public final MButton dayThuButton;

    @NonNull
    public final MButton dayTueButton;

    @NonNull
    public final MButton dayWedButton;

    /**
     * Required like every other field: a layout without this ID makes bind fail even if no caller
     * reads the field.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final LinearLayoutCompat linearLayoutDays;

    /**
     * The binding holds only the RecyclerView references; nothing here sets an adapter or layout
     * manager on them.
     */
    @NonNull
    public final RecyclerView rvMedicalCenter;

    @NonNull
    public final RecyclerView rvSpecialty;

    @NonNull
    public final MTextView tvAddMedicalCenter;

    @NonNull
    public final MTextView tvAddSpecialty;

    @NonNull
    public final MTextView tvEndHour;

    @NonNull
    public final MTextView tvSearchMedicalCenter;

    @NonNull
    public final MTextView tvSearchSpecialty;

    @NonNull
    public final MTextView tvStarHour;

    /**
     * Private, so instances come only from bind, which has already checked every argument; the
     * constructor stores the references without checking them again.
     */
    private FragmentMDoctorScheduleBinding(@NonNull ScrollView rootView, @NonNull MTextView mTextView,
            @NonNull MTextView mTextView2, @NonNull MTextView mTextView3, @NonNull MTextView mTextView4,
            @NonNull MTextView mTextView5, @NonNull MButton btnSearch, @NonNull MButton dayFriButton,
            @NonNull MButton dayMonButton, @NonNull MButton daySatButton, @NonNull MButton daySunButton,
            @NonNull MButton dayThuButton, @NonNull MButton dayTueButton, @NonNull MButton dayWedButton,
            @NonNull Guideline guideline2, @NonNull LinearLayoutCompat linearLayoutDays,
            @NonNull RecyclerView rvMedicalCenter, @NonNull RecyclerView rvSpecialty,
            @NonNull MTextView tvAddMedicalCenter, @NonNull MTextView tvAddSpecialty, @NonNull MTextView tvEndHour,
            @NonNull MTextView tvSearchMedicalCenter, @NonNull MTextView tvSearchSpecialty,
            @NonNull MTextView tvStarHour) {
        this.rootView = rootView;
        this.MTextView = mTextView;
        this.MTextView2 = mTextView2;
        this.MTextView3 = mTextView3;
        this.MTextView4 = mTextView4;
        this.MTextView5 = mTextView5;
        this.btnSearch = btnSearch;
        this.dayFriButton = dayFriButton;
        this.dayMonButton = dayMonButton;
        this.daySatButton = daySatButton;
        this.daySunButton = daySunButton;
        this.dayThuButton = dayThuButton;
        this.dayTueButton = dayTueButton;
        this.dayWedButton = dayWedButton;
        this.guideline2 = guideline2;
        this.linearLayoutDays = linearLayoutDays;
        this.rvMedicalCenter = rvMedicalCenter;
        this.rvSpecialty = rvSpecialty;
        this.tvAddMedicalCenter = tvAddMedicalCenter;
        this.tvAddSpecialty = tvAddSpecialty;
        this.tvEndHour = tvEndHour;
        this.tvSearchMedicalCenter = tvSearchMedicalCenter;
        this.tvSearchSpecialty = tvSearchSpecialty;
        this.tvStarHour = tvStarHour;
    }

    /**
     * Returns the exact view bind received, typed as ScrollView so callers need no cast.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no parent to build LayoutParams from; the root's
     * layout attributes from XML are not applied, and the view stays detached.
     */
    @NonNull
    public static FragmentMDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, which makes inflate return the layout's own
        // root rather than the parent. The parent is passed only so the root gets matching
        // LayoutParams, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_m_doctor_schedule, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree that was inflated elsewhere; rootView must be the root of this layout, since
     * it is cast to ScrollView and every ID is searched for beneath it.
     */
    @NonNull
    public static FragmentMDoctorScheduleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // The lookups run in a fixed order, so when several views are missing only the first one
        // is reported. For example, if dayMonButton and tvEndHour are both absent, id holds
        // R.id.dayMonButton at the break, the message names that view, and tvEndHour is never
        // looked up.
        missingId: {
            id = R.id.MTextView;
            // findViewById searches rootView and all of its descendants. The generic result is
            // cast when it is assigned, so a view with this ID but another class fails here with a
            // ClassCastException rather than with the missing-view message.
            MTextView mTextView = rootView.findViewById(id);
            if (mTextView == null) {
                break missingId;
            }

            id = R.id.MTextView2;
            MTextView mTextView2 = rootView.findViewById(id);
            if (mTextView2 == null) {
                break missingId;
            }

            id = R.id.MTextView3;
            MTextView mTextView3 = rootView.findViewById(id);
            if (mTextView3 == null) {
                break missingId;
            }

            id = R.id.MTextView4;
            MTextView mTextView4 = rootView.findViewById(id);
            if (mTextView4 == null) {
                break missingId;
            }

            id = R.id.MTextView5;
            MTextView mTextView5 = rootView.findViewById(id);
            if (mTextView5 == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            MButton btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.dayFriButton;
            MButton dayFriButton = rootView.findViewById(id);
            if (dayFriButton == null) {
                break missingId;
            }

            id = R.id.dayMonButton;
            MButton dayMonButton = rootView.findViewById(id);
            if (dayMonButton == null) {
                break missingId;
            }

            id = R.id.daySatButton;
            MButton daySatButton = rootView.findViewById(id);
            if (daySatButton == null) {
                break missingId;
            }

            id = R.id.daySunButton;
            MButton daySunButton = rootView.findViewById(id);
            if (daySunButton == null) {
                break missingId;
            }

            id = R.id.dayThuButton;
            MButton dayThuButton = rootView.findViewById(id);
            if (dayThuButton == null) {
                break missingId;
            }

            id = R.id.dayTueButton;
            MButton dayTueButton = rootView.findViewById(id);
            if (dayTueButton == null) {
                break missingId;
            }

            id = R.id.dayWedButton;
            MButton dayWedButton = rootView.findViewById(id);
            if (dayWedButton == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.linearLayoutDays;
            LinearLayoutCompat linearLayoutDays = rootView.findViewById(id);
            if (linearLayoutDays == null) {
                break missingId;
            }

            id = R.id.rvMedicalCenter;
            RecyclerView rvMedicalCenter = rootView.findViewById(id);
            if (rvMedicalCenter == null) {
                break missingId;
            }

            id = R.id.rvSpecialty;
            RecyclerView rvSpecialty = rootView.findViewById(id);
            if (rvSpecialty == null) {
                break missingId;
            }

            id = R.id.tvAddMedicalCenter;
            MTextView tvAddMedicalCenter = rootView.findViewById(id);
            if (tvAddMedicalCenter == null) {
                break missingId;
            }

            id = R.id.tvAddSpecialty;
            MTextView tvAddSpecialty = rootView.findViewById(id);
            if (tvAddSpecialty == null) {
                break missingId;
            }

            id = R.id.tvEndHour;
            MTextView tvEndHour = rootView.findViewById(id);
            if (tvEndHour == null) {
                break missingId;
            }

            id = R.id.tvSearchMedicalCenter;
            MTextView tvSearchMedicalCenter = rootView.findViewById(id);
            if (tvSearchMedicalCenter == null) {
                break missingId;
            }

            id = R.id.tvSearchSpecialty;
            MTextView tvSearchSpecialty = rootView.findViewById(id);
            if (tvSearchSpecialty == null) {
                break missingId;
            }

            id = R.id.tvStarHour;
            MTextView tvStarHour = rootView.findViewById(id);
            if (tvStarHour == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups succeed; the cast to ScrollView
            // therefore throws only after every view has been found.
            return new FragmentMDoctorScheduleBinding((ScrollView) rootView, mTextView, mTextView2, mTextView3,
                    mTextView4, mTextView5, btnSearch, dayFriButton, dayMonButton, daySatButton, daySunButton,
                    dayThuButton, dayTueButton, dayWedButton, guideline2, linearLayoutDays, rvMedicalCenter,
                    rvSpecialty, tvAddMedicalCenter, tvAddSpecialty, tvEndHour, tvSearchMedicalCenter,
                    tvSearchSpecialty, tvStarHour);
        }
        // id still holds the ID whose lookup returned null. getResourceName returns it in
        // package:type/entry form, so the message ends with something like id/tvEndHour qualified
        // by the package.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns null, which keeps its @NonNull contract.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
