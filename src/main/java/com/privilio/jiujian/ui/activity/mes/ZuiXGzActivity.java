/*
 * Shows the current user's relation list of type 1, page by page, with pull-to-refresh and
 * load-more. Every load first calls User/get_uinfo; only when that returns ok 1 does it call
 * get(1) for Relation/get. The shared isRefresh flag is set by whichever trigger fired, and get
 * reads it to decide between restarting at page 1 with an emptied list1 and moving on to the next
 * page. list1 is given to the adapter once; later loads change list1 in place and then only notify
 * the adapter. Tapping a row opens GetFriendInfoActivity and logs an analytics event. Tapping
 * tv_relation_set sends Relation/set and writes the returned status back into that row's type.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.adapter.ZuiXGzAdapter;
import com.privilio.app.bean.GetUinfoData;
import com.privilio.app.bean.RelationGetData;
import com.privilio.app.bean.RelationSetData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.dialog.CommonDialog;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityZuixgzBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ZuiXGzActivity extends BaseActivity implements View.OnClickListener {
    private ActivityZuixgzBinding binding;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zuixgz);
        // Title-bar clicks go to onClick, which handles only iv_back.
        binding.zuixTitle.setOnClick(this);
        initView();
        initData();
    }

    ZuiXGzAdapter zuiXGzAdapter1;
    List<RelationGetData.Data.DataDetail> list1 = new ArrayList<RelationGetData.Data.DataDetail>();
    /**
     * page is 1-based. It is moved before each request and moved back on a failed load-more.
     */
    private int page = 1;
    /**
     * Serves both as the requested page size and as the threshold for deciding that no more pages
     * exist.
     */
    int pagesize = 10;

    private void initView() {
        binding.zuixTitle.tvTitle.setText(R.string.zxgz);
        zuiXGzAdapter1 = new ZuiXGzAdapter(this);

        zuiXGzAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows with a null finfo are removed in get, so getFinfo here returns an entry
                // from a kept row.
                RelationGetData.Data.DataDetail data1 = (RelationGetData.Data.DataDetail) adapter.getItem(position);

                Intent intent = new Intent(ZuiXGzActivity.this, GetFriendInfoActivity.class);
                intent.putExtra("fid", data1.getFinfo().get_id() + "");
                intent.putExtra("unik", data1.getFinfo().getUnick());
                intent.putExtra("avater", data1.getFinfo().getAvater());
                startActivity(intent);
                // Logs "Otheruser_Jump" with a Jump_to attribute naming this screen as the source
                // of the jump.
                Map<String, Object> jijian = new HashMap<>();
                jijian.put("Jump_to", "最新关注");
                MobclickAgent.onEventObject(ZuiXGzActivity.this, "Otheruser_Jump", jijian);
            }
        });
        zuiXGzAdapter1.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                RelationGetData.Data.DataDetail data1 = (RelationGetData.Data.DataDetail) adapter.getItem(position);
                if (viewId == R.id.tv_relation_set) {
                    // For type 0 or 2, rel_act 1 is sent only after the user confirms. Any other
                    // type sends rel_act 0 at once.
                    if (data1.getType() == 0 || data1.getType() == 2) {
                        CommonDialog dialogFG = new CommonDialog();
                        Bundle bd = new Bundle();
                        bd.putString("title", getResources().getString(R.string.confirm_cancel_gz));
                        dialogFG.setArguments(bd);
                        dialogFG.OkCallback(new CommonDialog.OkCallback() {
                            @Override
                            public void OkClicked() {
                                set(data1.getFinfo().get_id() + "", 1, data1);
                            }
                        });
                        // set runs only from OkClicked, so closing the dialog any other way sends
                        // no request.
                        dialogFG.show(getSupportFragmentManager(), "gz");
                    } else {
                        set(data1.getFinfo().get_id() + "", 0, data1);
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(zuiXGzAdapter1);
        // The adapter is given list1 itself; get later changes list1 and calls
        // notifyDataSetChanged without calling setNewData again.
        zuiXGzAdapter1.setNewData(list1);
    }

    private void initData() {
        // The first load runs with isRefresh at its default of true, so it starts at page 1.
        get_uinfo();
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The flag is set before get_uinfo because get reads it only when the get_uinfo
                // response arrives.
                isRefresh = true;
                get_uinfo();
            }
        });
        binding.smartLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                get_uinfo();
            }
        });
    }

    private boolean isRefresh = true;

    /**
     * On refresh, page is reset to 1 and list1 is cleared before sending, so the old rows
     * disappear at once. On load-more, page is raised first; for example, after page 1 the request
     * asks for page 2. onFailure lowers page again so a retry asks for the same page.
     */
    private void get(int type) {
        if (isRefresh) {
            page = 1;
            list1.clear();
            zuiXGzAdapter1.notifyDataSetChanged();
        } else {
            page += 1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "Relation");
        map.put("act", "get");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("type", type + "");
        map.put("page", page + "");
        map.put("pagesize", pagesize + "");

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String string) {
                // Both the refresh and load-more indicators are stopped on every successful
                // response, whatever its content.
                binding.smartLayout.finishRefreshAndLoadMore();
                RelationGetData relationGetData = GsonUtils.parseJson(string, RelationGetData.class);
                if (relationGetData.getOk() == 1) {
                    if (getUinfoData != null && relationGetData != null && relationGetData.getData() != null && relationGetData.getData().getData() != null) {
                        getUinfoData.getData().getNewFans();
                        // count is taken before rows without finfo are removed. A full page of 10
                        // with 2 such rows still counts 10 and keeps load-more on, while a page of
                        // 7 (7 < 10) marks the end.
                        int count = relationGetData.getData().getData().size();

                        List<RelationGetData.Data.DataDetail> dataDetails = relationGetData.getData().getData();
                        // Iterator.remove drops rows lacking finfo during the loop without a
                        // ConcurrentModificationException. The click handlers read finfo from
                        // every row they receive.
                        Iterator<RelationGetData.Data.DataDetail> iterator = dataDetails.iterator();
                        while (iterator.hasNext()) {
                            RelationGetData.Data.DataDetail user = iterator.next();
                            if (user.getFinfo() == null) {
                                iterator.remove();
                            }
                        }
                        list1.addAll(dataDetails);
                        //完成加载并标记没有更多数据
                        if (count < pagesize) {
                            binding.smartLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.smartLayout.resetNoMoreData();
                        }
                    } else {
                        // A missing data block, or a non-ok reply at 275, also ends paging until
                        // resetNoMoreData is called on a later full page.
                        binding.smartLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    binding.smartLayout.finishLoadMoreWithNoMoreData();
                }

                // The empty view follows the total size of list1, not the size of this page. After
                // a load-more, earlier rows keep it hidden.
                if (list1.size() == 0) {
                    setEmpty(true, R.mipmap.kky, "列表暂时为空", getResources().getColor(R.color.c_A8A8A8), false);
                } else {
                    setEmpty(false, R.mipmap.kky, "列表暂时为空", getResources().getColor(R.color.c_A8A8A8), false);
                }

                zuiXGzAdapter1.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiException e) {
                binding.smartLayout.finishRefreshAndLoadMore();
                if (!isRefresh) {
                    // Undoes the page increment made in get, so the next load-more requests the
                    // same page again.
                    page--;
                }
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
            }
        });

    }

    /**
     * Set by get_uinfo. get continues only while it is non-null.
     */
    GetUinfoData getUinfoData;

    /**
     * Gate for every load. On ok 1 it calls get(1); on a transport failure it stops the indicators
     * and shows the network-error empty view.
     */
    private void get_uinfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "User");
        map.put("act", "get_uinfo");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String string) {
                // Logs the raw response under the tag "get_uinfo".
                LogJsonUtils.printJson("get_uinfo", string, "");
                getUinfoData = GsonUtils.parseJson(string, GetUinfoData.class);
                if (getUinfoData.getOk() == 1) {
                    get(1);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                binding.smartLayout.finishRefreshAndLoadMore();
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
            }
        });
    }

    /**
     * Sends fid and rel_act. On ok 1, the returned status becomes the row's type, which decides
     * the branch taken on the next tap. A failure leaves the row unchanged.
     */
    public void set(String fid, int relAct, RelationGetData.Data.DataDetail data1) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "Relation");
        map.put("act", "set");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("fid", fid);
        map.put("rel_act", relAct + "");

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String string) {
                RelationSetData relationSetData = GsonUtils.parseJson(string, RelationSetData.class);
                if (relationSetData.getOk() == 1) {
                    data1.setType(relationSetData.getData().getStatus());
                    zuiXGzAdapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    @Override
    public void onRefreshAgain() {
        super.onRefreshAgain();
        isRefresh = true;
        get_uinfo();
    }

    @Override
    public void onMainEvent(SYHBaseEvent event) {
        // A nickname update only redraws the existing rows; nothing is fetched again.
        if (event.eventId == SYHBaseEvent.UPDATE_NICKNAME) {
            zuiXGzAdapter1.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
