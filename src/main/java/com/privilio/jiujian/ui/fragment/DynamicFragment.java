package com.privilio.jiujian.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.privilio.R;
import com.privilio.app.adapter.AdvertAdapter;
import com.privilio.app.bean.AdvertEntity;
import com.privilio.app.bean.GetUinfoData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.FragmentDynamicBinding;
import com.privilio.jiujian.ui.activity.party.NewPartyActivity;
import com.privilio.jiujian.ui.activity.square.NewLinetimeActivity;
import com.privilio.jiujian.ui.activity.square.PushFriendsCircleActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 动态广场
 */
public class DynamicFragment extends BaseFragment2<FragmentDynamicBinding> implements View.OnClickListener {
    /**
     * The array length sets the page count. mFragments and the analytics labels in onPageSelected
     * must follow the same order.
     */
    private String[] titleList = new String[]{"推荐", "附近", "关注"};

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    private ShowRedListener listener;

    /**
     * This is an overload that stores the badge callback; it is unrelated to the abstract
     * setListener() below.
     */
    public void setListener(ShowRedListener listener) {
        this.listener = listener;
    }

    public static DynamicFragment newInstance() {
        DynamicFragment fragment = new DynamicFragment();
        return fragment;
    }

    @Override
    protected void setListener() {
        binding.setOnClick(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initTabLayout();
        getAdvert();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, the badge count is refetched and an event with
        // eventId 16 is posted to other subscribers.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            get_uinfo();
            SYHBaseEvent baseEvent = new SYHBaseEvent();
            baseEvent.eventId = SYHBaseEvent.EVENT_ID_PUSH_CIRCLE;
            sendEventMessage(baseEvent);
        }
    }

    private void get_uinfo() {
        HashMap<String, String> params = new HashMap();
        params.put("mod", "User");
        params.put("act", "get_uinfo");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                GetUinfoData getUinfoData = GsonUtils.parseJson(s, GetUinfoData.class);
                // The badge shows new comments plus new likes. For example, 2 comments and 3 likes
                // shows "5" and calls showRed(true), while 0 hides it and calls showRed(false).
                int size = getUinfoData.getData().getNewComments() + getUinfoData.getData().getNewLikes();
                if (size > 0) {
                    binding.tvSqNum.setVisibility(View.VISIBLE);
                    binding.tvSqNum.setText(size + "");
                    if (listener != null) {
                        listener.showRed(true);
                    }
                } else {
                    binding.tvSqNum.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.showRed(false);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    private void initTabLayout() {
        // This runs only once per instance through processLogic, so the list is not filled twice.
        // Position 0 is DynamicItemFragment2 and positions 1 and 2 are DynamicItemFragment.
        mFragments.add(DynamicItemFragment2.getInstance(3));
        mFragments.add(DynamicItemFragment.getInstance(1));
        mFragments.add(DynamicItemFragment.getInstance(2));
        // One neighbouring page on each side is kept alive.
        binding.mainVp.setOffscreenPageLimit(1);
        binding.mainVp.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getLifecycle()));
        binding.mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every tab is restyled: 16sp dark for the selected tab and 14sp grey for the
                // rest, both bold. The cast relies on the TextView set in onConfigureTab.
                int tabCount = binding.mainTl.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    TabLayout.Tab tabAt = binding.mainTl.getTabAt(i);
                    TextView textView = (TextView) tabAt.getCustomView();
                    if (tabAt.getPosition() == position) {
                        textView.setTextSize(16);
                        textView.setTextColor(getResources().getColor(R.color.color_333333));
                        textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    } else {
                        textView.setTextSize(14);
                        textView.setTextColor(getResources().getColor(R.color.color_999999));
                        textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }
                }
                // A position outside 0–2 sends an empty map.
                Map<String, Object> map = new HashMap<>();
                if (position == 0) {
                    map.put("label_switch", "推荐");
                } else if (position == 1) {
                    map.put("label_switch", "附近");
                } else if (position == 2) {
                    map.put("label_switch", "关注");
                }

                MobclickAgent.onEventObject(getActivity(), "Dynamic_label", map);

            }
        });
        // This must come after setAdapter, because attach throws when the ViewPager2 has no
        // adapter yet.
        new TabLayoutMediator(binding.mainTl, binding.mainVp, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                TextView textView = new TextView(getActivity());
                textView.setText(titleList[position]);
                textView.setGravity(Gravity.CENTER);
                tab.setCustomView(textView);
            }
        }).attach();
    }

    private class MyPagerAdapter extends FragmentStateAdapter {
        public MyPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            return position == 0 ? DynamicItemFragment2.getInstance(3) : DynamicItemFragment.getInstance(position);
        }

        @Override
        public int getItemCount() {
            return titleList.length;
        }
    }

    public void getAdvert() {
        HashMap<String, String> map = new HashMap();
        map.put("mod", "advert");
        map.put("act", "get");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                AdvertEntity advertEntity = GsonUtils.parseJson(s, AdvertEntity.class);
                // The banner is configured only when ok is 1 and the list is non-empty; otherwise
                // it stays as it was.
                if (advertEntity.getOk() == 1) {
                    List<AdvertEntity.DataDTO.DataDTo> dataDTOS = advertEntity.getData().getData();
                    if (dataDTOS != null && dataDTOS.size() > 0) {
                        binding.dtBanner.setAdapter(new AdvertAdapter(dataDTOS))
                                .setOrientation(0)
                                .setPageTransformer(new AlphaPageTransformer())
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        AdvertEntity.DataDTO.DataDTo bean = (AdvertEntity.DataDTO.DataDTo) data;
                                        // Zone 0 opens NewPartyActivity and zone 1 opens
                                        // PushFriendsCircleActivity; any other zone is ignored.
                                        if (bean.getZone() == 0) {
                                            Intent intent = new Intent(getActivity(), NewPartyActivity.class);
                                            startActivity(intent);
                                        } else if (bean.getZone() == 1) {
                                            Intent intent = new Intent(getActivity(), PushFriendsCircleActivity.class);
                                            startActivity(intent);
                                        }
                                    }
                                });
                    }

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
            case R.id.ivPushCircle:
                Intent intent = new Intent(getActivity(), PushFriendsCircleActivity.class);
                startActivity(intent);
                break;
            case R.id.rlNewMsg:
                // The badge is cleared locally before leaving; the server count is read again the
                // next time the page becomes visible.
                if (listener != null) {
                    listener.showRed(false);
                }
                binding.tvSqNum.setVisibility(View.GONE);
                Intent intent1 = new Intent(getActivity(), NewLinetimeActivity.class);
                startActivity(intent1);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dynamic;
    }

    /**
     * showRed receives true when the combined count is positive and false when it is zero or the
     * messages are opened.
     */
    public interface ShowRedListener {
        void showRed(boolean flag);
    }
}
