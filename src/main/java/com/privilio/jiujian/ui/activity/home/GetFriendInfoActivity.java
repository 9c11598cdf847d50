/*
 * Shows another user's profile page: the header, the jiuling card, the follow and block relation,
 * and a paged list of that user's posts. It also lets the viewer follow, block, report, chat, open
 * a map app or set a private remark name. Startup reads the target id from the intent and sends
 * two independent requests. The profile response starts a view record and a relation query, and
 * the relation response requests the first page of posts, so the first page waits on the relation.
 * Most requests are HttpUtil posts carrying mod, act, uid and sn, and their callbacks update the
 * data-bound views directly. Remark and block changes are written to the local greenDAO database
 * and announced over the event bus.
 */
package com.privilio.jiujian.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.privilio.MessageInfoDao;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.GetFriendCircleAdapter;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CircleData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.GetOneData;
import com.privilio.app.bean.GetfriendinfoData;
import com.privilio.app.bean.LikeJiuConfigData;
import com.privilio.app.bean.OurRelData;
import com.privilio.app.bean.RelationSetData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.dialog.BlackListDialog;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.dialog.CommonDialog;
import com.privilio.app.dialog.ZhegaiDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HeadUtil;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.MapUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityGetfriendinfoBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
import com.privilio.jiujian.ui.activity.square.CricleCommentActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so every tap wired through the binding's onClick variable
 * arrives in onClick; the shared state is the fields below, read and written by the asynchronous
 * request callbacks.
 */
