/*
 * Holds one instructor's profile fields and makes them Parcelable so the object can be passed
 * between Android components. The parcel constructor and writeToParcel must keep the same field
 * order.
 */
package ir.talrolor.ostaadapp.model.db

import android.os.Parcel
import android.os.Parcelable

data class InstructorModel(
    var id: Int = 0 ,

    var name: String = "" ,

    var image: String = "" ,

    var email: String = "" ,

    var website: String = "" ,

    var order: Int = 0 ,

    var bio: String = ""

) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them: an int, four strings, an int,
     * then a string. Adding a field means changing both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString()
    )


    /**
     * An empty image stays empty so callers can skip loading it. Any other value is treated as a
     * relative path and gets the content host prefix.
     */
    val fullImage: String get() {
        if (image.isEmpty()){
            return ""
        }
        return "https://content.example/" + image
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(email)
        parcel.writeString(website)
        parcel.writeInt(order)
        parcel.writeString(bio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstructorModel> {
        override fun createFromParcel(parcel: Parcel): InstructorModel {
            return InstructorModel(parcel)
        }

        override fun newArray(size: Int): Array<InstructorModel?> {
            return arrayOfNulls(size)
        }
    }
}
