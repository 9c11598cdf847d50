/*
 * Contacts screen with four tabs over a ViewPager2, each tab showing a Txlfragment of a given list
 * type. The intent's "type" extra, read in setListener, picks the starting tab in processLogic. A
 * page-change callback restyles the custom tab text views, TabLayoutMediator builds those views
 * from titleList, and MyPagerAdapter creates the fragment for each position.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.privilio.R;
import com.privilio.databinding.ActivityTxlBinding;
import com.privilio.jiujian.base.BaseActivity2;
import com.privilio.jiujian.ui.fragment.Txlfragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public class TxlActivity extends BaseActivity2<ActivityTxlBinding> implements View.OnClickListener {
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    /**
     * Tab titles in page order; their count also fixes the pager's page count.
     */
    private String[] titleList = {"好友", "关注", "粉丝","群聊"};
    private int type;
    @Override
    protected int getContentViewId(){
        return R.layout.activity_txl;
    }

    @Override
    protected void setListener(){
        binding.setOnClick(this);
        // Starting tab index, default 0; it is used only later, in initTabLayout.
        type=getIntent().getIntExtra("type",0);
    }

    @Override
    protected void processLogic(){
        initTabLayout();
    }

    private void initTabLayout() {
        mFragments.add(Txlfragment.newInstance(2));
        mFragments.add(Txlfragment.newInstance(0));
        mFragments.add(Txlfragment.newInstance(1));
        mFragments.add(Txlfragment.newInstance(3));
        // Keeps one page on each side of the current one alive beside the visible page.
        binding.mainVp.setOffscreenPageLimit(1);
        binding.mainVp.setAdapter(new MyPagerAdapter(getSupportFragmentManager(),getLifecycle()));
        binding.mainVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int count=binding.mainTl.getTabCount();
                // Only the selected tab is 16sp and dark; all the others are 14sp and grey, and
                // every tab stays bold.
                for (int i=0;i<count;i++){
                    TabLayout.Tab tabAt = binding.mainTl.getTabAt(i);
                    TextView tvTitle = (TextView) tabAt.getCustomView();
                    if(tabAt.getPosition()==position){
                        tvTitle.setTextSize(16);
                        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
                        tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }else {
                        tvTitle.setTextSize(14);
                        tvTitle.setTextColor(getResources().getColor(R.color.color_999999));
                        tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                    }
                }
            }
        });
        // Each tab gets a plain centered TextView as its custom view, which is what the page
        // callback above casts getCustomView() to.
        new TabLayoutMediator(binding.mainTl, binding.mainVp, new TabLayoutMediator.TabConfigurationStrategy() {
            @SuppressLint("ResourceType")
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, final int position) {
                TextView tvTitle = new TextView(TxlActivity.this);
                tvTitle.setText(titleList[position]);
                tvTitle.setGravity(Gravity.CENTER);
                tab.setCustomView(tvTitle);
            }
        }).attach();
        // Opens on the tab from the intent; 2, for example, selects the third title and its
        // fragment of type 1.
        binding.mainVp.setCurrentItem(type);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    private class MyPagerAdapter extends FragmentStateAdapter {
        public MyPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Maps page position to fragment type: 0→2, 1→0, 2→1, 3→3, so the first tab loads type
            // 2.
            return Txlfragment.newInstance(new int[]{2, 0, 1, 3}[position]);
        }

        @Override
        public int getItemCount() {
            // Four pages, one per entry in titleList.
            return titleList.length;
        }
    }
}
