/*
 * Builds the profile tab. It asks the server for the user's profile, follow and fan counts, and
 * moments count, then fills the bound layout from the replies and sends taps on the tab's rows to
 * other screens. Each request posts the user id and sn through HttpUtil and updates only its own
 * views on success, so the replies may finish in any order; failures are ignored and leave the
 * previous text. The profile reply is kept in userInfoData for the avatar tap, and a sticky
 * UPDATE_MY_USERINFO event fetches it again.
 */
package com.privilio.jiujian.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.privilio.R;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CircleGetCount;
import com.privilio.app.bean.CustomListData;
import com.privilio.app.bean.RelationGetCount;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HeadUtil;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.FragmentMyBinding;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.mes.TxlActivity;
import com.privilio.jiujian.ui.activity.my.BlacklistActivity;
import com.privilio.jiujian.ui.activity.my.MemberEquitiesAct;
import com.privilio.jiujian.ui.activity.my.MyFriendCircleActivity;
import com.privilio.jiujian.ui.activity.my.MywalletActivity;
import com.privilio.jiujian.ui.activity.my.NewMesSettingActivity;
import com.privilio.jiujian.ui.activity.my.SettingActivity;
import com.privilio.jiujian.ui.activity.my.UserInfoSettingActivity;
import com.privilio.jiujian.ui.activity.my.YijianActivity;
import com.privilio.jiujian.ui.activity.party.MinePartyActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment2<FragmentMyBinding> implements View.OnClickListener {
    /**
     * Creates the fragment with an empty argument bundle; this class reads nothing back from it.
     */
    public static MyFragment newInstance() {
        Bundle args = new Bundle();
        MyFragment fragment = new MyFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void setListener() {
        // The binding gets this fragment as its click handler, so every view wired to it in the
        // layout arrives in onClick below.
        binding.setOnClick(this);
        registerEventBus();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The first load sends all three requests at once; each reply writes different views, so
        // their order does not matter.
        getRelationCount();
        getCircleCount();
        getUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the two strings must
        // change together.
        MobclickAgent.onPageStart("MyFragment"); //统计页面
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //表示对用户可见
        if (isVisibleToUser) {
            // Each time the tab becomes visible, all three values are fetched again, so changes
            // made on other screens show when the user returns; this adds to the load in
            // processLogic rather than replacing it.
            getUserInfo();
            getRelationCount();
            getCircleCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟页面统计结束
        MobclickAgent.onPageEnd("MyFragment");
    }

    /**
     * Asks for the moments count (mod circle, act get_count) and writes it into tvCirclenum only
     * when ok is 1; any other ok value, or a failure, leaves the old text.
     */
    private void getCircleCount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "get_count");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                CircleGetCount circleGetCount = GsonUtils.parseJson(response, CircleGetCount.class);
                if (circleGetCount.getOk() == 1) {
                    // Joining with an empty string makes setText receive text rather than a
                    // number.
                    binding.tvCirclenum.setText("" + circleGetCount.getData().getNum());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    /**
     * Fetches follow and fan counts (mod Relation, act get_count) from one reply, so the two
     * labels update together or not at all.
     */
    private void getRelationCount() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "Relation");
        params.put("act", "get_count");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                RelationGetCount relationGetCount = GsonUtils.parseJson(response, RelationGetCount.class);
                if (relationGetCount.getOk() == 1) {
                    binding.tvFollows.setText("" + relationGetCount.getData().getFollows());
                    binding.tvFans.setText("" + relationGetCount.getData().getFans());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    /**
     * Fetches the full profile (mod user, act get_uinfo); the result drives setData and the avatar
     * tap.
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();

        params.put("mod", "user");
        params.put("act", "get_uinfo");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());

        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The parsed reply is stored in the field even when ok is not 1, which is why
                // onClick checks getData() before using it.
                userInfoData = GsonUtils.parseJson(response, UserInfoData.class);
                if (userInfoData.getOk() == 1 && userInfoData.getData() != null) {
                    // Only a successful reply with data is saved as the shared user-info JSON and
                    // shown; an error reply leaves both the screen and the saved copy unchanged.
                    EBShareData.saveUserInfoJson(response);
                    setData(userInfoData);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Latest parsed profile reply; null until the first get_uinfo reply arrives.
     */
    UserInfoData userInfoData;
    /**
     * Text of btnHyqy as the layout first set it, kept so the non-VIP branch can restore it after
     * a VIP countdown has replaced it.
     */
    private CharSequence hyqyDefaultText;

    /**
     * Renders a profile: the VIP badges and countdown or the plain look, then id, age, nickname,
     * location line, gender badge and avatar. The caller must pass a reply whose getData() is
     * non-null.
     */
    public void setData(UserInfoData data) {
        UserInfoData.Data Data = data.getData();
        // Taken only on the first call, before either branch below has changed the button text.
        if (hyqyDefaultText == null) {
            hyqyDefaultText = binding.btnHyqy.getText();
        }
        // Any non-zero vip value counts as a member: badges are shown and the avatar border is
        // removed.
        if (Data.getVip() != 0) {
            binding.ivVipTag.setVisibility(View.VISIBLE);
            binding.ivVipRound.setVisibility(View.VISIBLE);
            binding.ivTx.setBorderWidth(0);
            // vipTime is in seconds, so it is multiplied by 1000 before the current time in
            // milliseconds is subtracted. If the result is zero or negative, the button text is
            // left as it was.
            long l = Data.getVipTime() * 1000L - System.currentTimeMillis();
            if (l > 0) {
                // Integer division drops the part day. For example, 3.5 days left is 302,400,000
                // ms, which gives 3 and the text "还有3天到期". Less than one full day gives 0, which
                // is shown as 1 day.
                int aLong = Math.round(l / 1000 / 60 / 60 / 24);
                String str = aLong == 0 ? "还有1天到期" : "还有" + aLong + "天到期";
                SpannableString spannableString = new SpannableString(str);
                //天数在字符串中的起始位置
                int titleLeft = 2;
                //天数在字符串中的结束位置
                int titleRight = String.valueOf(aLong).length() + 2;
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB436B")), titleLeft, titleRight, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.btnHyqy.setText(spannableString);
            }
        } else {
            binding.ivVipTag.setVisibility(View.GONE);
            binding.ivVipRound.setVisibility(View.GONE);
            // Restores the captured text, so a user whose VIP has lapsed no longer sees a
            // countdown.
            binding.btnHyqy.setText(hyqyDefaultText);
            // Non-members get an 8-wide white border around the avatar in place of the VIP ring.
            binding.ivTx.setBorderWidth(8);
            binding.ivTx.setBorderColor(getResources().getColor(R.color.white));
        }
        binding.tvId.setText("ID:" + Data.get_id());
        binding.tvNl.setText(Data.getAge() + "");
        binding.tvName.setText(Data.getUnick());
        // If either province or city is missing, the line says location is off rather than showing
        // half a place.
        if (TextUtils.isEmpty(Data.getProvince()) || TextUtils.isEmpty(Data.getCity()))
            binding.tvSign.setText(getString(R.string.szcskg) + "未开启定位");
        else
            binding.tvSign.setText(getString(R.string.szcskg) + Data.getProvince() + "-" + Data.getCity());


        // Only 1 picks the first badge style; every other value, including 0, gets the second.
        if (Data.getGender() == 1) {
            binding.llXb.setBackgroundResource(R.drawable.shop_3f7ef1_6c9df6_20);
            binding.ivXb.setImageResource(R.drawable.nan_white);
        } else {
            binding.llXb.setBackgroundResource(R.drawable.shop_ff8b8f_f2538c_8);
            binding.ivXb.setImageResource(R.drawable.nv_white);
        }
        // The avatar path from the reply is appended to the CDN prefix before it is loaded into
        // the circular ivTx.
        ShowImageUtils.showImageViewToCircle(getActivity(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + Data.getAvater(), binding.ivTx);
    }


    @Override
    public void onClick(View view) {
        // Most rows open their screen and also log a User_information event whose
        // information_click value names the row; the avatar, edit and membership taps log nothing.
        switch (view.getId()) {
            case R.id.iv_tx://头像
                // 用户信息尚未加载成功时不显示
                if (userInfoData != null && userInfoData.getData() != null) {
                    // Uses the same CDN prefix as setData to build the full image address.
                    HeadUtil.showHead(getActivity(), ConfigDataUtils.getCdn() + userInfoData.getData().getAvater(), 0);
                }
                break;
            case R.id.iv_xiug://信息修改
                startActivityNoFinsh(getActivity(), UserInfoSettingActivity.class);
                break;
            case R.id.con_setting://设置

                startActivityNoFinsh(getActivity(), SettingActivity.class);
                Map<String, Object> map = new HashMap<>();
                map.put("information_click", "设置");
                MobclickAgent.onEventObject(getActivity(), "User_information", map);
                break;
            case R.id.ll_qb://我的钱包
                startActivityNoFinsh(getActivity(), MywalletActivity.class);
                Map<String, Object> map1 = new HashMap<>();
                map1.put("information_click", "我的钱包");
                MobclickAgent.onEventObject(getActivity(), "User_information", map1);
                break;
            case R.id.l_mycricle://我的朋友圈
                startActivityNoFinsh(getActivity(), MyFriendCircleActivity.class);
                Map<String, Object> map2 = new HashMap<>();
                map2.put("information_click", "我的动态");
                MobclickAgent.onEventObject(getActivity(), "User_information", map2);
                break;
            case R.id.l_myparty://我的酒局
                startActivityNoFinsh(getActivity(), MinePartyActivity.class);
                Map<String, Object> map3 = new HashMap<>();
                map3.put("information_click", "我的酒局");
                MobclickAgent.onEventObject(getActivity(), "User_information", map3);
                break;
            case R.id.con_blacklist://个人黑名单
                startActivityNoFinsh(getActivity(), BlacklistActivity.class);
                Map<String, Object> map4 = new HashMap<>();
                map4.put("information_click", "黑名单");
                MobclickAgent.onEventObject(getActivity(), "User_information", map4);
                break;
            case R.id.ll_follows://关注
                // Follows and fans open the same TxlActivity and are told apart only by the type
                // extra: 1 for follows, 2 for fans.
                Intent intent = new Intent(getActivity(), TxlActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                Map<String, Object> map5 = new HashMap<>();
                map5.put("information_click", "关注");
                MobclickAgent.onEventObject(getActivity(), "User_information", map5);
                break;
            case R.id.ll_fans://粉丝
                Intent intent1 = new Intent(getActivity(), TxlActivity.class);
                intent1.putExtra("type", 2);
                startActivity(intent1);
                Map<String, Object> map6 = new HashMap<>();
                map6.put("information_click", "粉丝");
                MobclickAgent.onEventObject(getActivity(), "User_information", map6);
                break;
            case R.id.con_yijianfk://意见反馈
                startActivityNoFinsh(getActivity(), YijianActivity.class);
                Map<String, Object> map7 = new HashMap<>();
                map7.put("information_click", "意见反馈");
                MobclickAgent.onEventObject(getActivity(), "User_information", map7);
                break;
            case R.id.con_lxkf://联系客服
                // The chat screen opens only after the request succeeds, but the event below is
                // logged at once, whatever the request's outcome.
                ServiceList();
                Map<String, Object> map8 = new HashMap<>();
                map8.put("information_click", "联系客服");
                MobclickAgent.onEventObject(getActivity(), "User_information", map8);
                break;
            case R.id.con_xxxtz://新消息通知
                startActivityNoFinsh(getActivity(), NewMesSettingActivity.class);

                Map<String, Object> map9 = new HashMap<>();
                map9.put("information_click", "新消息通知");
                MobclickAgent.onEventObject(getActivity(), "User_information", map9);
                break;
            case R.id.btnHyqy:
                startActivityNoFinsh(getActivity(), MemberEquitiesAct.class);

                break;
        }
    }


    /**
     * Requests the support contact list (mod system, act custom_list). When ok is 1, it opens
     * ChatActivity with openType 1 and the first entry's id as fid, so the returned list must hold
     * at least one entry.
     */
    private void ServiceList() {

        HashMap<String, String> params = new HashMap<>();

        params.put("mod", "system");
        params.put("act", "custom_list");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());

        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                CustomListData customListData = GsonUtils.parseJson(response, CustomListData.class);
                if (customListData.getOk() == 1) {
                    Intent intent1 = new Intent(getActivity(), ChatActivity.class);
                    intent1.putExtra("openType", 1);
                    intent1.putExtra("fid", customListData.getData().get(0).get_id());
                    startActivity(intent1);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    /**
     * Because the subscription is sticky, an UPDATE_MY_USERINFO posted before this fragment
     * subscribed is still delivered. MAIN keeps the view updates in setData on the UI thread.
     * Other event ids are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mainEvent(SYHBaseEvent event) {
        if (event.eventId == SYHBaseEvent.UPDATE_MY_USERINFO) {
            //更新个人信息
            getUserInfo();
        }
    }
}
