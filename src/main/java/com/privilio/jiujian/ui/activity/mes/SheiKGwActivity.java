/*
 * Shows the list of people who viewed the current user (relation log type 3), paged ten at a time,
 * and gates it behind VIP status. initView starts getUserInfo, which either locks the list
 * (blurred, not scrollable, no refresh, unlock bar shown) or calls updateVip to unlock it. The
 * unlock button opens EquitiesDialog, whose chosen good id goes to create_order, which launches a
 * WeChat Pay request and keeps payId. A WxPayEvent then runs checkOrder, and a paid status unlocks
 * the list through updateVip. The datas list backs the adapter and is shared by loading, refresh
 * and item clicks.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.adapter.SheiKGwAdapter;
import com.privilio.app.bean.RelationGetData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.bean.WxPayResultData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.bean.socket.WxPayEvent;
import com.privilio.app.dialog.EquitiesDialog;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivitySheikgwBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.my.MyFriendCircleActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SheiKGwActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    private ActivitySheikgwBinding binding;
    /**
     * Backing list handed to the adapter in initView; get_log mutates it in place and calls
     * notifyDataSetChanged, so it must stay the same instance.
     */
    List<RelationGetData.Data.DataDetail> datas = new ArrayList<>();
    SheiKGwAdapter sheiKGwAdapter;
    /**
     * One-based page index; get_log resets it to 1 on refresh, raises it before a load-more
     * request and lowers it again if that request fails.
     */
    private int page = 1;
    int pagesize = 10;
    /**
     * Chooses between replacing the list (true) and appending the next page (false); each caller
     * sets it before calling get_log.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sheikgw);
        initView();
        initData();
    }

    private void initView() {
        binding.setOnClick(this);
        binding.tvTitle.setText(R.string.skgw);
        sheiKGwAdapter = new SheiKGwAdapter();
        binding.sheiRv.setAdapter(sheiKGwAdapter);
        sheiKGwAdapter.setNewData(datas);
        // Count of new views from the launching intent; 0 or a missing extra leaves the header
        // hidden, and 5 shows "刚刚被看过5次,快去解锁查看吧~".
        int news = getIntent().getIntExtra("new", 0);
        if (news != 0) {
            binding.headerView.setVisibility(View.VISIBLE);
            String content = "刚刚被看过" + news + "次,快去解锁查看吧~";
            binding.headerView.setText(content);
        }
        // The lock or unlock state is decided only when this reply arrives; on failure nothing
        // changes.
        getUserInfo();
    }

    public void initData() {
        // The first load keeps the initial isRefresh value of true, so it asks for page 1.
        get_log(3);
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                get_log(3);
            }
        });
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                get_log(3);
            }
        });
    }

    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "get_uinfo");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                UserInfoData userInfoData = GsonUtils.parseJson(response, UserInfoData.class);
                if (userInfoData.getOk() == 1) {
                    UserInfoData.Data userInfo = userInfoData.getData();
                    if (userInfo != null) {
                        // A value of 0 means not VIP: the list is kept on one screen by a layout
                        // manager that refuses vertical scrolling, and refresh and load-more are
                        // turned off, so only the first page shows under the blur.
                        if (userInfo.getVip() == 0) {
                            binding.sheiRv.setLayoutManager(new LinearLayoutManager(SheiKGwActivity.this) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            });
                            binding.smartLayout.setEnableRefresh(false);
                            binding.smartLayout.setEnableLoadMore(false);
                            binding.headerView.setVisibility(View.VISIBLE);
                            binding.linBottom.setVisibility(View.VISIBLE);
                            binding.blurView.setVisibility(View.VISIBLE);
                        } else {
                            updateVip();
                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Unlocks the list: enables item clicks, normal scrolling, refresh and load-more, and hides
     * the header, unlock bar and blur. Both a VIP reply from getUserInfo and a paid order from
     * checkOrder call it.
     */
    private void updateVip() {
        // Item clicks are wired only here, so rows do nothing while the list is locked.
        sheiKGwAdapter.setOnItemClickListener(SheiKGwActivity.this);
        binding.sheiRv.setLayoutManager(new LinearLayoutManager(this));
        binding.smartLayout.setEnableRefresh(true);
        binding.smartLayout.setEnableLoadMore(true);
        binding.headerView.setVisibility(View.GONE);
        binding.linBottom.setVisibility(View.GONE);
        binding.blurView.setVisibility(View.GONE);
    }

    /**
     * Loads one page of relation logs of the given type; every caller passes 3.
     */
    private void get_log(int type) {
        if (isRefresh) {
            page = 1;
            // On refresh the old rows are dropped before the request is sent, so the list is empty
            // while page 1 loads.
            datas.clear();
            sheiKGwAdapter.notifyDataSetChanged();
        } else {
            page++;
        }
        HashMap map = new HashMap();
        map.put("mod", "Relation");
        map.put("act", "get_log");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("type", type + "");
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                // Stops both spinners first, whichever of refresh or load-more started this
                // request.
                binding.smartLayout.finishRefreshAndLoadMore();
                RelationGetData relationGetData = GsonUtils.parseJson(response, RelationGetData.class);

                if (relationGetData != null && relationGetData.getOk() == 1) {
                    if (relationGetData != null && relationGetData.getData() != null) {
                        List<RelationGetData.Data.DataDetail> data = relationGetData.getData().getData();
                        if (data != null) {
                            // The size is taken before entries are removed, so a page of 10 with 2
                            // entries lacking finfo still counts as full: 8 rows are added and
                            // load-more stays open.
                            int size = data.size();
                            for (Iterator<RelationGetData.Data.DataDetail> iterator = data.iterator(); iterator.hasNext(); ) {
                                RelationGetData.Data.DataDetail dataDetail = iterator.next();
                                // Entries without finfo are dropped here; onItemClick dereferences
                                // getFinfo() without a check and relies on this.
                                if (dataDetail.getFinfo() == null) {
                                    iterator.remove();
                                }
                            }
                            datas.addAll(data);
                            // A short page ends paging; with pagesize 10, a reply of 7 shows the
                            // no-more-data footer.
                            if (size < pagesize) {
                                binding.smartLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.smartLayout.resetNoMoreData();
                            }
                        }
                    } else {
                        binding.smartLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    binding.smartLayout.finishLoadMoreWithNoMoreData();
                }
                // The empty state is judged on the whole accumulated list, not on this page alone.
                if (datas.size() == 0) {
                    setEmpty(true, R.mipmap.kky, "列表暂时为空", getResources().getColor(R.color.c_A8A8A8), false);
                } else {
                    setEmpty(false, R.mipmap.kky, "列表暂时为空", getResources().getColor(R.color.c_A8A8A8), false);
                }
                sheiKGwAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiException e) {
                binding.smartLayout.finishRefreshAndLoadMore();
                // Undoes the page++ from a failed load-more, so the next attempt asks for the same
                // page again.
                if (!isRefresh) {
                    page--;
                }
                // The final true differs from the success path's false, and this call shows the
                // network image with a retry message.
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
            }
        });
    }

    @Override
    public void onRefreshAgain() {
        super.onRefreshAgain();
        isRefresh = true;
        get_log(3);
    }

    @Override
    public void onMainEvent(SYHBaseEvent event) {
        // Only nickname changes trigger a redraw of the rows; other event ids are ignored.
        if (event.eventId == SYHBaseEvent.UPDATE_NICKNAME) {
            sheiKGwAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnJiesuo://购买
                EquitiesDialog equitiesDialog = new EquitiesDialog();
                // The dialog reports the chosen good id, which goes straight into create_order.
                equitiesDialog.OkCallback(new EquitiesDialog.OkCallback() {
                    @Override
                    public void OkClicked(int goodId) {
                        create_order(goodId);
                    }
                });
                equitiesDialog.show(getSupportFragmentManager(), "equi");
                break;
        }
    }

    /**
     * Creates a payment order for a good id on the server and starts WeChat Pay with the fields
     * the server returns.
     */
    public void create_order(int id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "pay");
        map.put("act", "create_order");
        map.put("good_id", String.valueOf(id));
        map.put("mode", "1");
        map.put("plat", "2");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                //拉起微信支付
                IWXAPI wxapi = WXAPIFactory.createWXAPI(SheiKGwActivity.this, "WX_APP_ID_PLACEHOLDER", false);
                // Without WeChat installed a toast is shown and no payment request is sent.
                if (!wxapi.isWXAppInstalled()) {
                    ToastUtil.showToast(getString(R.string.wazwx));
                    return;
                }
                // The app is registered with WeChat before sendReq is called.
                wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
                try {
                    JSONObject json = new JSONObject(response);
                    JSONObject data = json.getJSONObject("data");

                    if (data != null) {
                        PayReq req = new PayReq();
                        req.appId = data.getString("appId");
                        req.partnerId = data.getString("partnerid");
                        // The prepay id is the part after "=" in the package value, so
                        // "prepay_id=abc" gives "abc"; a value without "=" throws and ends in the
                        // catch below.
                        req.prepayId = data.getString("package").split("=")[1];
                        req.packageValue = data.getString("package");
                        req.nonceStr = data.getString("nonceStr");
                        req.signType = data.getString("signType");
                        req.timeStamp = data.getString("timeStamp");
                        //需要存储一下这个payId后期要用
                        payId = data.getString("payId");
                        // The same id also travels in extData with the payment request.
                        req.extData = payId;
                        // The server signs the request; the signing key stays with it.
                        req.sign = data.getString("sign");
                        wxapi.sendReq(req);
                    } else {
                        Toast.makeText(SheiKGwActivity.this, "返回错误" + data.getString("retmsg"),
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any JSON field that is missing or malformed lands here and shows a generic
                    // error toast; no payment request is sent.
                    Log.e("PAY_GET", "返回错误", e);
                    Toast.makeText(SheiKGwActivity.this, "返回错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Set by create_order and read by checkOrder as the order id to verify.
     */
    private String payId;

    /**
     * Runs on the main thread after a WeChat payment result is posted, and asks the server for the
     * real order status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(WxPayEvent wxPayEvent) {
        checkOrder();
    }

    private void checkOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "pay");
        map.put("act", "check_order");
        map.put("order_id", payId);
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        // This is a GET request, unlike the other calls in this class, which use POST.
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                Log.e("checkOrder", response);
                WxPayResultData dto = GsonUtils.parseJson(response, WxPayResultData.class);
                if (dto.getOk() == 1) {
                    // Only status 2 unlocks the list and shows the success toast; any other status
                    // leaves the list locked without a message.
                    if (dto.getData() != null && dto.getData().getStatus() == 2) {
                        updateVip();
                        ToastUtil.showToast("会员办理成功");
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RelationGetData.Data.DataDetail dup = (RelationGetData.Data.DataDetail) adapter.getItem(position);
        // The viewer's id is compared as a string with the current user id to choose between
        // another user's profile and the user's own friend circle.
        String otherid = String.valueOf(dup.getFinfo().get_id());
        String myuserid = UserDataUtils.getUserId();
        if (!otherid.equals(myuserid)) {
            Intent intent = new Intent(this, GetFriendInfoActivity.class);
            intent.putExtra("fid", otherid);
            startActivity(intent);
            Map<String, Object> map = new HashMap<>();
            map.put("Jump_to", "谁看过我");
            // An analytics event is recorded only for jumps to another user's profile.
            MobclickAgent.onEventObject(this, "Otheruser_Jump", map);
        } else {
            Intent intent = new Intent(this, MyFriendCircleActivity.class);
            startActivity(intent);
        }
    }
}
