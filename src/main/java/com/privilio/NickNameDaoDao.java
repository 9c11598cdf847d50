/*
 * Maps NickNameDao rows (row id, INDEX_ID text, UID and FID integers, REMARK text) to the
 * NICK_NAME_DAO table through greenDAO's AbstractDao hooks. Properties ordinals 0 to 4 give each
 * column's place in createTable, its bind index (ordinal + 1) in bindValues and its cursor column
 * (offset + ordinal) in readEntity, so those four must stay in step. createTable also builds the
 * unique index on INDEX_ID. updateKeyAfterInsert copies the new row id back into the entity.
 */
package com.privilio;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.privilio.app.dao.NickNameDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "NICK_NAME_DAO".
 * Remarks the user gave to other users. INDEX_ID ("uid-fid") is unique, so insertOrReplace
 * keeps one row per pair.
*/
public class NickNameDaoDao extends AbstractDao<NickNameDao, Long> {

    public static final String TABLENAME = "NICK_NAME_DAO";

    /**
     * Properties of entity NickNameDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Nullable String, unlike Uid and Fid, which are ints on NOT NULL columns.
         */
        public final static Property IndexId = new Property(1, String.class, "indexId", false, "INDEX_ID");
        public final static Property Uid = new Property(2, int.class, "uid", false, "UID");
        public final static Property Fid = new Property(3, int.class, "fid", false, "FID");
        /**
         * Last ordinal, 4, so bind index 5 and cursor column offset + 4.
         */
        public final static Property Remark = new Property(4, String.class, "remark", false, "REMARK");
    }


    public NickNameDaoDao(DaoConfig config) {
        super(config);
    }
    
    public NickNameDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The IF NOT EXISTS prefix applies to both the table and the unique index statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite treats NULLs as distinct in a unique index, so rows whose INDEX_ID is null are
        // not limited to one per value.
        db.execSQL("CREATE TABLE " + constraint + "\"NICK_NAME_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INDEX_ID\" TEXT," + // 1: indexId
                "\"UID\" INTEGER NOT NULL ," + // 2: uid
                "\"FID\" INTEGER NOT NULL ," + // 3: fid
                "\"REMARK\" TEXT);"); // 4: remark
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_NICK_NAME_DAO_INDEX_ID ON \"NICK_NAME_DAO\"" +
                " (\"INDEX_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its index in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NICK_NAME_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NickNameDao entity) {
        // Null fields are skipped, not bound, so clearing is what turns them into NULL instead of
        // the previous entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String indexId = entity.getIndexId();
        if (indexId != null) {
            // A null indexId stays unbound and is stored as NULL.
            stmt.bindString(2, indexId);
        }
        // uid and fid are ints, always bound, at indexes 3 and 4.
        stmt.bindLong(3, entity.getUid());
        stmt.bindLong(4, entity.getFid());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NickNameDao entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; change
        // both together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String indexId = entity.getIndexId();
        if (indexId != null) {
            stmt.bindString(2, indexId);
        }
        stmt.bindLong(3, entity.getUid());
        stmt.bindLong(4, entity.getFid());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(5, remark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NickNameDao readEntity(Cursor cursor, int offset) {
        // With offset 2, indexId comes from column 3, uid from 4 and remark from 6.
        NickNameDao entity = new NickNameDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // indexId
            cursor.getInt(offset + 2), // uid
            cursor.getInt(offset + 3), // fid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NickNameDao entity, int offset) {
        // Overwrites every field of the given instance, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndexId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUid(cursor.getInt(offset + 2));
        entity.setFid(cursor.getInt(offset + 3));
        entity.setRemark(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NickNameDao entity, long rowId) {
        // The id SQLite gave the inserted row becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NickNameDao entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NickNameDao entity) {
        // Expects a non-null entity; false while the id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
