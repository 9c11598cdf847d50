/*
 * Builds the messages tab from the local greenDAO MessageInfo table. loadConversations groups the
 * signed-in user's stored messages into chats, one per group id or, when gid is 0, one per friend
 * id, and keeps each chat's newest message as its row, carrying the chat's unread count. A
 * one-to-one row with no stored friend name starts getUser, which saves name, avatar and gender on
 * that row and redraws the list. Tapping a row goes through openChat, and delete removes the whole
 * chat through the same conversation query before the list is rebuilt. onResume rebuilds the list
 * and the notice; becoming visible fetches the entry red dots.
 */
package com.privilio.jiujian.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.MessageInfoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.MesListAdapter;
import com.privilio.app.bean.GetUinfoData;
import com.privilio.app.bean.UserData;
import com.privilio.app.bean.socket.PushData;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.FragmentMes2Binding;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.QueryUserActivity;
import com.privilio.jiujian.ui.activity.mes.SheiKGwActivity;
import com.privilio.jiujian.ui.activity.mes.SysTipActivity;
import com.privilio.jiujian.ui.activity.mes.TxlActivity;
import com.privilio.jiujian.ui.activity.mes.ZuiXGzActivity;
import com.zhouyou.http.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages tab: one row per conversation (its latest stored message and its unread count), the
 * entries to find a user, who viewed me, contacts, system messages and new followers with their
 * red dots, and a notice while notifications are off.
 */
public class MesFragment2 extends BaseFragment2<FragmentMes2Binding> implements View.OnClickListener {
    /**
     * Created in processLogic; loadConversations and getUser both use it, so they need
     * processLogic to have run first.
     */
    private MesListAdapter mesListAdapter;

    /**
     * The arguments bundle is empty; this code reads no arguments.
     */
    public static MesFragment2 newInstance() {
        Bundle args = new Bundle();
        MesFragment2 fragment = new MesFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mes2;
    }

