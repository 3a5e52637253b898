/*
 * Binds list_course_row, a FrameLayout row with thirteen children: a rating bar, a
 * RoundedImageView, and eleven text views for category, courseFree, rating, subtitle, title, and
 * the lecture, rating and student counts with their labels. inflate builds the tree and passes the
 * root to bind. bind resolves each child by id in a fixed order, stops at the first absent one,
 * and only then calls the private constructor. studentsCount is the one plain TextView, so any
 * TextView subclass with that id is accepted; the other text views require AppCompatTextView.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.talrolor.ostaadapp.R;

public final class ListCourseRowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatRatingBar appCompatRatingBar;

    @NonNull
    public final AppCompatTextView courseCategory;

    @NonNull
    public final AppCompatTextView courseFree;

    @NonNull
    public final RoundedImageView courseImage;

    @NonNull
    public final AppCompatTextView courseRating;

    @NonNull
    public final AppCompatTextView courseSubtitle;

    @NonNull
    public final AppCompatTextView courseTitle;

    @NonNull
    public final AppCompatTextView lectureCount;

    @NonNull
    public final AppCompatTextView lectureLabel;

    @NonNull
    public final AppCompatTextView ratingCount;

    @NonNull
    public final AppCompatTextView ratingLabel;

    /**
     * Plain TextView rather than AppCompatTextView, matching the looser type used for its lookup
     * in bind.
     */
    @NonNull
    public final TextView studentsCount;

    @NonNull
    public final AppCompatTextView studentsLabel;

    /**
     * The fourteen arguments follow the order bind passes them. Most share the AppCompatTextView
     * type, so swapping two of them would still compile but wire the wrong views; keep this order
     * aligned with the call in bind.
     */
    private ListCourseRowBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatRatingBar appCompatRatingBar,
            @NonNull AppCompatTextView courseCategory, @NonNull AppCompatTextView courseFree,
            @NonNull RoundedImageView courseImage, @NonNull AppCompatTextView courseRating,
            @NonNull AppCompatTextView courseSubtitle, @NonNull AppCompatTextView courseTitle,
            @NonNull AppCompatTextView lectureCount, @NonNull AppCompatTextView lectureLabel,
            @NonNull AppCompatTextView ratingCount, @NonNull AppCompatTextView ratingLabel,
            @NonNull TextView studentsCount, @NonNull AppCompatTextView studentsLabel) {
        this.rootView = rootView;
        this.appCompatRatingBar = appCompatRatingBar;
        this.courseCategory = courseCategory;
        this.courseFree = courseFree;
        this.courseImage = courseImage;
        this.courseRating = courseRating;
        this.courseSubtitle = courseSubtitle;
        this.courseTitle = courseTitle;
        this.lectureCount = lectureCount;
        this.lectureLabel = lectureLabel;
        this.ratingCount = ratingCount;
        this.ratingLabel = ratingLabel;
        this.studentsCount = studentsCount;
        this.studentsLabel = studentsLabel;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListCourseRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent layout params and no attachment; the caller adds the root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListCourseRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false lets parent supply layout params without attaching. The optional addView below
        // attaches the root and requires a non-null parent.
        View root = inflater.inflate(R.layout.list_course_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListCourseRowBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup leaves this block with id holding the id just searched. For example,
        // if lecture_count is absent, the seven lookups before it succeed and id is lecture_count
        // when the block is left.
        missingId: {
            id = R.id.appCompatRatingBar;
            AppCompatRatingBar appCompatRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (appCompatRatingBar == null) {
                break missingId;
            }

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
            RoundedImageView courseImage = ViewBindings.findChildViewById(rootView, id);
            if (courseImage == null) {
                break missingId;
            }

            id = R.id.course_rating;
            AppCompatTextView courseRating = ViewBindings.findChildViewById(rootView, id);
            if (courseRating == null) {
                break missingId;
            }

            id = R.id.course_subtitle;
            AppCompatTextView courseSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (courseSubtitle == null) {
                break missingId;
            }

            id = R.id.course_title;
            AppCompatTextView courseTitle = ViewBindings.findChildViewById(rootView, id);
            if (courseTitle == null) {
                break missingId;
            }

            id = R.id.lecture_count;
            AppCompatTextView lectureCount = ViewBindings.findChildViewById(rootView, id);
            if (lectureCount == null) {
                break missingId;
            }

            id = R.id.lecture_label;
            AppCompatTextView lectureLabel = ViewBindings.findChildViewById(rootView, id);
            if (lectureLabel == null) {
                break missingId;
            }

            id = R.id.rating_count;
            AppCompatTextView ratingCount = ViewBindings.findChildViewById(rootView, id);
            if (ratingCount == null) {
                break missingId;
            }

            id = R.id.rating_label;
            AppCompatTextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
            if (ratingLabel == null) {
                break missingId;
            }

            id = R.id.students_count;
            // Declared as TextView, so this lookup succeeds for an AppCompatTextView or any other
            // TextView subclass.
            TextView studentsCount = ViewBindings.findChildViewById(rootView, id);
            if (studentsCount == null) {
                break missingId;
            }

            id = R.id.students_label;
            AppCompatTextView studentsLabel = ViewBindings.findChildViewById(rootView, id);
            if (studentsLabel == null) {
                break missingId;
            }

            // The root is cast, not looked up, so the layout's root must be a FrameLayout or this
            // throws ClassCastException.
            return new ListCourseRowBinding((FrameLayout) rootView, appCompatRatingBar,
                    courseCategory, courseFree, courseImage, courseRating, courseSubtitle,
                    courseTitle, lectureCount, lectureLabel, ratingCount, ratingLabel, studentsCount,
                    studentsLabel);
        }
        // Resolves the failing id to its package:id/name form, for example
        // ir.talrolor.ostaadapp:id/lecture_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
