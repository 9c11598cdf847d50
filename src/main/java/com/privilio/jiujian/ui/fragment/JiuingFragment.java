/*
 * Drives one screen that switches between a "closed" and an "open" layout based on the server's
 * is_open answer, fetched each time the fragment becomes visible or is pulled to refresh. When
 * closed, it counts down to the configured start time and loads reservation data. When open, it
 * starts looping decorative animations once, loads the sign-in count with avatars, then fetches
 * the user's own record, whose success leads into the nearby list. The fields isOpen, isSelfStatus
 * and getOneData carry state between these async callbacks. The countdown timer and both animator
 * lists live until onDestroy cancels them.
 */
package com.privilio.jiujian.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.JiuingGetListAdapter;
import com.privilio.app.adapter.YueYueAdapter;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.AddressData;
import com.privilio.app.bean.AppointCountData;
import com.privilio.app.bean.AppointListEntity;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.bean.GetListData;
import com.privilio.app.bean.GetOneData;
import com.privilio.app.bean.IsAppointBean;
import com.privilio.app.bean.OpenData;
import com.privilio.app.bean.SignInfoData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.bean.socket.SignStatusEvent;
import com.privilio.app.bean.socket.UpdateHeadImgEvent;
import com.privilio.app.dialog.ShaiXuanDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.FragmentJiuingBinding;
import com.privilio.jiujian.bean.ShaiXuanEntity;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.home.SignActivity;
import com.privilio.jiujian.ui.activity.other.RuleActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the click listener so the bound layout can send its clickable views to onClick
 * through binding.setOnClick(this).
 */
public class JiuingFragment extends BaseFragment2<FragmentJiuingBinding> implements View.OnClickListener {
    /**
     * Open state from the last is_open reply: -1 before any reply, 0 closed, 1 open. Any other
     * value matches neither branch in is_open. get_one and get_list both require 1.
     */
    private int isOpen = -1;
    /**
     * Set only by get_one. It is 1 when the user's own record exists with status 0 while open, and
     * 0 otherwise. get_list sends its request only when this is 1.
     */
    private int isSelfStatus = -1;
    /**
     * Last parsed get_list reply. It is overwritten on every success.
     */
    private GetListData getListData;
    /**
     * User's own record from get_one. IntentDataToSignAct and get_list read its coordinates and
     * address, so both expect a successful get_one to have arrived first.
     */
    private GetOneData getOneData;
    private JiuingGetListAdapter jiuingNearAdapter;
    /**
     * Backing list for the nearby adapter. get_list clears and refills it and hands the same
     * instance to setNewData.
     */
    private List<GetListData.Data> getListDatas = new ArrayList<>();
    /**
     * Set on the first open reply so the top and star animations start only once per fragment
     * instance.
     */
    boolean isFristGetData = false;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static JiuingFragment newInstance() {
        Bundle args = new Bundle();
        JiuingFragment fragment = new JiuingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_jiuing;
    }

