/*
 * Maps MessageInfo objects to and from rows of the MESSAGE_INFO SQLite table for greenDAO, whose
 * inherited insert, update, load and query methods call the hooks defined here. createTable and
 * dropTable manage the schema, including a unique index on MSG_ID. The two bindValues methods copy
 * an entity's 45 fields into statement parameters, and readKey and the two readEntity methods copy
 * cursor columns back. All of them rely on one shared column order: property ordinal n is table
 * column n, is read from cursor column offset + n, and is bound to parameter n + 1.
 * updateKeyAfterInsert, getKey and hasKey let the framework track each entity by its _id key,
 * which SQLite assigns on insert when the entity's id is null.
 */
package com.privilio;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.privilio.app.dao.MessageInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_INFO".
 */
public class MessageInfoDao extends AbstractDao<MessageInfo, Long> {

    /**
     * Table name; createTable and dropTable write the same name as a quoted literal instead of
     * using this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "MESSAGE_INFO";

    /**
     * Properties of entity MessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable, the cursor index read
         * in readEntity (minus the offset), and the bind index in bindValues minus one. Id is the
         * only property flagged as primary key, and it is a boxed Long so that null can mean "not
         * yet inserted".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * MsgId is covered by the unique index IDX_MESSAGE_INFO_MSG_ID, so two rows can never
         * share a msgId value; a plain insert of a duplicate fails on that constraint.
         */
        public final static Property MsgId = new Property(1, long.class, "msgId", false, "MSG_ID");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        public final static Property MessageType = new Property(3, int.class, "messageType", false, "MESSAGE_TYPE");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property SendState = new Property(5, int.class, "sendState", false, "SEND_STATE");
        public final static Property Time = new Property(6, long.class, "time", false, "TIME");
        public final static Property ImageUrl = new Property(7, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Filepath = new Property(8, String.class, "filepath", false, "FILEPATH");
        public final static Property VideoPath = new Property(9, String.class, "videoPath", false, "VIDEO_PATH");
        public final static Property UserId = new Property(10, int.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(11, String.class, "name", false, "NAME");
        public final static Property Header = new Property(12, String.class, "header", false, "HEADER");
        /**
         * Declared boolean here but stored in an INTEGER column: bindValues writes 1 or 0, and
         * readEntity turns any non-zero value back into true.
         */
        public final static Property IsShowTime = new Property(13, boolean.class, "isShowTime", false, "IS_SHOW_TIME");
        public final static Property VoiceTime = new Property(14, long.class, "voiceTime", false, "VOICE_TIME");
        public final static Property VideoTime = new Property(15, String.class, "videoTime", false, "VIDEO_TIME");
        public final static Property IsRead = new Property(16, int.class, "isRead", false, "IS_READ");
        public final static Property UnReadCount = new Property(17, int.class, "unReadCount", false, "UN_READ_COUNT");
        public final static Property UnReadCountTotal = new Property(18, int.class, "unReadCountTotal", false, "UN_READ_COUNT_TOTAL");
        public final static Property FriendId = new Property(19, int.class, "friendId", false, "FRIEND_ID");
        public final static Property Gid = new Property(20, int.class, "gid", false, "GID");
        public final static Property GidAvatar = new Property(21, String.class, "gidAvatar", false, "GID_AVATAR");
        public final static Property GidName = new Property(22, String.class, "gidName", false, "GID_NAME");
        public final static Property SendToUserId = new Property(23, int.class, "sendToUserId", false, "SEND_TO_USER_ID");
        public final static Property SendToUserName = new Property(24, String.class, "sendToUserName", false, "SEND_TO_USER_NAME");
        public final static Property SendToUserAvatar = new Property(25, String.class, "sendToUserAvatar", false, "SEND_TO_USER_AVATAR");
        public final static Property Gender = new Property(26, int.class, "gender", false, "GENDER");
        public final static Property GiftId = new Property(27, int.class, "giftId", false, "GIFT_ID");
        public final static Property GiftName = new Property(28, String.class, "giftName", false, "GIFT_NAME");
        public final static Property GiftCount = new Property(29, int.class, "giftCount", false, "GIFT_COUNT");
        public final static Property GiftURL = new Property(30, String.class, "giftURL", false, "GIFT_URL");
        public final static Property GiftState = new Property(31, int.class, "giftState", false, "GIFT_STATE");
        public final static Property GiftGlogId = new Property(32, long.class, "giftGlogId", false, "GIFT_GLOG_ID");
        public final static Property Coins = new Property(33, String.class, "coins", false, "COINS");
        public final static Property Ext = new Property(34, String.class, "ext", false, "EXT");
        public final static Property IsListen = new Property(35, int.class, "isListen", false, "IS_LISTEN");
        public final static Property Vip = new Property(36, int.class, "vip", false, "VIP");
        public final static Property IsNoFriend = new Property(37, int.class, "isNoFriend", false, "IS_NO_FRIEND");
        public final static Property Uid = new Property(38, int.class, "uid", false, "UID");
        public final static Property Status = new Property(39, String.class, "status", false, "STATUS");
        public final static Property UserStatus = new Property(40, int.class, "userStatus", false, "USER_STATUS");
        public final static Property GroupUserName = new Property(41, String.class, "groupUserName", false, "GROUP_USER_NAME");
        public final static Property GroupUserId = new Property(42, String.class, "groupUserId", false, "GROUP_USER_ID");
        public final static Property Identity = new Property(43, int.class, "identity", false, "IDENTITY");
        /**
         * CmdMsg has the highest ordinal, 44, so the table has 45 columns and binding uses
         * parameters 1 through 45; a new property would take ordinal 45, column 45 and bind index
         * 46.
         */
        public final static Property CmdMsg = new Property(44, String.class, "cmdMsg", false, "CMD_MSG");
    }

    /**
     * Passes only the config to the superclass, so the DAO has no DaoSession attached.
     */
    public MessageInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant used when the DAO is created as part of a DaoSession; both arguments go straight to
     * the superclass.
     */
    public MessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists true a second
        // call skips both the table and the index instead of failing on either. With false, a
        // repeat call throws because the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column whose property is a Java primitive is NOT NULL, while the String columns
        // accept NULL; that split matches the null checks in bindValues and readEntity. _id is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so an insert that leaves it unbound gets a new id
        // that is never reused, even after rows are deleted. The following statement adds the
        // unique ascending index on MSG_ID.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_ID\" INTEGER NOT NULL ," + // 1: msgId
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"MESSAGE_TYPE\" INTEGER NOT NULL ," + // 3: messageType
                "\"CONTENT\" TEXT," + // 4: content
                "\"SEND_STATE\" INTEGER NOT NULL ," + // 5: sendState
                "\"TIME\" INTEGER NOT NULL ," + // 6: time
                "\"IMAGE_URL\" TEXT," + // 7: imageUrl
                "\"FILEPATH\" TEXT," + // 8: filepath
                "\"VIDEO_PATH\" TEXT," + // 9: videoPath
                "\"USER_ID\" INTEGER NOT NULL ," + // 10: userId
                "\"NAME\" TEXT," + // 11: name
                "\"HEADER\" TEXT," + // 12: header
                "\"IS_SHOW_TIME\" INTEGER NOT NULL ," + // 13: isShowTime
                "\"VOICE_TIME\" INTEGER NOT NULL ," + // 14: voiceTime
                "\"VIDEO_TIME\" TEXT," + // 15: videoTime
                "\"IS_READ\" INTEGER NOT NULL ," + // 16: isRead
                "\"UN_READ_COUNT\" INTEGER NOT NULL ," + // 17: unReadCount
                "\"UN_READ_COUNT_TOTAL\" INTEGER NOT NULL ," + // 18: unReadCountTotal
                "\"FRIEND_ID\" INTEGER NOT NULL ," + // 19: friendId
                "\"GID\" INTEGER NOT NULL ," + // 20: gid
                "\"GID_AVATAR\" TEXT," + // 21: gidAvatar
                "\"GID_NAME\" TEXT," + // 22: gidName
                "\"SEND_TO_USER_ID\" INTEGER NOT NULL ," + // 23: sendToUserId
                "\"SEND_TO_USER_NAME\" TEXT," + // 24: sendToUserName
                "\"SEND_TO_USER_AVATAR\" TEXT," + // 25: sendToUserAvatar
                "\"GENDER\" INTEGER NOT NULL ," + // 26: gender
                "\"GIFT_ID\" INTEGER NOT NULL ," + // 27: giftId
                "\"GIFT_NAME\" TEXT," + // 28: giftName
                "\"GIFT_COUNT\" INTEGER NOT NULL ," + // 29: giftCount
                "\"GIFT_URL\" TEXT," + // 30: giftURL
                "\"GIFT_STATE\" INTEGER NOT NULL ," + // 31: giftState
                "\"GIFT_GLOG_ID\" INTEGER NOT NULL ," + // 32: giftGlogId
                "\"COINS\" TEXT," + // 33: coins
                "\"EXT\" TEXT," + // 34: ext
                "\"IS_LISTEN\" INTEGER NOT NULL ," + // 35: isListen
                "\"VIP\" INTEGER NOT NULL ," + // 36: vip
                "\"IS_NO_FRIEND\" INTEGER NOT NULL ," + // 37: isNoFriend
                "\"UID\" INTEGER NOT NULL ," + // 38: uid
                "\"STATUS\" TEXT," + // 39: status
                "\"USER_STATUS\" INTEGER NOT NULL ," + // 40: userStatus
                "\"GROUP_USER_NAME\" TEXT," + // 41: groupUserName
                "\"GROUP_USER_ID\" TEXT," + // 42: groupUserId
                "\"IDENTITY\" INTEGER NOT NULL ," + // 43: identity
                "\"CMD_MSG\" TEXT);"); // 44: cmdMsg
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MESSAGE_INFO_MSG_ID ON \"MESSAGE_INFO\"" +
                " (\"MSG_ID\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws; with true, the call does
        // nothing in that case. Dropping the table also removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared statement from the entity in ordinal order, with bind index = ordinal + 1
     * because SQLite parameters are 1-based. For example, content has ordinal 4 and goes to
     * parameter 5. greenDAO uses this for both insert and update statements, so the order must
     * match the column list it builds from Properties.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageInfo entity) {
        // Statements are reused across entities, so old values must be cleared first. Without
        // this, a null field skipped below would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();

        // A null id is left unbound and so becomes NULL, which makes SQLite assign the next
        // AUTOINCREMENT key. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound because they cannot be null, which satisfies the NOT
        // NULL columns.
        stmt.bindLong(2, entity.getMsgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getMessageType());
 
        // Each nullable String is bound only when present; otherwise the parameter stays cleared
        // and the column receives NULL.
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getSendState());
        stmt.bindLong(7, entity.getTime());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(9, filepath);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(10, videoPath);
        }
        stmt.bindLong(11, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(12, name);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(13, header);
        }
        // The boolean is stored as 1L or 0L because SQLite has no boolean type.
        stmt.bindLong(14, entity.getIsShowTime() ? 1L: 0L);
        stmt.bindLong(15, entity.getVoiceTime());
 
        String videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindString(16, videoTime);
        }
        stmt.bindLong(17, entity.getIsRead());
        stmt.bindLong(18, entity.getUnReadCount());
        stmt.bindLong(19, entity.getUnReadCountTotal());
        stmt.bindLong(20, entity.getFriendId());
        stmt.bindLong(21, entity.getGid());
 
        String gidAvatar = entity.getGidAvatar();
        if (gidAvatar != null) {
            stmt.bindString(22, gidAvatar);
        }
 
        String gidName = entity.getGidName();
        if (gidName != null) {
            stmt.bindString(23, gidName);
        }
        stmt.bindLong(24, entity.getSendToUserId());
 
        String sendToUserName = entity.getSendToUserName();
        if (sendToUserName != null) {
            stmt.bindString(25, sendToUserName);
        }
 
        String sendToUserAvatar = entity.getSendToUserAvatar();
        if (sendToUserAvatar != null) {
            stmt.bindString(26, sendToUserAvatar);
        }
        stmt.bindLong(27, entity.getGender());
        stmt.bindLong(28, entity.getGiftId());
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(29, giftName);
        }
        stmt.bindLong(30, entity.getGiftCount());
 
        String giftURL = entity.getGiftURL();
        if (giftURL != null) {
            stmt.bindString(31, giftURL);
        }
        stmt.bindLong(32, entity.getGiftState());
        stmt.bindLong(33, entity.getGiftGlogId());
 
        String coins = entity.getCoins();
        if (coins != null) {
            stmt.bindString(34, coins);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(35, ext);
        }
        stmt.bindLong(36, entity.getIsListen());
        stmt.bindLong(37, entity.getVip());
        stmt.bindLong(38, entity.getIsNoFriend());
        stmt.bindLong(39, entity.getUid());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(40, status);
        }
        stmt.bindLong(41, entity.getUserStatus());
 
        String groupUserName = entity.getGroupUserName();
        if (groupUserName != null) {
            stmt.bindString(42, groupUserName);
        }
 
        String groupUserId = entity.getGroupUserId();
        if (groupUserId != null) {
            stmt.bindString(43, groupUserId);
        }
        stmt.bindLong(44, entity.getIdentity());
 
        String cmdMsg = entity.getCmdMsg();
        if (cmdMsg != null) {
            stmt.bindString(45, cmdMsg);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but on Android's own SQLiteStatement. The
     * two bodies must stay identical in order and null handling, or rows would differ depending on
     * which statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageInfo entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsgId());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getMessageType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
        stmt.bindLong(6, entity.getSendState());
        stmt.bindLong(7, entity.getTime());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(8, imageUrl);
        }
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(9, filepath);
        }
 
        String videoPath = entity.getVideoPath();
        if (videoPath != null) {
            stmt.bindString(10, videoPath);
        }
        stmt.bindLong(11, entity.getUserId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(12, name);
        }
 
        String header = entity.getHeader();
        if (header != null) {
            stmt.bindString(13, header);
        }
        stmt.bindLong(14, entity.getIsShowTime() ? 1L: 0L);
        stmt.bindLong(15, entity.getVoiceTime());
 
        String videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindString(16, videoTime);
        }
        stmt.bindLong(17, entity.getIsRead());
        stmt.bindLong(18, entity.getUnReadCount());
        stmt.bindLong(19, entity.getUnReadCountTotal());
        stmt.bindLong(20, entity.getFriendId());
        stmt.bindLong(21, entity.getGid());
 
        String gidAvatar = entity.getGidAvatar();
        if (gidAvatar != null) {
            stmt.bindString(22, gidAvatar);
        }
 
        String gidName = entity.getGidName();
        if (gidName != null) {
            stmt.bindString(23, gidName);
        }
        stmt.bindLong(24, entity.getSendToUserId());
 
        String sendToUserName = entity.getSendToUserName();
        if (sendToUserName != null) {
            stmt.bindString(25, sendToUserName);
        }
 
        String sendToUserAvatar = entity.getSendToUserAvatar();
        if (sendToUserAvatar != null) {
            stmt.bindString(26, sendToUserAvatar);
        }
        stmt.bindLong(27, entity.getGender());
        stmt.bindLong(28, entity.getGiftId());
 
        String giftName = entity.getGiftName();
        if (giftName != null) {
            stmt.bindString(29, giftName);
        }
        stmt.bindLong(30, entity.getGiftCount());
 
        String giftURL = entity.getGiftURL();
        if (giftURL != null) {
            stmt.bindString(31, giftURL);
        }
        stmt.bindLong(32, entity.getGiftState());
        stmt.bindLong(33, entity.getGiftGlogId());
 
        String coins = entity.getCoins();
        if (coins != null) {
            stmt.bindString(34, coins);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(35, ext);
        }
        stmt.bindLong(36, entity.getIsListen());
        stmt.bindLong(37, entity.getVip());
        stmt.bindLong(38, entity.getIsNoFriend());
        stmt.bindLong(39, entity.getUid());
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(40, status);
        }
        stmt.bindLong(41, entity.getUserStatus());
 
        String groupUserName = entity.getGroupUserName();
        if (groupUserName != null) {
            stmt.bindString(42, groupUserName);
        }
 
        String groupUserId = entity.getGroupUserId();
        if (groupUserId != null) {
            stmt.bindString(43, groupUserId);
        }
        stmt.bindLong(44, entity.getIdentity());
 
        String cmdMsg = entity.getCmdMsg();
        if (cmdMsg != null) {
            stmt.bindString(45, cmdMsg);
        }
    }

    /**
     * Reads only the primary key from the row's first column at offset. It returns null when _id
     * is NULL, for example when the cursor comes from a query that leaves the key empty.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start partway through a wider row; with offset 3,
        // the key is read from cursor column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, reading column offset + ordinal for each field.
     * With offset 0, msgId comes from column 1 and cmdMsg from column 44. Nullable columns are
     * checked with isNull so they yield null rather than a string, while primitive columns are
     * read directly.
     */
    @Override
    public MessageInfo readEntity(Cursor cursor, int offset) {
        // The argument order must match the MessageInfo constructor's parameter order exactly.
        // Several neighbouring parameters share a type, so a swap would still compile but store
        // values in the wrong fields. isShowTime is read as a short and compared with 0, which
        // reverses the 1/0 encoding used when binding.
        MessageInfo entity = new MessageInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // msgId
            cursor.getInt(offset + 2), // type
            cursor.getInt(offset + 3), // messageType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getInt(offset + 5), // sendState
            cursor.getLong(offset + 6), // time
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imageUrl
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filepath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // videoPath
            cursor.getInt(offset + 10), // userId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // header
            cursor.getShort(offset + 13) != 0, // isShowTime
            cursor.getLong(offset + 14), // voiceTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // videoTime
            cursor.getInt(offset + 16), // isRead
            cursor.getInt(offset + 17), // unReadCount
            cursor.getInt(offset + 18), // unReadCountTotal
            cursor.getInt(offset + 19), // friendId
            cursor.getInt(offset + 20), // gid
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // gidAvatar
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // gidName
            cursor.getInt(offset + 23), // sendToUserId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // sendToUserName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // sendToUserAvatar
            cursor.getInt(offset + 26), // gender
            cursor.getInt(offset + 27), // giftId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // giftName
            cursor.getInt(offset + 29), // giftCount
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // giftURL
            cursor.getInt(offset + 31), // giftState
            cursor.getLong(offset + 32), // giftGlogId
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // coins
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // ext
            cursor.getInt(offset + 35), // isListen
            cursor.getInt(offset + 36), // vip
            cursor.getInt(offset + 37), // isNoFriend
            cursor.getInt(offset + 38), // uid
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // status
            cursor.getInt(offset + 40), // userStatus
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // groupUserName
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // groupUserId
            cursor.getInt(offset + 43), // identity
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44) // cmdMsg
        );
        // The entity holds whatever id the row carried, so it can be passed straight to update or
        // delete.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row instead of creating a new one,
     * using the same column mapping as the constructing readEntity. No field keeps its old value,
     * because each of the 45 setters is called.
     */
    @Override
    public void readEntity(Cursor cursor, MessageInfo entity, int offset) {
        // A NULL _id clears the entity's id, which hasKey then reports as having no key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgId(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setMessageType(cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSendState(cursor.getInt(offset + 5));
        entity.setTime(cursor.getLong(offset + 6));
        entity.setImageUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilepath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideoPath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserId(cursor.getInt(offset + 10));
        entity.setName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHeader(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Any non-zero stored value becomes true, matching the 1/0 encoding written by bindValues.
        entity.setIsShowTime(cursor.getShort(offset + 13) != 0);
        entity.setVoiceTime(cursor.getLong(offset + 14));
        entity.setVideoTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsRead(cursor.getInt(offset + 16));
        entity.setUnReadCount(cursor.getInt(offset + 17));
        entity.setUnReadCountTotal(cursor.getInt(offset + 18));
        entity.setFriendId(cursor.getInt(offset + 19));
        entity.setGid(cursor.getInt(offset + 20));
        entity.setGidAvatar(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setGidName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSendToUserId(cursor.getInt(offset + 23));
        entity.setSendToUserName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setSendToUserAvatar(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setGender(cursor.getInt(offset + 26));
        entity.setGiftId(cursor.getInt(offset + 27));
        entity.setGiftName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setGiftCount(cursor.getInt(offset + 29));
        entity.setGiftURL(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setGiftState(cursor.getInt(offset + 31));
        entity.setGiftGlogId(cursor.getLong(offset + 32));
        entity.setCoins(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setExt(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIsListen(cursor.getInt(offset + 35));
        entity.setVip(cursor.getInt(offset + 36));
        entity.setIsNoFriend(cursor.getInt(offset + 37));
        entity.setUid(cursor.getInt(offset + 38));
        entity.setStatus(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setUserStatus(cursor.getInt(offset + 40));
        entity.setGroupUserName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setGroupUserId(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setIdentity(cursor.getInt(offset + 43));
        entity.setCmdMsg(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
     }
    
    /**
     * After an insert, writes the row id SQLite assigned back into the entity and returns it as
     * the key. For example, an entity inserted with a null id that lands as row 17 now reports
     * getId() == 17, so later updates and deletes can find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(MessageInfo entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, the row id and the _id value are the same number,
        // which is why rowId can be stored as the id directly.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id as its key, or null for a null entity, so callers can ask for a key
     * without checking for null first.
     */
    @Override
    public Long getKey(MessageInfo entity) {
        // An entity that has not been inserted yet and has no id also yields null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already has a primary key. The argument must not be null, since
     * getId is called on it without a check.
     */
    @Override
    public boolean hasKey(MessageInfo entity) {
        // The check is on null only; an id of 0 still counts as a key.
        return entity.getId() != null;
    }

    /**
     * Returning true allows update calls on MessageInfo entities through this DAO.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
