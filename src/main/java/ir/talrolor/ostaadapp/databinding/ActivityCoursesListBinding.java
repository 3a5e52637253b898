/*
 * Binds the activity_courses_list layout, whose root is a CoordinatorLayout, to typed references
 * for its nine required children, among them a CollapsingToolbarLayout, a RecyclerView and a
 * ProgressBar. Both inflate methods lead to bind, which looks up every child by ID. It either
 * returns a fully populated binding or throws an exception naming the first missing ID.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ir.talrolor.ostaadapp.R;

public final class ActivityCoursesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final LinearLayoutCompat emptyList;

  @NonNull
  public final AppCompatImageView imageView6;

  @NonNull
  public final AppCompatImageView listHeader;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after confirming each argument is non-null. imageView6 and listHeader
   * share the type AppCompatImageView, so their order here and in the call must agree.
   */
  private ActivityCoursesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsing,
      @NonNull LinearLayoutCompat emptyList, @NonNull AppCompatImageView imageView6,
      @NonNull AppCompatImageView listHeader, @NonNull ProgressBar loader,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView3,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsing = collapsing;
    this.emptyList = emptyList;
    this.imageView6 = imageView6;
    this.listHeader = listHeader;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no container layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityCoursesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself; parent, when given, only
    // supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.activity_courses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine IDs in field order, and the first null breaks out of the labeled block with id
   * naming it. For example, a tree lacking R.id.loader passes the first five lookups and reports
   * the loader ID, without checking recyclerView, textView3 or toolbar.
   */
  @NonNull
  public static ActivityCoursesListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // A null here means no view beneath rootView carries this ID.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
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

      id = R.id.list_header;
      AppCompatImageView listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root and runs only after every lookup has found its
      // view.
      return new ActivityCoursesListBinding((CoordinatorLayout) rootView, appBarLayout, collapsing,
          emptyList, imageView6, listHeader, loader, recyclerView, textView3, toolbar);
    }
    // Resolves the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
