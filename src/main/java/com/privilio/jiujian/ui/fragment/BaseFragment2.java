package com.privilio.jiujian.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.jiujian.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment2<VDB extends ViewDataBinding> extends Fragment {
    protected VDB binding; //控件绑定对象
    protected View mContentView; //根布局

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once per instance, so setListener and processLogic run only once. On
        // later calls the cached root is detached from its old parent, because a view with a
        // parent cannot be added again.
        if (mContentView == null) {
            binding = DataBindingUtil.inflate(inflater, getContentViewId(), null, false);
            // Bindings follow the fragment's lifecycle, which outlives the reused view.
            binding.setLifecycleOwner(this); //设置生命周期
            mContentView = binding.getRoot();
            setListener();
            processLogic(savedInstanceState);
        } else {
            ViewGroup group = (ViewGroup) mContentView.getParent();
            if (group != null) {
                group.removeView(mContentView);
            }
        }
        return mContentView;
    }

    /**
     * 绑定布局layout文件
     *
     * @return int 布局id
     */
    protected abstract int getContentViewId();

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 初始化配置
     *
     * @param savedInstanceState 参数
     */
    protected abstract void processLogic(Bundle savedInstanceState);

    public static void startActivityNoFinsh(Context baseActivity, Class aClass) {
        baseActivity.startActivity(new Intent(baseActivity, aClass));
    }

    public static void startActivity(BaseActivity baseActivity, Class aClass) {
        baseActivity.startActivity(new Intent(baseActivity, aClass));
        baseActivity.finish();
    }

    /**
     * 注册EventBus(未注册时)
     */
    public void registerEventBus() {
        // This guard makes repeated calls harmless, since EventBus throws on double registration.
        // The base class never registers by itself.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 取消注册EventBus(已注册时)
     */
    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy only when registered lets subclasses skip registration
        // entirely.
        unRegisterEventBus();
    }

    public static void sendEventMessage(SYHBaseEvent event) {
        EventBus.getDefault().post(event);
    }


}
