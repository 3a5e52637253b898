/*
 * Maps six tables (courses, my courses, categories, schedules, medias and instructors) to model
 * objects for RoomDao, all through the one RoomDatabase passed to the constructor. Writes use
 * insertion, deletion and update adapters or shared delete statements, built once in the
 * constructor, and each runs inside a transaction. Suspending writes go through
 * CoroutinesRoom.execute, while blocking ones run on the calling thread. Reads either query once
 * and return a value, or wrap a bound query in a Flow or LiveData that reruns when its table
 * changes. Every database call opens a Sentry child span under the active span, if there is one,
 * and finishes it once the cursor or transaction ends.
 */
package ir.talrolor.ostaadapp.room;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import ir.talrolor.ostaadapp.model.db.CategoryModel;
import ir.talrolor.ostaadapp.model.db.CourseModel;
import ir.talrolor.ostaadapp.model.db.InstructorModel;
import ir.talrolor.ostaadapp.model.db.MediaModel;
import ir.talrolor.ostaadapp.model.db.MyCourseModel;
import ir.talrolor.ostaadapp.model.db.ScheduleModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Each adapter and shared statement is built once and kept for the life of the DAO, so its SQL
 * text and placeholder layout never change after construction. Read methods instead acquire a
 * pooled RoomSQLiteQuery per call and bind its arguments on the spot.
 */
@SuppressWarnings("unchecked")
public final class RoomDao_Impl implements RoomDao {
  /**
   * The single database behind every field below. Transactions, cursors and table-invalidation
   * tracking all come from this one instance, so every adapter writes within whatever transaction
   * it has open.
   */
  private final RoomDatabase __db;

  /**
   * Upserts into courses_table. insertCourse passes one model and insertAllCourse passes a list;
   * for a list, the same statement is rebound and executed once per element.
   */
  private final EntityInsertionAdapter<CourseModel> __insertionAdapterOfCourseModel;

  /**
   * Upserts into my_courses_table for insertMyCourse and insertAllMyCourse. It stores the boolean
   * firstFree as 1 or 0, which getMyCourses turns back into a boolean.
   */
  private final EntityInsertionAdapter<MyCourseModel> __insertionAdapterOfMyCourseModel;

  /**
   * Upserts into categories_table. Unlike the other inserts, its SQL has no nullif around id, so
   * the id is written exactly as given, including 0.
   */
  private final EntityInsertionAdapter<CategoryModel> __insertionAdapterOfCategoryModel;

  /**
   * Upserts one schedules row for insertschedule. Removal goes by lecture through the shared
   * statement further down, not through an adapter.
   */
  private final EntityInsertionAdapter<ScheduleModel> __insertionAdapterOfScheduleModel;

  /**
   * Upserts into medias for insertMedia and insertAllMedia. The read methods later sort these rows
   * by their order column.
   */
  private final EntityInsertionAdapter<MediaModel> __insertionAdapterOfMediaModel;

  /**
   * Upserts into instructors_table for insertAllInstructors; getInstructor reads rows back by id.
   */
  private final EntityInsertionAdapter<InstructorModel> __insertionAdapterOfInstructorModel;

  /**
   * Deletes from my_courses_table by id only. deleteMyCourse and delete both route through this
   * same adapter.
   */
  private final EntityDeletionOrUpdateAdapter<MyCourseModel> __deletionAdapterOfMyCourseModel;

  /**
   * Deletes one medias row by id, for deleteMedia.
   */
  private final EntityDeletionOrUpdateAdapter<MediaModel> __deletionAdapterOfMediaModel;

  /**
   * Rewrites every column of the courses_table row whose id matches the model, for updateCourse.
   */
  private final EntityDeletionOrUpdateAdapter<CourseModel> __updateAdapterOfCourseModel;

  /**
   * Rewrites every column of the matching my_courses_table row for updateMyCourse, progress and
   * add_date included.
   */
  private final EntityDeletionOrUpdateAdapter<MyCourseModel> __updateAdapterOfMyCourseModel;

  /**
   * Rewrites every column of the matching medias row for updateMedia.
   */
  private final EntityDeletionOrUpdateAdapter<MediaModel> __updateAdapterOfMediaModel;

