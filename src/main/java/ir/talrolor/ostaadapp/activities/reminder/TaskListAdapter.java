/*
 * Shows the tasks held by the DAO singleton in a list view and keeps their alarms in step with
 * them. Each add, delete or update goes to the DAO first. The private update pass then re-arms the
 * alarm of every qualifying task, passes the full list to the subclass through onListUpdated, and
 * refreshes the view. List positions are indexes into the DAO, so rows, items and ids all come
 * from the same index.
 */
package ir.talrolor.ostaadapp.activities.reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ir.talrolor.ostaadapp.R;
import ir.talrolor.ostaadapp.utils.JalaliCalendar;

import java.util.ArrayList;
import java.util.Date;

public abstract class TaskListAdapter extends BaseAdapter {

    static class ViewHolder {
        TextView name;
        TextView time;
        TextView date;
    }

    private final String TAG = TaskListAdapter.class.getSimpleName();

    private DAO dao;
    private LayoutInflater inflater;
    private Context context;
    private AlarmManager alarmManager;

    public TaskListAdapter(Context context){
        Log.d(TAG, "calling constructor, context is " + ((context != null) ? "not null" : "null"));
        this.context = context;
        dao = DAO.getInstance(context);
        // onListUpdated runs here, before the inflater and alarm manager are set and before any
        // subclass constructor body runs.
        onListUpdated(dao.getAll());
        inflater= LayoutInflater.from(context);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * Binds the row to the task at the same DAO index; recycled rows reuse their holder through
     * the view tag instead of looking up their views again.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        TaskListAdapter.ViewHolder viewHolder;
        TaskModel taskModel = dao.get(position);

        // General ListView optimization code.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_reminder_record_item, parent, false);
            viewHolder = new TaskListAdapter.ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.record_name);
            viewHolder.time = convertView.findViewById(R.id.record_time);
            viewHolder.date = convertView.findViewById(R.id.record_date);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TaskListAdapter.ViewHolder) convertView.getTag();
        }

        viewHolder.name.setText(taskModel.getName());
        viewHolder.time.setText(DAO.formatTime(taskModel));

        final String jalaliDate = JalaliCalendar.getDate(new Date(taskModel.getDate()));

        // Daily tasks show a fixed every-day label instead of the Jalali date computed from the
        // task's millisecond timestamp.
        final String dateText = taskModel.isDaily() ? "هرروز" : jalaliDate;

        viewHolder.date.setText(dateText);

        // Red marks a task that is outdated or disabled; every other task is green.
        if (taskModel.getOutdated() || !taskModel.getEnabled())
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.red));
        else
            viewHolder.name.setTextColor(context.getResources().getColor(R.color.green));


        return convertView;
    }

    public int getCount() {
        return dao.size();
    }

    public TaskModel getItem(int position) {
        return dao.get(position);
    }

    public long getItemId(int position) {
        // The id is only the position, so ids shift after a deletion.
        return position;
    }

    public void add(TaskModel task){
        dao.add(task);
        update();
    }

    public void delete(int taskPosition){
        // The task is read before removal so that it can still be passed to cancelTask.
        TaskModel task = dao.get(taskPosition);
        cancelTask(task);
        dao.remove(taskPosition);
        update();
    }

    public void update(TaskModel task){
        dao.update(task);
        update();
    }

    /**
     * Re-arms every task, not only the one that changed.
     */
    private void update(){
        for (int i = 0; i < dao.size(); i++){
            TaskModel task = dao.get(i);
            setTask(task);
        }
        onListUpdated(dao.getAll());
        this.notifyDataSetChanged();
    }

    private void setTask(TaskModel task){
        // This reads as enabled and either not outdated or daily. For example, an enabled daily
        // task that is outdated is still armed, and a disabled task is skipped.
        if(task.getEnabled() && !task.getOutdated() || task.getEnabled() && task.isDaily()) {
            Intent intent = new Intent(context, TaskReceiver.class);
            task.toIntent(intent);
            // The task id is the request code, and FLAG_UPDATE_CURRENT makes re-arming the same
            // task replace its earlier pending intent instead of adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) task.getId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // One-shot tasks fire at their date: from API 19 setExact keeps the system from
            // deferring them. Daily tasks repeat each day from that date, with inexact timing.
            if (!task.isDaily()) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, task.getDate(), pendingIntent);
                else
                    alarmManager.set(AlarmManager.RTC_WAKEUP, task.getDate(), pendingIntent);
            } else
                alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, task.getDate(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    private void cancelTask(TaskModel task){
    }

    /**
     * Subclasses receive the DAO's full list here, from the constructor and after every change.
     */
    abstract public void onListUpdated(ArrayList<TaskModel> taskModels);
}
