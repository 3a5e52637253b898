/*
 * Binds the video player screen: a JzvdStd player, a description label, an add-schedule label and
 * a list of media. Either inflate overload inflates R.layout.activity_video_player and sends the
 * root to bind, which looks each view up beneath the root and constructs the holder only when all
 * four exist; a tree inflated elsewhere can be passed to bind directly.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jzvd.JzvdStd;

import ir.talrolor.ostaadapp.R;

/**
 * Holds the views of R.layout.activity_video_player.
 */
public final class ActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addSchedule;

  @NonNull
  public final RecyclerView mediasRecyclerView;

  @NonNull
  public final AppCompatTextView videoDescription;

  @NonNull
  public final JzvdStd videoplayer;

  private ActivityVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addSchedule, @NonNull RecyclerView mediasRecyclerView,
      @NonNull AppCompatTextView videoDescription, @NonNull JzvdStd videoplayer) {
    this.rootView = rootView;
    this.addSchedule = addSchedule;
    this.mediasRecyclerView = mediasRecyclerView;
    this.videoDescription = videoDescription;
    this.videoplayer = videoplayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent the root is neither attached nor
    // given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a missing view breaks out with id holding that view's id and skips the later
    // lookups; falling through to the return means all four were found.
    missingId: {
      id = R.id.add_schedule;
      AppCompatTextView addSchedule = ViewBindings.findChildViewById(rootView, id);
      if (addSchedule == null) {
        break missingId;
      }

      id = R.id.medias_recyclerView;
      RecyclerView mediasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediasRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_description;
      AppCompatTextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.videoplayer;
      JzvdStd videoplayer = ViewBindings.findChildViewById(rootView, id);
      if (videoplayer == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a tree with another root type throws ClassCastException
      // here.
      return new ActivityVideoPlayerBinding((LinearLayout) rootView, addSchedule,
          mediasRecyclerView, videoDescription, videoplayer);
    }
    // getResourceName turns the numeric id into its full resource name, so the error shows the id
    // as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
