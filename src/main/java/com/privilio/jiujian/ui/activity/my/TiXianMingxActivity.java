/*
 * Shows the user's extract records as a pull-to-refresh list. initView hands the datas list to the
 * adapter; afterwards the list is only changed in place, and each change is followed by
 * notifyDataSetChanged. initData loads once, then registers a refresh listener that empties the
 * list and loads again. get posts the request, appends the returned items and switches between the
 * list and the empty-state view. Both outcomes end the refresh animation.
 */
package com.privilio.jiujian.ui.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilio.R;
import com.privilio.app.adapter.TiXianMingxAdapter;
import com.privilio.app.bean.ExtractData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.SYHSmartRefreshLayout;
import com.privilio.app.view.VerticalRecyclerView;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TiXianMingxActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.sYHSmartRefreshLayout)
    SYHSmartRefreshLayout sYHSmartRefreshLayout;
    @BindView(R.id.verticalRecyclerView)
    VerticalRecyclerView verticalRecyclerView;

    TiXianMingxAdapter tiXianMingxAdapter;
    /**
     * Given to the adapter in initView; only cleared or appended to, never replaced.
     */
    List<ExtractData.DataDeail> datas = new ArrayList<>();
    @Override
    protected BasePresenter createPresent() {
        // Returns no presenter; get below calls HttpUtil directly.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_mx);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back.setOnClickListener(this);
        tv_title.setText(R.string.txjl);

        tiXianMingxAdapter= new TiXianMingxAdapter(this);
        tiXianMingxAdapter.setNewData(datas);
        verticalRecyclerView.setAdapter(tiXianMingxAdapter);
        // Load-more is off because one request already asks for up to 1000 rows, so there is no
        // second page to fetch.
        sYHSmartRefreshLayout.setNoMoreData(false);
        sYHSmartRefreshLayout.setEnableLoadMore(false);
    }

    public void initData() {
        get();
        // The listener is registered after the first load has been started; pulling down reruns
        // the same request.
        sYHSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first matters because onSuccess appends: with 5 rows shown and 5
                // returned, the list ends at 5, not 10.
                datas.clear();
                tiXianMingxAdapter.notifyDataSetChanged();
                get();
            }
        });

    }

    private void get(){
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("mod","extract");
        stringHashMap.put("act","get");
        stringHashMap.put("uid", UserDataUtils.getUserId());
        stringHashMap.put("sn", UserDataUtils.getUserSn());
        // Only the first 1000 records are requested; any beyond that are not shown.
        stringHashMap.put("page","0" );
        stringHashMap.put("pagesize","1000" );
        HttpUtil.postHttp(stringHashMap, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String content) {
                LogJsonUtils.printJson("extractget", content, "");
                ExtractData extractData = GsonUtils.parseJson(content, ExtractData.class);
                // A reply that fails to parse or has an ok other than 1 changes nothing in the
                // list or the empty state; only the refresh is finished.
                if (extractData!=null&&extractData.getOk()==1){
                    // A null data block or list (HttpUtil drops "[]") shows the empty state instead.
                    if (extractData.getData()==null||extractData.getData().getData()==null){
                        sYHSmartRefreshLayout.setVisibility(View.GONE);
                        setEmpty(true,R.mipmap.kky,getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8),false);
                    }else {
                        // Logs how many records arrived before they are appended.
                        Log.i("Dsadadsadsada",extractData.getData().getData().size()+"");
                        datas.addAll(extractData.getData().getData());
                        tiXianMingxAdapter.notifyDataSetChanged();
                        sYHSmartRefreshLayout.setVisibility(View.VISIBLE);
                        setEmpty(false,R.mipmap.kky,getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8),false);
                    }
                }
                // Runs after every successful response, whatever ok was, so the refresh indicator
                // always stops.
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
            }

            @Override
            public void onFailure(ApiException exception) {
                LogJsonUtils.printJson("Relationget", exception.getMessage(), "");
                // On failure the list is hidden and the empty state shown; datas keeps whatever it
                // held, which after a pull-to-refresh is nothing.
                sYHSmartRefreshLayout.setVisibility(View.GONE);
                setEmpty(true,R.mipmap.kky,getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8),false);
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v==iv_back){
            finish();
        }
    }
}
