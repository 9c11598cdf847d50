package com.privilio.jiujian.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.privilio.MessageInfoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.UserData;
import com.privilio.app.bean.socket.PushData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.socket.SocketClient;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActMain2Binding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.presenter.MainPresenter;
import com.privilio.jiujian.ui.activity.login.LoginOneActivity;
import com.privilio.jiujian.ui.fragment.DynamicFragment;
import com.privilio.jiujian.ui.fragment.HomeFragment2;
import com.privilio.jiujian.ui.fragment.MesFragment2;
import com.privilio.jiujian.ui.fragment.MyFragment;
import com.privilio.jiujian.view.IMainView;

/**
 * Main screen: a content container over a footer of four tabs (home, square, messages, my), with
 * an unread badge on messages and a red dot on square. It refreshes the config and the login, then
 * starts the live socket; frames for chats that are not open are stored as unread here.
 */
public class MainActivity2 extends BaseActivity<IMainView, MainPresenter<IMainView>> implements IMainView, View.OnClickListener {
    private static final int COLOR_SELECTED = 0xFFF9536C;
    private static final int COLOR_NORMAL = 0xFF999999;
    private ActMain2Binding binding;
    private final Fragment[] fragments = new Fragment[4];
    private int currentTab = -1;

    @Override
    protected MainPresenter<IMainView> createPresent() {
        return new MainPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_main2);
        binding.setOnClick(this);
        selectTab(0);
        mPresenter.getBaseURL();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnread();
    }

    @Override
    protected void onDestroy() {
        SocketClient.getInstance().close();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.footer_home) {
            selectTab(0);
        } else if (id == R.id.footer_square) {
            selectTab(1);
        } else if (id == R.id.footer_mes) {
            selectTab(2);
        } else if (id == R.id.footer_my) {
            selectTab(3);
        }
    }

    /**
     * Tab 0..3 = home, square, messages, my. The selected tab's icon and label are highlighted, its
     * fragment is shown (created the first time) and told that it is visible.
     */
    private void selectTab(int tab) {
        if (tab == currentTab) {
            return;
        }
        ImageView[] icons = {binding.ivHome, binding.ivSquare, binding.ivMes, binding.ivMy};
        TextView[] labels = {binding.tvHome, binding.tvSquare, binding.tvMes, binding.tvMy};
        for (int i = 0; i < icons.length; i++) {
            icons[i].setSelected(i == tab);
            icons[i].setAlpha(i == tab ? 1f : 0.4f);
            labels[i].setSelected(i == tab);
            labels[i].setTextColor(i == tab ? COLOR_SELECTED : COLOR_NORMAL);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[tab] == null) {
            fragments[tab] = createTab(tab);
            transaction.add(R.id.main_content, fragments[tab], "TAB" + tab);
        }
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                if (i == tab) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.hide(fragments[i]);
                }
            }
        }
        transaction.commitNow();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            fragments[currentTab].setUserVisibleHint(false);
        }
        fragments[tab].setUserVisibleHint(true);
        currentTab = tab;
    }

    private Fragment createTab(int tab) {
        if (tab == 0) {
            return HomeFragment2.newInstance();
        } else if (tab == 1) {
            DynamicFragment dynamicFragment = DynamicFragment.newInstance();
            dynamicFragment.setListener(new DynamicFragment.ShowRedListener() {
                @Override
                public void showRed(boolean flag) {
                    showSquareRed(flag);
                }
            });
            return dynamicFragment;
        } else if (tab == 2) {
            return MesFragment2.newInstance();
        }
        return MyFragment.newInstance();
    }

    /**
     * Unread messages on the messages tab; 0 hides the badge, more than 99 shows "99+".
     */
    public void setMesCount(int count) {
        binding.tvChatMsg.setText(count > 99 ? "99+" : String.valueOf(count));
        binding.tvChatMsg.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Counts the stored messages of this user that are not read yet.
     */
    public void showUnread() {
        if (TextUtils.isEmpty(UserDataUtils.getUserId())) {
            return;
        }
        setMesCount((int) MyApplication.daoSession.getMessageInfoDao().queryBuilder().where(
                MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())),
                MessageInfoDao.Properties.IsRead.eq(0)).count());
    }

    /**
     * The red dot on the square tab, shown while the feed has something new.
     */
    public void showSquareRed(boolean show) {
        binding.ivSquareHongd.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getBaseURL(String data) {
    }

    @Override
    public void getTokenLogin(String data) {
        UserData userData = GsonUtils.parseJson(data, UserData.class);
        if (userData != null && "1".equals(userData.getOk())) {
            SocketClient.getInstance().connect(ConfigDataUtils.getWsUrl(), ConfigDataUtils.getWsSvidUrl(),
                    UserDataUtils.getUserId(), UserDataUtils.getUserSn());
        }
    }

    @Override
    public void onMainEvent(SYHBaseEvent event) {
        if (event.eventId == SYHBaseEvent.EVENT_ACCOUNT_ERROR || event.eventId == SYHBaseEvent.EVENT_ID_TO_LOGIN) {
            SocketClient.getInstance().close();
            startActivity(new Intent(this, LoginOneActivity.class));
            finish();
        }
    }

    /**
     * A chat message (act 0) not stored yet is kept as unread; an open ChatActivity, which gets
     * the frame after this screen, stores it again as read. The messages tab then shows it.
     */
    @Override
    public void onMessage(String message) {
        PushData pushData = GsonUtils.parseJson(message, PushData.class);
        if (pushData == null || pushData.getData() == null || pushData.getData().getAct() != 0) {
            return;
        }
        PushData.Data data = pushData.getData();
        MessageInfoDao dao = MyApplication.daoSession.getMessageInfoDao();
        if (dao.queryBuilder().where(MessageInfoDao.Properties.MsgId.eq(data.get_id())).count() == 0) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setType(1);
            messageInfo.setUserId(Integer.parseInt(UserDataUtils.getUserId()));
            messageInfo.setFriendId(data.getFid());
            if (!TextUtils.isEmpty(data.getGid())) {
                messageInfo.setGid(Integer.parseInt(data.getGid()));
            }
            messageInfo.setMsgId(data.get_id());
            messageInfo.setTime(System.currentTimeMillis());
            messageInfo.setMessageType(data.getType());
            if (data.getExt() != null) {
                messageInfo.setExt(GsonUtils.getJson(data.getExt()));
            }
            if (data.getType() == 1 || data.getType() == 3) {
                messageInfo.setImageUrl(data.getContent());
            } else if (data.getType() == 2) {
                messageInfo.setFilepath(data.getContent());
            } else {
                messageInfo.setContent(data.getContent());
            }
            if (data.getType() == 4) {
                messageInfo.setGiftGlogId(Long.parseLong(data.getContent().split("-")[2]));
            }
            dao.insert(messageInfo);
        }
        if (fragments[2] != null && fragments[2].getView() != null) {
            ((MesFragment2) fragments[2]).loadConversations();
        }
        showUnread();
    }
}
