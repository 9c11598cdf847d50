/*
 * Bottom sheet that loads a gift list from the server and lets the user pick a gift and, in a
 * group, a recipient. It then sends that gift repeatedly as a combo while the combo view is shown.
 * The onAdd callback of LWzsView posts one send request per call. Each accepted reply raises
 * sendNum and updates the chat's running gift banner. When the combo ends, onFinish posts one gift
 * MessageInfo with the total on EventBus, and comboId and unpostedCombo let late replies detect
 * that their combo has ended. The host must supply the activity and chat views through setParent
 * and setView before the sheet is shown, because loading and list shifting use them.
 */
package com.privilio.app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.NavAdapterViewHolder;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.PersonUserData;
import com.privilio.app.bean.PresentData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.transformerslayout.TransformersLayout;
import com.privilio.app.transformerslayout.holder.Holder;
import com.privilio.app.transformerslayout.holder.TransformersHolderCreator;
import com.privilio.app.transformerslayout.listener.OnTransformersItemClickListener;
import com.privilio.app.utils.DialogUtils;
import com.privilio.app.utils.GiftDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.LWzsView;
import com.privilio.app.view.VerticalRecyclerView;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.PresentUseActivity;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;

public class PresentDialog extends BaseDialog implements View.OnClickListener {
    private Dialog dialogPresent;
    private TextView tv_title;
    private TextView tv_detail;
    private TextView tv_jiub;
    private TextView tv_zengsong;
    /**
     * Combo view: visible only while a combo runs, swapped in place of tv_zengsong.
     */
    private LWzsView v_lianji;
    private TextView tv_chongzhi;
    private TransformersLayout<PresentData.Data.DataDetail> header;
    private PromptDialog promptDialog;
    VerticalRecyclerView verticalRecyclerView;
    /**
     * Currently selected gift; null until a grid item is tapped, and the send button refuses to
     * start a combo while it is null.
     */
    PresentData.Data.DataDetail dataDetailadd;
    /**
     * Count of sends the server accepted in the running combo; reset to 0 when the combo ends.
     */
    int sendNum;
    /**
     * Bumped when a combo ends, so a reply can tell whether its combo is still running.
     */
    int comboId;
    /**
     * comboId of the last combo that ended with no accepted send, so it posted no message.
     */
    int unpostedCombo = -1;
    /**
     * Target user id from the arguments; "0" sends the combo down the group path in onAdd.
     */
    private String fid;
    private String gid;
    /**
     * Recipient chosen in the member picker; null until chosen, and a getData() of null means the
     * whole group was picked.
     */
    PersonUserData groupPersonUserData;
    HashMap<Integer, PersonUserData> gidPersonUserDatas;
    private boolean isHome;

    ChatActivity chat_v;
    BottomJiuBPayDialog bottomJiuBPayDialog;
    private boolean isChat;

    LinearLayout l_group_user;
    TextView tv_group_user;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    /**
     * Must be called before the dialog is created: onCreateDialog builds the loading prompt from
     * parent, and getGiftCfg shows that prompt. The picker and the top-up dialog also use parent.
     */
    public void setParent(BaseActivity parent) {
        this.parent = parent;
    }

