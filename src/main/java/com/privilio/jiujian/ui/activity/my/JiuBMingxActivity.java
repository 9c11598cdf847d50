/*
 * Shows the user's 久币 records in one list with pull-to-refresh. get_wlog asks the server for all
 * records of wtype 0 in one request of up to 1000 rows. The rows are appended to datas, which the
 * adapter was given through setNewData. Load-more is turned off, so refreshing is the only way to
 * reload: it clears datas and fetches again. Tapping a row opens JiuBMingxDeailActivity with that
 * row as the "remark" extra. Page start and end are reported to MobclickAgent in onResume and
 * onPause.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.adapter.JiuBMingxAdapter;
import com.privilio.app.bean.MoneyJiuBData;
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

/**
 * 久币明细
 */
public class JiuBMingxActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.sYHSmartRefreshLayout)
    SYHSmartRefreshLayout sYHSmartRefreshLayout;

    @BindView(R.id.verticalRecyclerView)
    VerticalRecyclerView verticalRecyclerView;

    JiuBMingxAdapter jiuBMingxAdapter;

    /**
     * Every row shown comes from here; get_wlog only appends, so callers clear it before fetching
     * again.
     */
    List<MoneyJiuBData.DataDeail> datas = new ArrayList<MoneyJiuBData.DataDeail>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiub_mx);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    public void initView() {

        iv_back.setOnClickListener(this);
        tv_title.setText(R.string.jbmx);

        jiuBMingxAdapter = new JiuBMingxAdapter(this);
        jiuBMingxAdapter.setNewData(datas);
        verticalRecyclerView.setAdapter(jiuBMingxAdapter);
        // Load-more is disabled because get_wlog asks for a single page of up to 1000 rows.
        sYHSmartRefreshLayout.setNoMoreData(false);
        sYHSmartRefreshLayout.setEnableLoadMore(false);

    }

    /**
     * Sends the first request and then registers the refresh and row-click listeners.
     */
    public void initData() {
        get_wlog(0);
        sYHSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first keeps a refresh from adding the same rows twice, since get_wlog
                // only appends.
                datas.clear();
                jiuBMingxAdapter.notifyDataSetChanged();
                get_wlog(0);
            }
        });

        jiuBMingxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
              Intent intent = new Intent(JiuBMingxActivity.this, JiuBMingxDeailActivity.class);
              // The row goes in as an intent extra, so its type has to be Serializable or
              // Parcelable.
              intent.putExtra("remark", datas.get(position));
              startActivity(intent);
            }
        });

    }


    /**
     * type becomes the wtype parameter; every call here passes 0.
     */
    private void get_wlog(int type) {
        HashMap<String, String> args = new HashMap<>();
        args.put("mod", "money");
        args.put("act", "get_wlog");
        args.put("wtype", type + "");

        args.put("uid", UserDataUtils.getUserId());
        args.put("sn", UserDataUtils.getUserSn());

        // Page 0 with size 1000 fetches the whole record list in one reply.
        args.put("page", "0");
        args.put("pagesize", "1000");

        HttpUtil.postHttp(args, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {

                LogJsonUtils.printJson("Relationget", result, "");
                MoneyJiuBData data = GsonUtils.parseJson(result, MoneyJiuBData.class);
                // If the reply can't be parsed or ok isn't 1, the list and empty view stay as they
                // were and only the spinner stops.
                if (data != null && data.getOk() == 1) {
                    // Non-empty data shows the list and hides the empty view; a null inner list
                    // hides the list and shows the empty view.
                    if (data.getData() != null && data.getData().getData() != null) {

                        Log.i("Dsadadsadsada", data.getData().getData().size() + "");
                        datas.addAll(data.getData().getData());
                        jiuBMingxAdapter.notifyDataSetChanged();
                        sYHSmartRefreshLayout.setVisibility(View.VISIBLE);
                        setEmpty(false, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
                    } else {
                        sYHSmartRefreshLayout.setVisibility(View.GONE);
                        setEmpty(true, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
                    }

                }
                // Stops the refresh spinner for every successful reply, whatever its content.
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();

            }

            @Override
            public void onFailure(ApiException e) {
                LogJsonUtils.printJson("Relationget", e.getMessage(), "");
                // A failed request hides the list and shows the same empty view as a reply with no
                // data.
                sYHSmartRefreshLayout.setVisibility(View.GONE);
                setEmpty(true, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();


            }

        });

    }


    @Override
    public void onClick(View view) {
        if (view == iv_back) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so each visit is counted under the same page name.
        MobclickAgent.onPageStart("JiuBMingxActivity");

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("JiuBMingxActivity");

    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }
}
