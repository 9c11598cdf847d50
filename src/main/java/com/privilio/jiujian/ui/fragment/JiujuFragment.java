/*
 * Shows nearby parties as a swipeable card stack and lets the user sign up for one, open a host's
 * profile or chat, or change the search location. lists posts the current search point to the
 * server, refills mBgs and hands it to SwipeCardAdapter; becoming visible, swiping a card away,
 * picking an address and a successful sign-up all call it again. poiInfo holds the address picked
 * in LocationActivity, and while it is null the shared MyApplication.location fix is used instead.
 * Once startLocation has run, a Baidu LocationClient refreshes that shared fix, the address label
 * and the server-side city, and it is stopped while the fragment is hidden.
 */
package com.privilio.jiujian.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.AddressData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.bean.PartyGetOneData;
import com.privilio.app.bean.PartyListData;
import com.privilio.app.dialog.TipsDialog;
import com.privilio.app.map.LocationActivity;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.utils.swipe.SwipeCardAdapter;
import com.privilio.app.utils.swipe.SwipeCardCallBack;
import com.privilio.app.utils.swipe.SwipeCardLayoutManager;
import com.privilio.databinding.FragmentJiujuBinding;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.other.RuleActivity;
import com.privilio.jiujian.ui.activity.party.NewPartyActivity;
import com.privilio.jiujian.ui.activity.party.PartyDetailsActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:
 *酒局
 */
public class JiujuFragment extends BaseFragment2<FragmentJiujuBinding> implements android.view.View.OnClickListener {
    /**
     * Null until startLocation runs and again after onDestroy; setUserVisibleHint only restarts or
     * stops it when it is set.
     */
    private LocationClient locationClient;
    /**
     * Cards behind the adapter, cleared at the start of every lists call and refilled from the
     * server reply.
     */
    private List<PartyListData.Data> mBgs = new ArrayList<>();
    private SwipeCardAdapter mSwipeCardAdapter;
    /**
     * Address picked in LocationActivity; while null, both the search centre and the label come
     * from the device fix in MyApplication.location.
     */
    AddressData poiInfo;
    /**
     * Request code for the address picker; onActivityResult only acts on results carrying it.
     */
    int Address1_code = 222;


    /**
     * The arguments bundle is empty, and nothing in this class reads it.
     */
    public static JiujuFragment newInstance() {
        Bundle args = new Bundle();
        JiujuFragment fragment = new JiujuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_jiuju;
    }

    @Override
    protected void setListener() {
        // Routes the layout's click bindings to onClick below.
        binding.setOnClick(this);
    }


