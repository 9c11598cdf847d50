/*
 * Maps FirstGuideData entities to rows of the FIRST_GUIDE_DATA table for greenDAO, keyed by a Long
 * id in the _id column. The Properties ordinals, the column order in createTable, the bind
 * positions in bindValues and the cursor offsets in readEntity all follow one column order, so a
 * column that is added or moved has to change in all four together. Writes bind entity fields into
 * a prepared statement, reads rebuild or refill an entity from a cursor, and after an insert the
 * generated row id is written back into the entity.
 */
package com.privilio;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.privilio.app.dao.FirstGuideData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FIRST_GUIDE_DATA".
*/
public class FirstGuideDataDao extends AbstractDao<FirstGuideData, Long> {

    public static final String TABLENAME = "FIRST_GUIDE_DATA";

    /**
     * Properties of entity FirstGuideData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are zero-based column positions. TIME has ordinal 6, is read at cursor offset +
         * 6 and is bound at statement index 7, because statement indices start at 1. Id is the
         * only property marked as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property IsFirstPushCircle = new Property(2, int.class, "isFirstPushCircle", false, "IS_FIRST_PUSH_CIRCLE");
        public final static Property IsOpenAppointmentDialog = new Property(3, int.class, "isOpenAppointmentDialog", false, "IS_OPEN_APPOINTMENT_DIALOG");
        public final static Property IsFirstJoin = new Property(4, int.class, "isFirstJoin", false, "IS_FIRST_JOIN");
        public final static Property IsFirstFinish = new Property(5, int.class, "isFirstFinish", false, "IS_FIRST_FINISH");
        public final static Property Time = new Property(6, String.class, "time", false, "TIME");
        public final static Property Place = new Property(7, String.class, "place", false, "PLACE");
        public final static Property Into = new Property(8, String.class, "into", false, "INTO");
        public final static Property IsOpenSound = new Property(9, int.class, "isOpenSound", false, "IS_OPEN_SOUND");
        public final static Property IsOpenVibrate = new Property(10, int.class, "isOpenVibrate", false, "IS_OPEN_VIBRATE");
    }


    public FirstGuideDataDao(DaoConfig config) {
        super(config);
    }
    
    public FirstGuideDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix guards both the table and the index, so with ifNotExists true a repeated
        // call leaves an existing schema untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The integer flag columns are NOT NULL, matching the primitive int fields, while TIME,
        // PLACE and INTO may hold NULL. The unique index created after the table allows at most
        // one row per USER_ID, so inserting a second row for the same user violates it.
        db.execSQL("CREATE TABLE " + constraint + "\"FIRST_GUIDE_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"IS_FIRST_PUSH_CIRCLE\" INTEGER NOT NULL ," + // 2: isFirstPushCircle
                "\"IS_OPEN_APPOINTMENT_DIALOG\" INTEGER NOT NULL ," + // 3: isOpenAppointmentDialog
                "\"IS_FIRST_JOIN\" INTEGER NOT NULL ," + // 4: isFirstJoin
                "\"IS_FIRST_FINISH\" INTEGER NOT NULL ," + // 5: isFirstFinish
                "\"TIME\" TEXT," + // 6: time
                "\"PLACE\" TEXT," + // 7: place
                "\"INTO\" TEXT," + // 8: into
                "\"IS_OPEN_SOUND\" INTEGER NOT NULL ," + // 9: isOpenSound
                "\"IS_OPEN_VIBRATE\" INTEGER NOT NULL );"); // 10: isOpenVibrate
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FIRST_GUIDE_DATA_USER_ID ON \"FIRST_GUIDE_DATA\"" +
                " (\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; the index
        // is dropped along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FIRST_GUIDE_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FirstGuideData entity) {
        // Statements are reused from one entity to the next, so old values must be cleared first.
        // A parameter left unbound is NULL, which is how a null id, time, place or into reaches
        // the database.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next AUTOINCREMENT value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are bound every time, so this method never sends NULL to a NOT NULL
        // column.
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getIsFirstPushCircle());
        stmt.bindLong(4, entity.getIsOpenAppointmentDialog());
        stmt.bindLong(5, entity.getIsFirstJoin());
        stmt.bindLong(6, entity.getIsFirstFinish());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(8, place);
        }
 
        String into = entity.getInto();
        if (into != null) {
            stmt.bindString(9, into);
        }
        stmt.bindLong(10, entity.getIsOpenSound());
        stmt.bindLong(11, entity.getIsOpenVibrate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FirstGuideData entity) {
        // Same binding as the DatabaseStatement overload, done on the platform SQLiteStatement;
        // the two must keep identical positions and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getIsFirstPushCircle());
        stmt.bindLong(4, entity.getIsOpenAppointmentDialog());
        stmt.bindLong(5, entity.getIsFirstJoin());
        stmt.bindLong(6, entity.getIsFirstFinish());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(7, time);
        }
 
        String place = entity.getPlace();
        if (place != null) {
            stmt.bindString(8, place);
        }
 
        String into = entity.getInto();
        if (into != null) {
            stmt.bindString(9, into);
        }
        stmt.bindLong(10, entity.getIsOpenSound());
        stmt.bindLong(11, entity.getIsOpenVibrate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset + 0. A NULL there yields a
        // null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FirstGuideData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code can read
        // rows whose columns follow another table's in a joined query. The int columns are read
        // without a NULL check because the schema declares them NOT NULL, while the id and text
        // columns are checked with isNull first.
        FirstGuideData entity = new FirstGuideData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // userId
            cursor.getInt(offset + 2), // isFirstPushCircle
            cursor.getInt(offset + 3), // isOpenAppointmentDialog
            cursor.getInt(offset + 4), // isFirstJoin
            cursor.getInt(offset + 5), // isFirstFinish
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // place
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // into
            cursor.getInt(offset + 9), // isOpenSound
            cursor.getInt(offset + 10) // isOpenVibrate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FirstGuideData entity, int offset) {
        // Fills an existing entity in place from the same column positions as the constructor path
        // above, so the two read methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setIsFirstPushCircle(cursor.getInt(offset + 2));
        entity.setIsOpenAppointmentDialog(cursor.getInt(offset + 3));
        entity.setIsFirstJoin(cursor.getInt(offset + 4));
        entity.setIsFirstFinish(cursor.getInt(offset + 5));
        entity.setTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPlace(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsOpenSound(cursor.getInt(offset + 9));
        entity.setIsOpenVibrate(cursor.getInt(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FirstGuideData entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite row id equals _id. An entity inserted with
        // a null id that lands in row 5 therefore leaves with id 5.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FirstGuideData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FirstGuideData entity) {
        // Unlike getKey, a null entity throws NullPointerException here; an entity not yet
        // inserted, with a null id, reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh entities of this type in place.
        return true;
    }
    
}
