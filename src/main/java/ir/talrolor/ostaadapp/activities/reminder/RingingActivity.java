package ir.talrolor.ostaadapp.activities.reminder;

import android.content.Intent;
import android.os.Bundle;

import com.lanmerel.dreamyapp.activites.FullAppCompatActivity;

import ir.talrolor.ostaadapp.databinding.ActivityRingingBinding;

/**
 * Shown by TaskReceiver when a reminder goes off: the task's name and a dismiss button that
 * closes the screen. A reminder arriving while it is open replaces the name.
 */
public class RingingActivity extends FullAppCompatActivity {

    private ActivityRingingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRingingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.dismiss.setOnClickListener(v -> finish());
        showTask(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTask(intent);
    }

    private void showTask(Intent intent) {
        TaskModel task = new TaskModel();
        task.fromIntent(intent);
        binding.name.setText(task.getName());
    }
}
