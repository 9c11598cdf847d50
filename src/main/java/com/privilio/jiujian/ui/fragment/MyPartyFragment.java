/*
 * Shows one of two paged party lists, fetched with act my_party or my_join, chosen by the listKind
 * string kept in the fragment arguments. Pull-to-refresh and onResume reload from page 1, and
 * load-more fetches the next page; both go through initData, which picks the request for the list
 * kind. The shared fields page, isRefresh and list carry paging state between a request and its
 * reply, and the adapter is notified after each change. Replies that arrive after the fragment is
 * detached are dropped.
 */
package com.privilio.jiujian.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privilio.R;
import com.privilio.app.adapter.MyPartyListAdapter;
import com.privilio.app.bean.MyPartyData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.SYHSmartRefreshLayout;
import com.privilio.app.view.VerticalRecyclerView;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.ui.activity.party.MinePartyActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyPartyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity taken in onAttach; the adapter is built from it.
     */
    private BaseActivity baseActivity;
    private VerticalRecyclerView meslist;
    MyPartyListAdapter minePartyListAdapter;
    SYHSmartRefreshLayout sYHSmartRefreshLayout;
    /**
     * Rows loaded so far across all pages; cleared on refresh and added to by each successful
     * reply.
     */
    List<MyPartyData.DataDetail> list = new ArrayList<>();
    private boolean isRefresh = true;//下拉刷新时为true
    /**
     * Page last requested, starting at 1.
     */
    private int page = 1;
    /**
     * Rows asked for per page; a reply with fewer rows than this marks the end of the list.
     */
    private int pagesize = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws.
        baseActivity = (BaseActivity) context;
        // getArguments() must be non-null here; the one-argument constructor makes sure of that by
        // storing listKind in the bundle.
        listKind = getArguments().getString("listKind");
    }

    String listKind;

    public MyPartyFragment() {
        // Used when the screen is re-created; the list kind comes back from the arguments.
    }

    /**
     * Keeps listKind both in the field and in the arguments, so onAttach can read it again after
     * re-creation.
     */
    public MyPartyFragment(String listKind) {
        this.listKind = listKind;
        Bundle arguments = new Bundle();
        arguments.putString("listKind", listKind);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_mine_partyl);
    }

    /**
     * 控件及数据初始化
     */
    @Override
    public void setUpViews() {
        super.setUpViews();
        sYHSmartRefreshLayout = (SYHSmartRefreshLayout) findViewById(R.id.refreshLayoutJiuing);
        meslist = (VerticalRecyclerView) findViewById(R.id.meslist);

        // The adapter gets the list kind as well, so it can show rows for either list.
        minePartyListAdapter = new MyPartyListAdapter(baseActivity, listKind);
        meslist.setAdapter(minePartyListAdapter);
        sYHSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshAgain();
            }
        });

        sYHSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more clears the refresh flag first, so the request methods move to the next
                // page instead of resetting to page 1.
                isRefresh = false;
                initData();
            }
        });
        // Later loads change this list in place and call notifyDataSetChanged without passing the
        // list again.
        minePartyListAdapter.setNewData(list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1 and drops the pages loaded before the user left.
        onRefreshAgain();
    }


    /**
     * 数据初始化
     */
    public void initData() {
        // Only the two known kinds send a request; any other value leaves the list as it is.
        if (listKind.equals(MinePartyActivity.WOFABU)) {
            my_party();
        } else if (listKind.equals(MinePartyActivity.YICANJIA)) {
            my_join();
        }

    }

    /**
     * 我参与的
     */
    private void my_join() {

        // The list is cleared and the page number set before the request is sent. A failed
        // load-more steps the page back.
        if (isRefresh) {
            // Example: with pages 1 and 2 shown, page is 2. Load-more makes it 3, and a failed
            // reply sets it back to 2, so the next attempt asks for page 3 again.
            page = 1;
            list.clear();
            minePartyListAdapter.notifyDataSetChanged();
        } else {
            page++;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "party");
        params.put("act", "my_join");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));

        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                // A reply that comes after the screen is left finds no context to show it in.
                if (!isAdded()) return;
                Log.i("dsadasdsadas", response);

                // Ends whichever spinner is running, refresh or load-more, before the reply is
                // examined.
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                MyPartyData myPartyData1 = GsonUtils.parseJson(response, MyPartyData.class);
                if (myPartyData1.getOk() == 1) {
                    if (myPartyData1.getData() != null) {
                        List<MyPartyData.DataDetail> myPartyData = myPartyData1.getData().getData();
                        if (myPartyData != null) {
                            list.addAll(myPartyData);
                            // With pagesize 10, a reply of 7 rows ends paging. Exactly 10 rows
                            // keep load-more on, and the next reply may then bring 0 rows and end
                            // it.
                            if (myPartyData.size() < pagesize) {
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
                    // The empty view is judged on the whole list, not on this page, so an empty
                    // later page still leaves the earlier rows showing.
                    if (list.size() == 0) {
                        setEmpty(true, R.mipmap.kky, "空空也～", getResources().getColor(R.color.c_A8A8A8), false);
                    } else {
                        setEmpty(false, R.mipmap.kky, "空空也～", getResources().getColor(R.color.c_A8A8A8), false);
                    }
                    minePartyListAdapter.notifyDataSetChanged();
                } else {
                    // When ok is not 1, the error view is shown with its last argument true, as on
                    // a network failure; the empty-list case above passes false.
                    setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (!isAdded()) return;
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                // Only load-more moved page forward before sending, so only then is it stepped
                // back.
                if (!isRefresh) {
                    page--;
                }
                LogJsonUtils.printJson("Relationget", e.getMessage(), "");
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
            }
        });
    }


    /**
     * 我发布的
     */
    private void my_party() {

        // Same paging steps as my_join; the two methods differ only in the act value, my_party
        // here.
        if (isRefresh) {
            page = 1;
            list.clear();
            minePartyListAdapter.notifyDataSetChanged();
        } else {
            page++;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "party");
        params.put("act", "my_party");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));

        // Reply handling matches my_join: rows are added, paging ends at fewer than pagesize rows,
        // and the empty or error view follows.
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                if (!isAdded()) return;
                Log.i("dsadasdsadas", response);
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                MyPartyData myPartyData1 = GsonUtils.parseJson(response, MyPartyData.class);
                if (myPartyData1.getOk() == 1) {
                    if (myPartyData1.getData() != null) {
                        List<MyPartyData.DataDetail> myPartyData = myPartyData1.getData().getData();
                        if (myPartyData != null) {
                            list.addAll(myPartyData);
                            if (myPartyData.size() < pagesize) {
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
                    if (list.size() == 0) {
                        setEmpty(true, R.mipmap.kky, "空空也～", getResources().getColor(R.color.c_A8A8A8), false);
                    } else {
                        setEmpty(false, R.mipmap.kky, "空空也～", getResources().getColor(R.color.c_A8A8A8), false);
                    }
                    minePartyListAdapter.notifyDataSetChanged();
                } else {
                    setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                if (!isAdded()) return;
                sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                if (!isRefresh) {
                    page--;
                }
                LogJsonUtils.printJson("Relationget", e.getMessage(), "");
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
            }
        });
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefreshAgain() {
        super.onRefreshAgain();
        isRefresh = true;
        initData();
    }
}
