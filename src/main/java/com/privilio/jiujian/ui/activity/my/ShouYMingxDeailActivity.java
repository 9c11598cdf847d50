/*
 * Shows the details of one earnings entry handed over in the intent. onCreate inflates the layout,
 * binds the views, then runs initView and initData in that order. initData fills the amount, wlang
 * and time from the intent object and picks a branch on the remark text. A "text-" remark is shown
 * locally; any other remark goes to get_remark, whose callback fills the Finfo and Ginfo rows from
 * the server reply. A remark stored in the local NickNameDao table overrides the server's
 * nickname. The shared empty-state view is switched on or off from the reply.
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
import com.privilio.app.bean.MLogGetData;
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

public class ShouYMingxDeailActivity extends BaseActivity implements View.OnClickListener{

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
    @BindView(R.id.tv_lwjz_val)
    TextView tv_lwjz_val;
    @BindView(R.id.tv_jsbl_val)
    TextView tv_jsbl_val;
    @BindView(R.id.tv_beizhu_val)
    TextView tv_beizhu_val;
    @BindView(R.id.tv_time_val)
    TextView tv_time_val;

    /**
     * These rows are only ever switched to VISIBLE here, once their value has been filled in.
     */
    @BindView(R.id.rl_hdz)
    RelativeLayout rl_hdz;
    @BindView(R.id.rl_lwmc)
    RelativeLayout rl_lwmc;
    @BindView(R.id.rl_lwjz)
    RelativeLayout rl_lwjz;
    @BindView(R.id.rl_beizhu)
    RelativeLayout rl_beizhu;
    @BindView(R.id.rl_jsbl)
    RelativeLayout rl_jsbl;

    @BindView(R.id.iv_lwjz)
    ImageView iv_lwjz;

    /**
     * Returns no presenter; the one request this screen makes goes straight through HttpUtil in
     * get_remark.
     */
    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouy_deail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back.setOnClickListener(this);
        tv_title.setText(R.string.xiangq);
    }

    public void initData() {
        // The starting intent must carry a DataDeail under "remark", because every field below is
        // read from it without a null check.
        MLogGetData.DataDeail dataDeail= (MLogGetData.DataDeail) getIntent().getSerializableExtra("remark");
        // "text-" remarks carry a plain note; anything else is resolved on the server
        if (dataDeail.getRemark().indexOf("text-")!=-1){
            rl_beizhu.setVisibility(View.VISIBLE);
            // replace drops every "text-" in the string, so a remark of "text-late fee" shows as
            // "late fee".
            tv_beizhu_val.setText(dataDeail.getRemark().replace("text-",""));
        }else {
            // A "glog-" remark swaps the icon and shows the ratio row, e.g. a ratio of 15 displays
            // "15%", and it still falls through to the server lookup.
            if (dataDeail.getRemark().indexOf("glog-")!=-1){
                iv_lwjz.setImageResource(R.drawable.shouyi_lanz);
                tv_jsbl_val.setText(dataDeail.getRatio()+ "%");
                rl_jsbl.setVisibility(View.VISIBLE);
            }
            get_remark(dataDeail.getRemark());
        }
        // minus 0 gives a "+" prefix and 1 a "-" prefix, so num 20 with minus 1 shows "-20"
        // followed by the suffix; any other minus value leaves the layout's text unchanged.
        if (dataDeail.getMinus()==0){
            tv_jiubi.setText("+" + dataDeail.getNum()+"收益");
        }else if(dataDeail.getMinus()==1){
            tv_jiubi.setText("-" + dataDeail.getNum()+"收益");
        }
        tv_wlang.setText(dataDeail.getWlang());
        // The time is in seconds and becomes milliseconds here; the long literal keeps the product
        // in long arithmetic, because 3,000,000 s × 1000 already exceeds Integer.MAX_VALUE.
        tv_time_val.setText(DateUtils.getDateToStringDesToS2(dataDeail.getTime()*1000L));
    }

    /**
     * Posts the remark with the user's id and sn, page 0 and pagesize 1000. Views change only when
     * the reply parses and ok is 1; any other reply leaves the screen as initData left it.
     */
    private void get_remark(String remark){
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("mod","Mlog");
        stringHashMap.put("act","get_remark");
        stringHashMap.put("remark",remark);
        stringHashMap.put("uid", UserDataUtils.getUserId());
        stringHashMap.put("sn", UserDataUtils.getUserSn());
        stringHashMap.put("page","0" );
        stringHashMap.put("pagesize","1000" );
        HttpUtil.postHttp(stringHashMap, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String content) {
                LogJsonUtils.printJson("get_remark", content, "");
                GetRemarkData loginData = GsonUtils.parseJson(content, GetRemarkData.class);
                if (loginData!=null&&loginData.getOk()==1){
                    if (loginData.getData()==null){
                        setEmpty(true,R.mipmap.kky,getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8),false);
                        return;
                    }
                   if (loginData.getData().getFinfo()!=null){
                       // Integer.parseInt needs the stored user id to be numeric. The query is
                       // keyed on the current user and the Finfo id, and a remark saved for that
                       // pair is shown in place of unick.
                       NickNameDao  nickNameDao= MyApplication.daoSession.queryBuilder(NickNameDao.class)
                               .where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),NickNameDaoDao.Properties.Fid.eq(loginData.getData().getFinfo().get_id())).build().unique();
                       if (nickNameDao!=null){
                           tv_hdz_val.setText(nickNameDao.getRemark());
                       }else {
                           tv_hdz_val.setText(loginData.getData().getFinfo().getUnick());
                       }

                   }
                    // rl_hdz is shown for any reply with data, whether or not Finfo was present to
                    // fill its value.
                    rl_hdz.setVisibility(View.VISIBLE);
                   if (loginData.getData().getGinfo()!=null){
                       tv_lwmc_val.setText(loginData.getData().getGinfo().getGname());
                       rl_lwmc.setVisibility(View.VISIBLE);
                       // Appending "" makes the argument a String whatever getCoupon returns, so
                       // setText shows it as text.
                       tv_lwjz_val.setText(loginData.getData().getGinfo().getCoupon()+"");
                       rl_lwjz.setVisibility(View.VISIBLE);
                   }

                    setEmpty(false,R.mipmap.kky,getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8),false);
                }

            }

            @Override
            public void onFailure(ApiException exception) {
                LogJsonUtils.printJson("Relationget", exception.getMessage(), "");
                // On a failed request the empty state is shown; the amount, wlang and time from
                // initData stay on screen.
                setEmpty(true,R.mipmap.kky,getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8),false);
            }
        });
    }

    @Override
    public void onClick(View v) {
       // Only the back icon has this listener, so every other click does nothing.
       if (v==iv_back){
           finish();
       }
    }
}
