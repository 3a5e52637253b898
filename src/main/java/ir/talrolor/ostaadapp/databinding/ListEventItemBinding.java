/*
 * Wraps the list_event_item layout and holds typed references to its card, image and name views,
 * so callers do not have to look them up again. Both inflate overloads end in bind. bind checks
 * that every required child exists and only then builds the holder. The root must be a
 * LinearLayoutCompat, or the cast in bind fails.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.talrolor.ostaadapp.R;

public final class ListEventItemBinding implements ViewBinding {
  /**
   * The same view object that was handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout eventCard;

  @NonNull
  public final RoundedImageView radioImage;

  @NonNull
  public final AppCompatTextView radioName;

  private ListEventItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout eventCard, @NonNull RoundedImageView radioImage,
      @NonNull AppCompatTextView radioName) {
    this.rootView = rootView;
    this.eventCard = eventCard;
    this.radioImage = radioImage;
    this.radioName = radioName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can use its layout params, and attaching is done
    // by hand below. When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEventItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Each break jumps past the return to the throw below, with id still set to the lookup that
    // failed. For example, if radio_image is absent, radio_name is never looked up and the message
    // names radio_image.
    missingId: {
      id = R.id.event_card;
      ConstraintLayout eventCard = ViewBindings.findChildViewById(rootView, id);
      if (eventCard == null) {
        break missingId;
      }

      id = R.id.radio_image;
      RoundedImageView radioImage = ViewBindings.findChildViewById(rootView, id);
      if (radioImage == null) {
        break missingId;
      }

      id = R.id.radio_name;
      AppCompatTextView radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayoutCompat, even when all
      // three children were found.
      return new ListEventItemBinding((LinearLayoutCompat) rootView, eventCard, radioImage,
          radioName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
