/*
 * Hosts two child fragments in one container and flips between them with a two-tab header.
 * processLogic adds both children through the parent fragment manager and then selects the first
 * tab. switchFragment shows one child, hides the other, swaps the tab colours and scales the tab
 * labels. currentPage holds the selected tab: onClick reads it to ignore a tap on the current tab,
 * and the filter dialog reads it to choose which child reloads. An EventBus event either starts a
 * bouncing indicator or shows the filter button.
 */
package com.privilio.jiujian.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privilio.R;
import com.privilio.app.bean.socket.JiuingOpenEvent;
import com.privilio.app.dialog.ShaiXuanDialog;
import com.privilio.databinding.FragmentHomeBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment2<FragmentHomeBinding> implements View.OnClickListener {
    private NearbyFragment nearbyFragment;
    private ZaiHeJiuFragment zaiHeJiuFragment;
    /**
     * Set in processLogic. switchFragment reads it, so no tab switch can happen before
     * processLogic has run.
     */
    private FragmentManager fragmentManager;
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setListener() {
        binding.setOnClick(this);
        registerEventBus();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        fragmentManager = getParentFragmentManager();
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        if (nearbyFragment == null) {
            nearbyFragment = NearbyFragment.newInstance();
        }
        // Both children go into the same container under separate tags; visibility is then handled
        // by show and hide, not by replace.
        mTransaction.add(R.id.home_content, nearbyFragment, "JIU");
        if (zaiHeJiuFragment == null) {
            zaiHeJiuFragment = ZaiHeJiuFragment.newInstance();
        }
        mTransaction.add(R.id.home_content, zaiHeJiuFragment, "JIUJU");
        mTransaction.commit();
        binding.btnShaixuan.setVisibility(View.VISIBLE);
        // This second transaction is committed after the add above, so its show and hide act on
        // fragments already queued for adding. A zero duration makes the label scaling take effect
        // at once.
        switchFragment(0,0);
    }

    /**
     * 0 is the first tab and 1 the second. It starts at 0 to match the initial
     * switchFragment(0,0).
     */
    private int currentPage = 0;

    /**
     * Moves the indicator down 20 pixels and back over 2000 ms, restarting forever; nothing here
     * cancels it.
     */
    public void openIngAnim(){
        binding.ivOpening.setVisibility(View.VISIBLE);
        PropertyValuesHolder pvhY;
        pvhY = PropertyValuesHolder.ofFloat("translationY", 0f, 20f, 0f);
        ObjectAnimator mAnim = ObjectAnimator.ofPropertyValuesHolder(binding.ivOpening, pvhY);
        mAnim.setRepeatCount(ValueAnimator.INFINITE);
        mAnim.setRepeatMode(ValueAnimator.RESTART);
        mAnim.setDuration(2000);
        mAnim.start();
    }

    /**
     * Any dynamicID other than 0 or 1 leaves the views unchanged and commits an empty transaction.
     */
    public void switchFragment(int dynamicID,int time) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (dynamicID == 0) {
            binding.linJiuing.setVisibility(View.VISIBLE);
            binding.linJuhui.setVisibility(View.GONE);
            binding.tvJiuing.setTextColor(getResources().getColor(R.color.c_333333));
            binding.tvJuhui.setTextColor(getResources().getColor(R.color.c_999999));
            itemAmin1(binding.tvJuhui,time);
            itemAmin2(binding.tvJiuing,time);
            if (nearbyFragment != null) {
                transaction.show(nearbyFragment);
            }
            if (zaiHeJiuFragment != null) {
                transaction.hide(zaiHeJiuFragment);
            }
        } else if (dynamicID == 1) {
            binding.linJiuing.setVisibility(View.GONE);
            binding.linJuhui.setVisibility(View.VISIBLE);
            binding.tvJiuing.setTextColor(getResources().getColor(R.color.c_999999));
            binding.tvJuhui.setTextColor(getResources().getColor(R.color.c_333333));
            itemAmin1(binding.tvJiuing,time);
            itemAmin2(binding.tvJuhui,time);
            if (nearbyFragment != null) {
                transaction.hide(nearbyFragment);
            }
            if (zaiHeJiuFragment != null) {
                transaction.show(zaiHeJiuFragment);
            }
        }
        transaction.commit();
    }

    /**
     * Shrinks the view from 100% to 80% around an absolute pivot at 50,50 pixels; fillAfter keeps
     * it at 80% once the animation ends.
     */
    public void itemAmin1(View vx,int time) {
        Animation scaleAnimation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                Animation.ABSOLUTE, 50.0f, Animation.ABSOLUTE, 50.0f);
        scaleAnimation.setDuration(time);
        scaleAnimation.setFillAfter(true);
        vx.startAnimation(scaleAnimation);
    }

    /**
     * The reverse of itemAmin1: grows the view from 80% back to 100%. Together they shrink the
     * deselected label and enlarge the selected one.
     */
    public void itemAmin2(View vx,int time) {
        Animation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                Animation.ABSOLUTE, 50.0f, Animation.ABSOLUTE, 50.0f);
        scaleAnimation.setDuration(time);
        scaleAnimation.setFillAfter(true);
        vx.startAnimation(scaleAnimation);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.rl_jiuing){
            // Returning early on the current tab avoids replaying the label animations and
            // re-committing the same show and hide.
            if (currentPage == 0) {
                return;
            }
            switchFragment(0,200);
            currentPage = 0;
            binding.btnShaixuan.setVisibility(View.VISIBLE);

        }else if(v.getId() == R.id.rl_juhui){
            if (currentPage == 1) {
                return;
            }
            switchFragment(1,200);
            currentPage = 1;
            binding.btnShaixuan.setVisibility(View.GONE);
            // is_open is only called while the child is resumed, so a click before the child
            // reaches that state does nothing to it.
            if (zaiHeJiuFragment != null && zaiHeJiuFragment.isResumed()) {
                zaiHeJiuFragment.is_open();
            }

        }else if (v.getId() == R.id.btnShaixuan) {
            ShaiXuanDialog dialog = new ShaiXuanDialog();
            Bundle bundle = new Bundle();
            // The dialog receives the tab index under "type" so it can match its options to the
            // visible list.
            bundle.putInt("type", currentPage);
            dialog.setArguments(bundle);
            dialog.OkCallback(new ShaiXuanDialog.OkCallback() {
                @Override
                public void OkClicked() {
                    // currentPage is read when OK is tapped, not when the dialog opened, and the
                    // reload is skipped if the target child is not resumed.
                    if (currentPage == 0) {
                        if (nearbyFragment != null && nearbyFragment.isResumed()) {
                            nearbyFragment.fetchNearby();
                        }
                    } else {
                        if (zaiHeJiuFragment != null && zaiHeJiuFragment.isResumed()) {
                            zaiHeJiuFragment.get_list();
                        }
                    }
                }
            });
            dialog.show(getParentFragmentManager(), "sx");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JiuingOpenEvent event) {
        // Status 0 starts the indicator animation and status 1 shows the filter button; other
        // statuses are ignored. Status 1 shows the button even on the second tab, where onClick
        // had hidden it.
        if (event.getStatus() == 0) {
            openIngAnim();
        } else if (event.getStatus() == 1) {
            binding.btnShaixuan.setVisibility(View.VISIBLE);
        }
    }
}
