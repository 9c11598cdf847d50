/*
 * Shows a paged list of nearby users, fetched with the device's coordinates, with pull-to-refresh,
 * load-more and tap-to-open-profile. setListener builds the adapter over the shared datas list and
 * registers for EventBus, and processLogic then wires the listeners that need that adapter, then
 * fetches once if location is on. The sticky location event either disables both gestures and
 * shows an empty view whose button opens this app's system settings, or re-enables them and
 * fetches. Every caller sets isRefresh before fetchNearby, which uses it to restart from page 1 or
 * advance one page.
 */
package com.privilio.jiujian.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.NearbyAdapter;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.NearbyEntity;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.FragmentNearbyBinding;
import com.privilio.jiujian.bean.ShaiXuanEntity;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NearbyFragment extends BaseFragment2<FragmentNearbyBinding> {
    /**
     * Page to request next; starts at 1, and fetchNearby resets or advances it and onFailure steps
     * it back.
     */
    private int page = 1;
    /**
     * Rows asked for per request, also the threshold for detecting the last page.
     */
    private int pagesize = 10;
    /**
     * Chooses in fetchNearby between restarting from page 1 with a cleared list and appending the
     * next page.
     */
    private boolean isRefresh = true;
    /**
     * Set once a location event has started a fetch, so processLogic does not start a second one.
     */
    private boolean loadedByLocationEvent = false;
    private NearbyAdapter adapter;

    public static NearbyFragment newInstance() {
        Bundle args = new Bundle();
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void setListener() {
        initRecycleView();
        registerEventBus();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                fetchNearby();
            }
        });
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                fetchNearby();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data, and the clicked row's id is passed to the
                // profile screen as the "fid" extra.
                NearbyEntity.DataDTO.Data item = (NearbyEntity.DataDTO.Data) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(requireActivity(), GetFriendInfoActivity.class);
                    intent.putExtra("fid", "" + item.get_id());
                    startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    map.put("Jump_to", "附近的人列表");
                    MobclickAgent.onEventObject(requireActivity(), "Otheruser_Jump", map);

                }
            }
        });

        // Skips the initial load when location is off, since the request sends the stored
        // coordinates, or when the location event already fetched.
        if (MyApplication.getInstance().isLocationOpen() && !loadedByLocationEvent) {
            fetchNearby();
        }
    }

    /**
     * Handed to the adapter in initRecycleView; fetchNearby clears and appends to this same list
     * in place and then notifies the adapter, rather than passing it a new list.
     */
    List<NearbyEntity.DataDTO.Data> datas = new ArrayList<>();

    private void initRecycleView() {
        adapter = new NearbyAdapter(getActivity());
        binding.recyclerView.setAdapter(adapter);
        adapter.setNewData(datas);
    }

    public void fetchNearby() {
        // Refresh clears rows before the request is sent, so a failed refresh leaves the list
        // empty. Load-more from page 1 asks for page 2.
        if (isRefresh) {
            page = 1;
            datas.clear();
        } else {
            page++;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "User");
        map.put("act", "get_near");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("longit", "" + MyApplication.location.getLongitude());//经度
        map.put("latit", "" + MyApplication.location.getLatitude());//纬度

        // Gender is sent only when a filter has been saved; the age range is always 18 to 55.
        ShaiXuanEntity shaiXuanEntity = GsonUtils.parseJson(EBShareData.getNearShaiXuan(), ShaiXuanEntity.class);
        if (shaiXuanEntity != null) {
            map.put("gender", "" + shaiXuanEntity.getGender());
        }
        map.put("age0", "" + 18);
        map.put("age1", "" + 55);

        map.put("page", "" + page);
        map.put("pagesize", "" + pagesize);
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                // 完成刷新和加载
                binding.smartLayout.finishRefreshAndLoadMore();

                NearbyEntity nearbyEntity = GsonUtils.parseJson(data, NearbyEntity.class);
                if (nearbyEntity != null && nearbyEntity.getOk() == 1) {
                    if (nearbyEntity != null && nearbyEntity.getData() != null) {
                        datas.addAll(nearbyEntity.getData().getData());
                        // A short page marks the end: with pagesize 10, a reply of 7 rows stops
                        // load-more and shows the footer, while 10 rows re-enables load-more in
                        // case an earlier page had ended it.
                        if (nearbyEntity.getData().getData().size() < pagesize) {
                            binding.smartLayout.finishLoadMoreWithNoMoreData();
                            View emptyView = getLayoutInflater().inflate(R.layout.item_empty_footer_near, null);
                            TextView viewById2 = emptyView.findViewById(R.id.tv1);
                            viewById2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                            viewById2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The underlined footer link reloads from page 1.
                                    isRefresh = true;
                                    fetchNearby();
                                }
                            });
                            // The footer is added only once, since every short page would
                            // otherwise stack another copy.
                            if (adapter.getFooterLayoutCount() == 0) {
                                adapter.addFooterView(emptyView);
                            }
                        } else {
                            binding.smartLayout.resetNoMoreData();
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.smartLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    binding.smartLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(ApiException ex) {
                binding.smartLayout.finishRefreshAndLoadMore();
                // Undoes the increment from a failed load-more, so page 3 failing returns to 2 and
                // the next load-more asks for 3 again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * bl shows or hides the empty view, res, text and color style its icon and message, text2
     * labels the button, and show decides whether that button is visible and opens the app
     * settings.
     */
    public void setEmpty(boolean bl, int res, String text, int color, boolean show, String text2) {
        binding.emptyView.emptyView.setVisibility(bl ? View.VISIBLE : View.GONE);
        binding.emptyView.emptyText.setTextColor(color);
        binding.emptyView.emptyText.setText(text);
        binding.emptyView.emptyIcon.setImageResource(res);
        binding.emptyView.tvRefresh.setText(text2);
        if (show) {
            binding.emptyView.tvRefresh.setVisibility(View.VISIBLE);
            binding.emptyView.tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSetting();
                }
            });
        } else {
            binding.emptyView.tvRefresh.setVisibility(View.GONE);
        }
    }

    private void setSetting() {
        Intent intent = new Intent();//定义Intent
        // This opens this app's details page in the system settings.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a "package:" URI with this app's package name, which the details-settings action
        // needs to know which app's page to open.
        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Being sticky, the last posted location state is delivered as soon as the fragment registers,
     * even if it was posted before this fragment existed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(SYHBaseEvent event) {
        // location permission state event
        if (event.eventId == SYHBaseEvent.LOCATION_OPEN_UPDATE) {
            // An extra of 0 means location is off: refresh and load-more are disabled and the
            // prompt to open settings is shown; any other value hides it and reloads.
            if ((int) event.extra == 0) {
                binding.smartLayout.setEnableLoadMore(false);
                binding.smartLayout.setEnableRefresh(false);
                setEmpty(true, R.mipmap.empty_jiuju, "推荐附近酒友需要您开启定位功能",
                        getResources().getColor(R.color.c_A8A8A8), true, "开启定位");
            } else {
                binding.smartLayout.setEnableLoadMore(true);
                binding.smartLayout.setEnableRefresh(true);
                binding.emptyView.emptyView.setVisibility(View.GONE);
                loadedByLocationEvent = true;
                fetchNearby();
            }
        }
    }

    private void gotoHuaWeiPermission() {
    }

    private void gotoXiaoMiPermission() {
    }
}
