/*
 * Collects the views of an inflated activity_main tree that callers need, after checking that each
 * exists. Lookups run in a fixed order, chip bar then bottom navigation. The first miss aborts
 * with an exception instead of a half-filled binding.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the two bottom bars of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipNavigationBar navView;

  @NonNull
  public final BottomNavigationView navigationView;

  /**
   * Every field is assigned once here and is final, so a binding never changes which views it
   * points at.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ChipNavigationBar navView,
      @NonNull BottomNavigationView navigationView) {
    this.rootView = rootView;
    this.navView = navView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_view;
      ChipNavigationBar navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      BottomNavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // rootView is cast unchecked: a root other than LinearLayout fails here rather than later at
      // getRoot.
      return new ActivityMainBinding((LinearLayout) rootView, navView, navigationView);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // id/navigation_view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
