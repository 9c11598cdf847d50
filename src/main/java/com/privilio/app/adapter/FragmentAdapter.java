/*
 * Switches fragments inside one activity by showing and hiding them instead of replacing them.
 * addFragment queues each fragment, hidden, into one pending transaction that commit() must then
 * run. After that, every setCurrentFragmentByTag call opens a new transaction. It hides every
 * other registered fragment and shows the chosen one. The map keeps the order in which fragments
 * were added.
 */
package com.privilio.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privilio.jiujian.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class FragmentAdapter {

    /**
     * Keyed by tag; adding a second fragment under the same tag replaces the earlier map entry.
     */
    private Map<String, Fragment> fragmentMap = new LinkedHashMap<String, Fragment>();
    private FragmentManager fragmentManager;
    private FragmentActivity mActivity;
    private FragmentTransaction mFragmentTransaction;

    public FragmentAdapter(BaseActivity activity) {
        mActivity = activity;
        initFirstFragment();
    }
    /**
     * Calling this again starts a new transaction, and adds queued on the earlier one are then not
     * committed by commit().
     */
    public void initFirstFragment() {
        fragmentManager = mActivity.getSupportFragmentManager();
        mFragmentTransaction = fragmentManager.beginTransaction();
    }

    /**
     * 显示指定tag的fragment，隐藏其余fragment
     */
    public void setCurrentFragmentByTag(String tag) {
        // A null tag does nothing, so the current fragment stays visible.
        if (null != tag) {
            mFragmentTransaction = fragmentManager.beginTransaction();
            for (String key : fragmentMap.keySet()) {
                if (!key.equals(tag)) {
                    mFragmentTransaction.hide(fragmentMap.get(key));
                }
            }
            // commitAllowingStateLoss lets a switch happen after the activity has saved its state
            // without throwing, but that switch may be lost when the state is restored.
            mFragmentTransaction.show(fragmentMap.get(tag)).commitAllowingStateLoss();
        }
    }

    /**
     * Must be called before commit(). Hiding the fragment in the same transaction keeps it from
     * showing until it is selected by tag.
     */
    public void addFragment(int layoutId, Fragment fragment, String tag) {
        mFragmentTransaction.add(layoutId, fragment, tag);  //将fragment添加到一个放置的view中
        fragmentMap.put(tag, fragment);
        mFragmentTransaction.hide(fragment);
    }

    public void commit() {
        mFragmentTransaction.commit();
    }

}
