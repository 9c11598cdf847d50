/*
 * Maps ChatGiftInfo entities to the nine-column CHAT_GIFT_INFO table through greenDAO's
 * AbstractDao, which calls these hooks when it inserts, loads and updates rows. Properties fixes
 * each column's ordinal. That ordinal is the column's position in createTable, its bind index
 * minus one in bindValues, and its cursor column minus offset in readEntity, so all four must
 * change together. createTable and dropTable are static and run on a Database without any DAO
 * instance. After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.privilio;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.privilio.app.dao.ChatGiftInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHAT_GIFT_INFO".
 * Gift catalogue cached from gift/get_gift_cfg; one row per GIFT_ID (unique index),
 * so insertOrReplace refreshes a gift and unique() finds it.
*/
public class ChatGiftInfoDao extends AbstractDao<ChatGiftInfo, Long> {

    public static final String TABLENAME = "CHAT_GIFT_INFO";

    /**
     * Properties of entity ChatGiftInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared int.class, so its column is NOT NULL and it is bound and read with no null
         * check.
         */
        public final static Property GiftId = new Property(1, int.class, "giftId", false, "GIFT_ID");
        /**
         * The String properties map to nullable TEXT columns; a null value is left unbound on
         * write and comes back as null on read.
         */
        public final static Property Diamond = new Property(2, String.class, "diamond", false, "DIAMOND");
        public final static Property Gname = new Property(3, String.class, "gname", false, "GNAME");
        public final static Property Gtype = new Property(4, String.class, "gtype", false, "GTYPE");
        public final static Property Image = new Property(5, String.class, "image", false, "IMAGE");
        public final static Property Coupon = new Property(6, String.class, "coupon", false, "COUPON");
        public final static Property Coins = new Property(7, String.class, "coins", false, "COINS");
        /**
         * An int property like GiftId: NOT NULL column, no null handling, last in every ordering.
         */
        public final static Property Num = new Property(8, int.class, "num", false, "NUM");
    }


    public ChatGiftInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao; the other constructor passes only the config.
     */
    public ChatGiftInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix goes on both the table and its unique index, so a call
        // with true on an existing database leaves both in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_GIFT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GIFT_ID\" INTEGER NOT NULL ," + // 1: giftId
                "\"DIAMOND\" TEXT," + // 2: diamond
                "\"GNAME\" TEXT," + // 3: gname
                "\"GTYPE\" TEXT," + // 4: gtype
                "\"IMAGE\" TEXT," + // 5: image
                "\"COUPON\" TEXT," + // 6: coupon
                "\"COINS\" TEXT," + // 7: coins
                "\"NUM\" INTEGER NOT NULL );"); // 8: num
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CHAT_GIFT_INFO_GIFT_ID ON \"CHAT_GIFT_INFO\"" +
                " (\"GIFT_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails in SQLite when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_GIFT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatGiftInfo entity) {
        // Clearing matters because null fields are skipped, not bound; a skipped index must read
        // as NULL rather than keep the previous entity's value when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so it is NULL and SQLite assigns the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The bind index is ordinal + 1: GiftId has ordinal 1, so it binds at 2.
        stmt.bindLong(2, entity.getGiftId());
 
        String diamond = entity.getDiamond();
        if (diamond != null) {
            stmt.bindString(3, diamond);
        }
 
        String gname = entity.getGname();
        if (gname != null) {
            stmt.bindString(4, gname);
        }
 
        String gtype = entity.getGtype();
        if (gtype != null) {
            stmt.bindString(5, gtype);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        String coupon = entity.getCoupon();
        if (coupon != null) {
            stmt.bindString(7, coupon);
        }
 
        String coins = entity.getCoins();
        if (coins != null) {
            stmt.bindString(8, coins);
        }
        // Num, ordinal 8, binds at the last index, 9.
        stmt.bindLong(9, entity.getNum());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; the two must
     * be changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatGiftInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getGiftId());
 
        String diamond = entity.getDiamond();
        if (diamond != null) {
            stmt.bindString(3, diamond);
        }
 
        String gname = entity.getGname();
        if (gname != null) {
            stmt.bindString(4, gname);
        }
 
        String gtype = entity.getGtype();
        if (gtype != null) {
            stmt.bindString(5, gtype);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(6, image);
        }
 
        String coupon = entity.getCoupon();
        if (coupon != null) {
            stmt.bindString(7, coupon);
        }
 
        String coins = entity.getCoins();
        if (coins != null) {
            stmt.bindString(8, coins);
        }
        stmt.bindLong(9, entity.getNum());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's span in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChatGiftInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 3, giftId
        // comes from column 4 and num from column 11.
        ChatGiftInfo entity = new ChatGiftInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // giftId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // diamond
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // gtype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // image
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // coupon
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // coins
            cursor.getInt(offset + 8) // num
        );
        return entity;
    }
     
    /**
     * Refills an existing instance from the cursor rather than creating one, using the same column
     * mapping.
     */
    @Override
    public void readEntity(Cursor cursor, ChatGiftInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGiftId(cursor.getInt(offset + 1));
        entity.setDiamond(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGtype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImage(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCoupon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCoins(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNum(cursor.getInt(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChatGiftInfo entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; storing it lets later updates and deletes
        // by key find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChatGiftInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatGiftInfo entity) {
        // Unlike getKey, this expects a non-null entity; it returns false while the id is still
        // null, for example for an entity built but not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
