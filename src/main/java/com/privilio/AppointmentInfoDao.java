/*
 * Maps AppointmentInfo entities to the APPOINTMENT_INFO SQLite table for greenDAO. The Properties
 * ordinals fix the column order, which the SQL in createTable, the 1-based statement bindings and
 * the 0-based cursor reads all have to follow. The key is the nullable Long _id; insert writes the
 * new row id back through updateKeyAfterInsert, and a unique index on APPOINTMENT_ID makes
 * inserting a second row with the same appointment id fail with a constraint violation.
 */
package com.privilio;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.privilio.app.dao.AppointmentInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppointmentInfoDao extends AbstractDao<AppointmentInfo, Long> {

    /**
     * Must match the quoted table name used in the create, index and drop statements.
     */
    public static final String TABLENAME = "APPOINTMENT_INFO";

    /**
     * Ordinal n is bound at statement index n + 1 and read at cursor offset + n; for example Time,
     * ordinal 11, binds at 12 and reads at offset + 11.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AppointmentId = new Property(1, int.class, "appointmentId", false, "APPOINTMENT_ID");
        public final static Property Uid = new Property(2, int.class, "uid", false, "UID");
        public final static Property Fid = new Property(3, int.class, "fid", false, "FID");
        public final static Property FriendAvater = new Property(4, String.class, "friendAvater", false, "FRIEND_AVATER");
        public final static Property FriendUnick = new Property(5, String.class, "friendUnick", false, "FRIEND_UNICK");
        public final static Property Age = new Property(6, String.class, "age", false, "AGE");
        public final static Property Sell = new Property(7, String.class, "sell", false, "SELL");
        public final static Property Distance = new Property(8, String.class, "distance", false, "DISTANCE");
        public final static Property State = new Property(9, int.class, "state", false, "STATE");
        public final static Property ReadSate = new Property(10, int.class, "readSate", false, "READ_SATE");
        public final static Property Time = new Property(11, long.class, "time", false, "TIME");
        public final static Property Vip = new Property(12, int.class, "vip", false, "VIP");
    }


    public AppointmentInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AppointmentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists both the table and index statements get IF NOT EXISTS, so calling this
        // on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APPOINTMENT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPOINTMENT_ID\" INTEGER NOT NULL ," + // 1: appointmentId
                "\"UID\" INTEGER NOT NULL ," + // 2: uid
                "\"FID\" INTEGER NOT NULL ," + // 3: fid
                "\"FRIEND_AVATER\" TEXT," + // 4: friendAvater
                "\"FRIEND_UNICK\" TEXT," + // 5: friendUnick
                "\"AGE\" TEXT," + // 6: age
                "\"SELL\" TEXT," + // 7: sell
                "\"DISTANCE\" TEXT," + // 8: distance
                "\"STATE\" INTEGER NOT NULL ," + // 9: state
                "\"READ_SATE\" INTEGER NOT NULL ," + // 10: readSate
                "\"TIME\" INTEGER NOT NULL ," + // 11: time
                "\"VIP\" INTEGER NOT NULL );"); // 12: vip
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_APPOINTMENT_INFO_APPOINTMENT_ID" +
                " ON \"APPOINTMENT_INFO\"" +
                " (\"APPOINTMENT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPOINTMENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppointmentInfo entity) {
        // Clearing is required because the statement is reused: a null field skips its bind and
        // must end up as NULL, not the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so AUTOINCREMENT assigns the key on insert.
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, which matches their NOT NULL columns.
        stmt.bindLong(2, entity.getAppointmentId());
        stmt.bindLong(3, entity.getUid());
        stmt.bindLong(4, entity.getFid());
 
        String friendAvater = entity.getFriendAvater();
        if (friendAvater != null) {
            stmt.bindString(5, friendAvater);
        }
 
        String friendUnick = entity.getFriendUnick();
        if (friendUnick != null) {
            stmt.bindString(6, friendUnick);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(7, age);
        }
 
        String sell = entity.getSell();
        if (sell != null) {
            stmt.bindString(8, sell);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(9, distance);
        }
        stmt.bindLong(10, entity.getState());
        stmt.bindLong(11, entity.getReadSate());
        stmt.bindLong(12, entity.getTime());
        stmt.bindLong(13, entity.getVip());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppointmentInfo entity) {
        // Same binding as the DatabaseStatement overload for a raw SQLiteStatement; both must keep
        // the same index order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAppointmentId());
        stmt.bindLong(3, entity.getUid());
        stmt.bindLong(4, entity.getFid());
 
        String friendAvater = entity.getFriendAvater();
        if (friendAvater != null) {
            stmt.bindString(5, friendAvater);
        }
 
        String friendUnick = entity.getFriendUnick();
        if (friendUnick != null) {
            stmt.bindString(6, friendUnick);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(7, age);
        }
 
        String sell = entity.getSell();
        if (sell != null) {
            stmt.bindString(8, sell);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(9, distance);
        }
        stmt.bindLong(10, entity.getState());
        stmt.bindLong(11, entity.getReadSate());
        stmt.bindLong(12, entity.getTime());
        stmt.bindLong(13, entity.getVip());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block; NULL gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppointmentInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; offset lets the entity start partway through a row, e.g.
        // offset 13 reads id from column 13 and vip from column 25.
        AppointmentInfo entity = new AppointmentInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // appointmentId
            cursor.getInt(offset + 2), // uid
            cursor.getInt(offset + 3), // fid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // friendAvater
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // friendUnick
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // age
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sell
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // distance
            cursor.getInt(offset + 9), // state
            cursor.getInt(offset + 10), // readSate
            cursor.getLong(offset + 11), // time
            cursor.getInt(offset + 12) // vip
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppointmentInfo entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null handling as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppointmentId(cursor.getInt(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
        entity.setFid(cursor.getInt(offset + 3));
        entity.setFriendAvater(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFriendUnick(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAge(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSell(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDistance(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setState(cursor.getInt(offset + 9));
        entity.setReadSate(cursor.getInt(offset + 10));
        entity.setTime(cursor.getLong(offset + 11));
        entity.setVip(cursor.getInt(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppointmentInfo entity, long rowId) {
        // The SQLite row id becomes the entity's id, so hasKey is true after insert.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppointmentInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AppointmentInfo entity) {
        // True once an id exists, whether set by insert or by the caller.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Entities can be updated in place because they expose setters for every column.
        return true;
    }
    
}
