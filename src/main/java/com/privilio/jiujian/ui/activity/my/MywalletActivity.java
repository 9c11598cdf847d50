/*
 * A wallet screen with two tabs whose fragments share the mywallet_content container through
 * FragmentAdapter. A tap on either tab calls showUI, which switches fragments by tag, moves the
 * indicator, recolors the labels and asks the shown fragment to load its data. index remembers the
 * current tab, so the detail link opens the matching detail activity and logs a MobclickAgent
 * event. onResume and onPause mark page start and end for tracking.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilio.R;
import com.privilio.app.adapter.FragmentAdapter;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.fragment.JiuBFragment;
import com.privilio.jiujian.ui.fragment.ShouYFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

//我的钱包
public class MywalletActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_mx)
    TextView tv_mx;
    @BindView(R.id.ll_jiub)
    LinearLayout ll_jiub;
    @BindView(R.id.ll_shouy)
    LinearLayout ll_shouy;
    @BindView(R.id.tv_jiub)
    TextView tv_jiub;
    @BindView(R.id.tv_shouy)
    TextView tv_shouy;
    @BindView(R.id.v_jiub)
    View v_jiub;
    @BindView(R.id.v_shouy)
    View v_shouy;
    private FragmentAdapter adapter;

    /**
     * These tags must match the ones that setCurrentFragmentByTag uses in showUI, or switching
     * finds no fragment.
     */
    private String JIUBTAG = "JIUBTAG";
    private String SHOUYITAG = "SHOUYITAG";
    private ArrayList<Fragment> fragmentsMsg;
    ShouYFragment shouYFragment;
    JiuBFragment jiuBFragment;
    /**
     * Holds 0 for the first tab and 1 for the second; the tv_mx click reads it.
     */
    int index;//当前位置
    @Override
    protected BasePresenter createPresent() {
        return null;
    }//定义业务类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywallet);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        iv_back.setOnClickListener(this);
        ll_jiub.setOnClickListener(this);
        ll_shouy.setOnClickListener(this);
        tv_mx.setOnClickListener(this);
        fragmentsMsg = new ArrayList<>();
        jiuBFragment=new JiuBFragment();
        shouYFragment=new ShouYFragment();
        fragmentsMsg.add(jiuBFragment);
        fragmentsMsg.add(shouYFragment);
        // Both fragments are added to one container and committed once, before showUI switches
        // between them by tag.
        adapter = new FragmentAdapter(this);
        adapter.addFragment(R.id.mywallet_content, jiuBFragment, JIUBTAG);
        adapter.addFragment(R.id.mywallet_content, shouYFragment, SHOUYITAG);
        adapter.commit();
        showUI(0);
    }
    /**
     * A position of 0 shows the first tab, and any other value shows the second.
     */
    public void showUI(int postion) {
        index=postion;
        if (postion == 0) {
            adapter.setCurrentFragmentByTag(JIUBTAG);
            v_jiub.setVisibility(View.VISIBLE);
            v_shouy.setVisibility(View.GONE);
            tv_jiub.setTextColor(getResources().getColor(R.color.c_333333));
            tv_shouy.setTextColor(getResources().getColor(R.color.c_888888));
            // setUpData runs each time the tab is shown, including on start-up and on a repeat tap
            // of the current tab.
            jiuBFragment.setUpData();
        } else{
            adapter.setCurrentFragmentByTag(SHOUYITAG);
            v_jiub.setVisibility(View.GONE);
            v_shouy.setVisibility(View.VISIBLE);
            tv_jiub.setTextColor(getResources().getColor(R.color.c_888888));
            tv_shouy.setTextColor(getResources().getColor(R.color.c_333333));
            shouYFragment.setUpData();
        }

    }

    public void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        } else if (v == ll_jiub) {
            showUI(0);
        } else if (v == ll_shouy) {
            showUI(1);
        }else if(v == tv_mx){
            // The detail screen and the logged event value both follow the current tab.
            if(index==0){//酒币明细
                startActivity(new Intent(this,JiuBMingxActivity.class));
                //用户友盟埋点：User用户埋点(行为)
                Map<String,Object> map=new HashMap<>();
                map.put("wallet_click","酒币明细");
                MobclickAgent.onEventObject(this, "User_wallet_click", map);
            }else if(index==1){
                startActivity(new Intent(this,ShouYMingxActivity.class));
                //用户友盟埋点：User用户埋点(行为)
                Map<String,Object> map=new HashMap<>();
                map.put("wallet_click","收益明细");
                MobclickAgent.onEventObject(this, "User_wallet_click", map);
            }

        }
    }

    //跟踪页面到进入页面
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MywalletActivity");
    }

    //跟踪页面离开页面
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MywalletActivity");
    }
}
