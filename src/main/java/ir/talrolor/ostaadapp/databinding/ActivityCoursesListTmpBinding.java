/*
 * Binds the activity_courses_list_tmp layout, rooted at a ConstraintLayout, to typed references
 * for five required children. The inflate methods feed bind, which returns a populated binding
 * only if all five IDs resolve; otherwise it throws, naming the first ID that did not.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.talrolor.ostaadapp.R;

public final class ActivityCoursesListTmpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final LinearLayoutCompat emptyList;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Each argument is already non-null when bind calls this, and the root is kept typed as
   * ConstraintLayout for getRoot.
   */
  private ActivityCoursesListTmpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull LinearLayoutCompat emptyList,
      @NonNull AppCompatImageView imageView6, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.emptyList = emptyList;
    this.imageView6 = imageView6;
    this.recyclerView = recyclerView;
    this.textView3 = textView3;
  }

  /**
   * Returns the layout's root ConstraintLayout, which is the ancestor of every bound view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursesListTmpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view, so parent must be non-null whenever attachToParent is
   * true, because addView is called on it directly.
   */
  @NonNull
  public static ActivityCoursesListTmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_courses_list_tmp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five lookups run in field order, and on the first null, break leaves id at that view's ID.
   * So a tree missing only recyclerView reports R.id.recyclerView after three successful lookups.
   */
  @NonNull
  public static ActivityCoursesListTmpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.empty_list;
      LinearLayoutCompat emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.imageView6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of any class other than ConstraintLayout
      // fails this cast.
      return new ActivityCoursesListTmpBinding((ConstraintLayout) rootView, appbarLayout,
          emptyList, imageView6, recyclerView, textView3);
    }
    // getResourceName gives the ID's readable name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
