/*
 * Shows the detail of one 酒币 ledger entry passed in through the intent: its signed amount, wlang
 * text, formatted time and remark. A remark containing "text-" is shown directly as a note. Any
 * other remark is sent to the server's Mlog get_remark action, whose reply fills the friend and
 * gift rows; the friend's name comes from a locally stored alias when one exists. onCreate
 * inflates and binds the views before initView and initData touch them, and the network reply
 * updates the views later from its callback.
 */
package com.privilio.jiujian.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.GetRemarkData;
import com.privilio.app.bean.MoneyJiuBData;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class JiuBMingxDeailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_jiubi)
    TextView tv_jiubi;
    @BindView(R.id.tv_wlang)
    TextView tv_wlang;
    @BindView(R.id.tv_hdz_val)
    TextView tv_hdz_val;
    @BindView(R.id.tv_lwmc_val)
    TextView tv_lwmc_val;
    @BindView(R.id.tv_lwsl_val)
    TextView tv_lwsl_val;
    @BindView(R.id.tv_beizhu_val)
    TextView tv_beizhu_val;
    @BindView(R.id.tv_time_val)
    TextView tv_time_val;
    @BindView(R.id.rl_hdz)
    RelativeLayout rl_hdz;
    @BindView(R.id.rl_lwmc)
    RelativeLayout rl_lwmc;
    @BindView(R.id.rl_lwsl)
    RelativeLayout rl_lwsl;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rl_beizhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which looks the ids up in the inflated
        // layout; initView and initData follow because every field is null until binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiub_deail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    public void initView() {
        iv_back.setOnClickListener(this);
        tv_title.setText(R.string.xiangq);
    }

    public void initData() {
        // The caller must put a MoneyJiuBData.DataDeail under the key "remark"; it is read and
        // dereferenced without a null check.
        MoneyJiuBData.DataDeail dataDeail = (MoneyJiuBData.DataDeail) getIntent().getSerializableExtra("remark");
        // indexOf matches "text-" anywhere in the remark, and replace strips every occurrence, so
        // "text-hello" displays as "hello". Only remarks without the marker go to the server as a
        // lookup key.
        if (dataDeail.getRemark().indexOf("text-") != -1) {
            rl_beizhu.setVisibility(View.VISIBLE);
            tv_beizhu_val.setText(dataDeail.getRemark().replace("text-", ""));
        } else {
            get_remark(dataDeail.getRemark());
        }
        // minus selects the sign: 0 with num 5 gives "+5酒币", 1 gives "-5酒币". Any other value
        // leaves tv_jiubi unchanged.
        if (dataDeail.getMinus() == 0) {
            tv_jiubi.setText("+" + dataDeail.getNum() + "酒币");
        } else if (dataDeail.getMinus() == 1) {
            tv_jiubi.setText("-" + dataDeail.getNum() + "酒币");
        }
        tv_wlang.setText(dataDeail.getWlang());
        // getTime() is treated as seconds and scaled to milliseconds for the formatter, so 90
        // becomes 90000.
        tv_time_val.setText(DateUtils.getDateToStringDesToS2(dataDeail.getTime() * 1000));
    }

    /**
     * 根据备注查询好友和礼物信息
     */
    private void get_remark(String remark) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "Mlog");
        params.put("act", "get_remark");
        params.put("remark", remark);
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        // Page 0 with pagesize 1000 asks for the whole result in a single request.
        params.put("page", "0");
        params.put("pagesize", "1000");
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String content) {
                LogJsonUtils.printJson("get_remark", content, "");
                GetRemarkData data = GsonUtils.parseJson(content, GetRemarkData.class);
                // A null parse result deliberately passes the outer test so that it reaches the
                // empty state below. A reply whose ok is not 1 changes no views at all.
                if (data == null || data.getOk() == 1) {
                    if (data == null || data.getData() == null) {
                        setEmpty(true, R.mipmap.kky, JiuBMingxDeailActivity.this.getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
                        return;
                    }
                    if (data.getData().getFinfo() != null) {
                        // Queries the local session for the alias that the current user gave this
                        // friend. The stored user id is parsed as an int, so a non-numeric id
                        // throws NumberFormatException, and unique() yields null when no row
                        // matches.
                        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                                .where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                                        NickNameDaoDao.Properties.Fid.eq(data.getData().getFinfo().get_id()))
                                .build().unique();
                        // A locally saved remark takes priority over the nickname sent by the
                        // server.
                        if (nickNameDao != null) {
                            tv_hdz_val.setText(nickNameDao.getRemark());
                        } else {
                            tv_hdz_val.setText(data.getData().getFinfo().getUnick());
                        }
                    }
                    // The friend row is made visible whether or not finfo was present.
                    rl_hdz.setVisibility(View.VISIBLE);
                    if (data.getData().getGinfo() != null) {
                        tv_lwmc_val.setText(data.getData().getGinfo().getGname());
                        rl_lwmc.setVisibility(View.VISIBLE);
                        // Appending "" turns num into text; passing an int to setText would
                        // instead be treated as a string resource id.
                        tv_lwsl_val.setText(data.getData().getGinfo().getNum() + "");
                        rl_lwsl.setVisibility(View.VISIBLE);
                    }
                    // After the rows are filled, setEmpty is called with false, whereas the
                    // missing-data and failure paths pass true with the same icon, text and
                    // colour.
                    setEmpty(false, R.mipmap.kky, JiuBMingxDeailActivity.this.getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                LogJsonUtils.printJson("Relationget", e.getMessage(), "");
                // A network failure leads to the same empty state as a reply with no data.
                setEmpty(true, R.mipmap.kky, JiuBMingxDeailActivity.this.getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener, so any other click does
        // nothing.
        if (iv_back == v) {
            finish();
        }
    }
}
