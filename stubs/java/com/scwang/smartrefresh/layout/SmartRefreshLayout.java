// Stand-in for SmartRefreshLayout 1.x (not served by any registry): only the members this app
// calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Lays out its content like a FrameLayout. Pulling the content down while it is at its top starts
 * a refresh, pushing it up while it is at its end starts a load-more (unless there is no more
 * data); the header/footer is shown until finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    /**
     * Load-more starts on here. In SmartRefreshLayout 1.x it starts off and setting a load-more
     * listener turns it on, unless setEnableLoadMore was called first.
     */
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private float mDragRate = 0.5f;
    private int mReboundDuration = 300;
    private int mState = IDLE;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private int mDragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        mHeader = (RefreshHeader) swap(mHeader, header, Gravity.TOP);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        mFooter = (RefreshFooter) swap(mFooter, footer, Gravity.BOTTOM);
        if (mFooter != null) {
            mFooter.setNoMoreData(mNoMoreData);
        }
        return this;
    }

    private RefreshInternal swap(RefreshInternal old, RefreshInternal now, int gravity) {
        if (old != null) {
            removeView(old.getView());
        }
        if (now != null) {
            View v = now.getView();
            v.setVisibility(GONE);
            addView(v, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
        return now;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public SmartRefreshLayout finishRefresh() {
        finish(REFRESHING, mHeader);
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        finish(LOADING, mFooter);
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    private void start(int state) {
        mState = state;
        RefreshInternal part = state == REFRESHING ? mHeader : mFooter;
        if (part != null) {
            View v = part.getView();
            v.setVisibility(VISIBLE);
            part.onStartAnimator(this, v.getHeight(), (int) mTriggerDistance);
            View content = getContent();
            if (content != null && v.getHeight() > 0) {
                content.animate().translationY(state == REFRESHING ? v.getHeight() : -v.getHeight())
                        .setDuration(mReboundDuration);
            }
        }
        if (state == REFRESHING && mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else if (state == LOADING && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void finish(int state, final RefreshInternal part) {
        if (mState != state) {
            return;
        }
        mState = IDLE;
        int delay = part == null ? 0 : Math.max(0, part.onFinish(this, true));
        postDelayed(new Runnable() {
            @Override
            public void run() {
                View content = getContent();
                if (content != null) {
                    content.animate().translationY(0).setDuration(mReboundDuration);
                }
                if (part != null && mState == IDLE) {
                    part.getView().setVisibility(GONE);
                }
            }
        }, delay);
    }

    /** The first child that is neither the header nor the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView())
                    && (mFooter == null || child != mFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    private static boolean canScroll(View v, int direction) {
        if (v.getVisibility() != VISIBLE) {
            return false;
        }
        if (v.canScrollVertically(direction)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (canScroll(g.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Picks the drag direction once the finger has moved dy from where it went down. */
    private boolean decide(float dy) {
        // This stub starts a load-more only from a push-up drag past the trigger distance.
        // SmartRefreshLayout 1.x also starts one by itself when the content is scrolled to its
        // end, since its auto load-more is on by default.
        View content = getContent();
        if (mDragDirection == 0 && mState == IDLE && content != null) {
            if (dy > mTouchSlop && mEnableRefresh && !canScroll(content, -1)) {
                mDragDirection = 1;
            } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData
                    && !canScroll(content, 1)) {
                mDragDirection = -1;
            }
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return decide(ev.getY() - mDownY);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // No child took the touch: follow it here so that a drag can still start.
            mDownY = ev.getY();
            mDragDirection = 0;
            return mEnableRefresh || mEnableLoadMore;
        }
        if (!decide(ev.getY() - mDownY)) {
            return super.onTouchEvent(ev);
        }
        View content = getContent();
        float offset = (ev.getY() - mDownY) * mDragRate;
        boolean pulling = mDragDirection > 0 ? offset > 0 : offset < 0;
        if (action == MotionEvent.ACTION_MOVE) {
            content.setTranslationY(pulling ? offset : 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int direction = mDragDirection;
            mDragDirection = 0;
            content.animate().translationY(0).setDuration(mReboundDuration);
            if (action == MotionEvent.ACTION_UP && pulling
                    && Math.abs(offset) >= mTriggerDistance && mState == IDLE) {
                start(direction > 0 ? REFRESHING : LOADING);
            }
        }
        return true;
    }
}
