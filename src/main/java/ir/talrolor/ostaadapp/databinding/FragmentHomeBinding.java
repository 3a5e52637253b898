/*
 * Binds fragment_home, the largest layout here. Its NestedScrollView root contains four
 * RecyclerViews, four text views, a ConstraintLayout with a RoundedImageView, an edit text with an
 * image view, a WrapContentHeightViewPager, and an included row bound through
 * LayoutRadioRowBinding. bind resolves these one by one in a fixed order and stops at the first
 * missing id. It then hands the root plus fifteen values to the private constructor. Because of
 * the nested binding, callers reach the row's views through radioLayout rather than through fields
 * of their own.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.utils.WrapContentHeightViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView categoriesRecyclerView;

  @NonNull
  public final AppCompatTextView eventsHeader;

  @NonNull
  public final RecyclerView eventsRecyclerView;

  @NonNull
  public final AppCompatTextView featuredHeader;

  /**
   * The same object as rootView. getRoot and this field return one view.
   */
  @NonNull
  public final NestedScrollView homeLayout;

  @NonNull
  public final ConstraintLayout homeProfileArea;

  @NonNull
  public final RoundedImageView homeProfileIcon;

  @NonNull
  public final AppCompatTextView homeUsername;

  @NonNull
  public final AppCompatTextView homeWelcome;

  @NonNull
  public final RecyclerView livesRecyclerView;

  @NonNull
  public final AppCompatImageView performSearch;

  /**
   * Holds a LayoutRadioRowBinding rather than a view. It is built from the included layout's top
   * view, found by the id radio_layout.
   */
  @NonNull
  public final LayoutRadioRowBinding radioLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchField;

  @NonNull
  public final WrapContentHeightViewPager viewPager;

  /**
   * Private and takes all fifteen public values. Adding a view to the layout means adding a
   * parameter here and a lookup in bind.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView categoriesRecyclerView, @NonNull AppCompatTextView eventsHeader,
      @NonNull RecyclerView eventsRecyclerView, @NonNull AppCompatTextView featuredHeader,
      @NonNull NestedScrollView homeLayout, @NonNull ConstraintLayout homeProfileArea,
      @NonNull RoundedImageView homeProfileIcon, @NonNull AppCompatTextView homeUsername,
      @NonNull AppCompatTextView homeWelcome, @NonNull RecyclerView livesRecyclerView,
      @NonNull AppCompatImageView performSearch, @NonNull LayoutRadioRowBinding radioLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatEditText searchField,
      @NonNull WrapContentHeightViewPager viewPager) {
    this.rootView = rootView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.eventsHeader = eventsHeader;
    this.eventsRecyclerView = eventsRecyclerView;
    this.featuredHeader = featuredHeader;
    this.homeLayout = homeLayout;
    this.homeProfileArea = homeProfileArea;
    this.homeProfileIcon = homeProfileIcon;
    this.homeUsername = homeUsername;
    this.homeWelcome = homeWelcome;
    this.livesRecyclerView = livesRecyclerView;
    this.performSearch = performSearch;
    this.radioLayout = radioLayout;
    this.recyclerView = recyclerView;
    this.searchField = searchField;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root handed to bind is the NestedScrollView itself, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // All fourteen id lookups share this block. Any null breaks out with id naming the view that
    // was not found.
    missingId: {
      id = R.id.categoriesRecyclerView;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.events_header;
      AppCompatTextView eventsHeader = ViewBindings.findChildViewById(rootView, id);
      if (eventsHeader == null) {
        break missingId;
      }

      id = R.id.eventsRecyclerView;
      RecyclerView eventsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (eventsRecyclerView == null) {
        break missingId;
      }

      id = R.id.featured_header;
      AppCompatTextView featuredHeader = ViewBindings.findChildViewById(rootView, id);
      if (featuredHeader == null) {
        break missingId;
      }

      // No lookup is done here, because homeLayout is the root itself and findChildViewById
      // searches only below rootView. This cast also runs before the remaining lookups. So a root
      // of the wrong type throws ClassCastException even if a later view is missing.
      NestedScrollView homeLayout = (NestedScrollView) rootView;

      id = R.id.home_profile_area;
      ConstraintLayout homeProfileArea = ViewBindings.findChildViewById(rootView, id);
      if (homeProfileArea == null) {
        break missingId;
      }

      id = R.id.home_profile_icon;
      RoundedImageView homeProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeProfileIcon == null) {
        break missingId;
      }

      id = R.id.home_username;
      AppCompatTextView homeUsername = ViewBindings.findChildViewById(rootView, id);
      if (homeUsername == null) {
        break missingId;
      }

      id = R.id.home_welcome;
      AppCompatTextView homeWelcome = ViewBindings.findChildViewById(rootView, id);
      if (homeWelcome == null) {
        break missingId;
      }

      id = R.id.livesRecyclerView;
      RecyclerView livesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (livesRecyclerView == null) {
        break missingId;
      }

      id = R.id.perform_search;
      AppCompatImageView performSearch = ViewBindings.findChildViewById(rootView, id);
      if (performSearch == null) {
        break missingId;
      }

      id = R.id.radio_layout;
      // Typed as a plain View, so no cast happens at this lookup. Only its presence is checked
      // before it is passed on.
      View radioLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioLayout == null) {
        break missingId;
      }
      // The nested binding is built at this point, before the lookups for recyclerView,
      // searchField and viewPager. So any exception it throws surfaces ahead of a missing id
      // further down.
      LayoutRadioRowBinding binding_radioLayout = LayoutRadioRowBinding.bind(radioLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_field;
      AppCompatEditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic lookup casts to WrapContentHeightViewPager. A different view class under this
      // id throws ClassCastException at this assignment.
      WrapContentHeightViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here for the private root field. homeLayout carries the same
      // object.
      return new FragmentHomeBinding((NestedScrollView) rootView, categoriesRecyclerView, eventsHeader,
          eventsRecyclerView, featuredHeader, homeLayout, homeProfileArea, homeProfileIcon,
          homeUsername, homeWelcome, livesRecyclerView, performSearch, binding_radioLayout,
          recyclerView, searchField, viewPager);
    }
    // id holds whichever of the fourteen ids failed. For example, if only search_field is absent,
    // the message names search_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
