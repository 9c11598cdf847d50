/*
 * Shows a full-screen pager over a list of media paths passed in the launching Intent. onCreate
 * reads the extras, then initViewPager builds one fragment per path: a VideoFragment for a path
 * containing "mp4" and an ImgeFragment otherwise. A page-change listener updates the "n/total"
 * counter and tells every fragment the new position. Back closes the screen with no transition
 * animation.
 */
package com.privilio.app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.privilio.R;
import com.privilio.app.adapter.SYHFragmentAdapter;
import com.privilio.app.chat.view.MyViewPager;
import com.privilio.app.fragment.ImgeFragment;
import com.privilio.app.fragment.VideoFragment;
import com.privilio.app.utils.StatusBarUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FullImageActivity extends BaseActivity {

    private MyViewPager vp_pictrue;
    private ArrayList<String> data;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private int fid;
    private TextView tv_bottom;
    private int curentPosion;
    private boolean isShow;
    private int openType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        Intent intent = getIntent();
        // Missing extras fall back to 0 or false, but "data" has no fallback, so the caller must
        // pass that list for initViewPager's data.size() calls to work.
        fid = intent.getIntExtra("fid", 0);
        data = intent.getStringArrayListExtra("data");
        curentPosion = intent.getIntExtra("curentPosion", 0);
        isShow = intent.getBooleanExtra("isShow", false);
        openType = intent.getIntExtra("openType", 0);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.black);
        initViewPager();
    }

    private void initViewPager() {
        vp_pictrue = findViewById(R.id.vp_pictrue);
        tv_bottom = findViewById(R.id.tv_bottom);
        if (isShow) {
            tv_bottom.setVisibility(View.VISIBLE);
        } else {
            tv_bottom.setVisibility(View.GONE);
        }
        // The counter is 1-based: curentPosion 2 in a list of 5 shows "3/5".
        tv_bottom.setText((curentPosion + 1) + "/" + data.size());
        for (int i = 0; i < data.size(); i++) {
            // This is a substring match anywhere in the path, so any path containing "mp4" gets a
            // video page.
            if (data.get(i).contains("mp4")) {
                VideoFragment videoFragment = new VideoFragment();
                Bundle args = new Bundle();
                args.putInt("fid", fid);
                args.putInt("position", i);
                // Video pages receive their own index and the starting index; image pages receive
                // only openType and the path.
                args.putInt("curentPosion", curentPosion);
                args.putString("videoPath", data.get(i));
                videoFragment.setArguments(args);
                fragmentList.add(videoFragment);
            } else {
                ImgeFragment imgeFragment = ImgeFragment.newInstance(openType, data.get(i));
                fragmentList.add(imgeFragment);
            }
        }

        // With the limit equal to the page count, every fragment stays created, so
        // setCurrentFragment reaches all of them.
        vp_pictrue.setOffscreenPageLimit(fragmentList.size());
        vp_pictrue.setAdapter(new SYHFragmentAdapter(getSupportFragmentManager(), fragmentList));
        vp_pictrue.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tv_bottom.setText((position + 1) + "/" + data.size());
                for (int i = 0; i < fragmentList.size(); i++) {
                    // Every fragment is told, not just the selected one, so each learns the new
                    // position.
                    fragmentList.get(i).setCurrentFragment(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This runs after the listener is attached; for start position 0 the pager is already on
        // page 0, and the counter text set above covers it.
        vp_pictrue.setCurrentItem(curentPosion);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Passing 0, 0 removes the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }
}
