/*
 * Wraps the layout_radio_row view tree so callers reach its children through typed final fields
 * instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.layout_radio_row and hand the root to bind. bind looks up each required child by id,
 * stops at the first absent one, and reaches the private constructor only when all are found. The
 * root must be a ConstraintLayout; it is exposed both by getRoot and as radioLayout.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class LayoutRadioRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView9;

    @NonNull
    public final AppCompatTextView radioAllCourses;

    @NonNull
    public final AppCompatTextView radioDesc;

    @NonNull
    public final LinearLayoutCompat radioLatest;

    /**
     * Same object as rootView, because bind takes it from the cast root rather than from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout radioLayout;

    @NonNull
    public final AppCompatTextView radioPlay;

    @NonNull
    public final AppCompatTextView textView12;

    /**
     * Private, so bind is the only way to build an instance. bind passes each view only after
     * checking it is non-null, which is what the NonNull fields rely on.
     */
    private LayoutRadioRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView9, @NonNull AppCompatTextView radioAllCourses, @NonNull AppCompatTextView radioDesc, @NonNull LinearLayoutCompat radioLatest, @NonNull ConstraintLayout radioLayout, @NonNull AppCompatTextView radioPlay, @NonNull AppCompatTextView textView12) {
        this.rootView = rootView;
        this.imageView9 = imageView9;
        this.radioAllCourses = radioAllCourses;
        this.radioDesc = radioDesc;
        this.radioLatest = radioLatest;
        this.radioLayout = radioLayout;
        this.radioPlay = radioPlay;
        this.textView12 = textView12;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRadioRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRadioRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the inflater can still use parent to build layout
        // params while attaching is done on the next lines. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.layout_radio_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRadioRowBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the id just searched, so
        // the exception below names the first missing view in lookup order.
        missingId: {
            id = R.id.imageView9;
            AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.radio_all_courses;
            AppCompatTextView radioAllCourses = ViewBindings.findChildViewById(rootView, id);
            if (radioAllCourses == null) {
                break missingId;
            }

            id = R.id.radio_desc;
            AppCompatTextView radioDesc = ViewBindings.findChildViewById(rootView, id);
            if (radioDesc == null) {
                break missingId;
            }

            id = R.id.radio_latest;
            LinearLayoutCompat radioLatest = ViewBindings.findChildViewById(rootView, id);
            if (radioLatest == null) {
                break missingId;
            }

            // No lookup here: radioLayout is the root itself. A root that is not a
            // ConstraintLayout fails at this cast with ClassCastException rather than with the
            // missing-view error.
            ConstraintLayout radioLayout = (ConstraintLayout) rootView;

            id = R.id.radio_play;
            AppCompatTextView radioPlay = ViewBindings.findChildViewById(rootView, id);
            if (radioPlay == null) {
                break missingId;
            }

            id = R.id.textView12;
            AppCompatTextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            return new LayoutRadioRowBinding((ConstraintLayout) rootView, imageView9,
                    radioAllCourses, radioDesc, radioLatest, radioLayout, radioPlay, textView12);
        }
        // getResourceName gives the package:type/entry form. For example, if the radio_play lookup
        // failed, the message ends with ir.talrolor.ostaadapp:id/radio_play.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
