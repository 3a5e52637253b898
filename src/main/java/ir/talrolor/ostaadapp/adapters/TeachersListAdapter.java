/*
 * Lists instructors as RecyclerView rows from list_instructor_row, showing each one's name and
 * photo. Rows are inflated and images loaded with the given Activity. A tap anywhere on a row
 * starts InstructorDetailsActivity with the tapped InstructorModel in the teacher extra.
 */
package ir.talrolor.ostaadapp.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.activities.InstructorDetailsActivity;
import ir.talrolor.ostaadapp.model.db.InstructorModel;

import java.util.ArrayList;

public class TeachersListAdapter extends RecyclerView.Adapter<TeachersListAdapter.TeacherViewHolder> {
    /**
     * The caller's list; both binding and taps index into it by adapter position.
     */
    private ArrayList<InstructorModel> instructorModels;
    private Activity activity;

    public TeachersListAdapter(Activity activity, ArrayList<InstructorModel> instructorModels) {
        this.activity = activity;
        this.instructorModels = instructorModels;
    }

    @NonNull
    @Override
    public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing viewGroup
        // still lets the row's layout params apply.
        return new TeacherViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_instructor_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TeacherViewHolder teacherViewHolder, int position) {
        InstructorModel instructorModel = instructorModels.get(position);

        teacherViewHolder.title.setText(instructorModel.getName());
        // Glide is called only for a non-empty image URL; with none, a pending load is cleared and
        // the image view is emptied, so a recycled row shows no other instructor's photo.
        if (instructorModel.getImage() != null && !instructorModel.getImage().isEmpty()) {
            // The placeholder shows while the URL loads, and centerInside scales the photo to fit
            // without cropping.
            Glide.with(activity).setDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.place_holder).centerInside()).load(instructorModel.getImage()).into(teacherViewHolder.icon);
        } else {
            Glide.with(activity).clear(teacherViewHolder.icon);
            teacherViewHolder.icon.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return instructorModels.size();
    }

    class TeacherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title, field, rate, students, courses;
        ImageView icon;

        /**
         * Private, so only this adapter creates holders; the view lookups happen once here rather
         * than on every bind.
         */
        private TeacherViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.teacher_name);
            field = itemView.findViewById(R.id.teacher_field);
            icon = itemView.findViewById(R.id.teacher_image);
            students = itemView.findViewById(R.id.students_count);
            courses = itemView.findViewById(R.id.course_count);
            rate = itemView.findViewById(R.id.rating_count);

            // The holder is its own listener, so the click handler is set once per holder, not on
            // every bind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, InstructorDetailsActivity.class);
            // InstructorModel is Parcelable, so it travels as a Parcelable extra. The position is
            // read at tap time.
            intent.putExtra("teacher", instructorModels.get(getAdapterPosition()));
            activity.startActivity(intent);
        }
    }
}
