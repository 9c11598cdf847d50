/*
 * Shows a nightly event screen whose content depends on two server answers: is_open decides
 * between a pre-open panel and the open flow, and get_one decides whether the user already has an
 * entry. In the open flow it starts decorative animations once, fetches the sign-in summary with
 * avatars (SingInfo), then the user's own entry (get_one), which in turn loads the nearby list
 * (get_list) using a filter stored as JSON. The fields isOpen, isSelfStatus and getOneData carry
 * results between these asynchronous calls and gate get_list and the sign-page navigation.
 * EventBus events re-run the summary and entry requests, and every animator is kept in a list so
 * it can be cancelled.
 */
package com.privilio.jiujian.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.JiuingGetListAdapter;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.AddressData;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.bean.GetListData;
import com.privilio.app.bean.GetOneData;
import com.privilio.app.bean.OpenData;
import com.privilio.app.bean.SignInfoData;
import com.privilio.app.bean.socket.JiuingOpenEvent;
import com.privilio.app.bean.socket.SignStatusEvent;
import com.privilio.app.bean.socket.UpdateHeadImgEvent;
import com.privilio.app.dialog.ShaiXuanDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.FragmentZaiHeJiuBinding;
import com.privilio.jiujian.bean.ShaiXuanEntity;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.home.SignActivity;
import com.privilio.jiujian.ui.activity.other.RuleActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZaiHeJiuFragment extends BaseFragment2<FragmentZaiHeJiuBinding> implements View.OnClickListener {

    /**
     * Stays -1 until the first is_open response, then holds the server's open value; get_list only
     * sends its request when this is 1.
     */
    private int isOpen = -1; //0不可用 1可用
    /**
     * Stays -1 until get_one answers; 1 means the user has an entry with status 0 while open, 0
     * otherwise. get_list requires 1.
     */
    private int isSelfStatus = -1;
    /**
     * Last successful get_one response, null before that; get_list reads its coordinates and
     * IntentDataToSignAct reads its address fields.
     */
    private GetOneData getOneData;
    private GetListData getListData;
    private JiuingGetListAdapter jiuingNearAdapter;
    /**
     * The same list object is handed to the adapter through setNewData on each successful
     * get_list, and get_list clears it before every request.
     */
    private List<GetListData.Data> getListDatas = new ArrayList<>();
    /**
     * Set after the first open response so the top animations are created once per fragment
     * instance; without it each refresh would stack another set of endless animators.
     */
    boolean isFristGetData = false;
    /**
     * Filled in processLogic in the same order as circleLinerList, so index i pairs an avatar
     * image with its wrapping layout.
     */
    private List<CircleImageView> circleList = new ArrayList<>();
    private List<LinearLayout> circleLinerList = new ArrayList<>();
    /**
     * Animators started by createAnim and starAnim; cancelled only in onDestroy.
     */
    private List<Animator> topAnimators = new ArrayList<>();
    /**
     * Avatar animators from circleAnim; cancelled and emptied on every successful sign_info
     * response and in onDestroy.
     */
    private List<Animator> headAnimators = new ArrayList<>();

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static ZaiHeJiuFragment newInstance() {
        Bundle args = new Bundle();
        ZaiHeJiuFragment fragment = new ZaiHeJiuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_zai_he_jiu;
    }

    /**
     * Binds this class as the click handler for the layout and registers for EventBus so
     * OpenJiuIng and updateHead receive events.
     */
    @Override
    protected void setListener() {
        binding.setOnClick(this);
        registerEventBus();
    }

    /**
     * Re-queries is_open each time the fragment becomes visible, so switching back to this page
     * refreshes the state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("zaihejiu", isVisibleToUser + "");
        if (isVisibleToUser) {
            is_open();
        }
    }

    /**
     * Sets up refresh, the list adapter and the own avatar, fills the view lists, then makes the
     * first is_open request.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {

        // Only pull-to-refresh is used; load-more is disabled, and a refresh restarts the whole
        // chain from is_open.
        binding.smartLayout.setNoMoreData(false);
        binding.smartLayout.setEnableLoadMore(false);

        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                is_open();
            }
        });

        jiuingNearAdapter = new JiuingGetListAdapter(getActivity());
        binding.rvJiuyou.setAdapter(jiuingNearAdapter);
        jiuingNearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips positions that have no item; the friend id is passed as a
                // string under "fid".
                GetListData.Data fIdBean = (GetListData.Data) adapter.getItem(position);
                if (null != fIdBean) {
                    Intent intent = new Intent(requireActivity(), GetFriendInfoActivity.class);
                    intent.putExtra("fid", fIdBean.getUinfo().get_id() + "");
                    startActivity(intent);
                }
            }
        });

        // A non-empty registerHeadg takes priority over the stored user avatar; either path is
        // prefixed with the CDN base.
        String registerHeadg = EBShareData.getRegisterHeadg();
        if (!TextUtils.isEmpty(registerHeadg)) {
            ShowImageUtils.showImageViewToCircle(getActivity(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + registerHeadg, binding.myAvater);
        } else {
            ShowImageUtils.showImageViewToCircle(getActivity(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + UserDataUtils.getUserAvater(), binding.myAvater);
        }

        //进入附近动画、头像动画
        circleList.add(binding.circle1);
        circleList.add(binding.circle2);
        circleList.add(binding.circle3);
        circleList.add(binding.circle4);
        circleList.add(binding.circle5);
        circleList.add(binding.circle6);
        circleList.add(binding.circle7);
        circleList.add(binding.circle8);
        circleLinerList.add(binding.linHead1);
        circleLinerList.add(binding.linHead2);
        circleLinerList.add(binding.linHead3);
        circleLinerList.add(binding.linHead4);
        circleLinerList.add(binding.linHead5);
        circleLinerList.add(binding.linHead6);
        circleLinerList.add(binding.linHead7);
        circleLinerList.add(binding.linHead8);

        //判断是否开厅的接口
        is_open();


    }

    //判断是否开厅
    public void is_open() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "jiuing");
        params.put("act", "is_open");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                binding.smartLayout.finishRefresh();
                // No null check on the parsed result, so this assumes the response always parses
                // with data present.
                OpenData openData = GsonUtils.parseJson(response, OpenData.class);
                isOpen = openData.getData().getOpen();
                if (isOpen == 0) {  //未开始状态
                    //设置开始时间文本
                    ConfigData configData = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class);
                    if (configData != null) {
                        // The start time is the first five characters of jiuingTime; for example
                        // "21:00:00" gives "每晚21:00", which needs at least five characters.
                        String startTime = "每晚" + configData.getData().getSystemCfg().getJiuingTime().substring(0, 5);
                        SpannableString spannableString = new SpannableString(startTime);
                        // The span starts at index 2, right after the two-character prefix, so
                        // only the time part is colored.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F9526C")), 2, startTime.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        binding.tvStartTime.setText(spannableString);
                    }
                    //开启状态 开厅前
                    binding.noOpenAndSign.setVisibility(View.VISIBLE);
                    binding.linOnAndNoSgin.setVisibility(View.GONE);
                    binding.smartLayout.setVisibility(View.GONE);
                    binding.emptyView.emptyView.setVisibility(View.GONE);
                } else if (isOpen == 1) { //可以报名
                    //开启状态 打开房间后
                    binding.noOpenAndSign.setVisibility(View.GONE);
                    // The three ripple images get delays 0, 3000 and 6000 ms within a 9000 ms
                    // cycle, so a new ring appears every three seconds.
                    if (!isFristGetData) {  //添加动画
                        createAnim(binding.image3, 0);
                        createAnim(binding.image2, 3000);
                        createAnim(binding.image1, 6000);
                        starAnim();
                        isFristGetData = true;
                    }
                    //通知是否开始
                    EventBus.getDefault().post(new JiuingOpenEvent(0));

                    // SingInfo and get_one are independent requests, so their responses may arrive
                    // in either order.
                    SingInfo();
                    //有报名表示不是第一次
                    get_one();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                binding.smartLayout.finishRefresh();
            }
        });
    }

    //画面上方的小圈圈动画
    private void createAnim(ImageView view, long duration) {
        ObjectAnimator animScaleUp = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat("scaleX", 0.6f, 2.3f),
                PropertyValuesHolder.ofFloat("scaleY", 0.6f, 2.3f),
                PropertyValuesHolder.ofFloat("alpha", 0.f, 1f, 0F)
        );
        animScaleUp.setDuration(9000);
        animScaleUp.setRepeatCount(ObjectAnimator.INFINITE);
        animScaleUp.setStartDelay(duration);
        animScaleUp.setRepeatMode(ObjectAnimator.RESTART);
        animScaleUp.setInterpolator(new LinearInterpolator());
        animScaleUp.start();
        topAnimators.add(animScaleUp);
    }

    //画面上方的小星星动画
    private void starAnim() {
        //星星动画
        AnimatorSet animatorSet = new AnimatorSet();
        PropertyValuesHolder p1 = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f, 1f, 1.3f);
        PropertyValuesHolder p2 = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f, 1f, 1.3f);
        PropertyValuesHolder p3_alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 1f, 0f);
        ObjectAnimator animateStar1 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar1, p1, p2, p3_alpha);
        animateStar1.setRepeatMode(ObjectAnimator.RESTART);
        animateStar1.setRepeatCount(ObjectAnimator.INFINITE);
        animateStar1.setDuration(4000);

        ObjectAnimator animateStar2 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar2, p1, p2, p3_alpha);
        animateStar2.setRepeatMode(ObjectAnimator.RESTART);
        animateStar2.setRepeatCount(ObjectAnimator.INFINITE);
        animateStar2.setDuration(8000);

        ObjectAnimator animateStar3 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar3, p1, p2, p3_alpha);
        animateStar3.setRepeatMode(ObjectAnimator.RESTART);
        animateStar3.setRepeatCount(ObjectAnimator.INFINITE);
        animateStar3.setDuration(6000);
        ObjectAnimator animateStar4 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar4, p1, p2, p3_alpha);
        animateStar4.setRepeatMode(ObjectAnimator.RESTART);
        animateStar4.setRepeatCount(ObjectAnimator.INFINITE);
        animateStar4.setDuration(3000);
        ObjectAnimator animateStar5 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar5, p1, p2, p3_alpha);
        animateStar5.setRepeatMode(ObjectAnimator.RESTART);
        animateStar5.setRepeatCount(ObjectAnimator.INFINITE);
        animateStar5.setDuration(10000);
        ObjectAnimator animateStar6 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar6, p1, p2, p3_alpha);
        animateStar6.setRepeatMode(ObjectAnimator.RESTART);
        animateStar6.setRepeatCount(ObjectAnimator.INFINITE);
        animateStar6.setDuration(5000);
        animatorSet.playTogether(animateStar1, animateStar2, animateStar3, animateStar4, animateStar5, animateStar6);
        animatorSet.start();
        // Only the set is stored, so cancelAnimators on topAnimators stops the stars through it.
        topAnimators.add(animatorSet);
    }

    //报名头像动画
    private void circleAnim(LinearLayout linearView, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                linearView,
                PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1f, 1f, 1.3f),
                PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1f, 1f, 1.3f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 1f, 0f)
        );
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.setStartDelay(startDelay);
        animator.setDuration(8000);
        animator.start();
        headAnimators.add(animator);
    }

    //在和九活动，自己所在信息
    public void get_one() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "jiuing");
        params.put("act", "get_one");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                getOneData = GsonUtils.parseJson(response, GetOneData.class);
                if (getOneData.getOk() == 1) {
                    // isOpen is the value cached from the last is_open response, not a fresh
                    // check.
                    if (getOneData.getData() != null && getOneData.getData().getStatus() == 0 && isOpen == 1) {
                        //有报名
                        isSelfStatus = 1;
                        //设置顶部地址、酒令、请求附近酒友接口
                        binding.tvLocationInfo.setText(getOneData.getData().getAddress());
                        binding.tvJiuyu.setText(getOneData.getData().getJiulang());
                        binding.smartLayout.setVisibility(View.VISIBLE);
                        binding.linOnAndNoSgin.setVisibility(View.GONE);
                        // Called after isSelfStatus is set to 1, which get_list needs to pass its
                        // gate.
                        get_list();

                    } else {
                        //没有报名
                        isSelfStatus = 0;

                        binding.linOnAndNoSgin.setVisibility(View.VISIBLE);
                        binding.smartLayout.setVisibility(View.GONE);
                        // isShow false hides the empty view, and isShowRefreshView false hides its
                        // button; the text is still written for later use.
                        setEmpty(false, R.mipmap.myssdjy, "没有搜索到附近酒友\n换个人多热闹的地点试试吧", getResources().getColor(R.color.c_A8A8A8), false, "去更改");
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    //在和九活动，获取附近的酒友列表
    public void get_list() {
        int oldDataCount = getListDatas.size();
        getListDatas.clear();
        jiuingNearAdapter.notifyItemRangeRemoved(0, oldDataCount);
        if (this.isOpen == 1 && this.isSelfStatus == 1) {
            // Raw map type; all values put in are strings.
            HashMap params = new HashMap<>();

            params.put("mod", "jiuing");
            params.put("act", "get_list");
            params.put("uid", UserDataUtils.getUserId());
            params.put("sn", UserDataUtils.getUserSn());
            // Coordinate index 0 is sent as longit and index 1 as latit, matching how
            // IntentDataToSignAct reads them.
            params.put("longit", String.valueOf(getOneData.getData().getLocation().getCoordinates().get(0)) + "");
            params.put("latit", String.valueOf(getOneData.getData().getLocation().getCoordinates().get(1)) + "");
            params.put("city", MyApplication.location.getCity());

            // Filter fields are added only when the stored filter JSON parses; distance is
            // multiplied by 1000, so 5 is sent as "5000".
            ShaiXuanEntity shaiXuanEntity = GsonUtils.parseJson(EBShareData.getShaiXuan(), ShaiXuanEntity.class);
            if (shaiXuanEntity != null) {
                params.put("gender", shaiXuanEntity.getGender());
                params.put("age0", shaiXuanEntity.getMinAge());
                params.put("age1", shaiXuanEntity.getMaxAge());
                params.put("distance", String.valueOf(shaiXuanEntity.getDistance() * 1000));
            }
            HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
                @Override
                public void onSuccess(String response) {

                    binding.smartLayout.finishRefreshAndLoadMore();

                    getListData = GsonUtils.parseJson(response, GetListData.class);
                    //没有更多数据 或者数据为空

                    if (null == getListData || getListData.getOk() != 1) {
                        binding.smartLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (null != getListData && getListData.getOk() == 1) {
                        //数据不为空
                        if (getListData.getData() != null && getListData.getData().size() != 0) {
                            binding.rvJiuyou.setVisibility(View.VISIBLE);
                            getListDatas.addAll(getListData.getData());
                            jiuingNearAdapter.setNewData(getListDatas);
                            jiuingNearAdapter.notifyItemRangeInserted(0, getListDatas.size());

                            View footView = getLayoutInflater().inflate(R.layout.item_empty_footer_10, null);
                            if (jiuingNearAdapter.getFooterLayoutCount() == 0) {
                                jiuingNearAdapter.addFooterView(footView);
                            }

                        } else {
                            binding.rvJiuyou.setVisibility(View.GONE);
                        }
                    }
                    // An empty result shows the empty view with a button to the sign page; a
                    // filled one posts JiuingOpenEvent(1) and hides the empty view.
                    if (getListDatas.size() == 0) {
                        //没有搜索到附近酒友租间附近的人
                        setEmpty(true, R.mipmap.myssdjy, "没有搜索到附近酒友\n换个人多热闹的地点试试吧", getResources().getColor(R.color.c_A8A8A8), true, "去更改");
                    } else {
                        //显示控制变更，通知是否开始
                        EventBus.getDefault().post(new JiuingOpenEvent(1));
                        setEmpty(false, R.mipmap.myssdjy, "没有搜索到附近酒友\n换个人多热闹的地点试试吧", getResources().getColor(R.color.c_A8A8A8), false, "去更改");
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    // setEmpty first installs the sign-page listener, and the next line replaces
                    // it with a retry; swapping this order would make the button open the sign
                    // page.
                    setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true, "重试");
                    binding.emptyView.tvRefresh.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            get_list();
                        }
                    });
                }
            });
        }

    }

    //在和九活动，统计报名人数 以及 报名人的头像
    public void SingInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "jiuing");
        params.put("act", "sign_info");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                SignInfoData signInfoData = GsonUtils.parseJson(response, SignInfoData.class);
                // With ok other than 1 nothing is updated, including the count text.
                if (signInfoData.getOk() == 1) {
                    //设置报名人数 以及加载最多7个报名用户的头像
                    SignInfoData.DataDTO data = signInfoData.getData();
                    if (data != null) {
                        int signCount = data.getSignCount();
                        String countText = "已有 " + signCount + " 人签到";
                        SpannableString spanText = new SpannableString(countText);
                        // The span starts at 3, after "已有 " (two characters plus a space), and
                        // covers the digits; a count of 12 colors indices 3 to 5.
                        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#F9526C")), 3, 3 + String.valueOf(signCount).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        binding.tvSignCount.setText(spanText);

                        //设置7个用户头像（uinfo）
                        List<SignInfoData.DataDTO.UinfosDTO> uinfos = data.getUinfos();
                        // Cancels the previous avatar animators before starting new ones, so
                        // repeated calls do not stack pulses on the same layouts.
                        cancelAnimators(headAnimators);
                        if (uinfos != null && !uinfos.isEmpty()) {
                            for (int i = 0; i < uinfos.size(); i++) {
                                String avater = uinfos.get(i).getAvater();
                                //大于7个用户就不处理了，不做返回，是为了显示人数
                                if (i < 7) {
                                    ShowImageUtils.showImageViewToCircle(getActivity(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + avater, circleList.get(i));
                                    circleAnim(circleLinerList.get(i), i * 4000L);
                                }
                            }
                        }
                    } else {
                        String countText = "已有 " + 0 + " 人签到";
                        SpannableString spanText = new SpannableString(countText);
                        spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#F9526C")), 3, 3 + String.valueOf(0).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        binding.tvSignCount.setText(spanText);

                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * 设置空view
     *
     * @param isShow            是否显示空view
     * @param emptyImgRes       图片资源
     * @param emptyText         文本
     * @param color             文字颜色
     * @param isShowRefreshView 是否显示刷新
     * @param refreshString     刷新按钮上的文字
     */
    public void setEmpty(boolean isShow, int emptyImgRes, String emptyText, int color,
                         boolean isShowRefreshView,
                         String refreshString) {

        binding.emptyView.emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.emptyView.emptyText.setTextColor(color);
        binding.emptyView.emptyText.setText(emptyText);
        binding.emptyView.emptyIcon.setImageResource(emptyImgRes);
        binding.emptyView.tvRefresh.setText(refreshString);
        if (isShowRefreshView) {
            binding.emptyView.tvRefresh.setVisibility(View.VISIBLE);
            // This button opens the sign page with the current entry's address, unless get_list
            // replaces the listener with a retry after a failure. That needs getOneData with data
            // and coordinates.
            binding.emptyView.tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //去报名页面，传递上一个页面数据
                    IntentDataToSignAct();
                }
            });
        } else {
            binding.emptyView.tvRefresh.setVisibility(View.GONE);
        }

    }

    /**
     * Requires getOneData with data and a location holding two coordinates; both key and address
     * receive the entry's address, and room and jiulang are passed as extras.
     */
    private void IntentDataToSignAct() {
        AddressData addressData = new AddressData();
        addressData.setLatitude(getOneData.getData().getLocation().getCoordinates().get(1));
        addressData.setLongitude(getOneData.getData().getLocation().getCoordinates().get(0));
        addressData.setKey(getOneData.getData().getAddress());
        addressData.setCity(getOneData.getData().getCity());
        addressData.setProvince(getOneData.getData().getProvince());
        addressData.setAddress(getOneData.getData().getAddress());
        Intent intent = new Intent(getActivity(), SignActivity.class);
        intent.putExtra("PoiInfo", addressData);
        intent.putExtra("room", getOneData.getData().getRoom());
        intent.putExtra("jiulang", getOneData.getData().getJiulang());
        startActivity(intent);
    }

    /**
     * consLocation reopens the sign page with the current entry, btnSign opens it with no extras,
     * tvJiuJs opens the rule page from config and logs an analytics event, and btnShaixuan opens
     * the filter dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.consLocation) {
            IntentDataToSignAct();
        } else if (id == R.id.btnSign) {//去报名选择地址
            startActivity(new Intent(getActivity(), SignActivity.class));
        } else if (id == R.id.tvJiuJs) {
            // The rule page URL comes from the cached config JSON, parsed again on each click.
            ConfigData configData = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class);
            String jiuinginto = configData.getData().getSystemCfg().getJiuinginto();
            Intent intent = new Intent(getActivity(), RuleActivity.class);
            intent.putExtra("url", jiuinginto);
            intent.putExtra("title", getString(R.string.ljjiu));
            startActivity(intent);
            Map<String, Object> map = new HashMap<>();
            map.put("introduce_click", 1);
            MobclickAgent.onEventObject(getActivity(), "Jiuing_introduce", map);
        } else if (id == R.id.btnShaixuan) {
            ShaiXuanDialog shaiXuanDialog = new ShaiXuanDialog();
            shaiXuanDialog.OkCallback(new ShaiXuanDialog.OkCallback() {
                @Override
                public void OkClicked() {
                    //确认完之后调附近酒友接口
                    get_list();
                }
            });
            shaiXuanDialog.show(getParentFragmentManager(), "sx");
        }
    }

    /**
     * On status 0 the empty view is hidden at once; both requests then run again, and get_one
     * still uses the cached isOpen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpenJiuIng(SignStatusEvent signStatusEvent) {
        if (signStatusEvent.getStatus()==0){
            binding.emptyView.emptyView.setVisibility(View.GONE);
        }
        SingInfo();
        get_one();
    }

    /**
     * 更新头像事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHead(UpdateHeadImgEvent updateHeadImgEvent) {
        ShowImageUtils.showImageViewToCircle(getActivity(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + updateHeadImgEvent.getPath(), binding.myAvater);
    }

    /**
     * Stops every endless animator before the fragment is destroyed so none keeps running on its
     * views.
     */
    @Override
    public void onDestroy() {
        cancelAnimators(topAnimators);
        cancelAnimators(headAnimators);
        super.onDestroy();
    }

    /**
     * Cancels each animator and then empties the list so stopped animators are not cancelled
     * again; an empty list does nothing.
     */
    private void cancelAnimators(List<Animator> animators) {
        for (Animator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }
}
