/*
 * Holds one greenDAO session over a database: for each of eight entity tables it copies the shared
 * DaoConfig, sets up that copy's identity scope, builds the DAO on it and registers the DAO under
 * its entity class. The constructor must keep this order, since each DAO needs its finished config
 * and registration needs the DAO. The configs stay in fields so clear() can later empty every
 * identity scope, while the getters hand out the same DAO instances for the whole life of the
 * session.
 */
package com.privilio;

import com.privilio.app.dao.AppointmentInfo;
import com.privilio.app.dao.ChatGiftInfo;
import com.privilio.app.dao.ChatMessage;
import com.privilio.app.dao.DaShanDao;
import com.privilio.app.dao.FirstGuideData;
import com.privilio.app.dao.MemberDao;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dao.NickNameDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each carries the identity scope that its DAO reads from
     * and that clear() empties.
     */
    private final DaoConfig appointmentInfoDaoConfig;
    private final DaoConfig chatGiftInfoDaoConfig;
    private final DaoConfig chatMessageDaoConfig;
    private final DaoConfig daShanDaoDaoConfig;
    private final DaoConfig firstGuideDataDaoConfig;
    private final DaoConfig memberDaoDaoConfig;
    private final DaoConfig messageInfoDaoConfig;
    private final DaoConfig nickNameDaoDaoConfig;

    /**
     * Built once in the constructor and returned unchanged by the getters, so every caller of a
     * getter shares one DAO and the identity scope behind it.
     */
    private final AppointmentInfoDao appointmentInfoDao;
    private final ChatGiftInfoDao chatGiftInfoDao;
    private final ChatMessageDao chatMessageDao;
    private final DaShanDaoDao daShanDaoDao;
    private final FirstGuideDataDao firstGuideDataDao;
    private final MemberDaoDao memberDaoDao;
    private final MessageInfoDao messageInfoDao;
    private final NickNameDaoDao nickNameDaoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map entry is cloned so that setting up an identity scope changes only this session's
        // copy and not the shared map. A missing entry makes get return null, and the clone call
        // then throws NullPointerException. The caller's type decides whether entities loaded in
        // this session are cached by key.
        appointmentInfoDaoConfig = daoConfigMap.get(AppointmentInfoDao.class).clone();
        appointmentInfoDaoConfig.initIdentityScope(type);

        chatGiftInfoDaoConfig = daoConfigMap.get(ChatGiftInfoDao.class).clone();
        chatGiftInfoDaoConfig.initIdentityScope(type);

        chatMessageDaoConfig = daoConfigMap.get(ChatMessageDao.class).clone();
        chatMessageDaoConfig.initIdentityScope(type);

        daShanDaoDaoConfig = daoConfigMap.get(DaShanDaoDao.class).clone();
        daShanDaoDaoConfig.initIdentityScope(type);

        firstGuideDataDaoConfig = daoConfigMap.get(FirstGuideDataDao.class).clone();
        firstGuideDataDaoConfig.initIdentityScope(type);

        memberDaoDaoConfig = daoConfigMap.get(MemberDaoDao.class).clone();
        memberDaoDaoConfig.initIdentityScope(type);

        messageInfoDaoConfig = daoConfigMap.get(MessageInfoDao.class).clone();
        messageInfoDaoConfig.initIdentityScope(type);

        nickNameDaoDaoConfig = daoConfigMap.get(NickNameDaoDao.class).clone();
        nickNameDaoDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, because each DAO
        // receives its finished config and a reference back to this session.
        appointmentInfoDao = new AppointmentInfoDao(appointmentInfoDaoConfig, this);
        chatGiftInfoDao = new ChatGiftInfoDao(chatGiftInfoDaoConfig, this);
        chatMessageDao = new ChatMessageDao(chatMessageDaoConfig, this);
        daShanDaoDao = new DaShanDaoDao(daShanDaoDaoConfig, this);
        firstGuideDataDao = new FirstGuideDataDao(firstGuideDataDaoConfig, this);
        memberDaoDao = new MemberDaoDao(memberDaoDaoConfig, this);
        messageInfoDao = new MessageInfoDao(messageInfoDaoConfig, this);
        nickNameDaoDao = new NickNameDaoDao(nickNameDaoDaoConfig, this);

        // Registering by entity class lets the base session's generic methods, such as insert or
        // load given an entity or its class, find the matching DAO. The keys are the entity
        // classes, not the DAO classes.
        registerDao(AppointmentInfo.class, appointmentInfoDao);
        registerDao(ChatGiftInfo.class, chatGiftInfoDao);
        registerDao(ChatMessage.class, chatMessageDao);
        registerDao(DaShanDao.class, daShanDaoDao);
        registerDao(FirstGuideData.class, firstGuideDataDao);
        registerDao(MemberDao.class, memberDaoDao);
        registerDao(MessageInfo.class, messageInfoDao);
        registerDao(NickNameDao.class, nickNameDaoDao);
    }
    
    /**
     * Empties each of the eight identity scopes, so later loads read rows from the database again
     * instead of returning objects cached earlier. The DAOs themselves stay in place and usable.
     */
    public void clear() {
        appointmentInfoDaoConfig.clearIdentityScope();
        chatGiftInfoDaoConfig.clearIdentityScope();
        chatMessageDaoConfig.clearIdentityScope();
        daShanDaoDaoConfig.clearIdentityScope();
        firstGuideDataDaoConfig.clearIdentityScope();
        memberDaoDaoConfig.clearIdentityScope();
        messageInfoDaoConfig.clearIdentityScope();
        nickNameDaoDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor; every call yields the same instance.
     */
    public AppointmentInfoDao getAppointmentInfoDao() {
        return appointmentInfoDao;
    }

    public ChatGiftInfoDao getChatGiftInfoDao() {
        return chatGiftInfoDao;
    }

    public ChatMessageDao getChatMessageDao() {
        return chatMessageDao;
    }

    public DaShanDaoDao getDaShanDaoDao() {
        return daShanDaoDao;
    }

    public FirstGuideDataDao getFirstGuideDataDao() {
        return firstGuideDataDao;
    }

    public MemberDaoDao getMemberDaoDao() {
        return memberDaoDao;
    }

    public MessageInfoDao getMessageInfoDao() {
        return messageInfoDao;
    }

    public NickNameDaoDao getNickNameDaoDao() {
        return nickNameDaoDao;
    }

}
