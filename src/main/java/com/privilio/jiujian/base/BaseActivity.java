/*
 * Base activity that ties a presenter, the default EventBus, a loading dialog and a tag-keyed
 * fragment switcher into the activity lifecycle. onCreate attaches the presenter and registers for
 * events, and onDestroy detaches the presenter before the platform teardown and then unregisters.
 * setContentView must run before any fragment call, because it opens the transaction that
 * addFragment fills and commit publishes. Events reach subclasses through the overridable
 * onMainEvent and onMessage hooks, and onPause resets the push counter each time a screen leaves
 * the foreground.
 */
package com.privilio.jiujian.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privilio.R;
import com.privilio.app.bean.socket.MessageCmdData;
import com.privilio.app.bean.socket.PushData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.jpush.PushMessageReceiver;
import com.privilio.app.utils.ActivityManagerTool;
import com.privilio.app.utils.AppShortCutUtil;
import com.privilio.app.utils.EBTools;
import com.privilio.app.utils.GlideUtil;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.KeybordUtils;
import com.privilio.app.utils.LoadingDialog;
import com.privilio.app.utils.StatusBarUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses must implement T themselves, because onCreate casts this to T when attaching the
 * presenter.
 */
public abstract class BaseActivity<T extends IBaseView, V extends BasePresenter<T>> extends BaseAddToApplicationActivity implements IBaseView {
    protected V mPresenter;
    private LoadingDialog loadingDialog;

    protected abstract V createPresent();

    public void onRefreshAgain() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null return from createPresent leaves mPresenter unset, for screens without a
        // presenter.
        if (createPresent() != null) {
            mPresenter = createPresent();
            mPresenter.attachView((T) this);
        }
        StatusBarUtils.with(this).init();
        // Paired with unRegisterEventBus in onDestroy; because mainEvent is sticky, the latest
        // sticky SYHBaseEvent is delivered as soon as this call runs.
        registerEventBus();

