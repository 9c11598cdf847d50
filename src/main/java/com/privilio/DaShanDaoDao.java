/*
 * Maps DaShanDao entities to a DA_SHAN_DAO table with just one column, the autoincrement "_id",
 * using greenDAO's AbstractDao hooks. Reading, binding and key handling all touch only that id.
 * bindValues sets parameter 1 when the id is non-null, readEntity reads column offset, and
 * updateKeyAfterInsert copies the new row id into the entity so later calls by key reach that row.
 */
package com.privilio;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.privilio.app.dao.DaShanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DA_SHAN_DAO".
 * Registered in DaoSession only; nothing in the app reads or writes it.
*/
public class DaShanDaoDao extends AbstractDao<DaShanDao, Long> {

    public static final String TABLENAME = "DA_SHAN_DAO";

    /**
     * Properties of entity DaShanDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only property: ordinal 0, primary key, bind index 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public DaShanDaoDao(DaoConfig config) {
        super(config);
    }
    
    public DaShanDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An insert without an id creates a row whose only content is its new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"DA_SHAN_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DA_SHAN_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DaShanDao entity) {
        // Clearing drops any id left bound from an earlier entity; an unbound parameter is NULL,
        // so SQLite assigns the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DaShanDao entity) {
        // Same binding as the DatabaseStatement overload, for Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DaShanDao readEntity(Cursor cursor, int offset) {
        // A NULL id column becomes a null Long, not 0.
        DaShanDao entity = new DaShanDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DaShanDao entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DaShanDao entity, long rowId) {
        // Stores the row id from the insert so the entity now has a key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DaShanDao entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DaShanDao entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
