/*
 * Turns the courses layout into an object with one typed field per required view. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id in a fixed
 * order. It either returns a fully populated binding or throws at the first id it cannot find. The
 * root LinearLayout also serves as llMain, so bind casts the root instead of searching for that
 * view.
 */
package com.telrilor.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telrilor.library.R;

/**
 * Holds typed references to the views of fragment_telrilor_courses_new, looked up once in bind.
 */
public final class FragmentTelrilorCoursesNewBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object stored in llMain.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final CollapsingToolbarLayout collapseToolbar;

    @NonNull
    public final ImageView header;

    @NonNull
    public final Toolbar innerToolbar;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final ConstraintLayout llTabHeader;

    @NonNull
    public final TextView tvAll;

    @NonNull
    public final TextView tvPopular;

    @NonNull
    public final ViewPager vpCourses;

    /**
     * Private, so only bind creates instances, and it does so only after every lookup has
     * succeeded; each public field is therefore non-null.
     */
    private FragmentTelrilorCoursesNewBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull CollapsingToolbarLayout collapseToolbar,
            @NonNull ImageView header,
            @NonNull Toolbar innerToolbar,
            @NonNull LinearLayout llMain,
            @NonNull ConstraintLayout llTabHeader,
            @NonNull TextView tvAll,
            @NonNull TextView tvPopular,
            @NonNull ViewPager vpCourses) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapseToolbar = collapseToolbar;
        this.header = header;
        this.innerToolbar = innerToolbar;
        this.llMain = llMain;
        this.llTabHeader = llTabHeader;
        this.tvAll = tvAll;
        this.tvPopular = tvPopular;
        this.vpCourses = vpCourses;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTelrilorCoursesNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the root's layout parameters
        // against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTelrilorCoursesNewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached, using parent only for layout parameters, then attaches
        // manually if requested; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_telrilor_courses_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Validation of the inflated tree happens in bind, so a layout lacking any required id
        // fails here rather than later.
        return bind(root);
    }

    @NonNull
    public static FragmentTelrilorCoursesNewBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a failed lookup the code below the block
        // can report which view was absent.
        int id;
        // Any break leaves this labeled block and falls through to the throw; the only way to
        // return normally is to reach the constructor call at its end.
        missingId:
        {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.collapseToolbar;
            CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapseToolbar == null) {
                break missingId;
            }

            id = R.id.header;
            ImageView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.innerToolbar;
            Toolbar innerToolbar = ViewBindings.findChildViewById(rootView, id);
            if (innerToolbar == null) {
                break missingId;
            }

            // No lookup is needed because the root itself is this view; a root that is not a
            // LinearLayout fails this cast with a ClassCastException.
            LinearLayout llMain = (LinearLayout) rootView;

            id = R.id.llTabHeader;
            ConstraintLayout llTabHeader = ViewBindings.findChildViewById(rootView, id);
            if (llTabHeader == null) {
                break missingId;
            }

            id = R.id.tvAll;
            TextView tvAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAll == null) {
                break missingId;
            }

            id = R.id.tvPopular;
            TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
            if (tvPopular == null) {
                break missingId;
            }

            id = R.id.vpCourses;
            ViewPager vpCourses = ViewBindings.findChildViewById(rootView, id);
            if (vpCourses == null) {
                break missingId;
            }

            // The root is cast again for the rootView field, so rootView and llMain refer to the
            // same view.
            return new FragmentTelrilorCoursesNewBinding((LinearLayout) rootView, appbar,
                    collapseToolbar, header, innerToolbar, llMain, llTabHeader, tvAll, tvPopular,
                    vpCourses);
        }
        // Converts the numeric id into its full resource name, so that if, say, tvPopular is
        // absent, the message names tvPopular rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
