/*
 * Binds the activity_direct_payment layout, rooted at a ConstraintLayout, to four required
 * children: an AppBarLayout, a NestedScrollView, a ProgressBar and a RecyclerView. Every instance
 * is created through bind, which resolves each ID and throws an exception naming the first one
 * that is missing.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ir.talrolor.ostaadapp.R;

public final class ActivityDirectPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout7;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind, with four non-null views found under rootView.
   */
  private ActivityDirectPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout7, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBarLayout7 = appBarLayout7;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself; when attaching is
    // requested, it is done afterwards with parent.addView.
    View root = inflater.inflate(R.layout.activity_direct_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up appBarLayout7, nestedScrollView, progressBar and recyclerView in that order. A
   * missing progressBar, for instance, breaks out after two successful lookups with id set to
   * R.id.progressBar, and recyclerView is never checked.
   */
  @NonNull
  public static ActivityDirectPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appBarLayout7;
      AppBarLayout appBarLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout7 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs only if all four lookups returned views; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityDirectPaymentBinding((ConstraintLayout) rootView, appBarLayout7,
          nestedScrollView, progressBar, recyclerView);
    }
    // The resource name of the failed ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
