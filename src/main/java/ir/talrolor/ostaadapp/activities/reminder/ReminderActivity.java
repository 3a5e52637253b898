package ir.talrolor.ostaadapp.activities.reminder;

import android.os.Bundle;
import android.view.View;

import com.lanmerel.dreamyapp.activites.FullAppCompatActivity;

import java.util.ArrayList;

import ir.talrolor.ostaadapp.databinding.ActivityReminderListBinding;
import ir.talrolor.ostaadapp.databinding.FragmentTasksBinding;

/**
 * Lists the reminders kept by DAO; the empty-list view shows when there are none. The app has no
 * reminder editor, so the add button stays hidden.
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
        tasks.taskList.setAdapter(new TaskListAdapter(this) {
            @Override
            public void onListUpdated(ArrayList<TaskModel> taskModels) {
                binding.emptyList.setVisibility(taskModels.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