    /**
     * Must be called before onStart, which runs moveTop on this recycler view; chat_v shows the
     * running gift banner and is told when a combo ends.
     */
    public void setView(ChatActivity chat_v, VerticalRecyclerView verticalRecyclerView) {
        this.chat_v = chat_v;
        this.verticalRecyclerView = verticalRecyclerView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        //获取布局
        viewGroup = LayoutInflater.from(getActivity()).inflate(R.layout.present_dialog, null);
        builder.setView(viewGroup);
        tv_title = viewGroup.findViewById(R.id.tv_title);
        tv_detail = viewGroup.findViewById(R.id.tv_detail);
        tv_jiub = viewGroup.findViewById(R.id.tv_jiub);
        tv_zengsong = findViewById(R.id.tv_zengsong);
        tv_zengsong.setOnClickListener(this);
        v_lianji = findViewById(R.id.v_lianji);
        tv_chongzhi = findViewById(R.id.tv_chongzhi);
        tv_chongzhi.setOnClickListener(this);
        l_group_user = findViewById(R.id.l_group_user);
        tv_group_user = findViewById(R.id.tv_group_user);
        l_group_user.setOnClickListener(this);
        // When the stored gender is "2", the title and hint text are replaced.
        if (UserDataUtils.getUserGender().equals("2")) {
            tv_title.setText("礼物列表");
            tv_detail.setText("对方可以向你赠送好友礼物,收到要在24小时内领取哦~");
        }
        dialogPresent = builder.create();
        // The arguments fid, gid, gidPersonUserDatas, isChat and isHome are read here, so they
        // must be set before the sheet is shown.
        fid = getArguments().getString("fid");
        gid = getArguments().getString("gid");
        gidPersonUserDatas = (HashMap<Integer, PersonUserData>) getArguments().getSerializable("gidPersonUserDatas");
        // The recipient row appears only for a real group id: an empty gid or "0" keeps it hidden.
        if (!TextUtils.isEmpty(gid) && !gid.equals("0")) {
            l_group_user.setVisibility(View.VISIBLE);
        }
        isChat = getArguments().getBoolean("isChat");
        isHome = getArguments().getBoolean("isHome");
        header = viewGroup.findViewById(R.id.transformersLayout);
        if (parent != null) {
            promptDialog = DialogUtils.getDialog(parent, false);
        }
        // Loads the grid; getUserInfo fills the balance, and initSendNum wires the combo callbacks
        // before the dialog is returned.
        getGiftCfg();
        // Caches every gift (gid 0 = all) for the send reply, which looks the gift up by id.
        GiftDataUtils.getGiftCfg("0", null);
        getUserInfo();
        initSendNum();
        return dialogPresent;
    }