  /**
   * Shared statement that empties courses_table. acquire hands out the compiled statement, and
   * release returns it so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCourses;

  /**
   * Empties categories_table for deleteAllCategories.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCategories;

  /**
   * Empties medias for deleteAllMedias.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMedias;

  /**
   * Empties my_courses_table. Both deleteAllMyCourses and the suspending deleteMyCourses acquire
   * this same statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMyCourses;

  /**
   * Empties instructors_table for deleteAllInstructors.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllInstructors;

  /**
   * The only shared statement with a parameter. It removes schedules by lectureId, so its single
   * placeholder must be rebound on every call, because the compiled statement is reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSchedule;

  /**
   * Creates six insertion adapters, five deletion or update adapters and six shared statements.
   * Each is an anonymous subclass that supplies its SQL through createQuery and, for adapters, its
   * column bindings through bind. All of them are tied to the same __db.
   */
  public RoomDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Course upsert with twelve columns, bound in exactly the order listed in the INSERT.
    this.__insertionAdapterOfCourseModel = new EntityInsertionAdapter<CourseModel>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a unique key before
        // inserting, so inserting a course whose id is already stored overwrites that row.
        // nullif(?, 0) turns a bound id of 0 into NULL, which lets SQLite assign a new key for an
        // integer primary key. For example, id 0 gets a fresh id, while id 42 replaces row 42.
        return "INSERT OR REPLACE INTO `courses_table` (`id`,`name`,`description`,`catId`,`catName`,`instructors`,`rating`,`image`,`ordering`,`firstFree`,`certificateTerm`,`certificateMsg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and must follow the column list in createQuery position by
      // position; reordering one side without the other writes values into the wrong columns.
      // Nullable fields bind NULL explicitly, because Android's bindString rejects a null
      // argument.
      @Override
      public void bind(SupportSQLiteStatement stmt, CourseModel value) {
        // id has no null check. A value of 0 reaches the nullif in the SQL and becomes NULL there,
        // not in this method.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // catId is written as a string here, while categories_table binds its own id with
        // bindLong. getCategoryCourses and searchCoursesByCat filter on this stored value.
        if (value.getCatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCatName());
        }
        if (value.getInstructors() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInstructors());
        }
        if (value.getRating() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRating());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        // ordering is a nullable Integer, so null is written as NULL. Because NULL sorts lowest in
        // SQLite, such courses come first in getCourses and last in getLatestCourses.
        if (value.getOrdering() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOrdering());
        }
        // firstFree is a nullable Integer for courses, unlike the boolean used for
        // my_courses_table, so NULL, 0 and any other number can all be stored.
        if (value.getFirstFree() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFirstFree());
        }
        if (value.getCertificateTerm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCertificateTerm());
        }
        if (value.getCertificateMsg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCertificateMsg());
        }
      }
    };
    // Owned-course upsert with ten columns. It keeps its own copy of name, category, rating and
    // image rather than referring to a courses_table row.
    this.__insertionAdapterOfMyCourseModel = new EntityInsertionAdapter<MyCourseModel>(__db) {
      @Override
      public String createQuery() {
        // Uses the same nullif(?, 0) rule as courses: id 0 asks for a new key, and any other id
        // replaces the row that has that id.
        return "INSERT OR REPLACE INTO `my_courses_table` (`id`,`name`,`catId`,`catName`,`instructors`,`rating`,`image`,`firstFree`,`progress`,`add_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCourseModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatName());
        }
        if (value.getInstructors() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstructors());
        }
        if (value.getRating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRating());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        // firstFree is used as a boolean, so it is always bound and never NULL: true binds 1 and
        // false binds 0. getMyCourses reads any nonzero value back as true.
        final int _tmp;
        _tmp = value.getFirstFree() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // progress is bound without a null check and read back with getInt.
        stmt.bindLong(9, value.getProgress());
        // add_date is kept as text in whatever format the caller supplies; getMyCourses sorts by
        // id, not by this value.
        if (value.getAddDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddDate());
        }
      }
    };
    // Category upsert with eight columns.
    this.__insertionAdapterOfCategoryModel = new EntityInsertionAdapter<CategoryModel>(__db) {
      @Override
      public String createQuery() {
        // With no nullif on id, a category with id 0 is stored under key 0, and a second id-0
        // category replaces it. The other upserts turn id 0 into NULL instead.
        return "INSERT OR REPLACE INTO `categories_table` (`id`,`parentId`,`name`,`description`,`image`,`icon`,`ordering`,`subCats`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryModel value) {
        stmt.bindLong(1, value.getId());
        // parentId is text. getCategories selects rows whose parentId equals 0, and
        // getAllSubCategories matches a string supplied by the caller.
        if (value.getParentId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParentId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getImage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImage());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        // ordering and subCats are bound with no null checks and read back with getInt.
        stmt.bindLong(7, value.getOrdering());
        stmt.bindLong(8, value.getSubCats());
      }
    };
    // Schedule upsert keyed by id, with course, lecture and date stored as numbers.
    this.__insertionAdapterOfScheduleModel = new EntityInsertionAdapter<ScheduleModel>(__db) {
      @Override
      public String createQuery() {
        // nullif maps id 0 to NULL, so a new schedule row receives its own key. deleteSchedule and
        // isScheduleAdded look rows up by lectureId rather than by this id.
        return "INSERT OR REPLACE INTO `schedules` (`id`,`title`,`desc`,`courseId`,`lectureId`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScheduleModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        // courseId, lectureId and date go in as longs. date is read back with getLong in
        // getSchedules, so values beyond the int range come back intact.
        stmt.bindLong(4, value.getCourseId());
        stmt.bindLong(5, value.getLectureId());
        stmt.bindLong(6, value.getDate());
      }
    };
    // Media upsert with ten columns.
    this.__insertionAdapterOfMediaModel = new EntityInsertionAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        // order is an SQL keyword, so it is quoted with backticks here and in every query that
        // sorts by it. Without the quotes, the statement would not parse.
        return "INSERT OR REPLACE INTO `medias` (`id`,`title`,`courseId`,`desc`,`instructor`,`duration`,`image`,`type`,`isFree`,`order`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // courseId is bound as a number; getMedias and getMediasLive filter on it with an int
        // parameter.
        stmt.bindLong(3, value.getCourseId());
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getInstructor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstructor());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuration());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        // isFree is a String, so it is bound as text rather than 0/1 and read back as a String by
        // every media query.
        if (value.isFree() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.isFree());
        }
        // order is bound with no null check.
        stmt.bindLong(10, value.getOrder());
      }
    };
    // Instructor upsert with seven columns, including the backtick-quoted order column.
    this.__insertionAdapterOfInstructorModel = new EntityInsertionAdapter<InstructorModel>(__db) {
      @Override
      public String createQuery() {
        // Applies nullif(?, 0) to id, as every upsert except the category one does.
        return "INSERT OR REPLACE INTO `instructors_table` (`id`,`name`,`image`,`email`,`website`,`order`,`bio`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InstructorModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getWebsite() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWebsite());
        }
        // order is bound unconditionally; getInstructor reads it back with getInt.
        stmt.bindLong(6, value.getOrder());
        if (value.getBio() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBio());
        }
      }
    };
    // Deletes the my_courses_table row matched on id alone.
    this.__deletionAdapterOfMyCourseModel = new EntityDeletionOrUpdateAdapter<MyCourseModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `my_courses_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCourseModel value) {
        // Only the id is bound, so the model's other fields are ignored. A model whose id is not
        // in the table deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // Deletes a medias row by id.
    this.__deletionAdapterOfMediaModel = new EntityDeletionOrUpdateAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `medias` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        // As with owned courses, only the id matters, and a missing id removes zero rows.
        stmt.bindLong(1, value.getId());
      }
    };
    // Course update, matched on id.
    this.__updateAdapterOfCourseModel = new EntityDeletionOrUpdateAdapter<CourseModel>(__db) {
      @Override
      public String createQuery() {
        // SET id = ? and WHERE id = ? receive the same value, so the key never changes. With OR
        // REPLACE, if the new values break a uniqueness constraint, SQLite deletes the conflicting
        // row instead of failing the update.
        return "UPDATE OR REPLACE `courses_table` SET `id` = ?,`name` = ?,`description` = ?,`catId` = ?,`catName` = ?,`instructors` = ?,`rating` = ?,`image` = ?,`ordering` = ?,`firstFree` = ?,`certificateTerm` = ?,`certificateMsg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseModel value) {
        // Positions 1 to 12 mirror the SET list in order, and position 13 is the WHERE id.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCatName());
        }
        if (value.getInstructors() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInstructors());
        }
        if (value.getRating() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRating());
        }
        if (value.getImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImage());
        }
        // Every column is replaced, so a field left null in the model clears the stored value. For
        // example, a null ordering writes NULL over an existing ordering of 3.
        if (value.getOrdering() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getOrdering());
        }
        if (value.getFirstFree() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getFirstFree());
        }
        if (value.getCertificateTerm() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCertificateTerm());
        }
        if (value.getCertificateMsg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCertificateMsg());
        }
        // The model's own id serves as the lookup key, so a model whose id is absent from the
        // table updates no row; this path never inserts.
        stmt.bindLong(13, value.getId());
      }
    };
    // Owned-course update by id; firstFree again goes in as 1 or 0.
    this.__updateAdapterOfMyCourseModel = new EntityDeletionOrUpdateAdapter<MyCourseModel>(__db) {
      @Override
      public String createQuery() {
        // Eleven placeholders: ten SET values followed by the WHERE id.
        return "UPDATE OR REPLACE `my_courses_table` SET `id` = ?,`name` = ?,`catId` = ?,`catName` = ?,`instructors` = ?,`rating` = ?,`image` = ?,`firstFree` = ?,`progress` = ?,`add_date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCourseModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatId());
        }
        if (value.getCatName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCatName());
        }
        if (value.getInstructors() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstructors());
        }
        if (value.getRating() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRating());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        final int _tmp;
        _tmp = value.getFirstFree() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        // progress is overwritten with the model's value, so an update built from a stale model
        // would roll progress back.
        stmt.bindLong(9, value.getProgress());
        if (value.getAddDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddDate());
        }
        stmt.bindLong(11, value.getId());
      }
    };
    // Media update by id, covering all ten columns.
    this.__updateAdapterOfMediaModel = new EntityDeletionOrUpdateAdapter<MediaModel>(__db) {
      @Override
      public String createQuery() {
        // The tenth placeholder fills the quoted order column, and the eleventh is the id used to
        // find the row.
        return "UPDATE OR REPLACE `medias` SET `id` = ?,`title` = ?,`courseId` = ?,`desc` = ?,`instructor` = ?,`duration` = ?,`image` = ?,`type` = ?,`isFree` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MediaModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindLong(3, value.getCourseId());
        if (value.getDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDesc());
        }
        if (value.getInstructor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstructor());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuration());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        // A null isFree writes NULL over the stored text.
        if (value.isFree() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.isFree());
        }
        stmt.bindLong(10, value.getOrder());
        stmt.bindLong(11, value.getId());
      }
    };
    // Unconditional delete of every course, used only by deleteAllCourses.
    this.__preparedStmtOfDeleteAllCourses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM courses_table";
        return _query;
      }
    };
    // Unconditional delete of every category.
    this.__preparedStmtOfDeleteAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM categories_table";
        return _query;
      }
    };
    // Unconditional delete of every media row.
    this.__preparedStmtOfDeleteAllMedias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM medias";
        return _query;
      }
    };
    // Unconditional delete of every owned course, reached from both a blocking and a suspending
    // method.
    this.__preparedStmtOfDeleteAllMyCourses = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM my_courses_table";
        return _query;
      }
    };
    // Unconditional delete of every instructor.
    this.__preparedStmtOfDeleteAllInstructors = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM instructors_table";
        return _query;
      }
    };
    // Removes every schedule for one lecture; more than one row is deleted if several schedules
    // share a lectureId.
    this.__preparedStmtOfDeleteSchedule = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedules WHERE lectureId=?";
        return _query;
      }
    };
  }

  /**
   * Suspending single-course upsert. The DAO call returns without blocking, and the insert runs
   * inside the Callable below.
   */
  @Override
  public Object insertCourse(final CourseModel courseModel,
      final Continuation<? super Unit> continuation) {
    // CoroutinesRoom.execute runs the Callable on a Room database executor instead of the caller's
    // thread, and passing true marks the work as transactional. The continuation is resumed with
    // Unit, or with the exception that call() throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Sentry.getSpan returns the span active in the current scope, or null when nothing is
        // being traced. A child span is created, and later touched, only in the non-null case.
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          // The child span gets operation "db" and the DAO interface name as its description, so
          // database time appears nested under the active span.
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        // The insert runs in an explicit transaction. setTransactionSuccessful marks it for
        // commit, and endTransaction in the finally block commits it, or rolls it back if insert
        // threw before the mark was set.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCourseModel.insert(courseModel);
          // Only after this call does endTransaction commit rather than roll back; the span is
          // marked OK right after.
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          // On failure, the span records INTERNAL_ERROR and the throwable, and the same exception
          // is rethrown unchanged, so the caller's coroutine receives the original error.
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // endTransaction runs before span.finish, so the recorded span duration includes the
          // commit or rollback.
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Batch course upsert in a single transaction. If one element's insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back the whole batch; for
   * example, a failure on the third of five courses leaves none of the five written. An empty list
   * inserts nothing and commits an empty transaction.
   */
  @Override
  public Object insertAllCourse(final List<CourseModel> courseModels,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // The list overload rebinds and executes the one compiled statement per element, all
          // inside the transaction opened just above.
          __insertionAdapterOfCourseModel.insert(courseModels);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Batch upsert of owned courses in one transaction. Two entries with the same nonzero id leave
   * only the later one, because the second INSERT OR REPLACE removes the first.
   */
  @Override
  public Object insertAllMyCourse(final List<MyCourseModel> myCourseModels,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // Each element has its boolean firstFree converted to 1 or 0 by the adapter's bind
          // before execution.
          __insertionAdapterOfMyCourseModel.insert(myCourseModels);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Single owned-course upsert. Because of INSERT OR REPLACE, adding a course already present in
   * my_courses_table overwrites its progress and add_date with the new model's values.
   */
  @Override
  public Object insertMyCourse(final MyCourseModel myCourseModel,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // An id of 0 in the model becomes NULL in the SQL, so the stored row ends up with a key
          // other than 0.
          __insertionAdapterOfMyCourseModel.insert(myCourseModel);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Single category upsert; the id is stored exactly as given, since this table's SQL has no
   * nullif.
   */
  @Override
  public Object insertCategory(final CategoryModel categoryModel,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // A category whose id is already stored is replaced outright, including its parentId,
          // which changes where getCategories and getAllSubCategories find it.
          __insertionAdapterOfCategoryModel.insert(categoryModel);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Single schedule upsert; afterwards isScheduleAdded can count the row by its lectureId.
   */
  @Override
  public Object insertschedule(final ScheduleModel scheduleModel,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // If the model's id is nonzero and already present, the existing schedule is replaced
          // rather than a second row being added.
          __insertionAdapterOfScheduleModel.insert(scheduleModel);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Single media upsert in its own transaction.
   */
  @Override
  public Object insertMedia(final MediaModel mediaModel,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // A media row whose id is already stored is overwritten, order and isFree included.
          __insertionAdapterOfMediaModel.insert(mediaModel);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Batch media upsert; as with courses, one failing element rolls back every element of the list.
   */
  @Override
  public Object insertAllMedia(final List<MediaModel> mediaModels,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // Rows are written in list order, so when ids repeat within the list, the last entry
          // wins.
          __insertionAdapterOfMediaModel.insert(mediaModels);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Batch category upsert in one transaction. Because ids are kept as given, a list holding ids 5,
   * 6 and 5 ends with two rows, with row 5 holding the third element's values.
   */
  @Override
  public Object insertAllCategories(final List<CategoryModel> categories,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // A failure partway through the list leaves categories_table as it was before the call.
          __insertionAdapterOfCategoryModel.insert(categories);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Batch instructor upsert in one transaction; an empty list commits without writing.
   */
  @Override
  public Object insertAllInstructors(final List<InstructorModel> instructors,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        __db.beginTransaction();
        try {
          // Instructors with id 0 each become a new row through nullif, while nonzero ids replace
          // matching rows.
          __insertionAdapterOfInstructorModel.insert(instructors);
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
        }
      }
    }, continuation);
  }

  /**
   * Blocking delete of one owned course, run on the caller's thread inside its own transaction.
   */
  @Override
  public void deleteMyCourse(final MyCourseModel myCourseModel) {
    // The span is started before the suspend check and the transaction, so its timing covers setup
    // as well as the delete.
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // Throws if a suspending transaction is open on this database, because a blocking call made
    // there would not join that transaction. The suspending methods skip this check since they run
    // through CoroutinesRoom.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, and the method discards it, so callers cannot
      // tell a missing row from a deleted one.
      __deletionAdapterOfMyCourseModel.handle(myCourseModel);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Runs the same deletion adapter and steps as deleteMyCourse: it removes the my_courses_table
   * row whose id matches the model.
   */
  @Override
  public void delete(final MyCourseModel myCourseModel) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A model with id 0 matches only a stored row whose id is literally 0, since this delete has
      // no nullif.
      __deletionAdapterOfMyCourseModel.handle(myCourseModel);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Blocking delete of one media row by id.
   */
  @Override
  public void deleteMedia(final MediaModel mediaModel) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting a media row leaves the course it belonged to untouched; only the medias table
      // changes.
      __deletionAdapterOfMediaModel.handle(mediaModel);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Blocking full-row course update. Because every column is written, build the model from the
   * stored row first; a model carrying only a new name would set description, rating and the rest
   * to NULL.
   */
  @Override
  public void updateCourse(final CourseModel courseModel) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the model's id twice, once as a new value and once as the row to match,
      // which keeps the key fixed.
      __updateAdapterOfCourseModel.handle(courseModel);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Blocking full-row update of an owned course, typically to store new progress; every other
   * column is rewritten from the model too.
   */
  @Override
  public void updateMyCourse(final MyCourseModel myCourseModel) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A model whose id has no row in my_courses_table changes nothing, and no error is raised.
      __updateAdapterOfMyCourseModel.handle(myCourseModel);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Blocking full-row media update matched on id.
   */
  @Override
  public void updateMedia(final MediaModel mediaModel) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An order change here alters where the row appears in getMedias, getMediasLive and
      // getLatestMedias.
      __updateAdapterOfMediaModel.handle(mediaModel);
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  /**
   * Blocking wipe of courses_table. Flows and LiveData watching that table are invalidated and
   * rerun, emitting empty lists.
   */
  @Override
  public void deleteAllCourses() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the try block, and the finally block releases it
    // even when execution fails, so it is always returned for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCourses.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; it is ignored, so an already empty
      // table counts as success.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
      // Release happens after the transaction ends and the span finishes, so the statement stays
      // held for the whole operation.
      __preparedStmtOfDeleteAllCourses.release(_stmt);
    }
  }

  /**
   * Blocking wipe of categories_table, including rows at every parentId level.
   */
  @Override
  public void deleteAllCategories() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCategories.acquire();
    __db.beginTransaction();
    try {
      // Observers built by getAllSubCategories are rerun after the commit and emit an empty list.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
      __preparedStmtOfDeleteAllCategories.release(_stmt);
    }
  }

  /**
   * Blocking wipe of medias for every course at once.
   */
  @Override
  public void deleteAllMedias() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMedias.acquire();
    __db.beginTransaction();
    try {
      // getLatestMedias and getMediasLive observers rerun and emit empty lists once this commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
      __preparedStmtOfDeleteAllMedias.release(_stmt);
    }
  }

  /**
   * Blocking wipe of my_courses_table. It shares its statement with the suspending
   * deleteMyCourses.
   */
  @Override
  public void deleteAllMyCourses() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMyCourses.acquire();
    __db.beginTransaction();
    try {
      // Once this commits, checkRegistration returns 0 for every id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
      __preparedStmtOfDeleteAllMyCourses.release(_stmt);
    }
  }

  /**
   * Blocking wipe of instructors_table; a getInstructor LiveData then emits null.
   */
  @Override
  public void deleteAllInstructors() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllInstructors.acquire();
    __db.beginTransaction();
    try {
      // All instructor rows are removed in one statement, inside the transaction opened above.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
      __preparedStmtOfDeleteAllInstructors.release(_stmt);
    }
  }

  /**
   * Blocking delete of all schedules for a lecture id, passed as a string.
   */
  @Override
  public void deleteSchedule(final String lecId) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The parameter is bound after acquiring and before the transaction starts. Since the compiled
    // statement is shared, the bind replaces whatever value a previous call left on it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSchedule.acquire();
    // A null lecId binds NULL, and lectureId=NULL is never true in SQL, so nothing is deleted.
    if (lecId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, lecId);
    }
    __db.beginTransaction();
    try {
      // Removes every matching row, for example both schedules of a lecture that was scheduled
      // twice.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
      __preparedStmtOfDeleteSchedule.release(_stmt);
    }
  }

  /**
   * Suspending version of deleteAllMyCourses, with the same SQL and shared statement. It does not
   * call assertNotSuspendingTransaction because it runs through CoroutinesRoom.
   */
  @Override
  public Object deleteMyCourses(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        // The statement is acquired inside the Callable, so acquire, execution and release all
        // happen on the database thread that runs the work.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMyCourses.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return Unit.INSTANCE;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          __db.endTransaction();
          if (_span != null) {
            _span.finish();
          }
          // Released in the finally block even when the delete throws, so deleteAllMyCourses can
          // still acquire it later.
          __preparedStmtOfDeleteAllMyCourses.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Observable list of every course. The query is bound once when the Flow is built. createFlow
   * runs the Callable when collection starts and again each time courses_table is invalidated by a
   * write, emitting a fresh list each time.
   */
  @Override
  public Flow<List<CourseModel>> getCourses() {
    // ORDER BY ordering asc places NULL orderings first, because NULL sorts lowest in SQLite:
    // orderings NULL, 1 and 5 come out in that order.
    final String _sql = "SELECT * FROM courses_table ORDER BY ordering asc";
    // This pooled query has zero arguments, and it stays acquired for as long as the Flow's
    // Callable is alive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the read is not wrapped in a transaction, and courses_table is the
    // only table whose changes trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"courses_table"}, new Callable<List<CourseModel>>() {
      @Override
      public List<CourseModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        // With maybeCopy false and no cancellation signal, the query's cursor is used directly and
        // closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * means columns are located by name, so table column order does not matter, but
          // getColumnIndexOrThrow fails if a named column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfInstructors = CursorUtil.getColumnIndexOrThrow(_cursor, "instructors");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfFirstFree = CursorUtil.getColumnIndexOrThrow(_cursor, "firstFree");
          final int _cursorIndexOfCertificateTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateTerm");
          final int _cursorIndexOfCertificateMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateMsg");
          // The list is sized from the cursor's row count, and rows are appended in the query's
          // sort order.
          final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCatId;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCatId = null;
            } else {
              _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpInstructors;
            if (_cursor.isNull(_cursorIndexOfInstructors)) {
              _tmpInstructors = null;
            } else {
              _tmpInstructors = _cursor.getString(_cursorIndexOfInstructors);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            // ordering is boxed, so NULL comes back as null rather than 0, matching how the insert
            // stored it.
            final Integer _tmpOrdering;
            if (_cursor.isNull(_cursorIndexOfOrdering)) {
              _tmpOrdering = null;
            } else {
              _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
            }
            final Integer _tmpFirstFree;
            if (_cursor.isNull(_cursorIndexOfFirstFree)) {
              _tmpFirstFree = null;
            } else {
              _tmpFirstFree = _cursor.getInt(_cursorIndexOfFirstFree);
            }
            final String _tmpCertificateTerm;
            if (_cursor.isNull(_cursorIndexOfCertificateTerm)) {
              _tmpCertificateTerm = null;
            } else {
              _tmpCertificateTerm = _cursor.getString(_cursorIndexOfCertificateTerm);
            }
            final String _tmpCertificateMsg;
            if (_cursor.isNull(_cursorIndexOfCertificateMsg)) {
              _tmpCertificateMsg = null;
            } else {
              _tmpCertificateMsg = _cursor.getString(_cursorIndexOfCertificateMsg);
            }
            // Constructor arguments must follow CourseModel's parameter order: swapping, for
            // example, catId and catName would compile but mislabel every course.
            _item = new CourseModel(_tmpId,_tmpName,_tmpDescription,_tmpCatId,_tmpCatName,_tmpInstructors,_tmpRating,_tmpImage,_tmpOrdering,_tmpFirstFree,_tmpCertificateTerm,_tmpCertificateMsg);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // The cursor is closed on every run, but the query itself is not released here, because
          // each invalidation reuses it.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // The pooled query is released only when this Callable object is garbage-collected, since
      // the Flow may rerun it any number of times until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup of one course by id, returning null when no row matches.
   */
  @Override
  public CourseModel getCourse(final String courseId) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // limit 1 together with moveToFirst means at most one row is read and turned into a model.
    final String _sql = "SELECT * FROM courses_table WHERE id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null courseId binds NULL; id=NULL never matches, so the method returns null.
    if (courseId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, courseId);
    }
    // The check comes after binding but before the query, so a call made inside a suspending
    // transaction fails before touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
      final int _cursorIndexOfInstructors = CursorUtil.getColumnIndexOrThrow(_cursor, "instructors");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfFirstFree = CursorUtil.getColumnIndexOrThrow(_cursor, "firstFree");
      final int _cursorIndexOfCertificateTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateTerm");
      final int _cursorIndexOfCertificateMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateMsg");
      final CourseModel _result;
      // No row leaves the cursor unable to move, and the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpCatId;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCatId = null;
        } else {
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpInstructors;
        if (_cursor.isNull(_cursorIndexOfInstructors)) {
          _tmpInstructors = null;
        } else {
          _tmpInstructors = _cursor.getString(_cursorIndexOfInstructors);
        }
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        final Integer _tmpFirstFree;
        if (_cursor.isNull(_cursorIndexOfFirstFree)) {
          _tmpFirstFree = null;
        } else {
          _tmpFirstFree = _cursor.getInt(_cursorIndexOfFirstFree);
        }
        final String _tmpCertificateTerm;
        if (_cursor.isNull(_cursorIndexOfCertificateTerm)) {
          _tmpCertificateTerm = null;
        } else {
          _tmpCertificateTerm = _cursor.getString(_cursorIndexOfCertificateTerm);
        }
        final String _tmpCertificateMsg;
        if (_cursor.isNull(_cursorIndexOfCertificateMsg)) {
          _tmpCertificateMsg = null;
        } else {
          _tmpCertificateMsg = _cursor.getString(_cursorIndexOfCertificateMsg);
        }
        _result = new CourseModel(_tmpId,_tmpName,_tmpDescription,_tmpCatId,_tmpCatName,_tmpInstructors,_tmpRating,_tmpImage,_tmpOrdering,_tmpFirstFree,_tmpCertificateTerm,_tmpCertificateMsg);
      } else {
        _result = null;
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // The query is used exactly once, so it is released in the finally block, together with the
      // cursor close.
      _statement.release();
    }
  }

  /**
   * LiveData of courses whose name or description contains token. The token is bound once here, so
   * a new search needs a new call.
   */
  @Override
  public LiveData<List<CourseModel>> searchCourses(final String token) {
    // Each ? is wrapped as '%' || ? || '%', so the token "java" becomes the pattern '%java%' and
    // matches anywhere in the text. SQLite's LIKE ignores ASCII case by default. A % or _ inside
    // the token acts as a wildcard.
    final String _sql = "SELECT * FROM courses_table WHERE name like '%'|| ? ||'%' OR description like '%'|| ? ||'%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same token fills both placeholders. If it is null, both patterns become NULL
    // (concatenating with NULL gives NULL), no row satisfies either LIKE, and the list is empty.
    if (token == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, token);
    }
    if (token == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, token);
    }
    // The Invalidation Tracker recomputes this LiveData on a background executor while it has
    // active observers, and again whenever courses_table changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"courses_table"}, false, new Callable<List<CourseModel>>() {
      @Override
      public List<CourseModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfInstructors = CursorUtil.getColumnIndexOrThrow(_cursor, "instructors");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfFirstFree = CursorUtil.getColumnIndexOrThrow(_cursor, "firstFree");
          final int _cursorIndexOfCertificateTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateTerm");
          final int _cursorIndexOfCertificateMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "certificateMsg");
          // The result holds full course models, since the query selects every column.
          final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpCatId;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCatId = null;
            } else {
              _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpInstructors;
            if (_cursor.isNull(_cursorIndexOfInstructors)) {
              _tmpInstructors = null;
            } else {
              _tmpInstructors = _cursor.getString(_cursorIndexOfInstructors);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final Integer _tmpOrdering;
            if (_cursor.isNull(_cursorIndexOfOrdering)) {
              _tmpOrdering = null;
            } else {
              _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
            }
            final Integer _tmpFirstFree;
            if (_cursor.isNull(_cursorIndexOfFirstFree)) {
              _tmpFirstFree = null;
            } else {
              _tmpFirstFree = _cursor.getInt(_cursorIndexOfFirstFree);
            }
            final String _tmpCertificateTerm;
            if (_cursor.isNull(_cursorIndexOfCertificateTerm)) {
              _tmpCertificateTerm = null;
            } else {
              _tmpCertificateTerm = _cursor.getString(_cursorIndexOfCertificateTerm);
            }
            final String _tmpCertificateMsg;
            if (_cursor.isNull(_cursorIndexOfCertificateMsg)) {
              _tmpCertificateMsg = null;
            } else {
              _tmpCertificateMsg = _cursor.getString(_cursorIndexOfCertificateMsg);
            }
            _item = new CourseModel(_tmpId,_tmpName,_tmpDescription,_tmpCatId,_tmpCatName,_tmpInstructors,_tmpRating,_tmpImage,_tmpOrdering,_tmpFirstFree,_tmpCertificateTerm,_tmpCertificateMsg);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          // Only the cursor is closed per run; the bound query must survive for later
          // recomputations.
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // Same rule as getCourses: the query is freed only when the Callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of courses whose catId is in the given list and whose name or description contains
   * token. The SQL is assembled at call time, because the number of catId placeholders depends on
   * the list size. A null list throws NullPointerException at catId.size().
   */
  @Override
  public LiveData<List<CourseModel>> searchCoursesByCat(final List<String> catId,
      final String token) {
    // Builds "catId IN (?,?,?)" with one placeholder per list element, followed by the two LIKE
    // placeholders.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id,name,image,catName,catId,rating,description,firstFree,instructors FROM courses_table WHERE (catId IN (");
    final int _inputSize = catId.size();
    // An empty list yields "IN ()", which SQLite evaluates as false, so no course matches.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) AND (name like '%'|| ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ||'%' OR description like '%'|| ");
    _stringBuilder.append("?");
    _stringBuilder.append(" ||'%')");
    final String _sql = _stringBuilder.toString();
    // The argument count is the catId list plus two tokens. With three catIds, placeholders 1 to 3
    // take the catIds and 4 and 5 take the token.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // catIds bind in list order starting at 1, and a null entry binds NULL, which matches no row.
    for (String _item : catId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding restarts from explicit positions rather than the running counter: 1 + n for the name
    // pattern.
    _argIndex = 1 + _inputSize;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // Then 1 + n + 1 for the description pattern, where n is the catId count.
    _argIndex = 1 + _inputSize + 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    // Only courses_table is watched, so category changes do not refresh this list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"courses_table"}, false, new Callable<List<CourseModel>>() {
      @Override
      public List<CourseModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are fixed numbers because the SELECT names its nine columns explicitly. For
          // example, catId is index 4 because it is fifth in the list. Changing the SELECT order
          // requires changing these numbers too.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfImage = 2;
          final int _cursorIndexOfCatName = 3;
          final int _cursorIndexOfCatId = 4;
          final int _cursorIndexOfRating = 5;
          final int _cursorIndexOfDescription = 6;
          final int _cursorIndexOfFirstFree = 7;
          final int _cursorIndexOfInstructors = 8;
          final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpCatId;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCatId = null;
            } else {
              _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpFirstFree;
            if (_cursor.isNull(_cursorIndexOfFirstFree)) {
              _tmpFirstFree = null;
            } else {
              _tmpFirstFree = _cursor.getInt(_cursorIndexOfFirstFree);
            }
            final String _tmpInstructors;
            if (_cursor.isNull(_cursorIndexOfInstructors)) {
              _tmpInstructors = null;
            } else {
              _tmpInstructors = _cursor.getString(_cursorIndexOfInstructors);
            }
            // ordering, certificateTerm and certificateMsg are not selected, so they are passed as
            // null. Models from this search therefore lack those fields even when the table holds
            // them.
            _item = new CourseModel(_tmpId,_tmpName,_tmpDescription,_tmpCatId,_tmpCatName,_tmpInstructors,_tmpRating,_tmpImage,null,_tmpFirstFree,null,null);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // Releases the query when the Callable is collected, as for the other observable reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of a single instructor by id, which emits null while no matching row exists.
   */
  @Override
  public LiveData<InstructorModel> getInstructor(final String instructorId) {
    // limit 1 caps the read at one row; if the id is absent, the LiveData value is null rather
    // than an exception.
    final String _sql = "SELECT * FROM instructors_table WHERE id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null instructorId binds NULL, which never matches, so the LiveData holds null.
    if (instructorId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, instructorId);
    }
    // Only instructors_table is watched, so deleteAllInstructors or insertAllInstructors triggers
    // a recompute.
    return __db.getInvalidationTracker().createLiveData(new String[]{"instructors_table"}, false, new Callable<InstructorModel>() {
      @Override
      public InstructorModel call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          // The column name "order" is looked up as a plain string, so no keyword quoting is
          // needed for the cursor.
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final InstructorModel _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpWebsite;
            if (_cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
            }
            final int _tmpOrder;
            // order has no null check and is read directly as an int.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            // InstructorModel is built through its constructor, with arguments in table column
            // order.
            _result = new InstructorModel(_tmpId,_tmpName,_tmpImage,_tmpEmail,_tmpWebsite,_tmpOrder,_tmpBio);
          } else {
            _result = null;
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking fetch of courses whose id is in the given list. There is no ORDER BY, so rows are not
   * returned in courseIds order. Duplicate ids in the list do not produce duplicate rows, since IN
   * matches each row once.
   */
  @Override
  public List<CourseModel> getSpecificCourses(final List<String> courseIds) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // The IN list is assembled per call, with one placeholder per requested id.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table WHERE id IN(");
    final int _inputSize = courseIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the list, so the count is just the list size; an empty list
    // selects nothing.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound as a string, in list order, starting at position 1.
    for (String _item : courseIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed positions follow the eight-column SELECT: id 0, name 1, catName 2, rating 3, image
      // 4, ordering 5, firstFree 6, certificateTerm 7.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCatName = 2;
      final int _cursorIndexOfRating = 3;
      final int _cursorIndexOfImage = 4;
      final int _cursorIndexOfOrdering = 5;
      final int _cursorIndexOfFirstFree = 6;
      final int _cursorIndexOfCertificateTerm = 7;
      final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseModel _item_1;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        final Integer _tmpFirstFree;
        if (_cursor.isNull(_cursorIndexOfFirstFree)) {
          _tmpFirstFree = null;
        } else {
          _tmpFirstFree = _cursor.getInt(_cursorIndexOfFirstFree);
        }
        final String _tmpCertificateTerm;
        if (_cursor.isNull(_cursorIndexOfCertificateTerm)) {
          _tmpCertificateTerm = null;
        } else {
          _tmpCertificateTerm = _cursor.getString(_cursorIndexOfCertificateTerm);
        }
        // description, catId, instructors and certificateMsg are not selected and arrive as null
        // in every model returned here.
        _item_1 = new CourseModel(_tmpId,_tmpName,null,null,_tmpCatName,null,_tmpRating,_tmpImage,_tmpOrdering,_tmpFirstFree,_tmpCertificateTerm,null);
        _result.add(_item_1);
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // The one-shot query is released in the finally block, after the cursor closes and the span
      // finishes.
      _statement.release();
    }
  }

  /**
   * LiveData of courses in any of the given category ids, carrying the same eight columns as
   * getSpecificCourses.
   */
  @Override
  public LiveData<List<CourseModel>> getCategoryCourses(final List<String> catId) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matching uses catId as stored by the course upsert, which is a string.
    _stringBuilder.append("SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table WHERE catId IN (");
    final int _inputSize = catId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The placeholder count equals the list size; an empty list produces "IN ()", which matches no
    // row.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // List entries bind in order, and a null entry binds NULL, which matches nothing.
    for (String _item : catId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The list recomputes whenever courses_table changes, for example after insertAllCourse.
    return __db.getInvalidationTracker().createLiveData(new String[]{"courses_table"}, false, new Callable<List<CourseModel>>() {
      @Override
      public List<CourseModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfCatName = 2;
          final int _cursorIndexOfRating = 3;
          final int _cursorIndexOfImage = 4;
          final int _cursorIndexOfOrdering = 5;
          final int _cursorIndexOfFirstFree = 6;
          final int _cursorIndexOfCertificateTerm = 7;
          final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseModel _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final Integer _tmpOrdering;
            if (_cursor.isNull(_cursorIndexOfOrdering)) {
              _tmpOrdering = null;
            } else {
              _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
            }
            final Integer _tmpFirstFree;
            if (_cursor.isNull(_cursorIndexOfFirstFree)) {
              _tmpFirstFree = null;
            } else {
              _tmpFirstFree = _cursor.getInt(_cursorIndexOfFirstFree);
            }
            final String _tmpCertificateTerm;
            if (_cursor.isNull(_cursorIndexOfCertificateTerm)) {
              _tmpCertificateTerm = null;
            } else {
              _tmpCertificateTerm = _cursor.getString(_cursorIndexOfCertificateTerm);
            }
            // The same null placeholders as getSpecificCourses: description, catId, instructors
            // and certificateMsg are not loaded.
            _item_1 = new CourseModel(_tmpId,_tmpName,null,null,_tmpCatName,null,_tmpRating,_tmpImage,_tmpOrdering,_tmpFirstFree,_tmpCertificateTerm,null);
            _result.add(_item_1);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      // Frees the query once the Callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData of one page of courses in ordering order.
   */
  @Override
  public LiveData<List<CourseModel>> getAllCourses(final int offset, final int count) {
    // SQLite reads "limit a, b" as offset a and count b, so offset 20 with count 10 returns the
    // 21st to 30th rows by ordering.
    final String _sql = "SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table order by ordering asc limit ? ,? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // offset fills the first placeholder and count the second; swapping them would page
    // incorrectly.
    _statement.bindLong(1, offset);
    _statement.bindLong(2, count);
    // Each change to courses_table recomputes the same page, so a page may shift when rows are
    // added or removed before it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"courses_table"}, false, new Callable<List<CourseModel>>() {
      @Override
      public List<CourseModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfCatName = 2;
          final int _cursorIndexOfRating = 3;
          final int _cursorIndexOfImage = 4;
          final int _cursorIndexOfOrdering = 5;
          final int _cursorIndexOfFirstFree = 6;
          final int _cursorIndexOfCertificateTerm = 7;
          final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final Integer _tmpOrdering;
            if (_cursor.isNull(_cursorIndexOfOrdering)) {
              _tmpOrdering = null;
            } else {
              _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
            }
            final Integer _tmpFirstFree;
            if (_cursor.isNull(_cursorIndexOfFirstFree)) {
              _tmpFirstFree = null;
            } else {
              _tmpFirstFree = _cursor.getInt(_cursorIndexOfFirstFree);
            }
            final String _tmpCertificateTerm;
            if (_cursor.isNull(_cursorIndexOfCertificateTerm)) {
              _tmpCertificateTerm = null;
            } else {
              _tmpCertificateTerm = _cursor.getString(_cursorIndexOfCertificateTerm);
            }
            // Models carry only the eight selected columns, like the other list queries.
            _item = new CourseModel(_tmpId,_tmpName,null,null,_tmpCatName,null,_tmpRating,_tmpImage,_tmpOrdering,_tmpFirstFree,_tmpCertificateTerm,null);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Released on collection, so the bound offset and count stay fixed for this LiveData's
        // lifetime.
        _statement.release();
      }
    });
  }

  /**
   * Blocking fetch of up to twelve courses with the highest ordering.
   */
  @Override
  public List<CourseModel> getLatestCourses() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // With desc, courses whose ordering is NULL come last, and fewer than twelve courses returns
    // them all.
    final String _sql = "SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table order by ordering desc limit 12";
    // Zero arguments are needed, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCatName = 2;
      final int _cursorIndexOfRating = 3;
      final int _cursorIndexOfImage = 4;
      final int _cursorIndexOfOrdering = 5;
      final int _cursorIndexOfFirstFree = 6;
      final int _cursorIndexOfCertificateTerm = 7;
      final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        final Integer _tmpFirstFree;
        if (_cursor.isNull(_cursorIndexOfFirstFree)) {
          _tmpFirstFree = null;
        } else {
          _tmpFirstFree = _cursor.getInt(_cursorIndexOfFirstFree);
        }
        final String _tmpCertificateTerm;
        if (_cursor.isNull(_cursorIndexOfCertificateTerm)) {
          _tmpCertificateTerm = null;
        } else {
          _tmpCertificateTerm = _cursor.getString(_cursorIndexOfCertificateTerm);
        }
        // As with the other eight-column queries, the unselected fields are null in each model.
        _item = new CourseModel(_tmpId,_tmpName,null,null,_tmpCatName,null,_tmpRating,_tmpImage,_tmpOrdering,_tmpFirstFree,_tmpCertificateTerm,null);
        _result.add(_item);
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // The query is released once it has been read, since it is never reused.
      _statement.release();
    }
  }

  /**
   * Blocking fetch of up to twelve randomly chosen courses.
   */
  @Override
  public List<CourseModel> getRecommendedCourses() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // ORDER BY RANDOM() shuffles on every call, so two calls usually return different sets and
    // orders; with twelve or fewer courses, all are returned in random order.
    final String _sql = "SELECT id,name,catName,rating,image,ordering,firstFree,certificateTerm FROM courses_table ORDER BY RANDOM() LIMIT 12";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfCatName = 2;
      final int _cursorIndexOfRating = 3;
      final int _cursorIndexOfImage = 4;
      final int _cursorIndexOfOrdering = 5;
      final int _cursorIndexOfFirstFree = 6;
      final int _cursorIndexOfCertificateTerm = 7;
      final List<CourseModel> _result = new ArrayList<CourseModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CourseModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpCatName;
        if (_cursor.isNull(_cursorIndexOfCatName)) {
          _tmpCatName = null;
        } else {
          _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
        }
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final Integer _tmpOrdering;
        if (_cursor.isNull(_cursorIndexOfOrdering)) {
          _tmpOrdering = null;
        } else {
          _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        }
        final Integer _tmpFirstFree;
        if (_cursor.isNull(_cursorIndexOfFirstFree)) {
          _tmpFirstFree = null;
        } else {
          _tmpFirstFree = _cursor.getInt(_cursorIndexOfFirstFree);
        }
        final String _tmpCertificateTerm;
        if (_cursor.isNull(_cursorIndexOfCertificateTerm)) {
          _tmpCertificateTerm = null;
        } else {
          _tmpCertificateTerm = _cursor.getString(_cursorIndexOfCertificateTerm);
        }
        // The models carry the eight selected columns, with the rest null.
        _item = new CourseModel(_tmpId,_tmpName,null,null,_tmpCatName,null,_tmpRating,_tmpImage,_tmpOrdering,_tmpFirstFree,_tmpCertificateTerm,null);
        _result.add(_item);
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  /**
   * Flow of every media row, highest order first, rerun whenever medias changes.
   */
  @Override
  public Flow<List<MediaModel>> getLatestMedias() {
    // order is quoted because it is a keyword; desc puts the largest order value first.
    final String _sql = "SELECT * FROM medias order by `order` desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"medias"}, new Callable<List<MediaModel>>() {
      @Override
      public List<MediaModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "instructor");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // isFree is read as a string, matching how the upsert stores it.
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpCourseId;
            // courseId has no null check and is read as an int.
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpInstructor;
            if (_cursor.isNull(_cursorIndexOfInstructor)) {
              _tmpInstructor = null;
            } else {
              _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpIsFree;
            if (_cursor.isNull(_cursorIndexOfIsFree)) {
              _tmpIsFree = null;
            } else {
              _tmpIsFree = _cursor.getString(_cursorIndexOfIsFree);
            }
            final int _tmpOrder;
            // order has no null check; it is read directly into the model as an int.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            // MediaModel is built through its constructor, with arguments in column order.
            _item = new MediaModel(_tmpId,_tmpTitle,_tmpCourseId,_tmpDesc,_tmpInstructor,_tmpDuration,_tmpImage,_tmpType,_tmpIsFree,_tmpOrder);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // The Flow's query is released only when its Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * LiveData of categories whose parentId equals the given string.
   */
  @Override
  public LiveData<List<CategoryModel>> getAllSubCategories(final String catId) {
    // parentId is compared with the bound string; a null catId binds NULL and yields an empty
    // list.
    final String _sql = "SELECT * FROM categories_table WHERE parentId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (catId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, catId);
    }
    // Only categories_table is watched, so inserts, replacements or the wipe of categories trigger
    // a recompute.
    return __db.getInvalidationTracker().createLiveData(new String[]{"categories_table"}, false, new Callable<List<CategoryModel>>() {
      @Override
      public List<CategoryModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfSubCats = CursorUtil.getColumnIndexOrThrow(_cursor, "subCats");
          final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryModel _item;
            // CategoryModel is built with its no-argument constructor and then filled through
            // setters, unlike the course and media models, which are built through constructors.
            _item = new CategoryModel();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            _item.setImage(_tmpImage);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            final int _tmpOrdering;
            // ordering and subCats have no null checks and are read as ints.
            _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
            _item.setOrdering(_tmpOrdering);
            final int _tmpSubCats;
            _tmpSubCats = _cursor.getInt(_cursorIndexOfSubCats);
            _item.setSubCats(_tmpSubCats);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the bound query when the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Blocking fetch of categories whose id is in the list. There is no ORDER BY, and duplicate ids
   * return one row each.
   */
  @Override
  public List<CategoryModel> getSpecificCategories(final List<String> catIds) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // SELECT * is used here, so column positions are looked up by name rather than fixed.
    _stringBuilder.append("SELECT * FROM categories_table WHERE id IN(");
    final int _inputSize = catIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count is the list size; an empty list matches nothing.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound as a string, even though category ids are stored through bindLong.
    for (String _item : catIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCats = CursorUtil.getColumnIndexOrThrow(_cursor, "subCats");
      final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryModel _item_1;
        // Each row is filled through setters, one column at a time.
        _item_1 = new CategoryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item_1.setIcon(_tmpIcon);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _item_1.setOrdering(_tmpOrdering);
        final int _tmpSubCats;
        _tmpSubCats = _cursor.getInt(_cursorIndexOfSubCats);
        _item_1.setSubCats(_tmpSubCats);
        _result.add(_item_1);
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // Released once the cursor has been read, since this query runs only once.
      _statement.release();
    }
  }

  /**
   * Blocking fetch of one category by id, or null if none matches.
   */
  @Override
  public CategoryModel getSingleCategory(final String catId) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // There is no LIMIT, but moveToFirst reads only the first row, so at most one model is
    // returned.
    final String _sql = "SELECT * FROM categories_table WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null catId binds NULL, matches nothing, and leads to a null result.
    if (catId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, catId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCats = CursorUtil.getColumnIndexOrThrow(_cursor, "subCats");
      final CategoryModel _result;
      if(_cursor.moveToFirst()) {
        // The result is created only when a row exists, and otherwise stays null.
        _result = new CategoryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _result.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _result.setImage(_tmpImage);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _result.setIcon(_tmpIcon);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _result.setOrdering(_tmpOrdering);
        final int _tmpSubCats;
        _tmpSubCats = _cursor.getInt(_cursorIndexOfSubCats);
        _result.setSubCats(_tmpSubCats);
      } else {
        // No match returns null rather than an empty model.
        _result = null;
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  /**
   * Blocking fetch of every category whose parentId is one of the given ids, which collects
   * children of several parents in one query.
   */
  @Override
  public List<CategoryModel> getSubSpecificCategories(final List<String> catIds) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Matches on parentId rather than id; this is the only difference from getSpecificCategories.
    _stringBuilder.append("SELECT * FROM categories_table WHERE parentId IN(");
    final int _inputSize = catIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per parent id; an empty list selects nothing.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Parent ids bind as strings, in list order.
    for (String _item : catIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCats = CursorUtil.getColumnIndexOrThrow(_cursor, "subCats");
      final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryModel _item_1;
        _item_1 = new CategoryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item_1.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item_1.setImage(_tmpImage);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item_1.setIcon(_tmpIcon);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _item_1.setOrdering(_tmpOrdering);
        final int _tmpSubCats;
        _tmpSubCats = _cursor.getInt(_cursorIndexOfSubCats);
        _item_1.setSubCats(_tmpSubCats);
        _result.add(_item_1);
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // The query is released after use in the finally block.
      _statement.release();
    }
  }

  /**
   * Flow of every owned course, highest id first, rerun whenever my_courses_table changes.
   */
  @Override
  public Flow<List<MyCourseModel>> getMyCourses() {
    // ORDER BY id DESC puts the largest id first; rows given new keys through nullif, in
    // increasing order, appear newest first.
    final String _sql = "SELECT * FROM my_courses_table ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"my_courses_table"}, new Callable<List<MyCourseModel>>() {
      @Override
      public List<MyCourseModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
          final int _cursorIndexOfCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "catName");
          final int _cursorIndexOfInstructors = CursorUtil.getColumnIndexOrThrow(_cursor, "instructors");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfFirstFree = CursorUtil.getColumnIndexOrThrow(_cursor, "firstFree");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfAddDate = CursorUtil.getColumnIndexOrThrow(_cursor, "add_date");
          final List<MyCourseModel> _result = new ArrayList<MyCourseModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyCourseModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCatId;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCatId = null;
            } else {
              _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpCatName;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCatName = null;
            } else {
              _tmpCatName = _cursor.getString(_cursorIndexOfCatName);
            }
            final String _tmpInstructors;
            if (_cursor.isNull(_cursorIndexOfInstructors)) {
              _tmpInstructors = null;
            } else {
              _tmpInstructors = _cursor.getString(_cursorIndexOfInstructors);
            }
            final String _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getString(_cursorIndexOfRating);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            // firstFree is turned back from its stored number into a boolean: 0 reads false, and 1
            // or any other nonzero value reads true.
            final boolean _tmpFirstFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFirstFree);
            _tmpFirstFree = _tmp != 0;
            final int _tmpProgress;
            // progress has no null check and is read as an int.
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final String _tmpAddDate;
            if (_cursor.isNull(_cursorIndexOfAddDate)) {
              _tmpAddDate = null;
            } else {
              _tmpAddDate = _cursor.getString(_cursorIndexOfAddDate);
            }
            // MyCourseModel takes the ten values in table column order.
            _item = new MyCourseModel(_tmpId,_tmpName,_tmpCatId,_tmpCatName,_tmpInstructors,_tmpRating,_tmpImage,_tmpFirstFree,_tmpProgress,_tmpAddDate);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Released only when the Flow's Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Flow of every schedule, highest id first, rerun whenever schedules changes.
   */
  @Override
  public Flow<List<ScheduleModel>> getSchedules() {
    // The sort is by id, not date, so schedule order reflects insertion keys rather than time.
    final String _sql = "SELECT * FROM schedules ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"schedules"}, new Callable<List<ScheduleModel>>() {
      @Override
      public List<ScheduleModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfLectureId = CursorUtil.getColumnIndexOrThrow(_cursor, "lectureId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<ScheduleModel> _result = new ArrayList<ScheduleModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ScheduleModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final int _tmpCourseId;
            // courseId and lectureId have no null checks and are read as ints.
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final int _tmpLectureId;
            _tmpLectureId = _cursor.getInt(_cursorIndexOfLectureId);
            final long _tmpDate;
            // date is read as a long, keeping the full width written by the upsert.
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            _item = new ScheduleModel(_tmpId,_tmpTitle,_tmpDesc,_tmpCourseId,_tmpLectureId,_tmpDate);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the query once the Callable is garbage-collected.
        _statement.release();
      }
    });
  }

  /**
   * Blocking count of owned courses whose id matches, so the caller can treat a result above 0 as
   * registered.
   */
  @Override
  public int checkRegistration(final String id) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // count(id) always yields exactly one row, so LIMIT 1 does not change the result, which is 0
    // when nothing matches.
    final String _sql = "SELECT count(id) FROM my_courses_table WHERE id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null id binds NULL, matches nothing, and the count is 0.
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch returns 0 if the cursor has no row at all; with an aggregate query, the
      // first row holds the count.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // Released in the finally block after the single read.
      _statement.release();
    }
  }

  /**
   * Blocking fetch of all media for one course, in ascending order.
   */
  @Override
  public List<MediaModel> getMedias(final int courseId) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // Rows with equal order values have no tie-breaker, so their relative order is not fixed.
    final String _sql = "SELECT * FROM medias WHERE courseId=? ORDER BY `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // courseId is a primitive int bound as a long, so it is never NULL.
    _statement.bindLong(1, courseId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "instructor");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MediaModel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final int _tmpCourseId;
        _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        final String _tmpInstructor;
        if (_cursor.isNull(_cursorIndexOfInstructor)) {
          _tmpInstructor = null;
        } else {
          _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpIsFree;
        if (_cursor.isNull(_cursorIndexOfIsFree)) {
          _tmpIsFree = null;
        } else {
          _tmpIsFree = _cursor.getString(_cursorIndexOfIsFree);
        }
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _item = new MediaModel(_tmpId,_tmpTitle,_tmpCourseId,_tmpDesc,_tmpInstructor,_tmpDuration,_tmpImage,_tmpType,_tmpIsFree,_tmpOrder);
        _result.add(_item);
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      // Returns an empty list when the course has no media.
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  /**
   * LiveData version of getMedias, recomputed whenever medias changes while it has observers.
   */
  @Override
  public LiveData<List<MediaModel>> getMediasLive(final int courseId) {
    final String _sql = "SELECT * FROM medias WHERE courseId=? ORDER BY `order` asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The courseId is bound once, so the LiveData follows one course for its lifetime.
    _statement.bindLong(1, courseId);
    // A change to any course's media reruns this query, because invalidation is per table, not per
    // row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"medias"}, false, new Callable<List<MediaModel>>() {
      @Override
      public List<MediaModel> call() throws Exception {
        final ISpan _parentSpan = Sentry.getSpan();
        final ISpan _span;
        if (_parentSpan != null) {
          _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
        } else {
          _span = null;
        }
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfInstructor = CursorUtil.getColumnIndexOrThrow(_cursor, "instructor");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final List<MediaModel> _result = new ArrayList<MediaModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MediaModel _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final int _tmpCourseId;
            _tmpCourseId = _cursor.getInt(_cursorIndexOfCourseId);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final String _tmpInstructor;
            if (_cursor.isNull(_cursorIndexOfInstructor)) {
              _tmpInstructor = null;
            } else {
              _tmpInstructor = _cursor.getString(_cursorIndexOfInstructor);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpIsFree;
            if (_cursor.isNull(_cursorIndexOfIsFree)) {
              _tmpIsFree = null;
            } else {
              _tmpIsFree = _cursor.getString(_cursorIndexOfIsFree);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new MediaModel(_tmpId,_tmpTitle,_tmpCourseId,_tmpDesc,_tmpInstructor,_tmpDuration,_tmpImage,_tmpType,_tmpIsFree,_tmpOrder);
            _result.add(_item);
          }
          if (_span != null) {
            _span.setStatus(SpanStatus.OK);
          }
          return _result;
        } catch (Exception _exception) {
          if (_span != null) {
            _span.setStatus(SpanStatus.INTERNAL_ERROR);
            _span.setThrowable(_exception);
          }
          throw _exception;
        } finally {
          _cursor.close();
          if (_span != null) {
            _span.finish();
          }
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * Blocking fetch of categories whose parentId equals 0, sorted by ordering.
   */
  @Override
  public List<CategoryModel> getCategories() {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // The literal 0 is compared with the stored parentId; ascending ordering puts the lowest value
    // first.
    final String _sql = "SELECT * FROM categories_table WHERE parentId=0 ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
      final int _cursorIndexOfSubCats = CursorUtil.getColumnIndexOrThrow(_cursor, "subCats");
      final List<CategoryModel> _result = new ArrayList<CategoryModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryModel _item;
        // Each row becomes a CategoryModel filled through setters, as in the other category
        // queries.
        _item = new CategoryModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        _item.setParentId(_tmpParentId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        _item.setImage(_tmpImage);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        _item.setIcon(_tmpIcon);
        final int _tmpOrdering;
        _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
        _item.setOrdering(_tmpOrdering);
        final int _tmpSubCats;
        _tmpSubCats = _cursor.getInt(_cursorIndexOfSubCats);
        _item.setSubCats(_tmpSubCats);
        _result.add(_item);
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // The one-shot query is released after reading.
      _statement.release();
    }
  }

  /**
   * Blocking count of schedules for a lecture id, so a result above 0 means a schedule exists for
   * it.
   */
  @Override
  public int isScheduleAdded(final String lecId) {
    final ISpan _parentSpan = Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "ir.talrolor.ostaadapp.room.RoomDao");
    } else {
      _span = null;
    }
    // The count aggregate always returns one row; with several schedules for the lecture, the
    // result is their number, not 1.
    final String _sql = "SELECT count(id) FROM schedules WHERE lectureId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null lecId binds NULL, matches nothing, and gives 0.
    if (lecId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, lecId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count is read from column 0, the only column the query returns.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // Released in the finally block, after the cursor closes and the span finishes.
      _statement.release();
    }
  }

  /**
   * Returns an empty list, meaning this DAO needs no type converters: every column maps directly
   * to a string, number or boolean handled in the bind and cursor code above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
