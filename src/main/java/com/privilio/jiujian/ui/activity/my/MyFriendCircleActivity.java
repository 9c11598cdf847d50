/*
 * Shows a paged list of circle posts fetched from the server for the current user, with
 * pull-to-refresh, load-more, like and unlike toggling, deletion through a bottom dialog, and a
 * tap that opens the comment screen. Every change goes through one list, circleData, which the
 * adapter was given at start-up; each request mutates that list and then notifies the adapter.
 * Callers set isRefresh before calling getCircle, and that flag decides whether the request resets
 * paging or asks for the next page. The list reloads from page 1 at start-up, on pull-down and
 * when a push-circle event arrives.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.MyFriendCircleAdapter;
import com.privilio.app.bean.CircleData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.dialog.BottomCricleDelDialog;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.StatusBarUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.SYHSmartRefreshLayout;
import com.privilio.app.view.VerticalRecyclerView;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.square.CricleCommentActivity;
import com.privilio.jiujian.ui.activity.square.PushFriendsCircleActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 他的朋友圈
 */
public class MyFriendCircleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Looked up with findViewById in initView rather than by the binder, so it is null until
     * initView runs.
     */
    VerticalRecyclerView verticalRecyclerView;// 圈子列表
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_push_circle)
    ImageView iv_push_circle;
    MyFriendCircleAdapter myFriendCircleAdapter;
    SYHSmartRefreshLayout sYHSmartRefreshLayout;
    /**
     * The list handed to the adapter in initView; fetches append to it, deletes remove from it,
     * and like calls edit its items in place.
     */
    private List<CircleData.Data.DataDetail> circleData = new ArrayList<>();
    /**
     * One-based page number; load-more raises it before sending the request, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * True resets paging and clears the list in getCircle; false fetches the next page. Each
     * caller sets it right before calling getCircle.
     */
    private boolean isRefresh = true;
    /**
     * Key of the last post that kept its time, built from its date string plus its author id. It
     * survives across pages so a repeat at a page boundary is still caught, and a refresh clears
     * it.
     */
    String dateTime = "";

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycircle);
        // Binding has to happen before initView, which attaches listeners to the bound image
        // views.
        ButterKnife.bind(this);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        initView();
    }

    private void initView() {
        iv_push_circle.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        sYHSmartRefreshLayout = findViewById(R.id.sYHSmartRefreshLayout);
        verticalRecyclerView = findViewById(R.id.verticalRecyclerView);
        myFriendCircleAdapter = new MyFriendCircleAdapter(this);
        // The adapter gets the activity's own list, so later notify calls show whatever was done
        // to circleData.
        myFriendCircleAdapter.setNewData(circleData);
        verticalRecyclerView.setAdapter(myFriendCircleAdapter);
        sYHSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh = true;
                getCircle(UserDataUtils.getUserId());
            }
        });
        sYHSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                getCircle(UserDataUtils.getUserId());
            }
        });
        myFriendCircleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.l_like:
                        // A liked value of 0 sends a like; any other value sends an unlike.
                        if (circleData.get(position).getLiked()==0){//点赞
                            likeCircle(position);
                        }else{//取消
                            unlikeCircle(position);
                        }
                        break;
                    case R.id.tv_del:
                        // A tap while a delete dialog is already showing is ignored, so dialogs
                        // never stack.
                        if (bottomCricleDelDialog != null && bottomCricleDelDialog.isShowing())
                            return;
                        bottomCricleDelDialog = new BottomCricleDelDialog(MyFriendCircleActivity.this, R.style.bottomDateDialog);
                        bottomCricleDelDialog.setCallBack(new BottomCricleDelDialog.CallBack() {
                            @Override
                            public void del() {
                                // The position captured at tap time picks the post to delete once
                                // the user confirms.
                                set_circle(position);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        bottomCricleDelDialog.show();
                        break;
                }
            }
        });
        myFriendCircleAdapter.addOnItemClick(new MyFriendCircleAdapter.onItemClickListener() {
            @Override
            public void onBgClick(int i) {
                Intent intent = new Intent(MyFriendCircleActivity.this, CricleCommentActivity.class);
                // The post id travels as the "cid" extra.
                intent.putExtra("cid", circleData.get(i).get_id());
                startActivity(intent);
                //用户友盟埋点：Dynamic动态埋点
                Map<String,Object> map=new HashMap<>();
                map.put("source_of","Ta的动态");
                MobclickAgent.onEventObject(MyFriendCircleActivity.this, "Dynamic_source_of", map);
            }
        });
        // onRefreshAgain sets isRefresh to true, so the first load starts at page 1 with an empty
        // list.
        onRefreshAgain();// 第一次加载数据
    }

    public void getCircle(String fid) {
        // Refresh clears the list and notifies the adapter before the request is sent, so the old
        // rows are gone while it is in flight.
        if (isRefresh) {
            dateTime = "";
            page = 1;
            circleData.clear();
            myFriendCircleAdapter.notifyDataSetChanged();
        } else {
            // Load-more moves to the next page before the request is built; onFailure steps it
            // back.
            page++;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "get_circle");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        // Reads the last known location from MyApplication, so that value must already be set when
        // a load starts.
        params.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        params.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        // The fid is the caller's id, while uid and sn always come from the signed-in user.
        params.put("fid", "" + fid);
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                // Rewrites an images value that is an empty string into an empty JSON array before
                // parsing, so the field always reaches Gson as an array.
                result = result.replaceAll("\"images\":\"\"", "\"images\": []");
                // Both spinners stop as soon as any reply arrives, whatever it contains.
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                CircleData circleData1 = GsonUtils.parseJson(result, CircleData.class);
                // If ok is not 1, nothing changes: the list, the empty view and the no-more-data
                // state stay as they were.
                if (circleData1.getOk() == 1) {
                    CircleData.Data data = circleData1.getData();
                    if (data != null) {
                        data.getCount();
                        List<CircleData.Data.DataDetail> data1 = data.getData();
                        if (data1 != null) {

                            // A post whose date string and author id match the post just before it
                            // gets time 0. For example, two posts in a row by one author on the
                            // same day leave the second with time 0, and a post by another author
                            // starts a new key.
                            for (CircleData.Data.DataDetail dataDetail : data1) {
                                // The server time is in seconds; multiplying by 1000L turns it
                                // into milliseconds as a long.
                                String dateToString2 = DateUtils.getDateToString2(dataDetail.getTime() * 1000L);
                                if (!dateTime.equals(dateToString2 + dataDetail.getFinfo().get_id())) {
                                    dateTime = dateToString2 + dataDetail.getFinfo().get_id();
                                } else {
                                    dataDetail.setTime(0L);
                                }
                            }
                            circleData.addAll(data1);
                            // A page shorter than pagesize marks the end: 7 items stops load-more.
                            // Exactly 10 keeps it open, and a following empty page then closes it.
                            if (data1.size() < pagesize) {
                                Log.i("Dsadasdasdsadsa", "" + data1.size());
                                sYHSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                sYHSmartRefreshLayout.resetNoMoreData();
                            }
                        } else {
                            sYHSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        sYHSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    // The empty view depends on the whole list after appending, not on this page
                    // alone.
                    if (circleData.size() == 0) {
                        setEmpty(true, R.mipmap.kky, "还未有动态哦～", getResources().getColor(R.color.c_A8A8A8), false);
                    } else {
                        setEmpty(false, R.mipmap.kky, "还未有动态哦～", getResources().getColor(R.color.c_A8A8A8), false);
                    }
                    myFriendCircleAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // Steps a failed load-more back so the next attempt asks for the same page. For
                // example, if page 3 fails, page goes back to 2, and the next load-more raises it
                // to 3 again.
                if (!isRefresh && page > 1) {
                    page--;
                }
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                // On failure with an empty list, the network image and retry text are shown with
                // the last flag true, unlike the success path.
                if (circleData.size() == 0) {
                    setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
                }
            }
        });
    }

    /**
     * Sends status "2" for the post at this position. On an ok of "1" it removes that post from
     * the list.
     */
    private void set_circle(int positoin) {
        CircleData.Data.DataDetail dataDetail = circleData.get(positoin);
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "set_circle");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("cid", String.valueOf(dataDetail.get_id()));
        params.put("status", "2");
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogJsonUtils.printJson("del_comment", result, "");
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    // Removes the captured item object rather than an index, so the right post
                    // goes even if the list has shifted since the tap.
                    circleData.remove(dataDetail);
                    myFriendCircleAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * On success, marks the post liked and raises its count, for example from 4 to 5. It then
     * rebinds only that row with payload 1.
     */
    private void likeCircle(int positoin) {
        CircleData.Data.DataDetail dataDetail = circleData.get(positoin);
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "like");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("cid", String.valueOf(dataDetail.get_id()));
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogJsonUtils.printJson("点赞", result, "");
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    dataDetail.setLiked(1);
                    dataDetail.setLikes(dataDetail.getLikes() + 1);
                    // Uses the position captured when the request was sent.
                    myFriendCircleAdapter.notifyItemChanged(positoin, 1);
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * The reverse of likeCircle: on success it sets liked to 0 and lowers the count, for example
     * from 5 to 4.
     */
    private void unlikeCircle(int positoin) {
        CircleData.Data.DataDetail dataDetail = circleData.get(positoin);
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "un_like");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("cid", String.valueOf(dataDetail.get_id()));
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogJsonUtils.printJson("点赞", result, "");
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    dataDetail.setLiked(0);
                    dataDetail.setLikes(dataDetail.getLikes() - 1);
                    myFriendCircleAdapter.notifyItemChanged(positoin, 1);
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Holds the latest delete dialog so the click handler can tell whether one is still showing.
     */
    BottomCricleDelDialog bottomCricleDelDialog;

    @Override
    public void onMainEvent(SYHBaseEvent event) {
        super.onMainEvent(event);
        // When this event arrives, the list reloads from page 1.
        if (event.eventId == SYHBaseEvent.EVENT_ID_PUSH_CIRCLE) {
            onRefreshAgain();
        }
    }

    @Override
    public void onRefreshAgain() {
        super.onRefreshAgain();
        // The flag is set before getCircle so the reload clears the list and resets paging.
        isRefresh = true;
        getCircle(UserDataUtils.getUserId());
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        } else if (v == iv_push_circle) {
            // Opens the publishing screen through startActivityNoFinsh, leaving this activity on
            // the stack.
            startActivityNoFinsh(this, PushFriendsCircleActivity.class);
        }
    }
}