        ActivityManagerTool.getActivityManager().add(this);
        GlideUtil.init(this, R.drawable.pic_bg, R.drawable.pic_bg);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Opening the first transaction here is what lets addFragment work, so fragments can only
        // be added after a layout is set.
        initFragment();
        setUpViews();
        setUpData();
    }

    @Override
    protected void onDestroy() {
        if (createPresent() != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
        unRegisterEventBus();
        ActivityManagerTool.getActivityManager().removeActivity(this);

    }

    private void setUpViews() {

    }

    private void setUpData() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a finger-down is checked, so a drag that starts inside the input field keeps the
        // keyboard open.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true when the focused view is an EditText and the touch lies outside its bounds.
     * Example: a field at (100, 200) sized 300 by 50 spans x 100 to 400 and y 200 to 250, so a
     * touch at (50, 220) hides the keyboard while (150, 220) keeps it; comparisons are strict, so
     * exactly x = 100 counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showLoading(String msg) {
        loadingDialog = LoadingDialog.getInstance(this);
        if (!isFinishing()) {
            loadingDialog.show(msg);
        }
    }


    public void hiddenLoading() {
        // Calling this before any showLoading does nothing, since the dialog field is only set
        // there.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Map<String, Fragment> fragmentMap= new LinkedHashMap<>();
    private String preFragmentTag;
    private String currentTag;
    private void initFragment(){
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    /**
     * Each fragment is added hidden to the pending transaction and only takes effect once commit
     * is called; setCurrentFragmentByTag opens a fresh transaction, so commit must come first. A
     * repeated tag replaces the earlier map entry.
     */
    public void addFragment(int layout,Fragment fragment,String tag){
        fragmentTransaction.add(layout,fragment,tag);
        fragmentMap.put(tag,fragment);
        fragmentTransaction.hide(fragment);
    }

    /**
     * A null tag changes nothing. Otherwise the previous tag is kept in preFragmentTag, and every
     * other registered fragment is hidden and the chosen one shown in one new transaction; the tag
     * must have been registered through addFragment.
     */
    public void setCurrentFragmentByTag(String tag){
        if(tag!=null){
            preFragmentTag = currentTag;
            currentTag =tag;
            fragmentTransaction = fragmentManager.beginTransaction();
            for(Object object:fragmentMap.keySet()){
                String key=(String)object;
                if(!key.equals(tag)){
                    fragmentTransaction.hide(fragmentMap.get(key));
                }
            }
            // Allowing state loss lets the switch run even after the activity state has been
            // saved, at the cost of the change being lost if the activity is recreated.
            fragmentTransaction.show(fragmentMap.get(tag)).commitAllowingStateLoss();
        }
    }

    public void commit() {
        fragmentTransaction.commitAllowingStateLoss();
    }

    public String getCurrentTag(){
        return currentTag;
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void unRegisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public static void sendEventMessage(SYHBaseEvent event) {
        EventBus.getDefault().post(event);
    }


    /**
     * Runs on the main thread whatever thread posted the event, so subclass hooks may touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void mainEvent(final SYHBaseEvent event) {
        // Every event reaches onMainEvent first; only the received-message event is processed
        // further, and its extra must be a String or the cast throws.
        onMainEvent(event);
        if (event.eventId == SYHBaseEvent.EVENT_IM_RECEIVE_MESSAGE) {
            String string = (String) event.extra;
            MessageCmdData messageCmdData = GsonUtils.parseJson(string, MessageCmdData.class);
            if (messageCmdData != null && "0x203".equals(messageCmdData.getCmd())) {

            } else if (messageCmdData != null && "0x301".equals(messageCmdData.getCmd())) {
                PushData pushData = GsonUtils.parseJson(string, PushData.class);
                if (pushData != null) {
                    PushData.Data data = pushData.getData();
                    if (data != null) {
                        data.getAct();
                    }
                }

            }


            // The raw JSON string reaches onMessage whatever command it carries, even when parsing
            // returned null.
            onMessage(string);
        }
    }

    public void onMainEvent(SYHBaseEvent event) {
    }

    public void onMessage(String message) {

    }

    public static void startActivityAndFinish(BaseActivity current, Class<?> target) {
        current.startActivity(new Intent(current, target));
        current.finish();
    }

    public static void startActivityNoFinish(BaseActivity current, Class<?> target) {
        current.startActivity(new Intent(current, target));
    }

    /**
     * 设置默认数据为空时的控件的状态
     *
     * @param isVisible  数据 emptiView显示state
     * @param resId      empity图标
     * @param str        empity文字描述
     * @param Color      empity字体颜色
     * @param isRefresh: true:显示 false:不显示
     */

    public void setEmpty(boolean isVisible, int resId, String str, @ColorInt int Color, boolean isRefresh) {
        // Requires a layout with emptyView; when it is present, emptyText, emptyIcon and
        // tv_refresh must exist too, since they are used without null checks. A null str leaves
        // the current text in place.
        View view = findViewById(R.id.emptyView);
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            TextView textv = (TextView) findViewById(R.id.emptyText);
            textv.setTextColor(Color);
            if (null != str) {
                textv.setText(str);
            }
            ImageView imgIcon = (ImageView) findViewById(R.id.emptyIcon);
            imgIcon.setImageResource(resId);

            //设置空界面是否需要展示刷新按钮
            TextView tv_refresh = (TextView) findViewById(R.id.tv_refresh);
            if (isRefresh) {
                tv_refresh.setVisibility(View.VISIBLE);
                // The refresh button calls onRefreshAgain, which does nothing unless a subclass
                // overrides it.
                tv_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefreshAgain();
                    }
                });
            } else {
                tv_refresh.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as setEmpty but drives the second set of views, emptyView2 and its companions, so one
     * screen can show two empty states.
     */
    public void setEmpty2(boolean isVisible, int resId, String str, @ColorInt int Color, boolean isRefresh) {
        View view = findViewById(R.id.emptyView2);
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            TextView textv = (TextView) findViewById(R.id.emptyText2);
            textv.setTextColor(Color);
            if (null != str) {
                textv.setText(str);
            }
            ImageView imgIcon = (ImageView) findViewById(R.id.emptyIcon2);
            imgIcon.setImageResource(resId);

            //设置空界面是否需要展示刷新按钮
            TextView tv_refresh = (TextView) findViewById(R.id.tv_refresh2);
            if (isRefresh) {
                tv_refresh.setVisibility(View.VISIBLE);
                tv_refresh.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onRefreshAgain();
                    }
                });
            } else {
                tv_refresh.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeybordUtils.closeKeybord(this);
        // The shared push counter is reset to zero and that zero is passed to
        // AppShortCutUtil.clear each time a screen based on this class pauses.
        PushMessageReceiver.count = 0;
        AppShortCutUtil.clear(PushMessageReceiver.count, this);
    }


    /**
     * 检查获取权限
     *
     * @param permissions 需要检测的权限
     * @param code        检测后回调的依据
     */
    public void checkAppPermissions(List<String> permissions, int code) {
        EBTools.checkPermissionAbove23(this, permissions, code);
    }

    public static void startActivityNoFinsh(BaseActivity context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);

    }

}
