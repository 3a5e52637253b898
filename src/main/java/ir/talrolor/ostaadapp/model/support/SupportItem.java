/*
 * Models one support ticket, both for list display and for passing between components as a
 * Parcelable. Status and priority arrive as API codes and are stored as display labels. The date
 * arrives as a MySQL date string or a Date and is stored already formatted as a Jalali date-time
 * string, so the getters return display text rather than raw values.
 */
package ir.talrolor.ostaadapp.model.support;

import android.os.Parcel;
import android.os.Parcelable;

import ir.talrolor.ostaadapp.utils.JalaliCalendar;
import ir.talrolor.ostaadapp.utils.Utilities;

import java.util.Date;

public class SupportItem implements Parcelable
{
    private int id;
    private String title;
    private String departmentName;
    private String status;
    private String priority;
    private ChatItem answer;
    private String date;

    public SupportItem() {
    }

    /**
     * id must be a decimal integer string or Integer.parseInt throws NumberFormatException; status
     * and priority must be non-null because their setters call equalsIgnoreCase on them.
     */
    public SupportItem(String id, String title, String departmentName, String date, String status, String priority)
    {
        this.id = Integer.parseInt(id);
        this.title = title;
        this.setStatus(status);
        this.setPriority(priority);
        this.departmentName = departmentName;
        this.setDate(date);
    }

    public SupportItem(String id, String title, String departmentName, Date date, String status, String priority)
    {
        this.id = Integer.parseInt(id);
        this.title = title;
        this.setStatus(status);
        this.setPriority(priority);
        this.departmentName = departmentName;
        this.setDate(date);
    }

    /**
     * Leaves status, priority and department null, so getPriorityColor cannot be used on such an
     * item until setPriority has been called.
     */
    public SupportItem(int id, String title, String date)
    {
        this.id = id;
        this.title = title;
        this.setDate(date);
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them, so adding or reordering a
     * field means changing both together.
     */
    protected SupportItem(Parcel in)
    {
        id = in.readInt();
        title = in.readString();
        departmentName = in.readString();
        status = in.readString();
        priority = in.readString();
        answer = in.readParcelable(ChatItem.class.getClassLoader());
        date = in.readString();
    }

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public ChatItem getAnswer()
    {
        return answer;
    }

    public void setAnswer(ChatItem answer)
    {
        this.answer = answer;
    }

    public String getDate()
    {
        return date;
    }

    public String getDepartmentName()
    {
        return departmentName;
    }

    public void setDepartmentName(String departmentName)
    {
        this.departmentName = departmentName;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * Compares against the labels stored by setPriority, not the API codes, so priority must have
     * gone through setPriority; the last color covers the third label and any other value.
     */
    public int getPriorityColor()
    {
        if (priority.equalsIgnoreCase("بسیار فوری"))
            return 0xffE94444;
        else if (priority.equalsIgnoreCase("معمولی"))
            return 0xffE2B307;
        else
            return 0xff06AF41;
    }

    public void setPriority(String priority)
    {
        // Any code other than "high" or "normal", including "low" or an unknown value, maps to the
        // third label.
        if (priority.equalsIgnoreCase("high"))
            this.priority = "بسیار فوری";
        else if (priority.equalsIgnoreCase("normal"))
            this.priority = "معمولی";
        else
            this.priority = "کم اهمیت";
    }

    public void setStatus(String status)
    {
        // "open" and "on-hold" each have their own label; any other status, such as "closed" or a
        // misspelling, gets the third label.
        if (status.equalsIgnoreCase("open"))
            this.status = "تیکت باز";
        else if (status.equalsIgnoreCase("on-hold"))
            this.status = "در انتظار پاسخ";
        else
            this.status = "بسته شده";
    }

    public void setDate(String date)
    {
        try
        {
            // If parsing fails, the exception is only printed and date keeps its previous value,
            // which is null for a new item.
            setDate(Utilities.parseMysqlDate(date));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void setDate(Date date)
    {
        // Only the formatted text is stored, so the original Date cannot be recovered from this
        // object.
        this.date = JalaliCalendar.getDateTime(date);
    }

    public String getPriority()
    {
        return priority;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(departmentName);
        dest.writeString(status);
        dest.writeString(priority);
        dest.writeParcelable(answer, flags);
        dest.writeString(date);
    }

    @Override
    public int describeContents()
    {
        // Returns 0 because the item holds no file descriptors.
        return 0;
    }

    public static final Creator<SupportItem> CREATOR = new Creator<SupportItem>()
    {
        @Override
        public SupportItem createFromParcel(Parcel in)
        {
            return new SupportItem(in);
        }

        @Override
        public SupportItem[] newArray(int size)
        {
            return new SupportItem[size];
        }
    };

}
