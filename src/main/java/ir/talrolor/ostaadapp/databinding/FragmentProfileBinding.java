/*
 * Gives typed references to the views of the fragment_profile layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes its root to bind, which looks up eight
 * required children by id, from edit_profile through username. bind returns a binding only if all
 * eight are found; otherwise it throws, naming the first missing id. Third-party widgets such as
 * DayNightSwitch and RoundedImageView are found the same way as the AppCompat views.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.vimalcvs.switchdn.DayNightSwitch;

import ir.talrolor.ostaadapp.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView editProfile;

  @NonNull
  public final AppCompatImageView logout;

  @NonNull
  public final DayNightSwitch nightModeToggle;

  @NonNull
  public final AppCompatTextView phone;

  @NonNull
  public final RoundedImageView profile;

  @NonNull
  public final AppCompatTextView profileScores;

  @NonNull
  public final RecyclerView settingRecycler;

  @NonNull
  public final AppCompatTextView username;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView editProfile, @NonNull AppCompatImageView logout,
      @NonNull DayNightSwitch nightModeToggle, @NonNull AppCompatTextView phone,
      @NonNull RoundedImageView profile, @NonNull AppCompatTextView profileScores,
      @NonNull RecyclerView settingRecycler, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.editProfile = editProfile;
    this.logout = logout;
    this.nightModeToggle = nightModeToggle;
    this.phone = phone;
    this.profile = profile;
    this.profileScores = profileScores;
    this.settingRecycler = settingRecycler;
    this.username = username;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for a detached view: with no parent, the root's layout attributes are not turned into
   * layout params.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; parent is used only for layout
    // params, and must be non-null when attachToParent is true because addView is called on it
    // below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // The first null lookup breaks out with id still holding that lookup's id, so checks run in
    // field order and stop early: if both phone and username are missing, only phone is reported.
    missingId: {
      id = R.id.edit_profile;
      AppCompatTextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatImageView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.night_mode_toggle;
      // findChildViewById returns whatever type the variable declares, so a view with this id that
      // is not a DayNightSwitch fails here with ClassCastException rather than giving a null
      // result.
      DayNightSwitch nightModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (nightModeToggle == null) {
        break missingId;
      }

      id = R.id.phone;
      AppCompatTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.profile;
      RoundedImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_scores;
      AppCompatTextView profileScores = ViewBindings.findChildViewById(rootView, id);
      if (profileScores == null) {
        break missingId;
      }

      id = R.id.settingRecycler;
      RecyclerView settingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (settingRecycler == null) {
        break missingId;
      }

      id = R.id.username;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new FragmentProfileBinding((NestedScrollView) rootView, editProfile, logout,
          nightModeToggle, phone, profile, profileScores, settingRecycler, username);
    }
    // Only reached via break; getResourceName turns the numeric id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