    /**
     * Each time the fragment becomes visible the list reloads and location is restarted for a
     * fresh fix; when hidden, updates stop, so the fix only refreshes while the tab is shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lists(poiInfo);
            if (locationClient != null) {
                locationClient.restart();
            }
        } else {
            if (locationClient != null) {
                locationClient.stop();
            }
        }
    }


    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Layout manager and swipe helper come first, and the adapter must exist before lists runs
        // at the end, because lists notifies it.
        initRecycleView();
        mSwipeCardAdapter = new SwipeCardAdapter();
        binding.rvJiuJu.setAdapter(mSwipeCardAdapter);
        mSwipeCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                int id = view.getId();
                PartyListData.Data data = (PartyListData.Data) baseQuickAdapter.getItem(i);
                if (id == R.id.iv_state) {

                    // The host of the party gets the detail page instead of a sign-up prompt.
                    if (String.valueOf(data.getUid()).equals(UserDataUtils.getUserId())) {
                        //跳转详情
                        Intent intent = new Intent(getActivity(), PartyDetailsActivity.class);
                        intent.putExtra("pid", data.get_id() + "");
                        startActivity(intent);
                    } else {
                        //已满员
                        if (data.getNum() == data.getConfirmNum()) {
                            return;
                        }
                        //已报名 已签到
                        if (null != data.getIvt() && data.getIvt().size() > 0) {
                            // Only the first invitation entry is checked: statuses 0, 1, 4, 6 and
                            // 7 block another sign-up, while any other status, or no entry at all,
                            // goes on to the confirm dialog.
                            int status = data.getIvt().get(0).getStatus();
                            if (status == 0 || status == 1 || status == 4 || status == 6 || status == 7) {
                                return;
                            }
                        }
                        TipsDialog dialog = new TipsDialog();
                        Bundle bundle = new Bundle();
                        // Status 2 only changes the prompt to the in-progress wording; the OK
                        // action is the same either way.
                        if (data.getStatus() == 2) {
                            bundle.putCharSequence("content", "确认酒局进行中报名？");
                        } else {
                            bundle.putCharSequence("content", "确认报名？");
                        }
                        bundle.putString("cancelText", "取消");
                        bundle.putString("okText", "确定");
                        bundle.putInt("okTextColor", getResources().getColor(R.color.c_F9536C));
                        dialog.setArguments(bundle);
                        dialog.show(getChildFragmentManager(), "present");
                        dialog.OkCallback(new TipsDialog.OkCallback() {
                            @Override
                            public void OkClicked() {
                                // The sign-up request is sent only after the user confirms in the
                                // dialog.
                                sign_party(data);
                            }
                        });
                    }
                } else if (id == R.id.iv_head) {
                    // The user id is compared as an int here, so a non-numeric id makes parseInt
                    // throw. The analytics event below is sent only when another user's page opens.
                    if (data.getUinfo().get_id() != Integer.parseInt(UserDataUtils.getUserId())) {
                        Intent intent = new Intent(requireActivity(), GetFriendInfoActivity.class);
                        intent.putExtra("fid", data.getUid() + "");
                        startActivity(intent);
                        Map<String, Object> map = new HashMap<>();
                        map.put("Jump_to", "酒局列表");
                        MobclickAgent.onEventObject(requireActivity(), "Otheruser_Jump", map);
                    }

                }else if (id == R.id.tv_chat_msg){
                    // Chat opens only for other users' parties; the ids are compared as strings
                    // here.
                    if (!(data.getUid() + "").equals(UserDataUtils.getUserId())) {
                        Intent intent = new Intent(requireActivity(), ChatActivity.class);
                        intent.putExtra("fid", data.getUid());
                        startActivity(intent);
                    }
                }
            }
        });
        // poiInfo is still null on the first load, so the search centres on the device fix.
        lists(poiInfo);
    }

    /**
     * 滑动卡片
     */
    private void initRecycleView() {
        SwipeCardCallBack swipeCardCallBack = new SwipeCardCallBack(getActivity());
        swipeCardCallBack.setListener(new SwipeCardCallBack.onRemoveListener() {
            @Override
            public void onRemove() {
                // Every card swiped away triggers a full reload from the server rather than just
                // dropping that card.
                lists(poiInfo);
            }
        });

        ItemTouchHelper ith = new ItemTouchHelper(swipeCardCallBack);
        ith.attachToRecyclerView(binding.rvJiuJu);
        SwipeCardLayoutManager cardLayoutManager = new SwipeCardLayoutManager(getActivity(), binding.rvJiuJu, ith);
        binding.rvJiuJu.setLayoutManager(cardLayoutManager);
        binding.rvJiuJu.setOnTouchListener(new View.OnTouchListener() {
            // Position and time of the last ACTION_DOWN, kept across events so ACTION_UP can tell
            // a tap from a swipe.
            float x = 0;
            long clickTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x = event.getX();
                    clickTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap is an up within 100 ms that moved under 5 px horizontally: down at
                    // x=200 and up 80 ms later at x=203 opens details, while up at x=210 or after
                    // 150 ms does not.
                    if ((System.currentTimeMillis() - clickTime) < 100 && Math.abs(event.getX() - x) < 5) {
                        if (mBgs.size() > 0) {
                            PartyListData.Data currentCard = mBgs.get(mBgs.size() - 1);
                            // When the reply held no cards, the last element is the null
                            // placeholder, so a tap opens nothing.
                            if (currentCard != null) {
                                Intent intent = new Intent(getActivity(), PartyDetailsActivity.class);
                                intent.putExtra("pid", currentCard.get_id() + "");
                                startActivity(intent);
                            }
                        }
                    }
                }
                // Returning false lets the RecyclerView's own touch handling run after this
                // listener, so swiping keeps working.
                return false;
            }
        });

    }

    /**
     * 获取酒局列表
     */
    public void lists(AddressData data) {
        // Without a picked address the label shows the device fix's address text; a picked one is
        // written by onActivityResult instead.
        if (data == null) {
            String addrStr = MyApplication.location.getAddrStr();
            binding.tvDingwei.setText(addrStr);
        }
        // The stack is emptied before the request, so old cards vanish while waiting and stay gone
        // if the request fails.
        mBgs.clear();
        mSwipeCardAdapter.notifyDataSetChanged();
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "party");
        params.put("act", "lists");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        // longit/latit is the search centre, either the picked point or the device fix, while
        // my_longit/my_latit always send the device fix.
        if (data == null) {
            params.put("longit", MyApplication.location.getLongitude() + "");
            params.put("latit", MyApplication.location.getLatitude() + "");
        } else {
            params.put("longit", data.getLongitude() + "");
            params.put("latit", data.getLatitude() + "");
        }
        params.put("my_longit", MyApplication.location.getLongitude() + "");
        params.put("my_latit", MyApplication.location.getLatitude() + "");
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String res) {
                // Gson parses the list, but each entry's user info sits in a map keyed by uid, so
                // it is attached in a second pass over the raw JSON.
                PartyListData listData = GsonUtils.parseJson(res, PartyListData.class);
                if (listData.getOk() == 1 && listData.getData() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // Index i of the raw array is paired with index i of the parsed list, as
                        // both are read from the same data array.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            if (jsonObject1.has("uinfos")) {
                                JSONObject jsonObject2 = jsonObject1.getJSONObject("uinfos");
                                // An entry with uid 15 reads uinfos["15"] and stores it as that
                                // entry's Uinfo, which the avatar tap later compares with the
                                // current user's id.
                                JSONObject jsonObject3 = jsonObject2.getJSONObject(listData.getData().get(i).getUid() + "");
                                PartyListData.Uinfo uinfos = GsonUtils.parseJson(jsonObject3.toString(), PartyListData.Uinfo.class);
                                listData.getData().get(i).setUinfo(uinfos);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON error ends the pass, leaving that entry and later ones without
                        // Uinfo, but the cards are still shown.
                        e.printStackTrace();
                    }
                    // A null entry is put first on every successful load, ahead of the server
                    // cards. The tap handler reads the last entry as the current card, so the
                    // placeholder only ever sits at the far end. Because of it, mBgs is never
                    // empty after an ok response, even one with an empty data list. Cleared again
                    // here, so replies of overlapping reloads don't stack their cards twice.
                    mBgs.clear();
                    mBgs.add(null);
                    mBgs.addAll(listData.getData());
                    mSwipeCardAdapter.setNewData(mBgs);
                    mSwipeCardAdapter.notifyDataSetChanged();
                }
                // The empty view therefore shows only when the reply was not ok or its data was
                // null.
                if (mBgs.size() == 0) {
                    binding.linEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.linEmpty.setVisibility(View.GONE);
                }
            }

            // Nothing is done on failure, so the stack stays as cleared at the start of the call.
            @Override
            public void onFailure(ApiException e) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the address request with a PoiInfo extra changes the search point;
        // cancelling keeps the previous one.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Address1_code) {
                if (null != data) {
                    poiInfo = (AddressData) data.getSerializableExtra("PoiInfo");
                    if (null != poiInfo) {
                        // The label joins the address and key with no separator between them.
                        binding.tvDingwei.setText(poiInfo.getAddress() + poiInfo.getKey());
                        lists(poiInfo);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The picker gets mark=1, and its result returns through onActivityResult under
        // Address1_code.
        if (id == R.id.rl_dingwei_nav) {//切换地址
            Intent intent = new Intent(getActivity(), LocationActivity.class);
            intent.putExtra("mark", 1);
            startActivityForResult(intent, Address1_code);
        } else if (id == R.id.iv_adparty) {//创建
            startActivityNoFinsh(getActivity(), NewPartyActivity.class);
        } else if (id == R.id.btnAnquan) {//安全准则
            // The safety-rules URL is read from the cached config JSON each time the button is
            // pressed.
            ConfigData configData = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class);
            String secureUrl = configData.getData().getSystemCfg().getSecureUrl();
            Intent intent = new Intent(getActivity(), RuleActivity.class);
            intent.putExtra("url", secureUrl);
            intent.putExtra("title", getString(R.string.aqzn));
            startActivity(intent);
        }
    }

    /**
     * 酒局报名
     *
     * @param data
     */
    public void sign_party(PartyListData.Data data) {
        // Posts the sign-up for the party's id; on success the list reloads and a toast confirms,
        // otherwise the server's message is shown.
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "party");
        params.put("act", "sign_party");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("pid", data.get_id() + "");
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String res) {
                CodeResultData login = GsonUtils.parseJson(res, CodeResultData.class);
                // ok is compared as the string "1" here, while the list reply checks it as the
                // number 1.
                if (login.getOk().equals("1")) {
                    // After sign-up the list reloads around the picked address, or the device
                    // fix when none was picked.
                    lists(poiInfo);
                    ToastUtil.showToast("报名成功");
                } else {
                    ToastUtil.showToast(login.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });

    }


    /**
     * Builds a new client on every call, registers the shared listener and asks for a fix with
     * full address details in bd09ll coordinates; a scan span of 0 means one fix per start, so
     * setUserVisibleHint's restart fetches a new one.
     */
    public void startLocation() {
        try {
            locationClient = new LocationClient(requireActivity());
            locationClient.registerLocationListener(bdAbstractLocationListener);
            LocationClientOption option = new LocationClientOption();
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setCoorType("bd09ll");
            option.setAddrType("all");
            locationClient.setLocOption(option);
            locationClient.start();

        } catch (Exception e) {
            // A failure while creating or starting the client is only logged, and no fixes arrive.
            e.printStackTrace();
        }
    }

    /**
     * Each fix replaces the app-wide location that lists and setLocal read, updates the label only
     * while no address is picked, then reports the city to the server.
     */
    BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation != null) {
                MyApplication.location = bdLocation;
                String address = bdLocation.getAddrStr();
                if (poiInfo == null) {
                    binding.tvDingwei.setText(address);
                }
                String city = bdLocation.getCity();
                setLocal(city);
            }
        }
    }; 

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing runs from onResume to onPause under this fragment's name.
        MobclickAgent.onPageStart("JiujuFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("JiujuFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopped and dropped, so a later visibility change skips the restart and stop calls.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    /**
     * 设置自己所在城市
     */
    public void setLocal(String city) {
        // Reports the device fix and its city with a GET, unlike the POSTs above; both outcomes
        // are ignored.
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "user");
        params.put("act", "set_local");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        params.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        params.put("city", city);
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String res) {

            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
}
