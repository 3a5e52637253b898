/*
 * Gives typed references to the fragment_schedules layout, whose LinearLayoutCompat root holds an
 * AgendaCalendarView. inflate builds the tree and passes its root to bind. bind requires the
 * calendar view by id and throws, naming it, if it is absent. The schedules field is not a
 * separate child but the root itself.
 */
package ir.talrolor.ostaadapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.tibolte.agendacalendarview.AgendaCalendarView;

import ir.talrolor.ostaadapp.R;

public final class FragmentSchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AgendaCalendarView agendaCalendarView;

  /**
   * Same reference as rootView; bind assigns it by casting the root instead of looking it up.
   */
  @NonNull
  public final LinearLayoutCompat schedules;

  private FragmentSchedulesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AgendaCalendarView agendaCalendarView,
      @NonNull LinearLayoutCompat schedules) {
    this.rootView = rootView;
    this.agendaCalendarView = agendaCalendarView;
    this.schedules = schedules;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent, if given, only shapes the root's layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // agenda_calendar_view is the only id looked up, so it is the only name the error can carry.
    missingId: {
      id = R.id.agenda_calendar_view;
      AgendaCalendarView agendaCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (agendaCalendarView == null) {
        break missingId;
      }

      LinearLayoutCompat schedules = (LinearLayoutCompat) rootView;

      return new FragmentSchedulesBinding((LinearLayoutCompat) rootView, agendaCalendarView,
          schedules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
