package ir.talrolor.ostaadapp.model.support;

import android.os.Parcel;
import android.os.Parcelable;

import ir.talrolor.ostaadapp.utils.JalaliCalendar;
import ir.talrolor.ostaadapp.utils.Utilities;

import java.util.Date;

/**
 * One message of a support ticket. Author 2 is the user, 1 the support side. The date is kept as
 * Jalali display text.
 */
public class ChatItem implements Parcelable
{
    private int id;
    private int author;
    private String date;
    private String message;
    private String authorName;
    private boolean sending;

    /**
     * A message the user is sending now; it shows as sending until the server confirms it.
     */
    public ChatItem(int author, Date date, String message, String authorName)
    {
        this.author = author;
        this.date = JalaliCalendar.getDateTime(date);
        this.message = message;
        this.authorName = authorName;
        this.sending = true;
    }

    /**
     * A message loaded from the server; date is a MySQL date string.
     */
    public ChatItem(int id, int author, String date, String message, String authorName)
    {
        this.id = id;
        this.author = author;
        this.date = JalaliCalendar.getDateTime(Utilities.parseMysqlDate(date));
        this.message = message;
        this.authorName = authorName;
    }

    protected ChatItem(Parcel in)
    {
        id = in.readInt();
        author = in.readInt();
        date = in.readString();
        message = in.readString();
        authorName = in.readString();
        sending = in.readByte() != 0;
    }

    public int getAuthor()
    {
        return author;
    }

    public String getDate()
    {
        return date;
    }

    public String getMessage()
    {
        return message;
    }

    public String getAuthorName()
    {
        return authorName;
    }

    public boolean isSending()
    {
        return sending;
    }

    public void setSending(boolean sending)
    {
        this.sending = sending;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order must match the read order in the Parcel constructor.
        dest.writeInt(id);
        dest.writeInt(author);
        dest.writeString(date);
        dest.writeString(message);
        dest.writeString(authorName);
        dest.writeByte((byte) (sending ? 1 : 0));
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public static final Creator<ChatItem> CREATOR = new Creator<ChatItem>()
    {
        @Override
        public ChatItem createFromParcel(Parcel in)
        {
            return new ChatItem(in);
        }

        @Override
        public ChatItem[] newArray(int size)
        {
            return new ChatItem[size];
        }
    };
}
