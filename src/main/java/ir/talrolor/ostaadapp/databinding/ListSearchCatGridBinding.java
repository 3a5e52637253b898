/*
 * Wraps the list_search_cat_grid layout as a typed holder of its root ConstraintLayout, a category
 * image and a category name. inflate creates the tree and delegates to bind. bind finds both
 * children by ID before it builds the instance.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;

/**
 * The two view fields are final and non-null once bind returns.
 */
public final class ListSearchCatGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView categoryImage;

  @NonNull
  public final AppCompatTextView categoryName;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private ListSearchCatGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView categoryImage, @NonNull AppCompatTextView categoryName) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSearchCatGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSearchCatGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only. addView attaches when asked and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_search_cat_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSearchCatGridBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      // Checked before category_name, so if both are missing, the error names category_image.
      id = R.id.category_image;
      AppCompatImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_name;
      AppCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ListSearchCatGridBinding((ConstraintLayout) rootView, categoryImage, categoryName);
    }
    // id is left on whichever of the two lookups returned null, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
