package ir.talrolor.ostaadapp.activities.reminder;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanmerel.dreamyapp.activites.FullAppCompatActivity;

import java.util.ArrayList;

import ir.talrolor.ostaadapp.databinding.ActivityReminderListBinding;
import ir.talrolor.ostaadapp.databinding.FragmentTasksBinding;

/**
 * Lists the reminders kept by DAO; the empty-list view shows when there are none. The app has no
 * reminder editor, so the add button stays hidden; a tapped task can be switched on or off or
 * deleted.
 */
public class ReminderActivity extends FullAppCompatActivity {

    private ActivityReminderListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReminderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.sendComment.setVisibility(View.GONE);
        FragmentTasksBinding tasks = FragmentTasksBinding.inflate(getLayoutInflater(), binding.tasksfragment, true);
        TaskListAdapter adapter = new TaskListAdapter(this) {
            @Override
            public void onListUpdated(ArrayList<TaskModel> taskModels) {
                binding.emptyList.setVisibility(taskModels.isEmpty() ? View.VISIBLE : View.GONE);
            }
        };
        tasks.taskList.setAdapter(adapter);
        // A tap on a task offers what TaskListAdapter does: switch it on or off, or delete it.
        tasks.taskList.setOnItemClickListener((parent, view, position, id) -> {
            TaskModel task = adapter.getItem(position);
            new AlertDialog.Builder(this).setTitle(task.getName())
                    .setPositiveButton(task.getEnabled() ? "غیرفعال کردن" : "فعال کردن", (dialog, which) -> {
                        task.setEnabled(!task.getEnabled());
                        adapter.update(task);
                    })
                    .setNegativeButton("حذف", (dialog, which) -> adapter.delete(position)).show();
        });
    }
}
