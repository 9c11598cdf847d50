/*
 * Base activity for data-binding screens: onCreate inflates the layout named by getContentViewId
 * into binding, makes the activity its lifecycle owner, then calls setListener and processLogic in
 * that order, so both hooks can use binding. Unlike BaseActivity it registers for EventBus only
 * when a subclass calls registerEventBus, and onDestroy unregisters it and removes it from the
 * shared activity list.
 */
package com.privilio.jiujian.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.utils.ActivityManagerTool;
import com.privilio.app.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity2<VDB extends ViewDataBinding> extends AppCompatActivity {
    /**
     * ViewDataBinding
     */
    protected VDB binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.with(this).init();
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        // 设置 Lifecycle 拥有者
        binding.setLifecycleOwner(this);
        ActivityManagerTool.getActivityManager().add(this);
        setListener();
        processLogic();
    }

    /**
     * 获取ContentViewID
     *
     * @return ContentViewID
     */
    protected abstract int getContentViewId();

    /**
     * 设置监听
     */
    protected abstract void setListener();

    /**
     * 事件处理
     */
    protected abstract void processLogic();

    public void registerEventBus() {
        // The isRegistered check makes repeated calls harmless; EventBus still rejects a
        // subscriber class that declares no @Subscribe method.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void unRegisterEventBus() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    public static void sendEventMessage(SYHBaseEvent event) {
        EventBus.getDefault().post(event);
    }
    public static void startActivityNoFinsh(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);

    }

    public static void startActivityAndFinish(BaseActivity2 current, Class<?> target) {
        current.startActivity(new Intent(current, target));
        current.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering is skipped when registerEventBus was never called.
        unRegisterEventBus();
        ActivityManagerTool.getActivityManager().removeActivity(this);
    }
}
