/*
 * Binds list_course_index_row, a ConstraintLayout row with a RoundedImageView and text views for
 * courseCategory, courseFree, courseName and courseRating. The two inflate overloads feed the
 * inflated root into bind. bind resolves the five children by id in turn and throws on the first
 * one not found. Because courseImage is a RoundedImageView from the makeramen library, the layout
 * must declare that class under the course_image id.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.talrolor.ostaadapp.R;

public final class ListCourseIndexRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView courseCategory;

    @NonNull
    public final AppCompatTextView courseFree;

    @NonNull
    public final RoundedImageView courseImage;

    @NonNull
    public final AppCompatTextView courseName;

    @NonNull
    public final AppCompatTextView courseRating;

    private ListCourseIndexRowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView courseCategory, @NonNull AppCompatTextView courseFree,
            @NonNull RoundedImageView courseImage, @NonNull AppCompatTextView courseName,
            @NonNull AppCompatTextView courseRating) {
        this.rootView = rootView;
        this.courseCategory = courseCategory;
        this.courseFree = courseFree;
        this.courseImage = courseImage;
        this.courseName = courseName;
        this.courseRating = courseRating;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCourseIndexRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent, so no parent layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCourseIndexRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true, the addView below
        // attaches the root instead, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.list_course_index_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCourseIndexRowBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id holding the id just searched, so only the first
        // missing child in order is reported.
        missingId: {
            id = R.id.course_category;
            AppCompatTextView courseCategory = ViewBindings.findChildViewById(rootView, id);
            if (courseCategory == null) {
                break missingId;
            }

            id = R.id.course_free;
            AppCompatTextView courseFree = ViewBindings.findChildViewById(rootView, id);
            if (courseFree == null) {
                break missingId;
            }

            id = R.id.course_image;
            // The result is cast to the declared type by inference. If course_image is some other
            // view class, the assignment throws ClassCastException, not the missing-view error.
            RoundedImageView courseImage = ViewBindings.findChildViewById(rootView, id);
            if (courseImage == null) {
                break missingId;
            }

            id = R.id.course_name;
            AppCompatTextView courseName = ViewBindings.findChildViewById(rootView, id);
            if (courseName == null) {
                break missingId;
            }

            id = R.id.course_rating;
            AppCompatTextView courseRating = ViewBindings.findChildViewById(rootView, id);
            if (courseRating == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so the layout's root must be a
            // ConstraintLayout.
            return new ListCourseIndexRowBinding((ConstraintLayout) rootView, courseCategory,
                    courseFree, courseImage, courseName, courseRating);
        }
        // For example, a missing course_rating yields a message ending in
        // ir.talrolor.ostaadapp:id/course_rating.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
