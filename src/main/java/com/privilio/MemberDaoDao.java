/*
 * Maps MemberDao entities to rows of the MEMBER_DAO table for greenDAO, keyed by a Long id in _id,
 * with a unique MEMBER_ID column. Writes bind entity fields into a reused prepared statement,
 * turning the isSelect boolean into 1 or 0. Reads build a new entity or refill an existing one
 * from a cursor, turning that number back into a boolean. Property ordinals, createTable column
 * order, bind indices and cursor offsets share one column order, so a column change has to be made
 * in all of them together.
 */
package com.privilio;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.privilio.app.dao.MemberDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MEMBER_DAO".
*/
public class MemberDaoDao extends AbstractDao<MemberDao, Long> {

    public static final String TABLENAME = "MEMBER_DAO";

    /**
     * Properties of entity MemberDao.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is read at cursor offset + n and bound at statement index n + 1. IsSelect, for
         * example, has ordinal 8, is read at offset + 8 and is bound at index 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MemberId = new Property(1, int.class, "memberId", false, "MEMBER_ID");
        public final static Property Vbg = new Property(2, String.class, "vbg", false, "VBG");
        public final static Property Vdiamond = new Property(3, String.class, "vdiamond", false, "VDIAMOND");
        public final static Property Vexplain = new Property(4, String.class, "vexplain", false, "VEXPLAIN");
        public final static Property Vicon = new Property(5, String.class, "vicon", false, "VICON");
        public final static Property Vmoney = new Property(6, String.class, "vmoney", false, "VMONEY");
        public final static Property Vname = new Property(7, String.class, "vname", false, "VNAME");
        public final static Property IsSelect = new Property(8, boolean.class, "isSelect", false, "IS_SELECT");
        public final static Property Vtag = new Property(9, String.class, "vtag", false, "VTAG");
    }


    public MemberDaoDao(DaoConfig config) {
        super(config);
    }
    
    public MemberDaoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix guards both the table and the unique index, so with ifNotExists true a
        // repeated call does not fail on an existing schema.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Besides the key, MEMBER_ID and IS_SELECT are the only NOT NULL columns; the seven text
        // columns accept NULL. The unique index that follows allows at most one row per MEMBER_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"MEMBER_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MEMBER_ID\" INTEGER NOT NULL ," + // 1: memberId
                "\"VBG\" TEXT," + // 2: vbg
                "\"VDIAMOND\" TEXT," + // 3: vdiamond
                "\"VEXPLAIN\" TEXT," + // 4: vexplain
                "\"VICON\" TEXT," + // 5: vicon
                "\"VMONEY\" TEXT," + // 6: vmoney
                "\"VNAME\" TEXT," + // 7: vname
                "\"IS_SELECT\" INTEGER NOT NULL ," + // 8: isSelect
                "\"VTAG\" TEXT);"); // 9: vtag
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MEMBER_DAO_MEMBER_ID ON \"MEMBER_DAO\"" +
                " (\"MEMBER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws if the table is missing; dropping the table also
        // removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEMBER_DAO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MemberDao entity) {
        // Clearing matters because the statement is reused: a null text field is written as NULL
        // only because its parameter stays unbound after this call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite picks the next AUTOINCREMENT value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMemberId());
 
        String vbg = entity.getVbg();
        if (vbg != null) {
            stmt.bindString(3, vbg);
        }
 
        String vdiamond = entity.getVdiamond();
        if (vdiamond != null) {
            stmt.bindString(4, vdiamond);
        }
 
        String vexplain = entity.getVexplain();
        if (vexplain != null) {
            stmt.bindString(5, vexplain);
        }
 
        String vicon = entity.getVicon();
        if (vicon != null) {
            stmt.bindString(6, vicon);
        }
 
        String vmoney = entity.getVmoney();
        if (vmoney != null) {
            stmt.bindString(7, vmoney);
        }
 
        String vname = entity.getVname();
        if (vname != null) {
            stmt.bindString(8, vname);
        }
        // SQLite has no boolean type, so isSelect is stored as 1 for true and 0 for false.
        stmt.bindLong(9, entity.getIsSelect() ? 1L: 0L);
 
        String vtag = entity.getVtag();
        if (vtag != null) {
            stmt.bindString(10, vtag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MemberDao entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; indices and
        // null checks must stay identical in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMemberId());
 
        String vbg = entity.getVbg();
        if (vbg != null) {
            stmt.bindString(3, vbg);
        }
 
        String vdiamond = entity.getVdiamond();
        if (vdiamond != null) {
            stmt.bindString(4, vdiamond);
        }
 
        String vexplain = entity.getVexplain();
        if (vexplain != null) {
            stmt.bindString(5, vexplain);
        }
 
        String vicon = entity.getVicon();
        if (vicon != null) {
            stmt.bindString(6, vicon);
        }
 
        String vmoney = entity.getVmoney();
        if (vmoney != null) {
            stmt.bindString(7, vmoney);
        }
 
        String vname = entity.getVname();
        if (vname != null) {
            stmt.bindString(8, vname);
        }
        stmt.bindLong(9, entity.getIsSelect() ? 1L: 0L);
 
        String vtag = entity.getVtag();
        if (vtag != null) {
            stmt.bindString(10, vtag);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset + 0; a NULL there gives a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MemberDao readEntity(Cursor cursor, int offset) {
        // offset lets these columns sit after other columns in the cursor row. isSelect is read
        // with getShort and compared with 0, so any nonzero value, not only 1, comes back true.
        // memberId is read without a NULL check because its column is NOT NULL.
        MemberDao entity = new MemberDao( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // memberId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // vbg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // vdiamond
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // vexplain
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // vicon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vmoney
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vname
            cursor.getShort(offset + 8) != 0, // isSelect
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // vtag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MemberDao entity, int offset) {
        // Refills an existing entity from the same positions as the constructor path, so both read
        // methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMemberId(cursor.getInt(offset + 1));
        entity.setVbg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVdiamond(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVexplain(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVicon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVmoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsSelect(cursor.getShort(offset + 8) != 0);
        entity.setVtag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MemberDao entity, long rowId) {
        // The row id SQLite returns equals _id for an INTEGER PRIMARY KEY column. Storing it gives
        // the entity its new key, so an entity inserted with a null id into row 12 ends with id
        // 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MemberDao entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MemberDao entity) {
        // A null entity throws NullPointerException here, unlike getKey; a null id means the
        // entity has no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh entities of this type.
        return true;
    }
    
}
