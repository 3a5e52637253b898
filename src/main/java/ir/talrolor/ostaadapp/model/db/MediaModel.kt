/*
 * Describes one course media item and derives display values from its string-encoded duration,
 * type and free flag. The parcel constructor and writeToParcel share a fixed field order.
 * mediaMetaData combines id, title, instructor, the seconds from getDurationSeconds and fullImage
 * into the audio streamer's metadata object. Changes to duration parsing or image resolution
 * therefore also change what the player receives.
 */
package ir.talrolor.ostaadapp.model.db

import android.os.Parcel
import android.os.Parcelable

import dm.audiostreamer.MediaMetaData

import ir.talrolor.ostaadapp.R
import ir.talrolor.ostaadapp.utils.Utilities

data class MediaModel(

    var id: Int = 0 ,

    var title: String = "" ,
    var courseId: Int = 0 ,

    var desc: String = "" ,

    var instructor: String = "" ,

    var duration: String = "0x0" ,

    var image: String = "" ,

    var type: String = "" ,

    var isFree: String = "0" ,

    var order: Int = 0
) : Parcelable {

    /**
     * Field order here mirrors writeToParcel: an int, a string, an int, six strings, then an int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt()
    )

    fun noHtmlDescription(): String {
        return Utilities.removeHtmlTags(desc)
    }

    /**
     * Unlike InstructorModel, a value that already contains "http" is returned untouched as a full
     * URL. An empty value stays empty, and anything else gets the content host prefix.
     */
    val fullImage: String get() {
        if (image.contains("http")){
            return image
        }
        if (image.isEmpty()){
            return ""
        }
        return "https://content.example/" + image
    }

    /**
     * Example: "3x15" becomes "3:15", and the default "0x0" gives "0:0".
     */
    val fromattedDuration : String get(){

        return duration.replace("x",":")
    }

    /**
     * Matches type case-insensitively, so "Video" and "VIDEO" both get the video label. Unknown
     * types get a generic content label.
     */
    val typeFa : String get(){
        if (type.equals(
                "video",
                true
            )){
            return "ویدئو"
        }else if (type.equals(
                "audio",
                true
            )){
            return "صوت"
        }else if (type.equals(
                "file",
                true
            )){
            return "فایل"
        }
        return "محتوا"
    }

    /**
     * Only audio gets the podcast shape. Video, file and any other type all share the video shape.
     */
    fun getTypeColor() : Int{
        if (type.equals(
                "video",
                true
            )){
            return R.drawable.shape_round_video
        }else if (type.equals(
                "audio",
                true
            )){
            return R.drawable.shape_round_podcast
        }else if (type.equals(
                "file",
                true
            )){
            return R.drawable.shape_round_video
        }
        return R.drawable.shape_round_video
    }

    /**
     * Splits on "x", reading the first part as minutes and the second as seconds. For example,
     * "3x15" gives 3*60+15 = 195. An empty string, or one without "x", yields 0.
     */
    fun getDurationSeconds() : Int{
        var dur : Int = 0

        // duration is stored as "minutes x seconds"
        if (duration.isNotEmpty() && duration.contains("x")){
            val d = duration.split("x")

            dur =
                (d[0].toInt()) * 60 + (d[1].toInt())


        }
        return  dur

    }

    val mediaMetaData : MediaMetaData get(){

        val mediaMetaData =
            MediaMetaData()

        mediaMetaData.setMediaId(id.toString())


        mediaMetaData.setMediaTitle(title)


        mediaMetaData.setMediaArtist(instructor)

        mediaMetaData.setMediaDuration("" + getDurationSeconds())


        mediaMetaData.setMediaArt(fullImage)

        return mediaMetaData
    }

    /**
     * Only the exact string "1" counts as free. "0", an empty string or any other value is not
     * free.
     */
    val isMediaFree: Boolean
        get() = isFree == "1"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(courseId)
        parcel.writeString(desc)
        parcel.writeString(instructor)
        parcel.writeString(duration)
        parcel.writeString(image)
        parcel.writeString(type)
        parcel.writeString(isFree)
        parcel.writeInt(order)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaModel> {
        override fun createFromParcel(parcel: Parcel): MediaModel {
            return MediaModel(parcel)
        }

        override fun newArray(size: Int): Array<MediaModel?> {
            return arrayOfNulls(size)
        }
    }
}
