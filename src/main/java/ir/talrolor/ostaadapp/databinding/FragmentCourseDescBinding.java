/*
 * Binds fragment_course_desc, whose root is a NestedScrollView holding descLayout and text.
 * inflate builds the tree, and bind checks that both children exist before wrapping them.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

public final class FragmentCourseDescBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat descLayout;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Private, so instances are made only once both lookups have succeeded.
   */
  private FragmentCourseDescBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat descLayout, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the view returned is the layout root that bind then checks.
    View root = inflater.inflate(R.layout.fragment_course_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDescBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Two lookups, descLayout first. If both are missing, only descLayout is named.
    missingId: {
      id = R.id.descLayout;
      LinearLayoutCompat descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView; any other type throws
      // ClassCastException here.
      return new FragmentCourseDescBinding((NestedScrollView) rootView, descLayout, text);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
