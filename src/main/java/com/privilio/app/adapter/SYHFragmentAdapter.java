/*
 * Pages a replaceable list of BaseFragments through a FragmentStatePagerAdapter, with optional
 * titles. updatePager swaps the list and calls notifyDataSetChanged, which records the page count.
 * getItemPosition then reports each existing page as gone, so the pager rebuilds every page from
 * the new list.
 */
package com.privilio.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.privilio.jiujian.ui.fragment.BaseFragment;

import java.util.List;

public class SYHFragmentAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fm;
    private List<BaseFragment> fragmentList;
    private List<String > titleList;
    /**
     * Number of remaining getItemPosition calls that should answer POSITION_NONE after a refresh.
     */
    private int mChildCount =0;

    public SYHFragmentAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fm = fm;
        this.fragmentList = fragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the end of the title list, or a missing list, fall back to the default
        // title.
        if(titleList!=null && titleList.size() > position){
            return  titleList.get(position);
        } else {
            return super.getPageTitle(position);
        }
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public void updatePager(List<BaseFragment> fragmentList){
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }


    @Override
    public void notifyDataSetChanged() {
        // The count is taken before super runs, so the pager's following getItemPosition calls see
        // it; for example, 3 pages give 3 POSITION_NONE answers and then normal answers again.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    //刷新后让现有的每一页都重新创建一次
    @Override
    public int getItemPosition(Object object)   {
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();


    }

}
