/*
 * Shows records from the mlog get_mlog request in a refreshable list and opens
 * ShouYMingxDeailActivity for a tapped record. All records come from one request for page 0 with a
 * page size of 1000, so load-more is switched off, and pull-to-refresh clears the list and repeats
 * that request. The datas list is handed to the adapter once and then changed in place, so each
 * change is followed by notifyDataSetChanged. ButterKnife binds the views, and analytics page
 * start and end are reported in onResume and onPause.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.adapter.ShouYMingxAdapter;
import com.privilio.app.bean.MLogGetData;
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
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShouYMingxActivity extends BaseActivity implements View.OnClickListener {
    //-- 以下为XML中的ID--//
    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.sYHSmartRefreshLayout)
    SYHSmartRefreshLayout sYHSmartRefreshLayout;

    @BindView(R.id.verticalRecyclerView)
    VerticalRecyclerView verticalRecyclerView;

    //-- 以下为成员变量--//
    ShouYMingxAdapter jiuBMingxAdapter;
    /**
     * Shared with the adapter through setNewData, so clearing or adding here changes what the list
     * shows once the adapter is notified.
     */
    List<MLogGetData.DataDeail> datas = new ArrayList<>();

    @Override
    protected BasePresenter createPresent() {
        return null;
    }



    /**
     * 初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiub_mx);
        // Must follow setContentView, because binding looks up the views in that layout; initView
        // and initData both rely on the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    public void initView() {
        iv_back.setOnClickListener(this);
        tv_title.setText(R.string.symx);

        jiuBMingxAdapter = new ShouYMingxAdapter(this);
        jiuBMingxAdapter.setNewData(datas);
        verticalRecyclerView.setAdapter(jiuBMingxAdapter);
        // Everything arrives in one request, so load-more stays disabled and only pull-to-refresh
        // is active.
        sYHSmartRefreshLayout.setNoMoreData(false);
        sYHSmartRefreshLayout.setEnableLoadMore(false);
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // initView ran first, so the adapter already exists when the first request and the item
        // click listener use it.
        get_mlog();
        sYHSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新时，数据清空，
                datas.clear();
                jiuBMingxAdapter.notifyDataSetChanged();
                get_mlog();
            }
        });

        jiuBMingxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ShouYMingxActivity.this, ShouYMingxDeailActivity.class);
                // position indexes datas directly, which matches the rows because the adapter
                // shows the same list.
                intent.putExtra("remark",datas.get(position));
                startActivity(intent);
            }
        });
    }
    /**
     * 获取明细列表 mod = mlog act = get_mlog
     */
    private void get_mlog() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "mlog");
        map.put("act", "get_mlog");
        map.put("uid", UserDataUtils.getUserId());//用户id
        map.put("sn", UserDataUtils.getUserSn());
        // One fixed page of at most 1000 records; anything beyond that is not fetched.
        map.put("page", "0");
        map.put("pagesize", "1000");
        LogJsonUtils.printJson("Relationget", "get_mlog", "");
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                LogJsonUtils.printJson("Relationget", s, "");
                MLogGetData mLogGetData = GsonUtils.parseJson(s, MLogGetData.class);
                // If parsing fails or ok is not 1, the list and empty view stay as they were, but
                // the refresh indicator is still stopped below.
                if (mLogGetData != null && mLogGetData.getOk() == 1) {
                    // An empty list arrives without data.data (HttpUtil drops "[]") and shows the
                    // empty view.
                    if (mLogGetData.getData() != null && mLogGetData.getData().getData() != null) {
                        // Records are appended, so a refresh relies on the listener having cleared
                        // datas first; the first load starts from an empty list.
                        datas.addAll(mLogGetData.getData().getData());
                        jiuBMingxAdapter.notifyDataSetChanged();
                        sYHSmartRefreshLayout.setVisibility(View.VISIBLE);
                        setEmpty(false, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
                    } else {
                        sYHSmartRefreshLayout.setVisibility(View.GONE);
                        setEmpty(true, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
                    }
                }
                // Reached on every success path, so the refresh spinner is always closed.
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
            }

            @Override
            public void onFailure(ApiException e) {
                LogJsonUtils.printJson("Relationget", e.getMessage(), "");
                // A failed request hides the list and shows the same empty view as an empty
                // result.
                sYHSmartRefreshLayout.setVisibility(View.GONE);
                setEmpty(true, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This page name must match the one in onPause so analytics can pair the start and end.
        MobclickAgent.onPageStart("ShouYMingxActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ShouYMingxActivity");
    }
}
