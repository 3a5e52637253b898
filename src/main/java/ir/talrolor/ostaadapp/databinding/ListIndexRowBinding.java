/*
 * Binds the list_index_row layout, whose ConstraintLayout root holds a header with a name and a
 * "more" area, a banner pager with a circle indicator, a RecyclerView and a plain View. inflate
 * always goes through bind. bind checks seven children in a fixed order and stops at the first one
 * missing, so the exception names only that child. A holder exists only when all seven were found,
 * so every public field is non-null.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.utils.WrapContentHeightViewPager;

import me.relex.circleindicator.CircleIndicator;

public final class ListIndexRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout featuredHeader;

  @NonNull
  public final LinearLayoutCompat rowMore;

  @NonNull
  public final AppCompatTextView rowName;

  /**
   * Uses the app's own WrapContentHeightViewPager type, so the child with rown_banner in the
   * layout must be that class for the typed lookup to return it as one.
   */
  @NonNull
  public final WrapContentHeightViewPager rownBanner;

  @NonNull
  public final CircleIndicator rownIndicator;

  @NonNull
  public final RecyclerView rownRecyclerView;

  /**
   * Typed only as View, so any widget with the view5 ID satisfies the lookup.
   */
  @NonNull
  public final View view5;

  private ListIndexRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout featuredHeader, @NonNull LinearLayoutCompat rowMore,
      @NonNull AppCompatTextView rowName, @NonNull WrapContentHeightViewPager rownBanner,
      @NonNull CircleIndicator rownIndicator, @NonNull RecyclerView rownRecyclerView,
      @NonNull View view5) {
    this.rootView = rootView;
    this.featuredHeader = featuredHeader;
    this.rowMore = rowMore;
    this.rowName = rowName;
    this.rownBanner = rownBanner;
    this.rownIndicator = rownIndicator;
    this.rownRecyclerView = rownRecyclerView;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIndexRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIndexRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.list_index_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIndexRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Checks run in this order: featured_header, row_more, row_name, rown_banner, rown_indicator,
    // rown_recyclerView, view5. For example, if rown_banner and view5 are both missing, the loop
    // breaks at the fourth check, the last three are never searched for, and the message names
    // rown_banner.
    missingId: {
      id = R.id.featured_header;
      RelativeLayout featuredHeader = ViewBindings.findChildViewById(rootView, id);
      if (featuredHeader == null) {
        break missingId;
      }

      id = R.id.row_more;
      LinearLayoutCompat rowMore = ViewBindings.findChildViewById(rootView, id);
      if (rowMore == null) {
        break missingId;
      }

      id = R.id.row_name;
      AppCompatTextView rowName = ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.rown_banner;
      // The generic lookup returns a WrapContentHeightViewPager with no explicit cast written
      // here. If the view found has another class, a ClassCastException is raised at this
      // assignment.
      WrapContentHeightViewPager rownBanner = ViewBindings.findChildViewById(rootView, id);
      if (rownBanner == null) {
        break missingId;
      }

      id = R.id.rown_indicator;
      CircleIndicator rownIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rownIndicator == null) {
        break missingId;
      }

      id = R.id.rown_recyclerView;
      RecyclerView rownRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rownRecyclerView == null) {
        break missingId;
      }

      // The last check. Reaching the return below means all seven lookups succeeded.
      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // was found.
      return new ListIndexRowBinding((ConstraintLayout) rootView, featuredHeader, rowMore, rowName,
          rownBanner, rownIndicator, rownRecyclerView, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
