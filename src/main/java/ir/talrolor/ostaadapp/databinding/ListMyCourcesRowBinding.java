/*
 * Wraps the list_my_cources_row layout as a typed holder of its root LinearLayoutCompat and five
 * children: an image, an icon, two texts and a progress bar. The inflate overloads create the tree
 * and hand it to bind. bind looks up each child by ID and builds the instance only if all are
 * found; otherwise it throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.talrolor.ostaadapp.R;

/**
 * Fields are final and set only after bind has found each view, so callers can use them without
 * null checks.
 */
public final class ListMyCourcesRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RoundedImageView mycourcesImage;

  @NonNull
  public final AppCompatImageView mycourcesMore;

  @NonNull
  public final AppCompatTextView mycourcesName;

  @NonNull
  public final AppCompatTextView mycourcesPassedDate;

  @NonNull
  public final ProgressBar mycourcesProgress;

  /**
   * Kept private so construction always goes through bind's checks.
   */
  private ListMyCourcesRowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RoundedImageView mycourcesImage, @NonNull AppCompatImageView mycourcesMore,
      @NonNull AppCompatTextView mycourcesName, @NonNull AppCompatTextView mycourcesPassedDate,
      @NonNull ProgressBar mycourcesProgress) {
    this.rootView = rootView;
    this.mycourcesImage = mycourcesImage;
    this.mycourcesMore = mycourcesMore;
    this.mycourcesName = mycourcesName;
    this.mycourcesPassedDate = mycourcesPassedDate;
    this.mycourcesProgress = mycourcesProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListMyCourcesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyCourcesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still lends its layout
    // parameters. The addView step then attaches on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_my_cources_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyCourcesRowBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own ID.
    int id;
    missingId: {
      id = R.id.mycources_image;
      RoundedImageView mycourcesImage = ViewBindings.findChildViewById(rootView, id);
      if (mycourcesImage == null) {
        break missingId;
      }

      id = R.id.mycources_more;
      AppCompatImageView mycourcesMore = ViewBindings.findChildViewById(rootView, id);
      if (mycourcesMore == null) {
        break missingId;
      }

      id = R.id.mycources_name;
      AppCompatTextView mycourcesName = ViewBindings.findChildViewById(rootView, id);
      if (mycourcesName == null) {
        break missingId;
      }

      id = R.id.mycources_passed_date;
      AppCompatTextView mycourcesPassedDate = ViewBindings.findChildViewById(rootView, id);
      if (mycourcesPassedDate == null) {
        break missingId;
      }

      // The assignment to a ProgressBar variable casts the found view. A view with this ID but of
      // another type throws ClassCastException rather than reaching the null check.
      id = R.id.mycources_progress;
      ProgressBar mycourcesProgress = ViewBindings.findChildViewById(rootView, id);
      if (mycourcesProgress == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayoutCompat for the cast to succeed.
      return new ListMyCourcesRowBinding((LinearLayoutCompat) rootView, mycourcesImage,
          mycourcesMore, mycourcesName, mycourcesPassedDate, mycourcesProgress);
    }
    // Reached only by a break, with id left on the failed lookup. A missing mycources_passed_date
    // is reported by that name even though three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
