/*
 * Shows a two-tab screen where each tab is a MyPartyFragment built with its own tag string.
 * onCreate binds the views with ButterKnife, then initView wires the click listeners and builds
 * both fragments. Both fragments go into the same container through one FragmentAdapter, and they
 * are switched by tag. showUI keeps the tab labels, underlines and visible fragment in step, and
 * it selects the WOFABU tab at start.
 */
package com.privilio.jiujian.ui.activity.party;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilio.R;
import com.privilio.app.adapter.FragmentAdapter;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.fragment.MyPartyFragment;

public class MinePartyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.rl_wofabu)
    LinearLayout rl_wofabu;
    @BindView(R.id.tv_wofabu)
    TextView tv_wofabu;
    @BindView(R.id.lin_wofabu)
    View lin_wofabu;

    @BindView(R.id.rl_yicanyu)
    LinearLayout rl_yicanyu;
    @BindView(R.id.tv_yicanyu)
    TextView tv_yicanyu;
    @BindView(R.id.lin_yicanyu)
    View lin_yicanyu;

    FragmentAdapter fragmentAdapter;
    MyPartyFragment wofabuFragment;
    MyPartyFragment yicanjiaFragment;
    /**
     * These two tags are passed to each fragment's constructor and also used as the adapter's
     * lookup tags. They must stay distinct, because showUI picks a branch with equals.
     */
    public static final String WOFABU = "wofabuOU";
    public static final String YICANJIA = "FENGSI";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_party);
        // Binding must happen before initView, because initView reads the bound fields and would
        // otherwise hit null views.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tv_title.setText(R.string.wdjh);
        iv_back.setOnClickListener(this);
        rl_wofabu.setOnClickListener(this);
        rl_yicanyu.setOnClickListener(this);

        addFragment();
    }

    private void addFragment() {
        wofabuFragment = new MyPartyFragment(WOFABU);
        yicanjiaFragment = new MyPartyFragment(YICANJIA);
        fragmentAdapter = new FragmentAdapter(this);
        // Both fragments share the container R.id.content, so only setCurrentFragmentByTag decides
        // which one is visible.
        fragmentAdapter.addFragment(R.id.content, wofabuFragment, WOFABU);
        fragmentAdapter.addFragment(R.id.content, yicanjiaFragment, YICANJIA);
        fragmentAdapter.commit();
        // Runs after commit so the adapter already knows both tags when the first tab is selected.
        showUI(WOFABU);
    }

    private void showUI(String tag) {
        // Both tabs are first reset to grey with hidden underlines, so only the matched tab ends
        // up highlighted. A tag matching neither constant leaves both tabs grey and the current
        // fragment unchanged.
        tv_wofabu.setTextColor(getResources().getColor(R.color.c_999999));
        lin_wofabu.setVisibility(View.GONE);
        tv_yicanyu.setTextColor(getResources().getColor(R.color.c_999999));
        lin_yicanyu.setVisibility(View.GONE);
        if (tag.equals(WOFABU)) {
            fragmentAdapter.setCurrentFragmentByTag(WOFABU);

            tv_wofabu.setTextColor(getResources().getColor(R.color.c_333333));
            lin_wofabu.setVisibility(View.VISIBLE);
        } else if (tag.equals(YICANJIA)) {
            fragmentAdapter.setCurrentFragmentByTag(YICANJIA);

            tv_yicanyu.setTextColor(getResources().getColor(R.color.c_333333));
            lin_yicanyu.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity against the bound fields, so only these three views
        // react.
        if (v == iv_back) {
            finish();
        } else if (v == rl_wofabu) {
            showUI(WOFABU);
        } else if (v == rl_yicanyu) {
            showUI(YICANJIA);
        }
    }

    @Override
    protected BasePresenter createPresent() {
        // This screen uses no presenter.
        return null;
    }
}