    @Override
    protected void setListener() {
        // Routes layout clicks here and subscribes to the events handled by OpenJiuIng and
        // updateHead. It also loads the asset font that the countdown label and reservation text
        // use later.
        binding.setOnClick(this);
        registerEventBus();
        happyface = Typeface.createFromAsset(requireActivity().getAssets(), "happy.ttf");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so analytics records time spent on this page.
        MobclickAgent.onPageStart("JiuingFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("JiuingFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the fragment turns visible, the whole chain restarts from is_open, so the
        // layout always reflects the server's current open state.
        if (isVisibleToUser) {
            is_open();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Only pull-to-refresh is enabled. Load-more is off, and a pull re-runs is_open rather
        // than get_list directly.
        binding.refreshJiuing.setNoMoreData(false);
        binding.refreshJiuing.setEnableLoadMore(false);
        binding.refreshJiuing.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                is_open();
            }
        });
        jiuingNearAdapter = new JiuingGetListAdapter(getActivity());
        binding.rvJiuyou.setAdapter(jiuingNearAdapter);
        // Tapping a nearby row opens that user's info screen, passing the user's id as text. It
        // also logs which list the jump came from.
        jiuingNearAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GetListData.Data data = (GetListData.Data) adapter.getItem(position);
                if (data != null) {
                    Intent intent = new Intent(requireActivity(), GetFriendInfoActivity.class);
                    intent.putExtra("fid", "" + data.getUinfo().get_id());
                    startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    map.put("Jump_to", "酒ING列表");
                    MobclickAgent.onEventObject(requireActivity(), "Otheruser_Jump", map);
                }
            }
        });
        // Prefers the head image saved at registration, falling back to the stored user avatar.
        // Both are prefixed with the CDN base.
        String headImg = EBShareData.getRegisterHeadg();
        if (!TextUtils.isEmpty(headImg)) {
            ShowImageUtils.showImageViewToCircle(getActivity(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + headImg, binding.myAvater);
        } else {
            ShowImageUtils.showImageViewToCircle(getActivity(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + UserDataUtils.getUserAvater(), binding.myAvater);
        }
        // The eight avatar views and eight wrapper layouts are added in matching order, because
        // SingInfo uses the same index into both lists.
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
        // The back-to-top button is hidden when the app bar is fully expanded and shown when fully
        // collapsed. Offsets in between keep whatever state was last set.
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //取appbarlayout的可滚动范围
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                //展开状态
                if (verticalOffset == 0) {
                    binding.btnBackTop.setVisibility(View.GONE);
                }
                //折叠状态
                if (Math.abs(verticalOffset) == totalScrollRange) {
                    binding.btnBackTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Set by the countdown's onFinish and consumed by the next closed reply in is_open.
     */
    private boolean timerFlag;
    /**
     * Created at most once while non-null, so later closed replies never restart or recompute the
     * countdown. It is cancelled and cleared in onDestroy.
     */
    private CountDownTimer timer;

    /**
     * Posts the open-state query. The reply is assumed to parse into non-null data. A value of 0
     * builds the closed layout and loads the reservation count, list and status. A value of 1
     * builds the open layout and calls SingInfo and get_one, and get_one may continue into
     * get_list.
     */
    public void is_open() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "jiuing");
        map.put("act", "is_open");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                binding.refreshJiuing.finishRefresh();
                OpenData openData = GsonUtils.parseJson(result, OpenData.class);
                isOpen = openData.getData().getOpen();
                if (isOpen == 0) {
                    // timerFlag is set only by the timer's onFinish. If the server still reports
                    // closed right after the countdown ends, ask once more one second later,
                    // posted so the screen is not held. The flag is cleared as soon as that
                    // request is scheduled, so the retry happens at most once per finished countdown.
                    if (timerFlag) {
                        binding.getRoot().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_open();
                            }
                        }, 1000);
                        timerFlag = false;
                        return;
                    }
                    // Closed layout: shows the "off" panel and derives the countdown from the
                    // stored config's time range.
                    binding.lineOff.setVisibility(View.VISIBLE);
                    ConfigData configData = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class);
                    if (configData != null) {
                        // The range is expected as "start-end" with a '-' and a start of at least
                        // five characters. For example, "20:00:00-23:00:00" gives start
                        // "20:00:00", end2 "23:00:00" and the label "20:00". Both halves must
                        // match HH:mm:ss for getCountDown to parse them.
                        String time = configData.getData().getSystemCfg().getJiuingTime();
                        Log.e("酒ING时间", time);
                        String start = time.substring(0, time.lastIndexOf("-"));
                        String end2 = time.substring(start.length() + 1);
                        binding.tvStartTime.setText(time.substring(0, 5));
                        binding.tvZskf.setTypeface(happyface);
                        // Both values are milliseconds from now to that clock time today, and are
                        // negative once the time has passed.
                        long startTime = getCountDown(start);
                        long endTime = getCountDown(end2);
                        //离开始时间还有时长，按照正常计算
                        long countDown = startTime > 0 ? startTime : 0;
                        //当开始时间小于0时，结束时间也小于零时
                        //从第二天的开始时间算起，倒计时
                        if (startTime < 0 && endTime < 0) {
                            countDown = getEndCountDown(start);
                        }
                        if (timer == null) {
                            timer = new CountDownTimer(countDown, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    // Splits the remaining time into hours, minutes and seconds.
                                    // For example, 3,723,000 ms shows "01", "02", "03". Hours are
                                    // not capped at 24, and the integer divisions already truncate
                                    // before Math.floor runs.
                                    int hour = (int) Math.floor((millisUntilFinished) / (1000 * 60 * 60));
                                    int minute = (int) (Math.floor((millisUntilFinished / 1000) % 3600 / 60));
                                    long second = (int) (Math.floor((millisUntilFinished / 1000) % 60));
                                    if (hour < 10) {
                                        binding.tvHour.setText("0" + hour);
                                    } else {
                                        binding.tvHour.setText(String.valueOf(hour));
                                    }
                                    if (minute < 10) {
                                        binding.tvMinute.setText("0" + minute);
                                    } else {
                                        binding.tvMinute.setText(String.valueOf(minute));
                                    }
                                    if (second < 10) {
                                        binding.tvSecond.setText("0" + second);
                                    } else {
                                        binding.tvSecond.setText(String.valueOf(second));
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // Flags the finish so is_open can retry once, then re-queries
                                    // the open state and refreshes the sign-in count.
                                    timerFlag = true;
                                    is_open();
                                    SingInfo();
                                }
                            };
                            timer.start();
                        }
                    }
                    // Hides every open-state view, including the empty view, before loading the
                    // reservation data.
                    binding.lineOnTop.setVisibility(View.GONE);
                    binding.linOnAndNoSgin.setVisibility(View.GONE);
                    binding.refreshJiuing.setVisibility(View.GONE);
                    binding.emptyView.emptyView.setVisibility(View.GONE);
                    AppointCount();
                    AppointList();
                    IsAppoint();
                } else if (isOpen == 1) {
                    // Open layout. The animators started here are kept in topAnimators until
                    // onDestroy.
                    binding.lineOff.setVisibility(View.GONE);
                    if (!isFristGetData) {
                        // Three ripple images are offset by 3 s each on a 9 s loop, so a new ring
                        // appears every 3 s.
                        createAnim(binding.image3, 0);
                        createAnim(binding.image2, 3000);
                        createAnim(binding.image1, 6000);
                        starAnim();
                        isFristGetData = true;
                    }
                    // get_one decides whether the nearby list is loaded at all.
                    SingInfo();
                    get_one();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A failure only stops the refresh indicator. The previous layout stays as it was.
                binding.refreshJiuing.finishRefresh();
            }
        });
    }

    /**
     * Fetches the user's own record and stores it in getOneData. Nothing happens when ok is not 1
     * or the request fails. On failure isSelfStatus keeps its previous value.
     */
    public void get_one() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "jiuing");
        map.put("act", "get_one");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                getOneData = GsonUtils.parseJson(result, GetOneData.class);
                if (getOneData.getOk() == 1) {
                    // The list path needs a record, status 0 and a still-open session. It shows
                    // the address, the text returned by getJiulang and the filter button, then
                    // loads the list.
                    if (getOneData.getData() != null && getOneData.getData().getStatus() == 0 && isOpen == 1) {
                        isSelfStatus = 1;
                        binding.tvLocationInfo.setText(getOneData.getData().getAddress());
                        binding.tvJiuyu.setText(getOneData.getData().getJiulang());
                        binding.refreshJiuing.setVisibility(View.VISIBLE);
                        binding.btnShaixuan.setVisibility(View.VISIBLE);
                        binding.lineOnTop.setVisibility(View.VISIBLE);
                        binding.linOnAndNoSgin.setVisibility(View.GONE);
                        get_list();
                    } else {
                        // Otherwise it shows the panel for users who have not signed in and hides
                        // the list. setEmpty is called with visible false, so the empty view is
                        // hidden and its button is hidden too.
                        isSelfStatus = 0;
                        binding.lineOnTop.setVisibility(View.VISIBLE);
                        binding.linOnAndNoSgin.setVisibility(View.VISIBLE);
                        binding.refreshJiuing.setVisibility(View.GONE);
                        binding.btnShaixuan.setVisibility(View.GONE);
                        setEmpty(false, R.mipmap.myssdjy, "没有搜索到附近酒友\n" +
                                "换个人多热闹的地点试试吧", getResources().getColor(R.color.c_A8A8A8), false, "去更改");
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Font loaded in setListener. It is used by the countdown label and the reservation-count
     * spans.
     */
    private Typeface happyface;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The location row opens the sign screen prefilled from getOneData, so it relies on
        // get_one having succeeded. The sign button opens the sign screen without that data.
        if (id == R.id.consLocation) {
            IntentDataToSignAct();
        } else if (id == R.id.btnSign) {
            startActivity(new Intent(getActivity(), SignActivity.class));
        } else if (id == R.id.btnYuyue) {
            Log.e("Jiuyin", "预约");
            // Reservation requests always send "0" for the isout value.
            AppointSign("0");
        } else if (id == R.id.tvJiuJs) {
            // Reads the intro page URL from the stored config JSON and opens it in the rule screen
            // with a title, then logs the click.
            ConfigData configData = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class);
            //酒ING介绍
            String configWebUrl = configData.getData().getSystemCfg().getJiuinginto();
            Intent intent = new Intent(getActivity(), RuleActivity.class);
            intent.putExtra("url", configWebUrl);
            intent.putExtra("title", getString(R.string.ljjiu));
            startActivity(intent);
            Map<String,Object> map = new HashMap<>();
            map.put("introduce_click",1);
            MobclickAgent.onEventObject(getActivity(),"Jiuing_introduce",map);
        } else if (id == R.id.btnShaixuan) {
            ShaiXuanDialog shaiXuanDialog = new ShaiXuanDialog();
            // Type 1: the dialog saves the general filter that get_list reads.
            Bundle args = new Bundle();
            args.putInt("type", 1);
            shaiXuanDialog.setArguments(args);
            shaiXuanDialog.OkCallback(new ShaiXuanDialog.OkCallback() {
                @Override
                public void OkClicked() {
                    get_list();
                }
            });
            shaiXuanDialog.show(getParentFragmentManager(), "sx");
        } else if (id == R.id.btnBackTop) {
            // Scrolls only when the button is fully opaque.
            if (binding.btnBackTop.getAlpha() == 1) {
                binding.rvJiuyou.scrollToPosition(0);
            }
        }
    }

    /**
     * Builds the sign-screen input from the own record. Coordinates are read as [longitude,
     * latitude], so index 1 is the latitude and index 0 the longitude. The address is used both as
     * the key and as the address.
     */
    private void IntentDataToSignAct() {
        AddressData poiInfo = new AddressData();
        poiInfo.setLatitude(getOneData.getData().getLocation().getCoordinates().get(1));
        poiInfo.setLongitude(getOneData.getData().getLocation().getCoordinates().get(0));
        poiInfo.setKey(getOneData.getData().getAddress());
        poiInfo.setCity(getOneData.getData().getCity());
        poiInfo.setProvince(getOneData.getData().getProvince());
        poiInfo.setAddress(getOneData.getData().getAddress());
        Intent intent = new Intent(getActivity(), SignActivity.class);
        intent.putExtra("PoiInfo", poiInfo);
        intent.putExtra("room", getOneData.getData().getRoom());
        intent.putExtra("jiulang", getOneData.getData().getJiulang());
        startActivity(intent);
    }

    /**
     * Always empties the list and notifies removal first, even when the gate below blocks the
     * request, so stale rows never stay on screen. It requests only when the session is open and
     * the user has a valid own record.
     */
    public void get_list() {
        // Capture the old size before clearing. The removal notice needs it.
        int size = getListDatas.size();
        getListDatas.clear();
        jiuingNearAdapter.notifyItemRangeRemoved(0, size);
        if (isOpen == 1 && isSelfStatus == 1) {
            HashMap map = new HashMap<>();
            map.put("mod", "jiuing");
            map.put("act", "get_list");
            map.put("uid", UserDataUtils.getUserId());
            map.put("sn", UserDataUtils.getUserSn());
            // Position comes from the user's own signed record, while the city comes from the
            // app's current location.
            map.put("longit", "" + getOneData.getData().getLocation().getCoordinates().get(0));
            map.put("latit", "" + getOneData.getData().getLocation().getCoordinates().get(1));
            map.put("city", MyApplication.location.getCity());
            //获取存储在本地的筛选条件的数据
            ShaiXuanEntity shaiXuanEntity = GsonUtils.parseJson(EBShareData.getShaiXuan(), ShaiXuanEntity.class);
            if (shaiXuanEntity != null) {
                map.put("gender", shaiXuanEntity.getGender());
                map.put("age0", shaiXuanEntity.getMinAge());
                map.put("age1", shaiXuanEntity.getMaxAge());
                map.put("distance", String.valueOf(shaiXuanEntity.getDistance() * 1000));
            }
            HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
                @Override
                public void onSuccess(String result) {
                    binding.refreshJiuing.finishRefreshAndLoadMore();
                    getListData = GsonUtils.parseJson(result, GetListData.class);
                    // An unparsable reply or one without ok 1 ends loading with no more data. The
                    // list stays empty from the earlier clear, so the check below shows the empty
                    // view.
                    if (getListData == null || getListData.getOk() != 1) {
                        binding.refreshJiuing.finishLoadMoreWithNoMoreData();
                    } else {
                        if (getListData.getData() == null || getListData.getData().size() == 0) {
                            binding.rvJiuyou.setVisibility(View.GONE);
                        } else {
                            binding.rvJiuyou.setVisibility(View.VISIBLE);
                            getListDatas.addAll(getListData.getData());
                            // Hands the adapter the same backing list and then reports all of it
                            // as inserted at the top.
                            jiuingNearAdapter.setNewData(getListDatas);
                            jiuingNearAdapter.notifyItemRangeInserted(0, getListDatas.size());
                            // A footer is inflated on every success but added only if none exists
                            // yet, so there is at most one footer.
                            View footer = getLayoutInflater().inflate(R.layout.item_empty_footer, null);
                            if (jiuingNearAdapter.getFooterLayoutCount() == 0) {
                                jiuingNearAdapter.addFooterView(footer);
                            }
                        }
                    }
                    // An empty list shows the empty view with its button. That button opens the sign
                    // screen with the current record.
                    if (getListDatas.size() == 0)
                        setEmpty(true, R.mipmap.myssdjy, "没有搜索到附近酒友\n" +
                                "换个人多热闹的地点试试吧", getResources().getColor(R.color.c_A8A8A8), true, "去更改");
                    else {
                        setEmpty(false, R.mipmap.myssdjy, "没有搜索到附近酒友\n" +
                                "换个人多热闹的地点试试吧", getResources().getColor(R.color.c_A8A8A8), false, "去更改");
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                    // Failure shows the network icon with a retry label. The retry button reloads the list.
                    binding.refreshJiuing.finishRefreshAndLoadMore();
                    // setEmpty installs a button listener that opens the sign screen, and the next
                    // line replaces it with a retry. This order is what makes the button reload
                    // the list.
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

    /**
     * 获取预约人数
     */
    public void AppointCount() {
        // Fetches the reservation count and renders "已有 N 人预约". For N = 12, characters 3 to 4
        // ("12") are colored, and the font is applied to characters 0 to 1 and from index 5 to the
        // end. The span indices depend on the three-character prefix.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "jiuing");
        map.put("act", "appoint_cnt");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                AppointCountData countData = GsonUtils.parseJson(result, AppointCountData.class);
                if (countData.getOk() == 1) {
                    AppointCountData.DataDTO dto = countData.getData();
                    if (dto != null) {
                        int count = dto.getCnt();
                        String str = "已有 " + count + " 人预约";
                        SpannableString spannableString = new SpannableString(str);
                        TypefaceSpan t1 = new TypefaceSpan(happyface);
                        TypefaceSpan t2 = new TypefaceSpan(happyface);
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F9526C")), 3, 3 + String.valueOf(count).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(t1, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(t2, 3 + String.valueOf(count).length(), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        binding.tvYuyueCount.setText(spannableString);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * 预约
     */
    public void AppointSign(String isOut) {
        // Sends a reservation with the given isout value. On ok 1 it locks the button in the
        // reserved image and logs the user's age and gender from the stored profile. It then
        // refreshes the count and the list.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "jiuing");
        map.put("act", "appoint");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("isout", isOut);
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                SignInfoData signInfoData = GsonUtils.parseJson(result, SignInfoData.class);
                if (signInfoData.getOk() == 1) {
                    binding.btnYuyue.setBackgroundResource(R.mipmap.jiuyin_yuyue_success);
                    binding.btnYuyue.setEnabled(false);
                    UserInfoData userData = GsonUtils.parseJson(EBShareData.getUserInfoJson(), UserInfoData.class);
                    if (userData != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("reserve_people", "人数");
                        map.put("reserve_age", userData.getData().getAge() + "岁");
                        map.put("reserve_gender", userData.getData().getGender() == 1 ? "男性" : "女性");
                        MobclickAgent.onEventObject(getActivity(), "Jiuing_reserve", map);
                    }
                    //获取预约人数
                    AppointCount();
                    AppointList();
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Sets the reserve button from the server. An is-appoint value of 0 enables it with the normal
     * image, and any other value disables it with the reserved image.
     */
    public void IsAppoint() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "jiuing");
        map.put("act", "is_appoint");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                IsAppointBean bean = GsonUtils.parseJson(result, IsAppointBean.class);
                if (bean.getOk() == 1) {
                    IsAppointBean.DataDTO data = bean.getData();
                    if (data != null) {
                        if (data.getIsAppoint() == 0) {
                            binding.btnYuyue.setEnabled(true);
                            binding.btnYuyue.setBackgroundResource(R.mipmap.jiuyin_yuyue);
                        } else {
                            binding.btnYuyue.setEnabled(false);
                            binding.btnYuyue.setBackgroundResource(R.mipmap.jiuyin_yuyue_success);
                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    public void AppointList() {
        // Builds a new two-column adapter on each non-empty success. An empty reply or a failure
        // leaves any earlier adapter in place. The footer button scrolls to the top and reloads
        // the list.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "jiuing");
        map.put("act", "appoint_list");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                AppointListEntity entity = GsonUtils.parseJson(result, AppointListEntity.class);
                if (entity.getOk() == 1) {
                    if (entity.getData() != null && entity.getData().size() > 0) {
                        YueYueAdapter yueYueAdapter = new YueYueAdapter();
                        List<AppointListEntity.DataDTO> entityList = new ArrayList<>();
                        yueYueAdapter.setNewData(entity.getData());
                        //添加底部
                        View view = getLayoutInflater().inflate(R.layout.item_yy_footer, null);
                        view.findViewById(R.id.btnBackTop).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.rvYuyue.scrollToPosition(0);
                                AppointList();
                            }
                        });
                        yueYueAdapter.setFooterView(view);
                        binding.rvYuyue.setLayoutManager(new GridLayoutManager(requireActivity(), 2));
                        binding.rvYuyue.setAdapter(yueYueAdapter);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    /**
     * 获取签到人数
     */
    public void SingInfo() {
        // Fetches the sign-in count and avatars. The previous avatar animators are cancelled
        // before new ones start, so repeated calls do not stack endless animations. A reply with
        // null data shows a count of 0.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "jiuing");
        map.put("act", "sign_info");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                SignInfoData signInfoData = GsonUtils.parseJson(result, SignInfoData.class);
                if (signInfoData.getOk() == 1) {
                    SignInfoData.DataDTO data = signInfoData.getData();
                    if (data != null) {
                        int count = data.getSignCount();
                        String str = "已有 " + count + " 人签到";
                        SpannableString spannableString = new SpannableString(str);
                        // As in AppointCount, the color covers the digits that start at index 3.
                        // For example, a count of 5 colors index 3 only.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F9526C")), 3, 3 + String.valueOf(count).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        binding.tvSignCount.setText(spannableString);
                        List<SignInfoData.DataDTO.UinfosDTO> list = data.getUinfos();
                        cancelAnimators(headAnimators);
                        if (list != null && !list.isEmpty()) {
                            String avatar = "";
                            for (int i = 0; i < list.size(); i++) {
                                avatar = list.get(i).getAvater();
                                // Only the first seven avatars are shown, even though eight views
                                // are registered. Each avatar's pulse starts 4 s after the
                                // previous one, so index 3 starts after 12,000 ms.
                                if (i < 7) {
                                    ShowImageUtils.showImageViewToCircle(getActivity(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + avatar, circleList.get(i));
                                    circleAnim(circleLinerList.get(i), i * 4000);
                                }
                            }
                        }
                    } else {
                        SpannableString spannableString = new SpannableString("已有 " + 0 + " 人签到");
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F9526C")), 3, 3 + String.valueOf(0).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        binding.tvSignCount.setText(spannableString);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Filled in processLogic in matching order. SingInfo indexes both lists together.
     */
    private List<CircleImageView> circleList = new ArrayList<>();
    private List<LinearLayout> circleLinerList = new ArrayList<>();
    /**
     * topAnimators are started once on the first open reply. headAnimators are replaced on each
     * SingInfo. onDestroy cancels both lists.
     */
    private List<Animator> topAnimators = new ArrayList<>();
    private List<Animator> headAnimators = new ArrayList<>();

    /**
     * Loops an 8 s pulse on one avatar wrapper. Scale goes 0.5, 1.0, 1.0, 1.3 and alpha goes 0, 1,
     * 1, 0, spread evenly, so the avatar fades in, holds, then grows while fading out.
     */
    private void circleAnim(LinearLayout view, long delayedTime) {
        PropertyValuesHolder hom = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.0f, 1.0f, 1.3f);
        PropertyValuesHolder vom = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.0f, 1.0f, 1.3f);
        PropertyValuesHolder aom = PropertyValuesHolder.ofFloat("alpha", 0, 1.0f, 1.0f, 0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, hom, vom, aom);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setStartDelay(delayedTime);
        objectAnimator.setDuration(8000);
        objectAnimator.start();
        headAnimators.add(objectAnimator);
    }

    //监听开始签到
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OpenJiuIng(SignStatusEvent event) {
        // A status of 0 hides the empty view. Either way, the sign-in count and own record are
        // reloaded, and the own record can reload the list.
        if (event.getStatus() == 0) {
            binding.emptyView.emptyView.setVisibility(View.GONE);
        }
        SingInfo();
        get_one();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateHead(UpdateHeadImgEvent event) {
        //更新首页我的头像
        ShowImageUtils.showImageViewToCircle(getActivity(), R.drawable.pic_bg, ConfigDataUtils.getCdn() + event.getPath(), binding.myAvater);
    }

    /**
     * 设置空布局
     */
    public void setEmpty(boolean visible, int imgResId, String tips1, int tips2Color, boolean isShowBtn, String btnText) {
        // Shows or hides the empty view and sets its text, color, icon and button label. When the
        // button is shown, its listener opens the sign screen, which needs getOneData. Callers may
        // replace that listener afterward.
        binding.emptyView.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.emptyView.emptyText.setTextColor(tips2Color);
        binding.emptyView.emptyText.setText(tips1);
        binding.emptyView.emptyIcon.setImageResource(imgResId);
        binding.emptyView.tvRefresh.setText(btnText);
        if (isShowBtn) {
            binding.emptyView.tvRefresh.setVisibility(View.VISIBLE);
            binding.emptyView.tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentDataToSignAct();
                }
            });
        } else {
            binding.emptyView.tvRefresh.setVisibility(View.GONE);
        }
    }


    /**
     * Loops a 9 s linear ripple: it grows from 0.6 to 2.3 while fading in and then out. The start
     * delay staggers the three rings.
     */
    private void createAnim(ImageView image, long delayedTime) {
        PropertyValuesHolder hom = PropertyValuesHolder.ofFloat("scaleX", 0.6f, 2.3f);
        PropertyValuesHolder vom = PropertyValuesHolder.ofFloat("scaleY", 0.6f, 2.3f);
        PropertyValuesHolder aom = PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f, 0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(image, hom, vom, aom);
        objectAnimator.setDuration(9000);
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setStartDelay(delayedTime);
        objectAnimator.setRepeatMode(ValueAnimator.RESTART);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
        topAnimators.add(objectAnimator);
    }

    //首页动画
    private void starAnim() {
        // Six star views share one set of keyframe holders but have different loop lengths (3 to
        // 10 s), so they drift out of phase. The whole set is tracked for cancellation.
        AnimatorSet animatorSet = new AnimatorSet();
        PropertyValuesHolder hom = PropertyValuesHolder.ofFloat("scaleX", 0.5f, 1.0f, 1.0f, 1.3f);
        PropertyValuesHolder vom = PropertyValuesHolder.ofFloat("scaleY", 0.5f, 1.0f, 1.0f, 1.3f);
        PropertyValuesHolder aom = PropertyValuesHolder.ofFloat("alpha", 0f, 1.0f, 1.0f, 0f);
        ObjectAnimator oa1 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar1, hom, vom, aom);
        oa1.setRepeatMode(ValueAnimator.RESTART);
        oa1.setRepeatCount(-1);
        oa1.setDuration(4000);
        ObjectAnimator oa2 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar2, hom, vom, aom);
        oa2.setRepeatMode(ValueAnimator.RESTART);
        oa2.setRepeatCount(-1);
        oa2.setDuration(8000);
        ObjectAnimator oa3 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar3, hom, vom, aom);
        oa3.setRepeatMode(ValueAnimator.RESTART);
        oa3.setRepeatCount(-1);
        oa3.setDuration(6000);
        ObjectAnimator oa4 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar4, hom, vom, aom);
        oa4.setRepeatMode(ValueAnimator.RESTART);
        oa4.setRepeatCount(-1);
        oa4.setDuration(3000);
        ObjectAnimator oa5 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar5, hom, vom, aom);
        oa5.setRepeatMode(ValueAnimator.RESTART);
        oa5.setRepeatCount(-1);
        oa5.setDuration(10000);
        ObjectAnimator oa6 = ObjectAnimator.ofPropertyValuesHolder(binding.ivStar6, hom, vom, aom);
        oa6.setRepeatMode(ValueAnimator.RESTART);
        oa6.setRepeatCount(-1);
        oa6.setDuration(5000);
        animatorSet.playTogether(oa1, oa2, oa3, oa4, oa5, oa6);
        animatorSet.start();
        topAnimators.add(animatorSet);
    }

    /**
     * Returns milliseconds from now to the given HH:mm:ss today. It is negative once that time has
     * passed and 0 if parsing fails. Only hour, minute and second are replaced, so the current
     * millisecond carries into the result.
     */
    private long getCountDown(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        long nowDate = System.currentTimeMillis();
        try {
            Date date = format.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
            calendar.set(Calendar.MINUTE, date.getMinutes());
            calendar.set(Calendar.SECOND, date.getSeconds());

            return calendar.getTimeInMillis() - nowDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as getCountDown but targets tomorrow by setting the day of month to today + 1. Calendar
     * is lenient by default, so day 31 + 1 rolls over to the 1st of the next month.
     */
    private long getEndCountDown(String time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        long nowDate = System.currentTimeMillis();
        try {
            Date date = format.parse(time);
            Date nDate = new Date(nowDate);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, nDate.getDate() + 1);
            calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
            calendar.set(Calendar.MINUTE, date.getMinutes());
            calendar.set(Calendar.SECOND, date.getSeconds());
            return calendar.getTimeInMillis() - nowDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its onFinish cannot fire after destruction. Nulling it lets a new
        // instance create a fresh timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        cancelAnimators(topAnimators);
        cancelAnimators(headAnimators);
    }

    /**
     * Cancels each animator in the list, then empties the list so the same animators are never
     * cancelled twice.
     */
    private void cancelAnimators(List<Animator> animators) {
        for (Animator animator : animators) {
            animator.cancel();
        }
        animators.clear();
    }
}
