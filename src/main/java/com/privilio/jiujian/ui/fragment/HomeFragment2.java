/*
 * A two-tab home screen that waits for a location result before it creates its children.
 * processLogic starts a location client that reports every 3 seconds. The listener writes each
 * result into the shared MyApplication.location and this fragment's fields, sends the first valid
 * fix to the server through setLocal, and adds both children on the first non-null callback.
 * switchFragment then limits the hidden child's lifecycle, resumes the shown one and, once the
 * transaction commits, gives it the visibility hint it needs for its first load. The location
 * client is stopped in onDestroy.
 */
package com.privilio.jiujian.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.FragmentHome2Binding;
import com.privilio.jiujian.ui.activity.other.RuleActivity;
import com.privilio.jiujian.ui.activity.party.NewPartyActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public class HomeFragment2 extends BaseFragment2<FragmentHome2Binding> implements View.OnClickListener {
    private JiuingFragment jiuFragment;
    private JiujuFragment jiujuFragment;
    private FragmentManager fragmentManager;
    private Animation animation;
    private String city;
    private double latitude;
    private double longitude;
    /**
     * Created in startLocation and stopped in onDestroy.
     */
    LocationClient locationClient;
    /**
     * Cleared only when a valid fix arrives, so setLocal runs at most once per fragment instance,
     * and a failed fix never triggers it.
     */
    private boolean isFirstLocation = true;
    public static HomeFragment2 newInstance() {
        Bundle args = new Bundle();
        HomeFragment2 fragment = new HomeFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home2;
    }

    @Override
    protected void setListener() {
        binding.setOnClick(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // This must be set before the first location callback, because addChildren and
        // switchFragment both depend on it.
        fragmentManager = getParentFragmentManager();
        startLocation();
    }

    /**
     * The children read MyApplication.location as they start, so they are added on the first fix.
     */
    private void addChildren() {
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        if (jiuFragment == null) {
            jiuFragment = JiuingFragment.newInstance();
        }
        mTransaction.add(R.id.home_content, jiuFragment, "JIU");
        if (jiujuFragment == null) {
            jiujuFragment = JiujuFragment.newInstance();
        }
        mTransaction.add(R.id.home_content, jiujuFragment, "JIUJU");
        mTransaction.commit();

        // A zero duration gives the tab labels their final scale with no visible animation.
        switchFragment(0,0);
    }

    private int currentPage = 0;

    public void switchFragment(int dynamicID,int time) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (dynamicID == 0) {
            binding.linJiuing.setVisibility(View.VISIBLE);
            binding.linJuhui.setVisibility(View.GONE);
            binding.tvJiuing.setTextColor(getResources().getColor(R.color.c_333333));
            binding.tvJuhui.setTextColor(getResources().getColor(R.color.c_999999));
            itemAmin1(binding.tvJuhui,time);
            itemAmin2(binding.tvJiuing,time);
            // The linJiujs row is shown on the first tab and hidden on the second.
            binding.linJiujs.setVisibility(View.VISIBLE);
            if (jiujuFragment != null) {
                // When hidden, the second child is limited to CREATED, so it is stopped as well as
                // paused.
                transaction.setMaxLifecycle(jiujuFragment, Lifecycle.State.CREATED);
                transaction.hide(jiujuFragment);
            }
            if (jiuFragment != null) {
                transaction.setMaxLifecycle(jiuFragment, Lifecycle.State.RESUMED);
                transaction.show(jiuFragment);
            }
        } else if (dynamicID == 1) {
            binding.linJiuing.setVisibility(View.GONE);
            binding.linJuhui.setVisibility(View.VISIBLE);
            binding.tvJiuing.setTextColor(getResources().getColor(R.color.c_999999));
            binding.tvJuhui.setTextColor(getResources().getColor(R.color.c_333333));
            itemAmin1(binding.tvJiuing,time);
            itemAmin2(binding.tvJuhui,time);
            binding.linJiujs.setVisibility(View.GONE);
            if (jiuFragment != null) {
                // When hidden, the first child is limited to STARTED instead of CREATED, so it is
                // paused but stays started.
                transaction.setMaxLifecycle(jiuFragment, Lifecycle.State.STARTED);
                transaction.hide(jiuFragment);
            }
            if (jiujuFragment != null) {
                transaction.setMaxLifecycle(jiujuFragment, Lifecycle.State.RESUMED);
                transaction.show(jiujuFragment);
            }
        }
        // The shown child's first load waits for this hint.
        final Fragment shown = dynamicID == 0 ? jiuFragment : jiujuFragment;
        // runOnCommit runs after the transaction's show and hide have been applied, so the hint
        // arrives once the child is actually the visible one.
        transaction.runOnCommit(new Runnable() {
            @Override
            public void run() {
                // shown is null if no child exists yet for the chosen tab.
                if (shown != null) {
                    shown.setUserVisibleHint(true);
                }
            }
        });
        transaction.commit();
    }

    public void itemAmin1(View vx,int time) {
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.ABSOLUTE, 50.0f, Animation.ABSOLUTE, 50.0f);
        scaleAnimation.setDuration(time);
        scaleAnimation.setFillAfter(true);
        vx.startAnimation(scaleAnimation);
    }

    public void itemAmin2(View vx,int time) {
        Animation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.ABSOLUTE, 50.0f, Animation.ABSOLUTE, 50.0f);
        scaleAnimation.setDuration(time);
        scaleAnimation.setFillAfter(true);
        vx.startAnimation(scaleAnimation);
    }

    /**
     * Receives repeated location results from the client started in startLocation.
     */
    BDAbstractLocationListener bdAbstractLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only GPS, network and offline location types count as a fix; every other type,
            // including server errors, counts as a failure.
            boolean fixed = location != null && (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation
                    || location.getLocType() == BDLocation.TypeOffLineLocation);
            // A fix of a valid type updates the shared MyApplication.location and this fragment's
            // latitude, longitude and city, and the first one is sent to the server. A failed fix
            // is stored only while none is, since the children read it as they start.
            if(fixed || location != null && MyApplication.location == null){
                MyApplication.location = location;
                longitude = MyApplication.location.getLongitude();
                latitude = MyApplication.location.getLatitude();
                city = MyApplication.location.getCity();
                // A stored failed result never reaches setLocal, because it needs both the flag
                // and a valid fix.
                if (isFirstLocation && fixed) {
                    isFirstLocation = false;
                    setLocal();
                }
            }
            // A null result stops here, so the children are not added until a non-null callback
            // arrives.
            if (location == null) {
                return;
            }
            // The children are added on the first callback, even a failed one.
            if (jiuFragment == null) {
                addChildren();
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String country = location.getCountry();
            String province = location.getProvince();
            String city = location.getCity();
            String address = location.getAddrStr();
            if(location.getLocType() == BDLocation.TypeGpsLocation){
            }else if(location.getLocType() == BDLocation.TypeServerError){
            }
        }
    };

    /**
     * Both the listener and the options are set before start() so that every callback uses this
     * setup. With a scan span of 3000 ms, results repeat about every 3 seconds.
     * setIsNeedAddress(true) is what fills in the city that setLocal sends.
     */
    public void startLocation() {
        try {
            locationClient = new LocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        locationClient.registerLocationListener(bdAbstractLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        locationClient.setLocOption(option);
        locationClient.start();
    }


    /**
     * Reads MyApplication.location, which the listener assigns just before calling this, then
     * sends the user id, sn, coordinates and city in one request.
     */
    public void setLocal() {
        latitude = MyApplication.location.getLatitude();
        longitude = MyApplication.location.getLongitude();
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "user");
        params.put("act", "set_local");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("longit", String.valueOf(longitude));
        params.put("latit", String.valueOf(latitude));
        // A null or empty city is replaced with a fixed default, and the field keeps that default
        // afterwards.
        if(TextUtils.isEmpty(city)){
            city = "深圳";
        }
        params.put("city", city);
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                LogJsonUtils.printJson("更新位置", s,"");
                // The response is logged and parsed, but the fragment's state does not change
                // based on it.
                CodeResultData resultData = GsonUtils.parseJson(s, CodeResultData.class);
                if (resultData.getOk().equals("1")) {

                }
            }
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_jiuing){
            // A tap on the current tab is ignored, so the lifecycle limits and the label
            // animations are not applied again.
            if (currentPage == 0) {
                return;
            }
            switchFragment(0,200);
            currentPage = 0;
        }else if(v.getId() == R.id.rl_juhui){
            if (currentPage == 1) {
                return;
            }
            switchFragment(1,200);
            currentPage = 1;
        }else if (v.getId() == R.id.iv_adparty) {
            startActivityNoFinsh(getActivity(), NewPartyActivity.class);
        } else if (v.getId() == R.id.tvJiuJs) {
            // The intro URL is parsed from the cached config JSON on each tap.
            ConfigData configData = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class);
            String url = configData.getData().getSystemCfg().getJiuinginto();
            Intent intent = new Intent(getActivity(), RuleActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", getString(R.string.ljjiu));
            startActivity(intent);
            // Records an analytics event named Jiuing_introduce with introduce_click set to 1.
            Map<String, Object> map = new HashMap<>();
            map.put("introduce_click", 1);
            MobclickAgent.onEventObject(getActivity(), "Jiuing_introduce", map);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the client ends the 3-second callbacks, so the listener no longer touches this
        // fragment after it is destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing is recorded under the name "HomeFragment", with the end of each period
        // marked in onPause.
        MobclickAgent.onPageStart("HomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeFragment");
    }
}
