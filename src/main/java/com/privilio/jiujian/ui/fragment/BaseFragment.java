package com.privilio.jiujian.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privilio.R;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.chat.fragment.ChatFunctionFragment;
import com.privilio.app.utils.EBTools;
import com.privilio.jiujian.base.BaseActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends DialogFragment {
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    public final String TAG = getClass().toString();
    public View viewGroup;
    public BaseActivity parent;
    //fragment 变化
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Map<String,Fragment> fragmentMap=new LinkedHashMap<>();
    private String currentTag;
    private String preFragmentTag;//缓存上个tag
    protected ChatFunctionFragment.FunctionListener functionListener;
    protected boolean isVisible;
    public boolean isLoaded = true;


    //检查权限
    public void checkAppPermissions(List<String> permissions, int req_code) {
        EBTools.checkPermissionAbove23(getActivity(), permissions, req_code);
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When clearFragmentsTag() returns true, the saved child-fragment state is dropped before
        // super.onCreate reads it, so child fragments are not restored and recreated after process
        // death. Subclasses return false to keep them.
        if (savedInstanceState != null && clearFragmentsTag()) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        // This registration is paired with unRegisterEventBus in onDestroy. EventBus throws if the
        // same object registers twice, and mainEvent supplies the @Subscribe method it requires.
        registerEventBus();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
    }


    /**
     * 清除保存的Fragment状态
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is removed only after super has written it, so the saved bundle never carries
        // child-fragment state while clearFragmentsTag() is true.
        if (outState != null && clearFragmentsTag()) {
            outState.remove("android:support:fragments");
        }
    }
    /**
     * fragment内部顶层View
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, int layoutId) {
        viewGroup = inflater.inflate(layoutId, container, false);
        return viewGroup;
    }
    public static void startActivity(BaseActivity baseActivity, Class aClass) {
        baseActivity.startActivity(new Intent(baseActivity, aClass));
        baseActivity.finish();
    }
    public static void startActivityNoFinsh(Context baseActivity, Class aClass) {
        baseActivity.startActivity(new Intent(baseActivity, aClass));
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This cast assumes every host is a BaseActivity; any other host throws ClassCastException
        // here.
        parent = (BaseActivity) getActivity();
        // This must run before setUpViews so that subclasses can call addFragment there against an
        // open transaction.
        initFragment();
        setUpViews();
        setUpData();
    }
    private void initFragment() {
        fragmentManager=getChildFragmentManager();
        fragmentTransaction=fragmentManager.beginTransaction();

    }

    /**
     * The added fragment starts hidden, and the map keeps insertion order. A repeated tag replaces
     * the earlier map entry. Call commit() afterwards, and only after onViewCreated has opened the
     * transaction.
     */
    public void addFragment(int parent, Fragment mFragment,String tag){
        fragmentTransaction.add(parent,mFragment,tag);
        fragmentMap.put(tag,mFragment);
        fragmentTransaction.hide(mFragment);
    }

    public void setCurrentFragmentByTag(String tag) {
        if (tag != null) {
            preFragmentTag=currentTag;
            currentTag = tag;
            // The field is replaced by a new transaction, so any addFragment calls not yet
            // committed are lost. commitAllowingStateLoss lets switching succeed even after the
            // state has been saved.
            fragmentTransaction = fragmentManager.beginTransaction();
            //隐藏除当前tag外的所有fragment；
            for (String n : fragmentMap.keySet()) {
                if(!n.equals(tag))
                fragmentTransaction.hide(fragmentMap.get(n));
            }
            // The tag must have been passed to addFragment; otherwise the map returns null for it.
            fragmentTransaction.show(fragmentMap.get(tag))
                    .commitAllowingStateLoss();
        }
    }

    public void setCurrentFragment(int index) {

    }

    /**
     * A transaction can be committed only once. Committing after the state is saved throws
     * IllegalStateException.
     */
    public void commit() {
        fragmentTransaction.commit();
    }

    public String getCurrentTag() {
        return this.currentTag;
    }

    /**
     * This returns null until the layoutId overload of onCreateView has set viewGroup. The cast is
     * unchecked, so a wrong T fails at the caller.
     */
    public <T extends View> T findViewById(int id) {
        if (viewGroup != null) {
            return (T) viewGroup.findViewById(id);
        } else {
            return null;
        }
    }

    public void setUpViews() {

    }


    public void setUpData() {

    }


    public void onRefreshAgain() {
    }

    public void refreshData() {
    }

    public void onResume() {
        super.onResume();
    }



    public void onPause() {
        super.onPause();
    }

    /**
     * This does nothing when the layout has no emptyView. If emptyView exists, emptyText,
     * emptyIcon and tv_refresh must exist too. A null messg keeps the current text, and icon must
     * be a valid drawable id.
     */
    public void setEmpty(boolean state, int icon, String messg, int color, boolean isNet) {
        final View emptyView = findViewById(R.id.emptyView);

        if (emptyView != null) {
            emptyView.setVisibility(state ? View.VISIBLE : View.GONE);
            TextView tx = findViewById(R.id.emptyText);
            tx.setTextColor(color);
            if (messg != null) tx.setText(messg);
            ImageView img = findViewById(R.id.emptyIcon);
            img.setImageResource(icon);

            //尝试重新加载
            final TextView tvRefresh = findViewById(R.id.tv_refresh);
            if (isNet) {
                tvRefresh.setVisibility(View.VISIBLE);
                tvRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefreshAgain();
                    }
                });
            } else {
                tvRefresh.setVisibility(View.GONE);
            }

        }
    }

    public void setEmpty(boolean state, int icon, String messg, int color, boolean isNet,String refreshText) {
        final View emptyView = findViewById(R.id.emptyView);
        if (emptyView != null) {
            emptyView.setVisibility(state ? View.VISIBLE : View.GONE);
            TextView tx = findViewById(R.id.emptyText);
            tx.setTextColor(color);
            if (messg != null) tx.setText(messg);
            ImageView img = findViewById(R.id.emptyIcon);
            img.setImageResource(icon);

            //尝试重新加载
            final TextView tvRefresh = findViewById(R.id.tv_refresh);
            // The label is set even when the refresh button ends up hidden.
            tvRefresh.setText(refreshText);
            if (isNet) {
                tvRefresh.setVisibility(View.VISIBLE);
                tvRefresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefreshAgain();
                    }
                });
            } else {
                tvRefresh.setVisibility(View.GONE);
            }
        }
    }
    /**
     * This hook is read in both onCreate and onSaveInstanceState; the default clears the saved
     * fragments.
     */
    protected boolean clearFragmentsTag() {
        return true;
    }

    public void onMainEvent(SYHBaseEvent baseEvent) {

    }

    public void onMessage(String msg) {

    }

    public void registerEventBus() {
        EventBus.getDefault().register(BaseFragment.this);
    }

    //取消注册
    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(BaseFragment.this);
    }

    /**
     * 通过EventBus发送消息
     */
    public void sendEventMessage(SYHBaseEvent message) {
        EventBus.getDefault().post(message);
    }

    /**
     * 订阅事件，在主线程回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(SYHBaseEvent event) {
        onMainEvent(event);
    }





}