public class GetFriendInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Generated binding from setContentView in onCreate; every view access in this class goes
     * through it.
     */
    private ActivityGetfriendinfoBinding binding;
    GetFriendCircleAdapter getFriendCircleAdapter;
    /**
     * Backing list for the posts adapter; a refresh clears it, each successful page appends to it,
     * and like and unlike edit its entries in place.
     */
    private List<CircleData.Data.DataDetail> circleData = new ArrayList<>();
    /**
     * One-based page number sent to the server; load-more raises it before the request and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Sent with every post request; a returned page shorter than this marks the end of the list.
     */
    private int pagesize = 10;
    /**
     * True for the first load and for pull-to-refresh, false for load-more; getCircle reads it to
     * reset or advance paging, and our_rel reads it to decide whether to reload posts.
     */
    private boolean isRefresh = true;
    /**
     * Date string plus author id of the last post processed; it is carried across pages so the
     * repeated-date check runs across page boundaries, and a refresh empties it.
     */
    String dateTime = "";
    /**
     * Null until the profile request succeeds; the click handlers check it before they use server
     * ids.
     */
    GetfriendinfoData getfriendinfoData;
    /**
     * Last jiuling response, read again by the location sheet for coordinates and address.
     */
    GetOneData getOneData;
    /**
     * Relation status from the last our_rel or unblock response, using the codes listed in
     * our_rel; it stays 0 until the first response arrives.
     */
    private int ourRel;
    /**
     * Holds only the more-options sheet; the location sheet uses a local variable.
     */
    BottomSheetDialog bottomSheetDialog;
    /**
     * Target user id from the intent extra, kept as a string; the remark and block code parse it
     * as an integer, so it must be numeric by then.
     */
    String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_getfriendinfo);
        // Transparent status bar with dark icons; with fitsSystemWindows false the layout draws
        // under the bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .init();
        initView();
    }

    @Override
    protected BasePresenter createPresent() {
        // Returns no presenter; every request on this screen is made directly by the activity.
        return null;
    }

    /**
     * Records which map apps are installed, keyed by their index in the location sheet's arrays;
     * keys are added in ascending order, so keyAt(position) turns a sheet row into an array index.
     * The array is a field and is not cleared between taps.
     */
    private SparseBooleanArray sp = new SparseBooleanArray();

    private void initView() {
        // Null when the caller passed no fid extra.
        fid = getIntent().getStringExtra("fid");
        binding.setOnClick(this);
        getFriendCircleAdapter = new GetFriendCircleAdapter(GetFriendInfoActivity.this);
        getFriendCircleAdapter.setNewData(circleData);
        binding.rvDynamic.setAdapter(getFriendCircleAdapter);
        // Pull-to-refresh reloads from page 1; the flag must be set before getCircle reads it.
        binding.sYHSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                getCircle(fid);
            }
        });
        // Load-more asks for the next page; getCircle increments page because the flag is false.
        binding.sYHSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getCircle(fid);
            }
        });
        //圈子列表点赞、点击
        getFriendCircleAdapter.addOnItemClick(new GetFriendCircleAdapter.onItemClickListener() {
            @Override
            public void onHeaderClick(int position) {

            }

            @Override
            public void onLikeClick(int position) {
                // A liked value of 0 means not yet liked; any other value sends the unlike
                // request.
                if (circleData.get(position).getLiked() == 0) {
                    likeCircle(position);
                } else {
                    unlikeCircle(position);
                }
            }

            @Override
            public void onBgClick(int position) {
                // Opens the post detail for the tapped post and logs an analytics event naming the
                // user detail page as the source.
                Intent intent = new Intent(GetFriendInfoActivity.this, CricleCommentActivity.class);
                intent.putExtra("cid", circleData.get(position).get_id());
                startActivity(intent);
                Map<String, Object> eventKey = new HashMap<>();
                eventKey.put("source_of", "用户详情");
                MobclickAgent.onEventObject(GetFriendInfoActivity.this, "Dynamic_source_of", eventKey);
            }

            @Override
            public void onDeleteClick(int position) {

            }

            @Override
            public void onCommentClick(int index) {
            }
        });
        // These two requests run in parallel and may finish in either order; the relation query
        // and the first post request are chained from the profile response.
        get_one(fid);//获取酒龄
        get_friends_info(fid);//获取个人信息
    }

    /**
     * 获取个人信息
     */
    public void get_friends_info(String fid) {
        // On success it fills the header and then starts set_view and our_rel with the id returned
        // by the server, not the fid argument. Failures are ignored, so the header keeps its
        // layout defaults.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mod", "user");
        parms.put("act", "get_friends_info");
        parms.put("uid", UserDataUtils.getUserId());
        parms.put("sn", UserDataUtils.getUserSn());
        parms.put("fid", fid);//用户id
        HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {

                // A response whose ok is not 1, or whose data is null, leaves every view
                // untouched.
                getfriendinfoData = GsonUtils.parseJson(response, GetfriendinfoData.class);
                if (getfriendinfoData.getOk() == 1) {
                    if (getfriendinfoData.getData() != null) {

                        //显示头像
                        ShowImageUtils.showImageViewToCircle(GetFriendInfoActivity.this, R.drawable.pic_bg, ConfigDataUtils.getCdn() + getfriendinfoData.getData().getAvater(), binding.ivTx);
                        // A remark stored locally for this viewer and target takes priority over
                        // the server nickname; unique() yields null when there is none.
                        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(
                                        NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                                        NickNameDaoDao.Properties.Fid.eq(fid))
                                .build().unique();
                        if (nickNameDao != null) {
                            binding.tvName.setText(nickNameDao.getRemark());
                        } else {
                            binding.tvName.setText(getfriendinfoData.getData().getUnick());
                        }
                        // Non-VIP hides the badge and gives the avatar a white border of width 8;
                        // VIP shows both the badge and the ring view.
                        if (getfriendinfoData.getData().getVip() == 0) {
                            binding.ivVipTag.setVisibility(View.GONE);
                            binding.ivTx.setBorderColor(getResources().getColor(R.color.white));
                            binding.ivTx.setBorderWidth(8);
                        } else {
                            binding.ivVipTag.setVisibility(View.VISIBLE);
                            binding.ivVipRound.setVisibility(View.VISIBLE);
                        }
                        //获取性别
                        if (getfriendinfoData.getData().getGender() == 1) {
                            // Gender 1 and gender 2 each get their own badge background and icon;
                            // any other value keeps the layout defaults.
                            binding.llXb.setBackgroundResource(R.drawable.shop_3f7ef1_6c9df6_20);
                            binding.ivXb.setImageResource(R.drawable.nan_white);
                        } else if (getfriendinfoData.getData().getGender() == 2) {
                            binding.llXb.setBackgroundResource(R.drawable.shop_ff8b8f_f2538c_8);
                            binding.ivXb.setImageResource(R.drawable.nv_white);
                        }
                        // The concatenation passes a String to setText, so a numeric age is not
                        // taken as a resource id.
                        binding.tvNl.setText(getfriendinfoData.getData().getAge() + "");//显示年龄
                        binding.tvId.setText("ID:" + getfriendinfoData.getData().get_id());//显示ID
                        //显示地区
                        if (TextUtils.isEmpty(getfriendinfoData.getData().getProvince()) ||
                                TextUtils.isEmpty(getfriendinfoData.getData().getCity())) {
                            binding.tvSign.setText(getString(R.string.szcskg) + "未开启定位");
                        } else {
                            binding.tvSign.setText(getString(R.string.szcskg) + getfriendinfoData.getData().getProvince() +
                                    "-" + getfriendinfoData.getData().getCity());
                        }
                        //查看主页
                        set_view(getfriendinfoData.getData().get_id() + "");
                        //查询和某人关系
                        our_rel(getfriendinfoData.getData().get_id() + "");
                        // The favourite ids arrive as a dash-separated string and are turned into
                        // names using the cached config JSON. For example, ids 3-7 with config
                        // entries 3 named A and 7 named B build A、B、, and trimming gives A、B. Ids
                        // with no config match are skipped, and an id repeated in the string
                        // repeats its name.
                        String jiuIds = getfriendinfoData.getData().getJiu();
                        String jiuNames;
                        LikeJiuConfigData likeJiuConfigData = GsonUtils.parseJson(EBShareData.getjiuConfig(), LikeJiuConfigData.class);
                        // With no ids, or a config that did not parse, the whole section is
                        // hidden. An empty config list, or no match at all, keeps the section
                        // visible with its text unchanged.
                        if (!TextUtils.isEmpty(jiuIds) && likeJiuConfigData != null) {
                            List<LikeJiuConfigData.Data> jiudatas = likeJiuConfigData.getData();
                            if (jiudatas != null && !jiudatas.isEmpty()) {
                                StringBuffer sb = new StringBuffer();

                                String[] jiuIdsArray = jiuIds.split("-");
                                for (int i = 0; i < jiuIdsArray.length; i++) {
                                    for (int j = 0; j < jiudatas.size(); j++) {
                                        LikeJiuConfigData.Data data = jiudatas.get(j);
                                        int Id = data.get_id();
                                        if (jiuIdsArray[i].equals(String.valueOf(Id))) {
                                            sb.append(data.getName());
                                            sb.append("、");

                                        }
                                    }
                                }
                                if (sb.length() > 0) {
                                    // Drops the trailing separator; it is one character, so
                                    // cutting at length minus one is enough.
                                    jiuNames = sb.substring(0, sb.toString().length() - 1);

                                    binding.tvFriendLikeJiu.setText(jiuNames);
                                }

                            }
                        } else {
                            binding.conLikeJiu.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // Network failures are ignored here.
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * 获取酒龄
     */
    public void get_one(String fid) {
        // On success with data, the jiuling card shows the address and jiulang and the not-enabled
        // card is hidden; with null data the two swap. A failed ok changes nothing.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mod", "jiuing");
        parms.put("act", "get_one");
        parms.put("uid", UserDataUtils.getUserId());
        parms.put("sn", UserDataUtils.getUserSn());
        parms.put("fid", fid);//用户id
        HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {

                getOneData = GsonUtils.parseJson(response, GetOneData.class);
                if (getOneData.getOk() == 1) {
                    GetOneData.Data mData = getOneData.getData();
                    if (mData != null) {
                        binding.lJiuling.setVisibility(View.VISIBLE);
                        binding.lJiulingwkq.setVisibility(View.GONE);
                        String dw;
                        // A non-empty room is appended in parentheses, so address X with room 5
                        // becomes X(5).
                        if (!TextUtils.isEmpty(mData.getRoom())) {
                            dw = mData.getAddress() + "(" + getOneData.getData().getRoom() + ")";
                            binding.tvDingwei.setText(dw);
                        } else {
                            dw = mData.getAddress();
                            binding.tvDingwei.setText(dw);
                        }
                        binding.tvJiuyu.setText(mData.getJiulang());

                        //显示引导层
                        if (!EBShareData.getGuideStatus()) {
                            ZhegaiDialog zhegaiDialog = new ZhegaiDialog();
                            Bundle bundle = new Bundle();
                            //地址
                            bundle.putString("dw", dw);
                            //酒宴
                            bundle.putString("jiuyu", mData.getJiulang());
                            zhegaiDialog.setArguments(bundle);
                            zhegaiDialog.show(getSupportFragmentManager(), "zhegai");
                        }

                    } else {
                        binding.lJiuling.setVisibility(View.GONE);
                        binding.lJiulingwkq.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * 查询和某人关系
     */
    private void our_rel(String fid) {
        // Runs after the profile loads and after every follow, block or unblock request, so it is
        // the single place where the buttons and the blocked panel are redrawn.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mod", "Relation");
        parms.put("act", "our_rel");
        parms.put("uid", UserDataUtils.getUserId());
        parms.put("sn", UserDataUtils.getUserSn());
        parms.put("fid", fid);
        HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                OurRelData ourRelData = GsonUtils.parseJson(response, OurRelData.class);
                /**
                 * 状态
                 * "-1：自己"
                 * "0：已关注"
                 * "1：无关系"
                 * "2：互相关注"
                 * "3：拉黑"
                 */
                if (ourRelData.getOk() == 1) {
                    ourRel = ourRelData.getData().getStatus();
                    // Status -1 and status 1 get the same plain follow label and add icon. Status
                    // 3 uses those too, but it also shows the blocked panel and hides both the
                    // post list and the empty view.
                    if (ourRel == -1 || ourRel == 1) {
                        binding.tvOurRel.setText(getText(R.string.gz));
                        binding.tvOurRel2.setText(getText(R.string.gz));
                        binding.ivOurRel2.setImageResource(R.drawable.add);
                        binding.linLahei.setVisibility(View.GONE);
                        binding.rvDynamic.setVisibility(View.VISIBLE);
                    } else if (ourRel == 0) {
                        binding.tvOurRel.setText(getText(R.string.yigz));
                        binding.tvOurRel2.setText(getText(R.string.yigz));
                        binding.ivOurRel2.setImageResource(R.drawable.yigz);
                        binding.linLahei.setVisibility(View.GONE);
                        binding.rvDynamic.setVisibility(View.VISIBLE);
                    } else if (ourRel == 2) {
                        binding.tvOurRel.setText(getText(R.string.huxgz));
                        binding.tvOurRel2.setText(getText(R.string.huxgz));
                        binding.ivOurRel2.setImageResource(R.drawable.huxgz);
                        binding.linLahei.setVisibility(View.GONE);
                        binding.rvDynamic.setVisibility(View.VISIBLE);
                    } else if (ourRel == 3) {
                        binding.tvOurRel.setText(getText(R.string.gz));
                        binding.tvOurRel2.setText(getText(R.string.gz));
                        binding.ivOurRel2.setImageResource(R.drawable.add);
                        binding.linLahei.setVisibility(View.VISIBLE);
                        binding.rvDynamic.setVisibility(View.GONE);
                        findViewById(R.id.emptyView).setVisibility(View.GONE);
                    }
                    // After a load-more the flag is false, so a later relation change does not
                    // reload posts. After the first load or a refresh it is true, which is how the
                    // initial page is requested.
                    if (isRefresh) {
                        //查询他的动态
                        getCircle(fid);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * 记录查看主页
     */
    public void set_view(String id) {
        // Tells the server the viewer opened this profile; the response is only logged.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mod", "Relation");
        parms.put("act", "set_view");
        parms.put("uid", UserDataUtils.getUserId());
        parms.put("sn", UserDataUtils.getUserSn());
        parms.put("fid", id);
        HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                LogJsonUtils.printJson("set_view", response, "");
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * 关注操作
     * 状态
     * "0：关注"
     * "1：取消关注"
     * "2：拉黑"
     */
    public void set(String id, int status) {
        // Here ok is compared as the string 1, unlike the integer checks elsewhere. Success runs
        // our_rel again so the buttons follow the new status.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mod", "Relation");
        parms.put("act", "set");
        parms.put("uid", UserDataUtils.getUserId());
        parms.put("sn", UserDataUtils.getUserSn());
        parms.put("fid", id);
        parms.put("rel_act", status + "");
        HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                CodeResultData codeResultData = GsonUtils.parseJson(response, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    our_rel(id + "");
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /*获取Ta的圈子*/
    public void getCircle(String id) {
        // A refresh resets the page, clears the repeated-date key and empties the list at once, so
        // old posts vanish before the response arrives. A load-more advances the page before
        // sending it.
        if (isRefresh) {
            dateTime = "";
            page = 1;
            circleData.clear();
            getFriendCircleAdapter.notifyDataSetChanged();
        } else {
            page++;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "get_circle");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        // Sends the viewer's current location from the application object, which must be non-null
        // when this runs.
        params.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        params.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        params.put("fid", id + "");
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                // Stops both the refresh and load-more spinners whatever the response contains.
                binding.sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                CircleData circleDataList = GsonUtils.parseJson(response, CircleData.class);
                if (circleDataList.getOk() == 1) {
                    if (circleDataList.getData() != null) {
                        List<CircleData.Data.DataDetail> data = circleDataList.getData().getData();

                        if (data != null) {

                            // Only the first post of each run sharing a date string and author
                            // keeps its time; the rest get time 0. Times are in seconds and are
                            // multiplied by 1000 for milliseconds. For example, with three
                            // consecutive posts by author 8 on the same date, the first sets
                            // dateTime and the next two match it and are zeroed.
                            for (CircleData.Data.DataDetail s : data) {
                                if (!dateTime.equals(DateUtils.getDateToString2(s.getTime() * 1000L) + s.getFinfo().get_id())) {
                                    dateTime = DateUtils.getDateToString2(s.getTime() * 1000L) + s.getFinfo().get_id();
                                } else {
                                    s.setTime(0L);
                                }
                            }
                            circleData.addAll(data);
                            // A full page re-enables load-more and a short one ends it: with a
                            // page size of 10, ten items keep it open and four close it.
                            if (data.size() < pagesize) {
                                binding.sYHSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.sYHSmartRefreshLayout.resetNoMoreData();
                            }
                        } else {
                            binding.sYHSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        binding.sYHSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // While the user is blocked the empty state is left alone, because our_rel has
                    // already replaced the list with the blocked panel.
                    if (ourRel == 3) {
                        //被拉黑了
                    } else {
                        // setEmpty is called with true when no posts are held and with false
                        // otherwise, using the same no-posts icon and text.
                        if (circleData.size() == 0) {
                            setEmpty(true, R.drawable.zwxx, "Ta暂未发布过动态", getResources().getColor(R.color.c_A8A8A8), false);
                        } else {
                            setEmpty(false, R.drawable.zwxx, "Ta暂未发布过动态", getResources().getColor(R.color.c_A8A8A8), false);
                        }
                    }
                    getFriendCircleAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(ApiException e) {
                // Undoes the page increment of a failed load-more so the next attempt asks for the
                // same page. It then shows the network error state with the tap-to-retry text,
                // while the posts already held stay in the list.
                binding.sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                if (!isRefresh) {
                    page--;
                }
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
            }
        });
    }

    //点赞
    private void likeCircle(int i) {
        // The post object and its index are captured before the request, and they are sent through
        // getHttp, unlike most requests here. On success the object is updated in place and only
        // that row is rebound with payload 1. A rejected request shows the server message, and
        // network failures are ignored.
        CircleData.Data.DataDetail data = circleData.get(i);
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "like");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("cid", String.valueOf(data.get_id()));
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                LogJsonUtils.printJson("点赞", response, "");
                CodeResultData codeResultData = GsonUtils.parseJson(response, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    data.setLiked(1);
                    data.setLikes(data.getLikes() + 1);
                    getFriendCircleAdapter.notifyItemChanged(i, 1);
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    //取消点赞
    private void unlikeCircle(int i) {
        // Mirror of likeCircle: on success it clears liked and lowers the count by one before
        // rebinding the same row.
        CircleData.Data.DataDetail data = circleData.get(i);
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "un_like");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("cid", String.valueOf(data.get_id()));
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                CodeResultData codeResultData = GsonUtils.parseJson(response, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    data.setLiked(0);
                    data.setLikes(data.getLikes() - 1);
                    getFriendCircleAdapter.notifyItemChanged(i, 1);
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    @Override
    public void onRefreshAgain() {
        // Only delegates to the base class.
        super.onRefreshAgain();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_dingwei: {

                // Requires a loaded profile, while the sheet itself reads coordinates and address
                // from getOneData.
                if (getfriendinfoData == null)
                    return;
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog();
                String packageName[] = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map", "com.google.android.apps.maps"};
                String MapName[] = {"百度地图", "高德地图", "腾讯地图", "谷歌地图"};
                // Only installed apps get a row, in array order, and each one is recorded in sp
                // under its array index.
                for (int i = 0; i < 4; i++) {
                    boolean b = MapUtils.isAvilible(this, packageName[i]);
                    if (b) {
                        sp.put(i, b);
                        bottomSheetDialog.setDialogItems(MapName[i]);
                    }
                }

                bottomSheetDialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
                    @Override
                    public void onSheetItemClicked(int position) {
                        // The coordinate list is read with index 1 as latitude and index 0 as
                        // longitude.
                        String lat = "" + String.valueOf(getOneData.getData().getLocation().getCoordinates().get(1));
                        String lon = "" + String.valueOf(getOneData.getData().getLocation().getCoordinates().get(0));

                        // Example: if only the second and fourth apps are installed, the rows are
                        // 0 and 1 and their keys are 1 and 3, so row 1 opens the fourth app's
                        // handler.
                        int key = sp.keyAt(position);
                        //调起相关地图
                        if (key == 0) {
                            MapUtils.openBaiduMap(GetFriendInfoActivity.this, lat, lon, getOneData.getData().getAddress());
                        } else if (key == 1) {
                            MapUtils.openGDMap(GetFriendInfoActivity.this, lat, lon, getOneData.getData().getAddress());
                        } else if (key == 2) {
                            MapUtils.openTencentMap(GetFriendInfoActivity.this, lat, lon, getOneData.getData().getAddress());
                        } else if (key == 3) {
                            MapUtils.openGoogleMap(GetFriendInfoActivity.this, lat, lon, getOneData.getData().getAddress());
                        }
                    }
                });
                bottomSheetDialog.show(getSupportFragmentManager(), "dialog");
                // Logs an analytics event for the location tap after the sheet is shown.
                Map<String, Object> eventKey = new HashMap<>();
                eventKey.put("location_click", 1);
                MobclickAgent.onEventObject(GetFriendInfoActivity.this, "Jiuing_location", eventKey);
            }
            break;
            case R.id.tv_our_rel:
                if (getfriendinfoData != null) {
                    /**
                     * 状态
                     * "-1：自己"
                     * "0：已关注"
                     * "1：无关系"
                     * "2：互相关注"
                     * "3：拉黑"
                     */

                    if (ourRel == 0 || ourRel == 2) {
                        CommonDialog dialog = new CommonDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getResources().getString(R.string.confirm_cancel_gz));
                        dialog.setArguments(bundle);
                        dialog.OkCallback(new CommonDialog.OkCallback() {
                            @Override
                            public void OkClicked() {
                                set(getfriendinfoData.getData().get_id() + "", 1);
                                Map<String, Object> eventKey = new HashMap<>();
                                eventKey.put("details_click", "取消关注");
                                MobclickAgent.onEventObject(GetFriendInfoActivity.this, "Otheruser_details_click", eventKey);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "gz");
                    } else {
                        set(getfriendinfoData.getData().get_id() + "", 0);
                    }
                }

                Map<String, Object> eventKey = new HashMap<>();
                eventKey.put("details_click", "顶部关注");
                MobclickAgent.onEventObject(GetFriendInfoActivity.this, "Otheruser_details_click", eventKey);
                break;
            case R.id.ll_our_rel2:
                if (getfriendinfoData != null) {
                    // Same logic as the top button; only the analytics label differs, and no extra
                    // event is logged after confirmation.
                    if (ourRel == 0 || ourRel == 2) {
                        CommonDialog dialog = new CommonDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getResources().getString(R.string.confirm_cancel_gz));
                        dialog.setArguments(bundle);
                        dialog.OkCallback(new CommonDialog.OkCallback() {
                            @Override
                            public void OkClicked() {
                                set(getfriendinfoData.getData().get_id() + "", 1);
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "gz");
                    } else {
                        set(getfriendinfoData.getData().get_id() + "", 0);
                    }
                }
                Map<String, Object> eventKey2 = new HashMap<>();
                eventKey2.put("details_click", "底部关注");
                MobclickAgent.onEventObject(GetFriendInfoActivity.this, "Otheruser_details_click", eventKey2);
                break;
            case R.id.ll_dashan:
                // Opens the chat with the server id of the loaded profile; without a profile only
                // the analytics event is logged.
                if (getfriendinfoData != null) {
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("fid", getfriendinfoData.getData().get_id());
                    startActivity(intent);
                }
                Map<String, Object> eventKey3 = new HashMap<>();
                eventKey3.put("details_click", "搭讪");
                MobclickAgent.onEventObject(this, "Otheruser_details_click", eventKey3);
                break;
            case R.id.iv_tx:
                /*头像大图查看*/
                if (getfriendinfoData != null) {
                    // Shows the full-size avatar from the CDN-prefixed path.
                    HeadUtil.showHead(this, ConfigDataUtils.getCdn() + getfriendinfoData.getData().getAvater(),0);
                }
                Map<String, Object> eventKey31 = new HashMap<>();
                eventKey31.put("details_click", "头像");
                MobclickAgent.onEventObject(this, "Otheruser_details_click", eventKey31);
                break;
            case R.id.iv_more: {
                // Row 0 is always report and row 1 is block or unblock; which one depends on
                // whether ourRel is 3 when the sheet is built.
                bottomSheetDialog = new BottomSheetDialog();
                bottomSheetDialog.setDialogItems("举报");
                if (ourRel == 3) {
                    bottomSheetDialog.setDialogItems("取消拉黑");
                } else {
                    bottomSheetDialog.setDialogItems("拉黑");
                }
                bottomSheetDialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
                    @Override
                    public void onSheetItemClicked(int position) {
                        if (position == 0) {
                            Intent intent = new Intent(GetFriendInfoActivity.this, ComplainActivity.class);
                            // The report screen gets type 2 and the target id as mod_id.
                            intent.putExtra("type_id", "2");
                            intent.putExtra("mod_id", fid + "");
                            startActivity(intent);
                        } else if (position == 1) {
                            /**
                             * 状态
                             * "-1：自己"
                             * "0：已关注"
                             * "1：无关系"
                             * "2：互相关注"
                             * "3：拉黑"
                             */
                            if (ourRel == 3) {
                                showCancelLaheiDialog();
                            } else {
                                showLaheiDialog();
                            }
                        }
                    }
                });
                bottomSheetDialog.show(getSupportFragmentManager(), "dialog");

            }
            break;
            case R.id.ivAlert:
                // Passes the name shown now, which is the remark if one is set, and waits for the
                // result under request code 101.
                Intent intent = new Intent(this, NickNameAct.class);
                intent.putExtra("nickName", binding.tvName.getText().toString().trim());
                startActivityForResult(intent, 101);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not examined; NickNameAct with 101 is the only activity started for a
        // result here. OK with a non-empty name saves the remark, OK with an empty one deletes
        // it; leaving with back (cancelled) keeps it.
        if (resultCode==RESULT_OK){
            String nickName = data.getStringExtra("nickName");
            if (!TextUtils.isEmpty(nickName)){
                setRemark(nickName);
            } else {
                deleteRemark();
            }
        }
    }

    private void showLaheiDialog() {
        // On confirmation it sends rel_act 2. On success it deletes this viewer's local messages
        // with the target where gid is 0, then redraws the relation views and posts
        // EVENT_ID_PUSH_CIRCLE through sendEventMessage.
        BlackListDialog dialog = new BlackListDialog();
        dialog.OkCallback(new BlackListDialog.OkCallback() {
            @Override
            public void OkClicked() {
                HashMap<String, String> parms = new HashMap<>();
                parms.put("mod", "Relation");
                parms.put("act", "set");
                parms.put("uid", UserDataUtils.getUserId());
                parms.put("sn", UserDataUtils.getUserSn());
                parms.put("fid", fid + "");
                parms.put("rel_act", "2");
                HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        RelationSetData relationSetData = GsonUtils.parseJson(response, RelationSetData.class);
                        if (relationSetData.getOk() == 1) {

                            // Integer.valueOf(fid) throws if fid is null or not numeric. The
                            // greenDAO delete removes the rows but leaves any entities already
                            // loaded into the session's identity scope.
                            MyApplication.daoSession.queryBuilder(MessageInfo.class).where(
                                            MessageInfoDao.Properties.FriendId.eq(Integer.valueOf(fid)),
                                            MessageInfoDao.Properties.Gid.eq(0),
                                            MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())))
                                    .buildDelete().executeDeleteWithoutDetachingEntities();
                            ToastUtil.showToast("拉黑成功");
                            // our_rel redraws the buttons and the panel; posts reload only if
                            // isRefresh is still true.
                            our_rel(fid);
                            SYHBaseEvent eventBusMessage = new SYHBaseEvent();
                            eventBusMessage.eventId = SYHBaseEvent.EVENT_ID_PUSH_CIRCLE;
                            sendEventMessage(eventBusMessage);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), "black");
    }

    private void showCancelLaheiDialog() {
        // On confirmation it sends rel_act 1 and stores the returned status in ourRel before
        // our_rel queries again. It also clears the same local messages that blocking removes.
        CommonDialog dialog = new CommonDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", getResources().getString(R.string.lh_yc));
        dialog.setArguments(bundle);
        dialog.OkCallback(new CommonDialog.OkCallback() {
            @Override
            public void OkClicked() {
                HashMap<String, String> parms = new HashMap<>();
                parms.put("mod", "Relation");
                parms.put("act", "set");
                parms.put("uid", UserDataUtils.getUserId());
                parms.put("sn", UserDataUtils.getUserSn());
                parms.put("fid", fid + "");
                parms.put("rel_act", "1");
                HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        RelationSetData relationSetData = GsonUtils.parseJson(response, RelationSetData.class);
                        if (relationSetData.getOk() == 1) {
                            ourRel = relationSetData.getData().getStatus();

                            MyApplication.daoSession.queryBuilder(MessageInfo.class).where(
                                            MessageInfoDao.Properties.FriendId.eq(Integer.valueOf(fid)),
                                            MessageInfoDao.Properties.Gid.eq(0),
                                            MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())))
                                    .buildDelete().executeDeleteWithoutDetachingEntities();
                            ToastUtil.showToast("成功移出黑名单");
                            our_rel(fid);
                            SYHBaseEvent eventBusMessage = new SYHBaseEvent();
                            eventBusMessage.eventId = SYHBaseEvent.EVENT_ID_PUSH_CIRCLE;
                            sendEventMessage(eventBusMessage);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), "black");
    }

    private void setRemark(String nickName) {
        // The remark is written locally, shown in the title and announced with UPDATE_NICKNAME
        // only after the server accepts it; failures leave everything unchanged.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mod", "Relation");
        parms.put("act", "set_remark");
        parms.put("uid", UserDataUtils.getUserId());
        parms.put("sn", UserDataUtils.getUserSn());
        parms.put("fid", fid);
        parms.put("remark", nickName);
        HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                RelationSetData relationSetData = GsonUtils.parseJson(response, RelationSetData.class);
                if (relationSetData.getOk() == 1) {
                    NickNameDao nickNameDao = new NickNameDao();
                    nickNameDao.setUid(Integer.parseInt(UserDataUtils.getUserId()));
                    nickNameDao.setFid(Integer.parseInt(fid));
                    nickNameDao.setRemark(nickName);
                    // indexId joins viewer and target ids with a dash, so viewer 12 and target 34
                    // give 12-34. insertOrReplace replaces any existing row with the same primary
                    // key.
                    nickNameDao.setIndexId(UserDataUtils.getUserId() + "-" + fid);
                    MyApplication.daoSession.getNickNameDaoDao().insertOrReplace(nickNameDao);
                    binding.tvName.setText(nickName);
                    SYHBaseEvent eventBusMessage = new SYHBaseEvent();
                    eventBusMessage.eventId = SYHBaseEvent.UPDATE_NICKNAME;
                    sendEventMessage(eventBusMessage);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    private void deleteRemark() {
        // Removes the remark on the server, then its local rows, and falls back to the server
        // nickname when the profile has loaded; the same UPDATE_NICKNAME event is posted.
        HashMap<String, String> parms = new HashMap<>();
        parms.put("mod", "Relation");
        parms.put("act", "del_remark");
        parms.put("uid", UserDataUtils.getUserId());
        parms.put("sn", UserDataUtils.getUserSn());
        parms.put("fid", fid);
        HttpUtil.postHttp(parms, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                RelationSetData relationSetData = GsonUtils.parseJson(response, RelationSetData.class);
                if (relationSetData.getOk() == 1) {
                    MyApplication.daoSession.queryBuilder(NickNameDao.class).where(
                            NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                            NickNameDaoDao.Properties.Fid.eq(fid)
                    ).buildDelete().executeDeleteWithoutDetachingEntities();
                    if (getfriendinfoData!=null){
                        binding.tvName.setText(getfriendinfoData.getData().getUnick());
                    }
                    SYHBaseEvent eventBusMessage = new SYHBaseEvent();
                    eventBusMessage.eventId = SYHBaseEvent.UPDATE_NICKNAME;
                    sendEventMessage(eventBusMessage);

                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Subscribed as sticky on the main thread, so an event posted sticky before this subscriber
     * registers is still delivered when it does. Only PING_BI_TIP is handled: the list is hidden
     * and the blocked panel shown at once, and our_rel then applies the server's state.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(SYHBaseEvent event) {
        int eventId = event.eventId;
        if (eventId == SYHBaseEvent.PING_BI_TIP) {
            binding.rvDynamic.setVisibility(View.GONE);
            binding.linLahei.setVisibility(View.VISIBLE);
            our_rel(fid);
        }
    }
}
