/*
 * A course row stored in courses_table that is also passed between components as a Parcelable. The
 * primary constructor fills Room rows, and the Parcel constructor rebuilds a course from the
 * fields that writeToParcel writes. Both Kotlin and Java can read the image URL because the getter
 * names are split.
 */
package ir.talrolor.ostaadapp.model.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import ir.talrolor.ostaadapp.utils.Utilities

/**
 * A course of the catalogue index ("courses"); the JSON keys are the field names. `instructors`
 * holds pipe-wrapped instructor ids such as "|12|", and certificateTerm "2" offers a certificate.
 */
@Entity(tableName = "courses_table")
data class CourseModel(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var name: String = "",
    var description: String? = null,
    var catId: String? = null,
    var catName: String = "",
    var instructors: String? = null,
    var rating: String = "0",
    var image: String = "",
    var ordering: Int? = null,
    var firstFree: Int? = null,
    var certificateTerm: String? = null,
    var certificateMsg: String? = null
) : Parcelable {

    /**
     * Read order must mirror writeToParcel field for field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * True only when firstFree is exactly 1, so a null or 0 value both mean the course is not
     * free.
     */
    val isFirstFree: Boolean
        get() = firstFree == 1

    fun noHtmlDescription(): String {
        // The description is handed to Utilities.removeHtmlTags as it is, even when it is null.
        return Utilities.removeHtmlTags(description)
    }

    /** Kotlin callers use both `fullImage` and `getFullImage()`. */
    fun getFullImage(): String = contentUrl(image)

    /**
     * The property's JVM getter would be getFullImage(), which clashes with the function above.
     * Renaming it to fullImageUrl lets both declarations compile.
     */
    val fullImage: String
        @JvmName("fullImageUrl") get() = getFullImage()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(catId)
        parcel.writeString(catName)
        parcel.writeString(instructors)
        parcel.writeString(rating)
        parcel.writeString(image)
        // ordering and firstFree use writeValue, which writes a type tag before the value, so a
        // null survives and readValue in the Parcel constructor returns it as null.
        parcel.writeValue(ordering)
        parcel.writeValue(firstFree)
        parcel.writeString(certificateTerm)
        parcel.writeString(certificateMsg)
    }

    /**
     * Returns 0 because the course holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR, so the class exposes the static CREATOR field that
     * Android looks up to unparcel a course.
     */
    companion object CREATOR : Parcelable.Creator<CourseModel> {
        override fun createFromParcel(parcel: Parcel): CourseModel {
            return CourseModel(parcel)
        }

        override fun newArray(size: Int): Array<CourseModel?> {
            return arrayOfNulls(size)
        }
    }
}
