/*
 * Keeps the reminder tasks in memory behind one shared instance, reading them once from
 * preferences and writing the whole list back after each change. Every public instance method is
 * synchronized on that instance. Tasks are reached by list position for get and remove, and by id
 * for add and update.
 */
package ir.talrolor.ostaadapp.activities.reminder;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The reminder list, kept in order as a JSON array in the "reminder_tasks" preferences so it
 * survives restarts. Adding a task whose id is already listed replaces that task in place.
 */
public class DAO {

    private static final String PREFS = "reminder_tasks";
    private static final String KEY_TASKS = "tasks";
    private static DAO instance;

    private final SharedPreferences preferences;
    private final ArrayList<TaskModel> tasks = new ArrayList<>();

    /**
     * Built on the first call only; keeping the application context stops it from holding the
     * calling activity.
     */
    public static synchronized DAO getInstance(Context context) {
        if (instance == null) {
            instance = new DAO(context.getApplicationContext());
        }
        return instance;
    }

    private DAO(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        try {
            // A missing key reads as an empty array. Each entry needs all five fields; a missing
            // or mistyped one throws, leaving only the entries before it loaded.
            JSONArray array = new JSONArray(preferences.getString(KEY_TASKS, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                TaskModel task = new TaskModel(o.getLong("id"), o.getString("name"),
                        o.getLong("date"), o.getBoolean("enabled"));
                task.setDaily(o.getBoolean("daily"));
                tasks.add(task);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public synchronized ArrayList<TaskModel> getAll() {
        // A new list of the same TaskModel objects, so callers can iterate it without holding the
        // lock.
        return new ArrayList<>(tasks);
    }

    public synchronized TaskModel get(int position) {
        return tasks.get(position);
    }

    public synchronized int size() {
        return tasks.size();
    }

    public synchronized void add(TaskModel task) {
        // A known id keeps its position; a new id goes to the end.
        int i = indexOf(task.getId());
        if (i >= 0) tasks.set(i, task);
        else tasks.add(task);
        save();
    }

    public synchronized void remove(int position) {
        tasks.remove(position);
        save();
    }

    /** Replaces the task with the same id; an unknown id changes nothing. */
    public synchronized void update(TaskModel task) {
        int i = indexOf(task.getId());
        if (i >= 0) {
            tasks.set(i, task);
            save();
        }
    }

    /** The task's ring time of day, "HH:mm". */
    public static String formatTime(TaskModel task) {
        // A fresh formatter per call keeps SimpleDateFormat's mutable state unshared; HH runs 00
        // to 23 in the default time zone, so 7:30 pm prints 19:30.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(task.getDate()));
    }

    private int indexOf(long id) {
        for (int i = 0; i < tasks.size(); i++) {
            if (tasks.get(i).getId() == id) return i;
        }
        return -1;
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (TaskModel task : tasks) {
                array.put(new JSONObject()
                        .put("id", task.getId())
                        .put("name", task.getName())
                        .put("date", task.getDate())
                        .put("enabled", task.getEnabled())
                        .put("daily", task.isDaily()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply() updates the stored value at once and writes it to disk in the background.
        preferences.edit().putString(KEY_TASKS, array.toString()).apply();
    }
}
