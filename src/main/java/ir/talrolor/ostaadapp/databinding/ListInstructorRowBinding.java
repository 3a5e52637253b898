/*
 * Binds the list_instructor_row layout, a CardView that shows a teacher's image, name and field,
 * three count/label pairs for courses, ratings and students, and a divider view. inflate always
 * routes through bind. bind checks ten children one after another and throws at the first missing
 * one, naming its ID. A holder is built only after all ten are found, so each public field is
 * non-null from then on.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.talrolor.ostaadapp.R;

public final class ListInstructorRowBinding implements ViewBinding {
  /**
   * The CardView root. bind gets it by casting, so a layout with a different root type fails
   * there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView courseCount;

  @NonNull
  public final AppCompatTextView courseLabel;

  /**
   * Typed only as View, so whatever view carries the line001 ID satisfies the lookup.
   */
  @NonNull
  public final View line001;

  @NonNull
  public final AppCompatTextView ratingCount;

  @NonNull
  public final AppCompatTextView ratingLabel;

  @NonNull
  public final AppCompatTextView studentsCount;

  @NonNull
  public final AppCompatTextView studentsLabel;

  @NonNull
  public final AppCompatTextView teacherField;

  /**
   * A RoundedImageView, so the view with teacher_image must be that class for the typed lookup to
   * hand it back.
   */
  @NonNull
  public final RoundedImageView teacherImage;

  @NonNull
  public final AppCompatTextView teacherName;

  private ListInstructorRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView courseCount, @NonNull AppCompatTextView courseLabel,
      @NonNull View line001, @NonNull AppCompatTextView ratingCount,
      @NonNull AppCompatTextView ratingLabel, @NonNull AppCompatTextView studentsCount,
      @NonNull AppCompatTextView studentsLabel, @NonNull AppCompatTextView teacherField,
      @NonNull RoundedImageView teacherImage, @NonNull AppCompatTextView teacherName) {
    this.rootView = rootView;
    this.courseCount = courseCount;
    this.courseLabel = courseLabel;
    this.line001 = line001;
    this.ratingCount = ratingCount;
    this.ratingLabel = ratingLabel;
    this.studentsCount = studentsCount;
    this.studentsLabel = studentsLabel;
    this.teacherField = teacherField;
    this.teacherImage = teacherImage;
    this.teacherName = teacherName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInstructorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListInstructorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true the parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.list_instructor_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInstructorRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The lookup order is course_count, course_label, line001, rating_count, rating_label,
    // students_count, students_label, teacher_field, teacher_image, teacher_name. For example, if
    // students_label and teacher_name are both absent, the seventh check breaks out first and the
    // message names students_label.
    missingId: {
      id = R.id.course_count;
      AppCompatTextView courseCount = ViewBindings.findChildViewById(rootView, id);
      if (courseCount == null) {
        break missingId;
      }

      id = R.id.course_label;
      AppCompatTextView courseLabel = ViewBindings.findChildViewById(rootView, id);
      if (courseLabel == null) {
        break missingId;
      }

      // The divider is checked third, between the course pair and the rating pair. If it is
      // missing, none of the seven later IDs are searched for.
      id = R.id.line001;
      View line001 = ViewBindings.findChildViewById(rootView, id);
      if (line001 == null) {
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
      AppCompatTextView studentsCount = ViewBindings.findChildViewById(rootView, id);
      if (studentsCount == null) {
        break missingId;
      }

      id = R.id.students_label;
      AppCompatTextView studentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (studentsLabel == null) {
        break missingId;
      }

      id = R.id.teacher_field;
      AppCompatTextView teacherField = ViewBindings.findChildViewById(rootView, id);
      if (teacherField == null) {
        break missingId;
      }

      id = R.id.teacher_image;
      // The lookup's type parameter is inferred as RoundedImageView. A view of another class with
      // this ID throws ClassCastException at this assignment rather than being reported as
      // missing.
      RoundedImageView teacherImage = ViewBindings.findChildViewById(rootView, id);
      if (teacherImage == null) {
        break missingId;
      }

      // The tenth and last check. Only after it passes does control reach the return and skip the
      // throw.
      id = R.id.teacher_name;
      AppCompatTextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      // The cast to CardView runs only after all ten children are found. A root of any other type
      // throws ClassCastException here.
      return new ListInstructorRowBinding((CardView) rootView, courseCount, courseLabel, line001,
          ratingCount, ratingLabel, studentsCount, studentsLabel, teacherField, teacherImage,
          teacherName);
    }
    // getResourceName turns the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