    /**
     * Fetches the current user's profile. When ok is 1 and data is present, it caches the raw JSON
     * and shows the diamond balance; failures leave the old balance. Called at creation, on resume
     * and after every send reply, so the balance follows spending.
     */
    public void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "get_uinfo");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                UserInfoData userInfoData = GsonUtils.parseJson(s, UserInfoData.class);
                if (userInfoData.getOk() == 1 && userInfoData.getData() != null) {
                    //保存用户信息Json
                    EBShareData.saveUserInfoJson(s);
                    tv_jiub.setText(userInfoData.getData().getDiamond() + "");
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Loads the gift list into the grid behind a loading prompt. On success the grid is shown and
     * the retry view hidden before parsing; on failure the grid is hidden and the retry view
     * shown. onRefreshAgain runs this method again.
     */
    private void getGiftCfg() {
        promptDialog.showLoading("");
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "gift");
        map.put("act", "get_gift_cfg");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("gtype", "0");
        map.put("limit", "1");
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                header.setVisibility(View.VISIBLE);
                setEmpty(false, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.color_979797), true);
                promptDialog.dismiss();
                PresentData vipdesData = GsonUtils.parseJson(s, PresentData.class);
                if (vipdesData.getOk() == 1) {
                    PresentData.Data data = vipdesData.getData();
                    if (data != null) {
                        List<PresentData.Data.DataDetail> data1 = data.getData();
                        showGift(data1);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (promptDialog != null) {
                    promptDialog.dismiss();
                }
                header.setVisibility(View.GONE);
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.color_979797), true);
            }
        });
    }

    /**
     * Binds the list to the grid, with a click listener that makes the tapped item the checked one
     * and the new dataDetailadd.
     */
    private void showGift(List<PresentData.Data.DataDetail> data) {
        header.addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // A running combo is ended through v_lianji before the selection changes, while
                // dataDetailadd still names the gift it was sending.
                if (dataDetailadd != null && v_lianji.getVisibility() == View.VISIBLE) {
                    v_lianji.onFinish();
                }
                // Clears the check on every loaded item before marking the tapped one.
                for (PresentData.Data.DataDetail dataDetail : data) {
                    dataDetail.setCheck(false);
                }

                header.getDataList().get(pos).setCheck(true);
                dataDetailadd = header.getDataList().get(pos);
                header.getTransformersAdapter().notifyDataSetChanged();
            }
        }).load(data, new TransformersHolderCreator<PresentData.Data.DataDetail>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_nav_list;
            }

            @Override
            public Holder<PresentData.Data.DataDetail> createHolder(View itemView) {
                return new NavAdapterViewHolder(itemView);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pins the sheet to the bottom at full width, with a transparent background and no
        // dimming, then calls moveTop to shift the chat list.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics d = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        moveTop();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Retry hook: reloads the gift list.
     */
    @Override
    public void onRefreshAgain() {
        super.onRefreshAgain();
        getGiftCfg();
    }

    /**
     * Registers the combo callbacks on v_lianji: onAdd sends one gift per call to the target
     * chosen from fid and groupPersonUserData, and onFinish closes the combo.
     */
    public void initSendNum() {
        v_lianji.setCallBack(new LWzsView.CallBack() {
            @Override
            public void onAdd() {
                // A fid other than "0" sends to that user. Otherwise a picked member gets a
                // personal send, while a whole-group pick (getData() null) uses the group
                // endpoint.
                if (!fid.equals("0")) {//单人发送
                    sendGif(dataDetailadd.get_id(), 1, dataDetailadd.getImage(), Integer.parseInt(fid), dataDetailadd.getGname());
                } else {//群发送
                    if (groupPersonUserData.getData() == null) {
                        send_group_gift(dataDetailadd.get_id(), 1, dataDetailadd.getImage(), 0, dataDetailadd.getGname());
                    } else {
                        sendGif(dataDetailadd.get_id(), 1, dataDetailadd.getImage(), groupPersonUserData.getData().get_id(), dataDetailadd.getGname());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Example: three accepted replies give sendNum 3, so the banner is removed and one
                // message with count 3 is posted. With none accepted yet, the combo id is
                // remembered so the first late accepted reply can post its own message.
                if (sendNum > 0) {
                    chat_v.dissLiwuRight();
                    postGiftMessage(dataDetailadd, groupPersonUserData, sendNum);
                } else {
                    unpostedCombo = comboId;
                }
                // Resetting sendNum and bumping comboId makes any reply still in flight for this
                // combo go to comboEnded instead of counting toward the next combo.
                sendNum = 0;
                comboId++;
                // Restores the send button, hides the combo view and re-runs the chat list shift.
                tv_zengsong.setVisibility(View.VISIBLE);
                v_lianji.clearAnimation();
                v_lianji.setVisibility(View.GONE);
                moveTop();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Shifts the chat list up when its items nearly fill it. With a list height of 1000 the
     * threshold is 400: items totalling 300 or 700 leave y at 0, while 1200 shifts the list up by
     * 400 pixels. A total of exactly 400 matches neither strict test and also shifts.
     */
    public void moveTop() {
        // Any earlier shift is cleared first, so the list returns to place when y works out to 0.
        verticalRecyclerView.clearAnimation();

        //所有子控件的高度
        int childHeight = 0;
        // Only attached children are summed, so this measures the rows the list currently lays
        // out, not the whole adapter.
        for (int i = 0; i < verticalRecyclerView.getChildCount(); i++) {
            childHeight += verticalRecyclerView.getChildAt(i).getHeight();
        }

        //上去的距离
        float y = 0;
        //如果所有item的高度，没有屏幕高度的 2.5 分之一高，则不需要上去
        if (childHeight < verticalRecyclerView.getHeight() / 2.5f) {
            y = 0;
        }
        //如果所有item的高度大于屏幕高度的 2.5 分之一高，但是没有超出屏幕可见范围，也不需要上去
        else if (childHeight > verticalRecyclerView.getHeight() / 2.5f && childHeight < verticalRecyclerView.getHeight()) {
            y = 0;
        }
        //其余情况上移屏幕高度的 2.5 分之一
        else {
            y = verticalRecyclerView.getHeight() / 2.5f;
        }
        if (y != 0) {
            // The animation ends at -y pixels on the Y axis, and fillAfter keeps the list there
            // after it finishes until the next clearAnimation.
            TranslateAnimation translateAnimation = new TranslateAnimation(1f, 1f, 1.0f, -y);
            translateAnimation.setFillAfter(true);
            verticalRecyclerView.startAnimation(translateAnimation);
        }
    }

    /**
     * Sends num of gift id to one user. The target is this.fid unless a recipient was picked; then
     * it is that member's id, sent together with gid. The fid parameter only labels the chat
     * banner. The combo id, gift and recipient are captured at request time so the reply can be
     * matched to the combo that made it.
     */
    public void sendGif(int id, int num, String gitUrl, int fid, String gname) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "gift");
        map.put("act", "send_gift");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("gift_id", id + "");
        map.put("num", num + "");
        if (groupPersonUserData == null) {
            map.put("to", this.fid);
        } else {
            map.put("to", groupPersonUserData.getData().get_id() + "");
            map.put("gid", gid);
        }
        final int reqCombo = comboId;
        final PresentData.Data.DataDetail reqGift = dataDetailadd;
        final PersonUserData reqUser = groupPersonUserData;
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                getUserInfo();
                CodeResultData codeResultData = GsonUtils.parseJson(s, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    // sendNum is bumped only on ok "1", so the final message counts only accepted
                    // sends. A send accepted after its combo ended is not counted in the next
                    // one. The server adds it to the open gift record, which the next gift message
                    // closes with the server's count, so only a combo that posted nothing gets a
                    // message here.
                    if (comboEnded(reqCombo, reqGift, reqUser)) {
                        return;
                    }
                    sendNum++;
                    chat_v.liwuRight(gitUrl, fid, gname, sendNum + "");
                } else {
                    // A reply code of "-31" opens the top-up dialog and hides the combo view; any
                    // other refusal shows a toast.
                    if (codeResultData.getCode() != null && codeResultData.getCode().equals("-31")) {
                        onClick(tv_chongzhi);
                        v_lianji.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showToast("无法赠送!");
                    }
                }
            }

            // A network failure only shows a toast; sendNum is unchanged, so the failed send is
            // not counted.
            @Override
            public void onFailure(ApiException e) {
                ToastUtil.showToast("无法赠送!");
            }
        });
    }

    /**
     * Group counterpart of sendGif, sending to the whole group gid; replies get the same combo and
     * balance handling.
     */
    public void send_group_gift(int id, int num, String gitUrl, int fid, String gname) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "gift");
        map.put("act", "send_group_gift");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("gift_id", id + "");
        map.put("num", num + "");
        map.put("gid", gid);
        final int reqCombo = comboId;
        final PresentData.Data.DataDetail reqGift = dataDetailadd;
        final PersonUserData reqUser = groupPersonUserData;
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                getUserInfo();
                CodeResultData codeResultData = GsonUtils.parseJson(s, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    if (comboEnded(reqCombo, reqGift, reqUser)) {
                        return;
                    }
                    sendNum++;
                    chat_v.liwuRight(gitUrl, fid, gname, sendNum + "");
                } else {
                    if (codeResultData.getCode() != null && codeResultData.getCode().equals("-31")) {
                        onClick(tv_chongzhi);
                        v_lianji.setVisibility(View.GONE);
                    } else {
                        ToastUtil.showToast("无法赠送!");
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtil.showToast("无法赠送!");
            }
        });
    }

    /**
     * Whether a reply's combo has ended. The first accepted send of a combo that posted nothing
     * gets its own message here.
     */
    private boolean comboEnded(int reqCombo, PresentData.Data.DataDetail gift, PersonUserData user) {
        // The reply still belongs to the running combo, so it is counted normally.
        if (reqCombo == comboId) {
            return false;
        }
        // Example: combo 3 ends with sendNum 0, so unpostedCombo becomes 3 and comboId becomes 4.
        // The first accepted reply for combo 3 posts a count-1 message and clears unpostedCombo;
        // later replies for combo 3 post nothing.
        if (reqCombo == unpostedCombo) {
            unpostedCombo = -1;
            postGiftMessage(gift, user, 1);
        }
        return true;
    }

    /**
     * Builds a gift chat message of type 4 for count gifts and posts it on the default EventBus;
     * content and gift count both carry count, and gift state starts at 0.
     */
    private void postGiftMessage(PresentData.Data.DataDetail gift, PersonUserData user, int count) {
        MessageInfo m = new MessageInfo();
        m.setMessageType(4);
        m.setContent(count + "");
        m.setGiftId(gift.get_id());
        m.setGiftName(gift.getGname());
        m.setGiftURL(gift.getImage());
        m.setGiftCount(count);
        // Recipient fields are set only when a member was picked; a whole-group pick uses the
        // all-members label with an empty id.
        if (user != null) {
            m.setGroupUserName(user.getData() == null ? "所有人" : user.getData().getUnick());
            m.setGroupUserId(user.getData() == null ? "" : user.getData().get_id() + "");
        }
        m.setGiftState(0);
        EventBus.getDefault().post(m);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A combo still shown when the sheet is destroyed is ended through v_lianji, and the chat
        // list shift is undone.
        if (dataDetailadd != null && v_lianji.getVisibility() == View.VISIBLE) {
            v_lianji.onFinish();
        }
        verticalRecyclerView.clearAnimation();
    }

    @Override
    public void onClick(View view) {
        // Starting a combo needs a selected gift and, when gid is not "0", a picked recipient;
        // otherwise a toast is shown and nothing starts.
        if (view == tv_zengsong) {
            if (dataDetailadd == null) {
                ToastUtil.showToast("请选择礼物");
                return;
            }
            if (groupPersonUserData == null && !gid.equals("0")) {
                ToastUtil.showToast("请选择赠送人");
                return;
            }

            tv_zengsong.setVisibility(View.GONE);
            v_lianji.setVisibility(View.VISIBLE);
            v_lianji.startAnmin();
        } else if (view == v_lianji) {

        } else if (view == l_group_user) {
            // The running combo is ended before the picker can change the recipient.
            v_lianji.onFinish();
            Intent intent = new Intent(parent, PresentUseActivity.class);
            intent.putExtra("gidPersonUserDatas", gidPersonUserDatas);
            startActivityForResult(intent, 1000);
        } else if (view == tv_chongzhi) {
            // A new top-up dialog is made only when none is showing, so repeated taps or refusals
            // don't stack them.
            if (bottomJiuBPayDialog == null || !bottomJiuBPayDialog.isShowing()) {
                bottomJiuBPayDialog = new BottomJiuBPayDialog(parent, R.style.bottomDateDialog);
                bottomJiuBPayDialog.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result from request 1000; a cancelled result leaves the recipient
        // unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            PersonUserData personUserData = (PersonUserData) data.getSerializableExtra("data");
            // A null extra still clears the stored recipient, but the label then keeps its old
            // text.
            groupPersonUserData = personUserData;
            if (personUserData != null) {
                if (groupPersonUserData != null) {
                    if (groupPersonUserData.getData() != null) {
                        // Prefers the local remark saved for this user and the picked member,
                        // falling back to the member's nickname.
                        NickNameDao nickName = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(groupPersonUserData.getData().get_id())).build().unique();
                        if (nickName != null) {
                            tv_group_user.setText(nickName.getRemark());
                        } else {
                            tv_group_user.setText(groupPersonUserData.getData().getUnick());
                        }
                    } else {
                        // A getData() of null means the whole group was picked.
                        tv_group_user.setText("所有人");
                    }
                }
            }
        }
    }
}
