/*
 * Wraps the list_menu_item layout as a typed holder of its root ConstraintLayout, two images and a
 * title. inflate creates the tree and delegates to bind. bind checks each child by ID before it
 * builds the instance, so no field is null.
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
 * The three view fields are final and come only from bind's lookups.
 */
public final class ListMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final AppCompatTextView menuTitle;

  /**
   * Private, reachable only from bind after every lookup has succeeded.
   */
  private ListMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView menuIcon,
      @NonNull AppCompatTextView menuTitle) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root starts without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters but is not attached to by the inflater. The
    // addView step attaches the root only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMenuItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      // Looked up first, so its absence is the one reported even if menu_icon and menu_title are
      // also missing.
      id = R.id.imageView3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_title;
      AppCompatTextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ListMenuItemBinding((ConstraintLayout) rootView, imageView3, menuIcon, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
