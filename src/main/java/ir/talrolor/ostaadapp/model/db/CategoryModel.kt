package ir.talrolor.ostaadapp.model.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A category of the catalogue index ("cats"); parentId "0" marks a top-level one. Room builds it
 * with the no-arg constructor and the setters.
 */
@Entity(tableName = "categories_table")
class CategoryModel() : Parcelable {
    @PrimaryKey
    var id: Int = 0
    var parentId: String? = null
    var name: String = ""
    var description: String? = null
    var image: String = ""
    var icon: String? = null
    var ordering: Int = 0
    var subCats: Int = 0

    /** Selected in the search filter; not stored. */
    @Ignore
    var isActive: Boolean = false

    val fullImage: String
        get() = contentUrl(image)

    val fullIcon: String
        get() = contentUrl(icon)

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        parentId = parcel.readString()
        name = parcel.readString().toString()
        description = parcel.readString()
        image = parcel.readString().toString()
        icon = parcel.readString()
        ordering = parcel.readInt()
        subCats = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(parentId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(icon)
        parcel.writeInt(ordering)
        parcel.writeInt(subCats)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryModel> {
        override fun createFromParcel(parcel: Parcel): CategoryModel {
            return CategoryModel(parcel)
        }

        override fun newArray(size: Int): Array<CategoryModel?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * The content URL of an image path, as MediaModel.fullImage builds it: an absolute URL stays
 * unchanged and an empty path gives "".
 */
internal fun contentUrl(path: String?): String {
    if (path.isNullOrEmpty()) {
        return ""
    }
    if (path.contains("http")) {
        return path
    }
    return "https://content.example/" + path
}
