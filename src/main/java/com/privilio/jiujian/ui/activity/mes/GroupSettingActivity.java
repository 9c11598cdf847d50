/*
 * Shows the settings screen for one group chat, identified by the "gid" intent extra. On creation
 * it requests the group's logo and name and its member list. Members appear as avatars in a grid,
 * and the quiet switch is set from the current user's member entry. Toggling the switch posts the
 * new quiet value; the restoring flag lets a refused or failed request put the switch back without
 * posting again. Clearing history and quitting both wait for a confirmation dialog and then delete
 * this user's stored messages for the group from the local database; quitting does so only after
 * the server accepts.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.privilio.MessageInfoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.GroupSettingAvaterAdapter;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.GetMyGroupData;
import com.privilio.app.bean.GetNemberData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dialog.TipsDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.SwitchButton;
import com.privilio.databinding.ActivityGroupsettingBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 群设置
 */


public class GroupSettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivityGroupsettingBinding binding;
    /**
     * Group id as passed in. The local-database steps convert it with Integer.valueOf, so it must
     * hold a decimal integer or those steps throw NumberFormatException.
     */
    String gid;
    /**
     * Handed to the avatar adapter through setNewData. get_member clears and refills this same
     * list object rather than replacing it, then calls notifyDataSetChanged.
     */
    List<GetNemberData.Data> personUserDatas = new ArrayList<>();
    GroupSettingAvaterAdapter groupSettingAvaterAdapter;
    /**
     * True only while restoreQuiet moves the switch, so the change listener can tell a rollback
     * from a user toggle.
     */
    private boolean restoring;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this,R.layout.activity_groupsetting);
        binding.gSettingTitle.setOnClick(this);
        binding.gSettingTitle.tvTitle.setText(R.string.qlsz);
        binding.setOnClick(this);
        gid = getIntent().getStringExtra("gid");
        getGidData(gid);
        get_member();
        groupSettingAvaterAdapter = new GroupSettingAvaterAdapter(this);
        // Five avatars per row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        binding.recyclerView.setAdapter(groupSettingAvaterAdapter);
        groupSettingAvaterAdapter.setNewData(personUserDatas);

        binding.stbQuiet.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

            @Override
            public void OnCheckedChanged(boolean isChecked) {
                // Quiet is sent as the string "1" (on) or "0" (off). A refusal or a failure puts
                // the switch back.
                if (restoring) {
                    // The change came from restoreQuiet, not the user; posting it would send the
                    // reverted value back to the server.
                    return;
                }
                if (isChecked) {
                    set_my_info("1");
                } else {
                    set_my_info("0");
                }
            }
        });
    }
    /*查群信息*/
    public void getGidData(String gid)
    {
        // Asks for group details with the id sent under "gids". The response may list several
        // groups, and only the first entry is used.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "group");
        map.put("act", "get");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("gids", gid + "");
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String t) {
                GetMyGroupData getMyGroupData = GsonUtils.parseJson(t, GetMyGroupData.class);
                // hasGroup guards the get(0) calls below. With no group the header keeps its
                // layout content, and a failed request is ignored the same way.
                if (getMyGroupData.hasGroup())
                {

                    // The logo path from the server is prefixed with the CDN base from
                    // ConfigDataUtils before loading.
                    ShowImageUtils.loadRoundImage(ConfigDataUtils.getCdn() + getMyGroupData.getData().getData().get(0).getGlogo(),4,((ImageView)findViewById(R.id.iv_gidAvater)));
                    binding.tvGname.setText(getMyGroupData.getData().getData().get(0).getGname());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
    /**
     * Posts the current user's quiet setting for this group. Unless it is saved, the switch goes
     * back.
     */
    public void set_my_info(String quiet) {
        // restoreQuiet works out the previous state from the captured quiet argument, so each
        // request rolls back only to the opposite of what it asked for.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "group");
        map.put("act", "set_my_info");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("gid", gid);
        map.put("quiet", quiet);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String t) {
                CodeResultData codeResultData = GsonUtils.parseJson(t, CodeResultData.class);
                // Success needs a parsed body whose ok equals the string "1". For example, ok "0"
                // or a null parse turns a just-enabled switch back off.
                if (codeResultData == null || !"1".equals(codeResultData.getOk())) {
                    restoreQuiet(quiet);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                restoreQuiet(quiet);
            }
        });
    }

    /**
     * Sets the switch to the opposite of the requested value: for "1" it is unchecked, for "0"
     * checked. Wrapping setChecked in the flag makes any listener call it triggers return early.
     */
    private void restoreQuiet(String quiet) {
        restoring = true;
        binding.stbQuiet.setChecked(!"1".equals(quiet));
        restoring = false;
    }

    private void get_member() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "group");
        map.put("act", "get_member");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("gid", gid);
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String t) {
                GetNemberData getNemberData = GsonUtils.parseJson(t, GetNemberData.class);
                // Any other ok value, or a missing member list, shows a toast and closes the
                // screen.
                if (getNemberData.getOk() == 1 && getNemberData.getData() != null) {
                    // Clear-then-add keeps the same list object that was passed to setNewData.
                    personUserDatas.clear();
                    personUserDatas.addAll(getNemberData.getData());
                    groupSettingAvaterAdapter.notifyDataSetChanged();
                    // The switch is only ever turned on here, when the entry whose uinfo id
                    // matches getUserId (compared as strings) has quiet == 1. It is never turned
                    // off here, so otherwise it keeps its current state.
                    for (GetNemberData.Data data : getNemberData.getData()) {
                        if (data.getQuiet() == 1) {
                            if (data.getUinfo() != null && (data.getUinfo().get_id() + "").equals(UserDataUtils.getUserId())) {
                                binding.stbQuiet.setChecked(true);
                            }
                        }
                    }
                    // Counts the returned entries; for example, 12 members shows "(12人)".
                    binding.tvNum.setText("(" + getNemberData.getData().size()+ "人)");
                } else {
                    ToastUtil.showToast("无法查看群组信息");
                    finish();
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Leaves the group on the server using mod "party". Local cleanup happens only when ok is "1".
     */
    private void quit_group() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "quit_group");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("gid", gid);
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String t) {
                CodeResultData ot = GsonUtils.parseJson(t, CodeResultData.class);
                if (ot.getOk().equals("1")) {
                    // Deletes this user's stored messages for the group in one statement without
                    // loading them first. Both ids must parse as integers.
                    MyApplication.daoSession.queryBuilder(MessageInfo.class).where(MessageInfoDao.Properties.Gid.eq(Integer.valueOf(gid)), MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId()))).buildDelete().executeDeleteWithoutDetachingEntities();
                    // Posts the go-home event through BaseActivity's sendEventMessage, then closes
                    // this screen.
                    SYHBaseEvent baseEvent = new SYHBaseEvent();
                    baseEvent.eventId = SYHBaseEvent.EVENT_ID_GO_HOME;
                    sendEventMessage(baseEvent);
                    finish();
                }else {
                    // On a refusal the server's own message is shown and the local history is
                    // kept.
                    ToastUtil.showToast(ot.getMsg());
                }


            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            // Opens the complaint form with type_id "4" and this group's id as mod_id.
            case R.id.rl_complain:
                Intent newIntent = new Intent(this, ComplainActivity.class);
                newIntent.putExtra("type_id","4");
                newIntent.putExtra("mod_id",gid+"");
                startActivity(newIntent);

                break;
            case R.id.rl_clear_mes:
                TipsDialog tipsDialog = new TipsDialog();
                tipsDialog.setParent(this);
                Bundle bundle1 = new Bundle();
                bundle1.putString("content", "确定清空聊天记录?");
                bundle1.putString("cancelText", "取消");
                bundle1.putString("okText", "确定");
                tipsDialog.setArguments(bundle1);
                tipsDialog.show(getSupportFragmentManager(), "present");
                tipsDialog.CancleCallback(new TipsDialog.CancleCallback() {
                    @Override
                    public void CancleClicked() {

                    }
                });
                tipsDialog.OkCallback(new TipsDialog.OkCallback() {
                    @Override
                    public void OkClicked() {
                        // Loads this user's messages for the group in ascending time order, so the
                        // last element is the newest.
                        List<MessageInfo> messageInfos = MyApplication.daoSession.queryBuilder(MessageInfo.class)
                                .where(MessageInfoDao.Properties.Gid.eq(Integer.valueOf(gid)), MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())))
                                .orderAsc(MessageInfoDao.Properties.Time).build().list();
                        if(messageInfos.size()>0) {

                            // All matching rows are deleted first; an empty history skips the
                            // delete, reinsert and post entirely.
                            MyApplication.daoSession.queryBuilder(MessageInfo.class).where(MessageInfoDao.Properties.Gid.eq(Integer.valueOf(gid)), MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId()))).buildDelete().executeDeleteWithoutDetachingEntities();

                            MessageInfo messageInfo = messageInfos.get(messageInfos.size() - 1);
                            messageInfo.setMessageType(-100);
                            // Writes the newest row back under its existing key with message type
                            // -100, after the bulk delete, and then posts that same object on
                            // EventBus.
                            MyApplication.daoSession.insertOrReplace(messageInfo);

                            EventBus.getDefault().post(messageInfo);

                        }

                    }
                });
                break;
            case R.id.tv_tuichuql:
                TipsDialog tipsDialogqiutiql = new TipsDialog();
                tipsDialogqiutiql.setParent(this);
                Bundle bundle1qiutiql = new Bundle();
                bundle1qiutiql.putString("content", "确定退出群聊,并清空群聊天记录?");
                bundle1qiutiql.putString("cancelText", "取消");
                bundle1qiutiql.putString("okText", "确定");
                tipsDialogqiutiql.setArguments(bundle1qiutiql);
                tipsDialogqiutiql.show(getSupportFragmentManager(), "present");
                tipsDialogqiutiql.CancleCallback(new TipsDialog.CancleCallback() {
                    @Override
                    public void CancleClicked() {

                    }
                });
                tipsDialogqiutiql.OkCallback(new TipsDialog.OkCallback() {
                    @Override
                    public void OkClicked() {
                        // The server call and the local cleanup run only after the user confirms.
                        quit_group();
                    }
                });

                break;
            default:
                break;
        }
    }

    @Override
    public void onMainEvent(SYHBaseEvent baseEvent) {
        super.onMainEvent(baseEvent);
        // Closes only for the delete-message event whose extra equals 1. The int cast assumes any
        // non-null extra holds an Integer.
        if(baseEvent.eventId == SYHBaseEvent.EVENT_ID_DELETE_MESSAGE_INFO&&baseEvent.extra!=null&&(int)baseEvent.extra == 1)
        {
            finish();
        }
    }
}
