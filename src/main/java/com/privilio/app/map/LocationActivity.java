/*
 * Lets the user pick an address on a map screen and hands it on either to SignActivity or back to
 * the caller. A location client supplies the device position. The first fix centres the map and
 * starts a reverse geocode, whose region and POI results fill addressListData for LocationAdapter
 * to show. Dragging the map (while isTouch is true) reverse geocodes the new centre, and typing in
 * the search box requests keyword suggestions that replace the same list. Tapping a row selects it
 * and moves the map there without querying again, and the send button delivers the selected
 * AddressData according to the mark extra.
 */
package com.privilio.app.map;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.privilio.R;
import com.privilio.app.bean.AddressData;
import com.privilio.app.utils.EBTools;
import com.privilio.app.utils.KeybordUtils;
import com.privilio.app.utils.StatusBarUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.databinding.ActivityLocationBinding;
import com.privilio.jiujian.ui.MainActivity2;
import com.privilio.jiujian.ui.activity.home.SignActivity;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends Activity implements AdapterView.OnItemClickListener, OnGetGeoCoderResultListener, BaiduMap.OnMapStatusChangeListener, View.OnClickListener {
    /**
     * Read from the "mark" extra. A value of 0 sends the chosen address on to SignActivity; any
     * other value returns it to the caller with RESULT_OK.
     */
    int mark;
    private ActivityLocationBinding binding;
    private BaiduMap mBaiduMap;
    private MapView bmapView;
    private LocationClient mLocClient;
    private MyLocationListener myLocationListener = new MyLocationListener();
    private SuggestionSearch mSuggestionSearch;
    private Point mCenterPoint = null;
    private GeoCoder mSearch;
    private static final int REQUEST_CODE = 291;
    /**
     * Last known device position, set by the location listener but also overwritten by each
     * successful reverse geocode result. The ivLocation button recentres the map on it.
     */
    private LatLng mLoactionLatLng;
    /**
     * City and province from the latest location fix. The city scopes suggestion searches and the
     * province is copied into suggestion rows, so both are null until the first fix arrives.
     */
    String mCityValue;
    String mProvince;
    /**
     * Makes sure only the first location fix moves the camera and triggers a reverse geocode.
     * Later fixes only update the position marker and fields.
     */
    private boolean isFirstLoc = true;
    /**
     * When true, any map movement reverse geocodes the new centre. onItemClick clears it so that
     * animating to a chosen row keeps the list intact. Releasing a touch or typing search text
     * sets it again.
     */
    private boolean isTouch = true;

    /**
     * Shared list behind LocationAdapter. Every search path clears and refills this same instance
     * and then notifies the adapter, so the instance must not be replaced.
     */
    private ArrayList<AddressData> addressListData = new ArrayList<AddressData>();
    private LocationAdapter locatorAdapter;

    /**
     * initUI must run before initData, because the suggestion callback set up in initData uses the
     * adapter created in initUI.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location);
        binding.setOnClick(this);
        initUI();
        checkLocationPermission();
        StatusBarUtils.with(this).init();
        initData();
    }

    private void initData() {
        mark = getIntent().getIntExtra("mark", 0);

        mSuggestionSearch = SuggestionSearch.newInstance();
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult res) {

                // Rebuilds the list from the suggestions. Entries without a point are dropped
                // because moving the map and showing distances both need coordinates.
                List<SuggestionResult.SuggestionInfo> suggestionList = res.getAllSuggestions();

                addressListData.clear();
                if(suggestionList!=null&&suggestionList.size()!=0){
                    for(int i=0;i<suggestionList.size();++i){
                        SuggestionResult.SuggestionInfo si = suggestionList.get(i);
                        if(si!=null){
                            AddressData addressData = new AddressData();
                            String key = si.key;
                            String address = si.address;

                            LatLng latLng = si.pt;
                            if(latLng!=null) {
                                double latitude = latLng.latitude;
                                double longitude = latLng.longitude;

                                addressData.setLatitude(latitude);
                                addressData.setLongitude(longitude);
                                addressData.setKey(key);
                                addressData.setAddress(address);
                                addressData.setCity(si.city);
                                addressData.setDistrict(si.district);
                                // Suggestions carry a city and district, but the province comes
                                // from the latest location fix and may still be null.
                                addressData.setProvince(mProvince);
                                addressListData.add(addressData);
                            }
                        }
                    }

                }
                // After the refresh the first row is marked as selected, so the send button has a
                // default even if the user taps nothing.
                locatorAdapter.notifyDataSetChanged();                //设置选中第一个地址
                if (addressListData.size()>0){
                    binding.lvLocation.setSelection(0);
                    locatorAdapter.setSelectItemIndex(0);
                }
            }
        };
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
        // 搜索内容监听
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box, for example through iv_del, sends no request and leaves the
                // current list in place. Any non-empty text turns map-move geocoding back on and
                // queries suggestions within mCityValue.
                if (!TextUtils.isEmpty(s)){
                    isTouch = true;
                    String keyword = s.toString();
                    doSearch(mCityValue, keyword);
                }
            }
        });

    }

    /**
     * Results arrive asynchronously in the suggestion listener registered in initData. The city
     * may be null before the first location fix.
     */
    private void doSearch(String city, String keyword) {
        mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                .city(city)
                .keyword(keyword));
    }


    /**
     * Replaces the list with the reverse geocode result. It first adds one row per POI region,
     * each using the queried location and the formatted address, then one row per nearby POI with
     * that POI's own coordinates and address. The province always comes from the result's address
     * component. A null result just empties the list.
     */
    private void searchNeayBy2(ReverseGeoCodeResult result) {
        addressListData.clear();
        if (result != null) {
            ReverseGeoCodeResult.AddressComponent addrComponent = result.getAddressDetail();
            if (result.getPoiRegionsInfoList() != null && result.getPoiRegionsInfoList().size() > 0) {
                List<ReverseGeoCodeResult.PoiRegionsInfo> poiRegionsInfoList = result.getPoiRegionsInfoList();
                for (int i = 0; i < poiRegionsInfoList.size(); i++) {

                    ReverseGeoCodeResult.PoiRegionsInfo p = poiRegionsInfoList.get(i);
                    AddressData ad = new AddressData();
                    ad.setKey(p.regionName);
                    ad.setCity(addrComponent.city);
                    ad.setDistrict(result.getAddress());
                    ad.setLongitude(result.getLocation().longitude);
                    ad.setLatitude(result.getLocation().latitude);
                    ad.setAddress(result.getAddress());
                    ad.setProvince(addrComponent.province);
                    addressListData.add(ad);
                }
            }
            if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                List<PoiInfo> poiList = result.getPoiList();
                for (int i = 0; i < poiList.size(); i++) {
                    PoiInfo p = poiList.get(i);
                    AddressData ad = new AddressData();
                    ad.setKey(p.name);
                    ad.setCity(p.city);
                    ad.setDistrict(p.address);
                    ad.setLongitude(p.location.longitude);
                    ad.setLatitude(p.location.latitude);
                    ad.setAddress(p.address);
                    ad.setProvince(addrComponent.province);
                    addressListData.add(ad);
                }
            }
        }
        locatorAdapter.notifyDataSetChanged();
        // As with suggestions, the first row becomes the default selection whenever the rebuilt
        // list is non-empty.
        if (addressListData.size() > 0) {
            binding.lvLocation.setSelection(0);
            locatorAdapter.setSelectItemIndex(0);
        }
    }

    /**
     * Sets up the map, the reverse geocoder, the location client and the list adapter. The map
     * status and geocoder callbacks registered here drive every later list update.
     */
    private void initUI() {
        bmapView = findViewById(R.id.bmapView);
        mBaiduMap = bmapView.getMap();
        mBaiduMap.setMapType(1);
        bmapView.setPadding(10, 0, 0, 10);
        bmapView.showZoomControls(false); /* 不显示缩放控件 */
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
        mBaiduMap.setMapStatus(msu);
        mBaiduMap.setOnMapTouchListener(touchListener);
        // 获取地图可视区域的中心点
        mCenterPoint = mBaiduMap.getMapStatus().targetScreen;
        // Seeds mLoactionLatLng with the initial map target, so the recentre button has a point
        // before any fix arrives.
        mLoactionLatLng = mBaiduMap.getMapStatus().target;
        // 构造用于逆地拍匹配查询地理位置的检索实例
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        // 设置地图状态改变监听
        mBaiduMap.setOnMapStatusChangeListener(this);

        // 定位初始化
        try {
            mLocClient = new LocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The client reports fixes to MyLocationListener repeatedly until it is stopped in
        // onDestroy.
        mLocClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setScanSpan(1000);
        option.setAddrType("all");// 设置地址信息，仅设置为“all”时有地址信息，默认无地址信息
        option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
        option.setIsNeedLocationPoiList(true);// 设置是否需要POI结果，可以在BDLocation里获取
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Turns on the my-location layer that MyLocationListener feeds through setMyLocationData.
        mBaiduMap.setMyLocationEnabled(true);
        // The adapter is given the same list object that the search callbacks refill.
        locatorAdapter = new LocationAdapter(this, addressListData);
        binding.lvLocation.setAdapter(locatorAdapter);
        binding.lvLocation.setOnItemClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.ivLocation.setImageResource(R.drawable.back_origin_normal);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            locatorAdapter.setSelectItemIndex(0);
            LatLng mSelectLatLng = data.getParcelableExtra("LatLng");
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mSelectLatLng);
            mBaiduMap.animateMapStatus(u);
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mSelectLatLng));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLocation:
                // Recentres on mLoactionLatLng, shows the selected icon, and reverse geocodes that
                // point to refresh the list.
                if (mLoactionLatLng != null) {
                    binding.ivLocation.setImageResource(R.drawable.back_origin_select);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mLoactionLatLng);
                    mBaiduMap.animateMapStatus(u);
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mLoactionLatLng));
                }
                break;

            case R.id.iv_del:
                binding.etSearch.setText("");
                break;
            case R.id.tv_qx:
                KeybordUtils.closeKeybord(this);
                break;
            case R.id.tv_send:


                // Stops here when the list is empty, since the selected index would point to no
                // entry.
                if (locatorAdapter.getCount() == 0) {
                    ToastUtil.showToast("请选择地址!");
                    return;
                }
                // The selected row is read through the adapter's index. Mark 0 opens SignActivity
                // with it; any other mark returns it as the "PoiInfo" extra.
                if (mark==0) {
                    Intent data = new Intent(this, SignActivity.class);
                    data.putExtra("PoiInfo", addressListData.get(locatorAdapter.getSelectItemIndex()));
                    startActivity(data);
                    finish();
                }else {
                    Intent data = new Intent();
                    data.putExtra("PoiInfo", addressListData.get(locatorAdapter.getSelectItemIndex()));
                    setResult(RESULT_OK, data);
                    finish();
                }


                break;
            case R.id.tv_tuic:
                // Cancels with an Intent that names MainActivity2 as the result data, then closes.
                setResult(RESULT_CANCELED,new Intent(this, MainActivity2.class));
                finish();
                break;
        }
    }

    public void onMapStatusChangeFinish(MapStatus status) {
    }

    public void onMapStatusChangeStart(MapStatus status) {
    }


    @Override
    protected void onDestroy() {
        // Stops location updates and releases both searchers before the map view is torn down.
        // bmapView is then nulled, so a late location callback returns early in
        // MyLocationListener.
        super.onDestroy();
        mLocClient.stop();
        mSearch.destroy();
        mSuggestionSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        bmapView.onDestroy();
        bmapView = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView follows the activity lifecycle through onResume, onPause and onDestroy.
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        isTouch = false;
        locatorAdapter.setSelectItemIndex(position);
        locatorAdapter.notifyDataSetChanged();
        mBaiduMap.clear();
        AddressData addressData = (AddressData) locatorAdapter.getItem(position);
        LatLng latLng = new LatLng(addressData.getLatitude(), addressData.getLongitude());
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.animateMapStatus(u);
        binding.ivLocation.setImageResource(R.drawable.back_origin_normal);
        KeybordUtils.closeKeybord(this);
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
        } else {
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
        } else {
            mLoactionLatLng = result.getLocation();
            searchNeayBy2(result);
            binding.locationProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

        if (isTouch) {

            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target).newVersion(1).radius(1000));
        }
    }

    /**
     * 获取定位SDK的监听
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || bmapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            Double lat = location.getLatitude();
            Double lon = location.getLongitude();

            mCityValue = location.getCity();
            mProvince = location.getProvince();
            mLoactionLatLng = new LatLng(lat, lon);
            // The adapter is not notified here, so the new distances appear on the next list
            // refresh.
            locatorAdapter.setSelfCurrent(mLoactionLatLng);
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(mLoactionLatLng);
                mBaiduMap.animateMapStatus(u);
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(mLoactionLatLng));
            }
        }
    }

    // 地图触摸监听
    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent ev) {
            // Releasing a touch turns map-move geocoding back on, so a drag after tapping a row
            // updates the list again. Pressing down closes the keyboard.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                isTouch = true;
                binding.ivLocation.setImageResource(R.drawable.back_origin_normal);
            } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                KeybordUtils.closeKeybord(LocationActivity.this);
            }
        }
    };

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    /**
     * ************************************************
     * Android 6.0 动态获取权限
     * **************************************************
     */

    /**
     * 检查权限
     */

    private void checkLocationPermission() {
        List<String> permissions = new ArrayList<>();
        if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissions.size() > 0) {
            EBTools.checkPermissionAbove23(this, permissions, 100);
        }
    }


    @Override
    public void startActivity(Intent intent) {
        // Applies a fade transition to every activity this screen starts, including SignActivity.
        super.startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void finish() {
        // Applies the same fade to every close, including each finish call in onClick.
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
