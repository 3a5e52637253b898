/*
 * Gives the app a single lazily built Room database whose DAO is reached through wordDao().
 */
package ir.talrolor.ostaadapp.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import ir.talrolor.ostaadapp.model.db.CategoryModel
import ir.talrolor.ostaadapp.model.db.CourseModel
import ir.talrolor.ostaadapp.model.db.InstructorModel
import ir.talrolor.ostaadapp.model.db.MediaModel
import ir.talrolor.ostaadapp.model.db.MyCourseModel
import ir.talrolor.ostaadapp.model.db.ScheduleModel
import kotlinx.coroutines.CoroutineScope

/**
 * The app's one database; AppRoomDatabase_Impl holds its schema. The screens read it on the main
 * thread, so main-thread queries are allowed.
 */
@Database(
    entities = [CourseModel::class, MyCourseModel::class, CategoryModel::class, ScheduleModel::class,
        MediaModel::class, InstructorModel::class],
    version = 1,
    exportSchema = false
)
abstract class AppRoomDatabase : RoomDatabase() {

    abstract fun wordDao(): RoomDao

    companion object {
        /**
         * Volatile makes the instance written inside the synchronized block visible to threads
         * that read it without taking the lock.
         */
        @Volatile
        private var INSTANCE: AppRoomDatabase? = null

        fun getDatabase(context: Context, scope: CoroutineScope): AppRoomDatabase {
            // The database is checked once without the lock and once inside it, so two first
            // callers build only one database. applicationContext keeps an Activity from being
            // held.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppRoomDatabase::class.java,
                    "ostaad_database"
                ).allowMainThreadQueries().build().also { INSTANCE = it }
            }
        }
    }
}