    @Override
    protected void setListener() {
        // The layout's click binding gets this fragment for the entry views; the notice's two
        // views are wired by hand as well.
        binding.setOnClick(this);
        binding.tvSetNotice.setOnClickListener(this);
        binding.ivCloseNotice.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        mesListAdapter = new MesListAdapter();
        binding.meslist.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.meslist.setAdapter(mesListAdapter);
        mesListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageInfo item = mesListAdapter.getItem(position);
                // Only these two child ids of a row act; other child clicks are ignored.
                if (view.getId() == R.id.rl_msg) {
                    openChat(item);
                } else if (view.getId() == R.id.btnDelete) {
                    // Deletes every stored message of that chat in SQL without detaching entities
                    // from greenDAO's session, then rebuilds so the row and its count vanish.
                    conversation(item).buildDelete().executeDeleteWithoutDetachingEntities();
                    loadConversations();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on each resume, so coming back from the settings screen with notifications on
        // hides the notice; the close button hides it only until the next resume.
        binding.llNotice.setVisibility(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled() ? View.GONE : View.VISIBLE);
        loadConversations();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Red dots are fetched only when the tab becomes visible, not on resume.
        if (isVisibleToUser) {
            getTips();
        }
    }

    /**
     * Every one-to-one message has gid 0, so for those the friend id narrows the match to one
     * friend: item gid 0, friend 42 matches userId, gid 0, friendId 42; item gid 5 matches userId
     * and gid 5 from any sender.
     */
    private org.greenrobot.greendao.query.QueryBuilder<MessageInfo> conversation(MessageInfo item) {
        org.greenrobot.greendao.query.QueryBuilder<MessageInfo> builder = MyApplication.daoSession.getMessageInfoDao().queryBuilder()
                .where(MessageInfoDao.Properties.UserId.eq(item.getUserId()), MessageInfoDao.Properties.Gid.eq(item.getGid()));
        if (item.getGid() == 0) {
            builder.where(MessageInfoDao.Properties.FriendId.eq(item.getFriendId()));
        }
        return builder;
    }

    /**
     * The newest message of each chat, newest chat first, with the chat's unread count on it.
     */
    public void loadConversations() {
        // No signed-in user: the list is left as it is, and the parseInt below is never reached
        // with an empty id.
        if (TextUtils.isEmpty(UserDataUtils.getUserId())) {
            return;
        }
        // Newest first by time, with id breaking ties, so the first message seen for a chat key is
        // its newest.
        List<MessageInfo> all = MyApplication.daoSession.getMessageInfoDao().queryBuilder()
                .where(MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())))
                .orderDesc(MessageInfoDao.Properties.Time, MessageInfoDao.Properties.Id).list();
        // Insertion order is kept, so chats come out ordered by their newest message.
        Map<String, MessageInfo> chats = new LinkedHashMap<>();
        for (MessageInfo info : all) {
            // The prefix keeps a group and a friend with the same number apart: group 5 is "g5",
            // friend 5 is "f5".
            String key = info.getGid() != 0 ? "g" + info.getGid() : "f" + info.getFriendId();
            MessageInfo head = chats.get(key);
            if (head == null) {
                head = info;
                // The count is rebuilt from zero on each load, so a value left on the entity by an
                // earlier load is not added to.
                head.setUnReadCount(0);
                chats.put(key, head);
            }
            // The head itself counts when unread: three messages from friend 7 with two unread
            // give the row a count of 2.
            if (info.getIsRead() == 0) {
                head.setUnReadCount(head.getUnReadCount() + 1);
            }
        }
        List<MessageInfo> list = new ArrayList<>(chats.values());
        for (MessageInfo head : list) {
            // One request per nameless one-to-one row; the name is saved on that message row, so
            // later loads skip it until a newer message becomes the head.
            if (head.getGid() == 0 && head.getSendToUserName() == null) {
                getUser(head);
            }
        }
        mesListAdapter.setNewData(list);
        // Lets the main screen refresh its unread display from the rebuilt list.
        if (getActivity() instanceof MainActivity2) {
            ((MainActivity2) getActivity()).showUnread();
        }
    }

    /**
     * Opens the chat; a group chat with an unread party notice (ptype 7 new, 8 asks to leave)
     * shows its banner.
     */
    private void openChat(MessageInfo item) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        intent.putExtra("gid", item.getGid());
        if (item.getGid() == 0) {
            intent.putExtra("fid", item.getFriendId());
        } else {
            // Scans only this chat's unread messages; if several are party notices, both flags can
            // be set and the last one listed supplies msgId.
            for (MessageInfo info : conversation(item).where(MessageInfoDao.Properties.IsRead.eq(0)).list()) {
                PushData.Data.Ext ext = GsonUtils.parseJson(info.getExt(), PushData.Data.Ext.class);
                if (ext != null && (ext.getPtype() == 7 || ext.getPtype() == 8)) {
                    intent.putExtra(ext.getPtype() == 7 ? "newMsg" : "newExitMsg", true);
                    intent.putExtra("msgId", info.getMsgId());
                }
            }
        }
        startActivity(intent);
    }

    /**
     * Name, avatar and gender of a 1:1 chat's friend, kept on the row the list shows.
     */
    private void getUser(MessageInfo item) {
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        map.put("mod", "user");
        map.put("act", "get_users");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("uids", "" + item.getFriendId());
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The reply's data object is keyed by the friend id as a string, e.g. data →
                    // "42" → user; a missing key throws JSONException, leaving the row nameless so
                    // the next load asks again.
                    JSONObject user = new JSONObject(s).getJSONObject("data").getJSONObject("" + item.getFriendId());
                    UserData.Data data = GsonUtils.parseJson(user.toString(), UserData.Data.class);
                    item.setSendToUserName(data.getUnick());
                    item.setSendToUserAvatar(data.getAvater());
                    if (!TextUtils.isEmpty(data.getGender())) {
                        item.setGender(Integer.parseInt(data.getGender()));
                    }
                    // Persists the head row, which came from the table, so the next load reads the
                    // name from the database.
                    MyApplication.daoSession.getMessageInfoDao().update(item);
                    // The updated entity is the one in the adapter's list, so a full redraw shows
                    // the new name.
                    mesListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * Red dots on the entries: new viewers, new followers, new system messages.
     */
    private void getTips() {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("mod", "user");
        params.put("act", "get_uinfo");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                GetUinfoData getUinfoData = GsonUtils.parseJson(s, GetUinfoData.class);
                // The reply arrives later from the network, so binding is checked before the dots
                // are touched.
                if (getUinfoData.getData() != null && binding != null) {
                    // Each dot is shown only when its count is above 0 and hidden otherwise, so a
                    // later fetch can clear it.
                    binding.ivSkgwHd.setVisibility(getUinfoData.getData().getNewViews() > 0 ? View.VISIBLE : View.GONE);
                    binding.ivZxgzHd.setVisibility(getUinfoData.getData().getNewFans() > 0 ? View.VISIBLE : View.GONE);
                    binding.ivXtxxHd.setVisibility(getUinfoData.getData().getNewTips() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_addfriend) {
            startActivityNoFinsh(getActivity(), QueryUserActivity.class);
        } else if (id == R.id.ll_skgw) {
            startActivityNoFinsh(getActivity(), SheiKGwActivity.class);
        } else if (id == R.id.ll_txl) {
            startActivityNoFinsh(getActivity(), TxlActivity.class);
        } else if (id == R.id.ll_xtxx) {
            startActivityNoFinsh(getActivity(), SysTipActivity.class);
        } else if (id == R.id.ll_zxgz) {
            startActivityNoFinsh(getActivity(), ZuiXGzActivity.class);
        } else if (id == R.id.tv_set_notice) {
            // Opens this app's own notification settings page, naming the package in the extra.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
            startActivity(intent);
        } else if (id == R.id.iv_close_notice) {
            binding.llNotice.setVisibility(View.GONE);
        }
    }
}
