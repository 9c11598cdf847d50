/*
 * Shows a paged list in a mode chosen by the type argument: type 3 loads the user's groups through
 * the group/get_my_group request, and any other type loads relation rows through Relation/get with
 * that type. Both loaders share the isRefresh, page and pagesize fields: a refresh resets page to
 * 1 and clears the collected list, a load-more advances page, and a failed load-more steps it
 * back. Tapping a row's relation button posts Relation/set, either at once or after a confirm
 * dialog, then updates that row or reloads. Event-bus events redraw rows or reload groups, and
 * setEmpty switches the empty or error view.
 */
package com.privilio.jiujian.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.adapter.TongxlGroupAdapter;
import com.privilio.app.adapter.TongxlListAdapter;
import com.privilio.app.bean.GetMyGroupData;
import com.privilio.app.bean.RelationGetData;
import com.privilio.app.bean.RelationSetData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.dialog.CommonDialog;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.FragmentTongxlBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class Txlfragment extends BaseFragment2<FragmentTongxlBinding> {

    /**
     * Chooses between restarting at page 1 (true) and fetching the next page (false); the refresh
     * and load-more listeners set it before each request, and the failure callbacks read it again.
     */
    private boolean isRefresh = true;
    /**
     * 1-based number of the last page requested; get and get_my_group both use it.
     */
    private int page = 1;
    /**
     * Rows requested per page; a reply shorter than this marks the end of data.
     */
    private int pagesize = 10;
    private TongxlListAdapter adapter;
    /**
     * Relation rows gathered across pages; only rows with a non-null finfo are kept.
     */
    List<RelationGetData.Data.DataDetail> list = new ArrayList<>();
    /**
     * Groups gathered across pages in type 3.
     */
    List<GetMyGroupData.DeailData> grouplist = new ArrayList<>();
    /**
     * Mode read from the arguments; 3 selects groups, and any other value is sent as the type of
     * the Relation/get request.
     */
    private int type;

    /**
     * Stores type in the arguments so onAttach can read it back; that read falls back to 0 when
     * the key is absent.
     */
    public static Txlfragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Txlfragment txlfragment = new Txlfragment();
        txlfragment.setArguments(bundle);
        return txlfragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        type = getArguments().getInt("type", 0);
    }

    @Override
    protected void setListener() {
        registerEventBus();
        // processLogic uses adapter, so it relies on this method having created it first.
        adapter = new TongxlListAdapter(getActivity(), type);
        binding.meslist.setAdapter(adapter);
        // The adapter is bound to the list field itself, which get clears and appends to before it
        // calls notifyDataSetChanged.
        adapter.setNewData(list);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Initial load; isRefresh starts true, so this fetches page 1.
        if (type == 3) {
            get_my_group();
        } else {
            get(type);
        }
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int positon) {
                int id = view.getId();
                // Rows are read as relation items, which holds while the relation adapter is the
                // one attached.
                RelationGetData.Data.DataDetail item = (RelationGetData.Data.DataDetail) adapter.getItem(positon);

                if (id == R.id.tv_relation_set) {
                    // Items whose type is neither 0 nor 2 are sent rel_act 0 straight away; types
                    // 0 and 2 first show a confirm dialog and send rel_act 1 only when OK is
                    // tapped.
                    if (item.getType() != 0 && item.getType() != 2) {
                        set(item.getFinfo().get_id() + "", 0, item);
                    } else {
                        CommonDialog dialog = new CommonDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getResources().getString(R.string.confirm_cancel_gz));
                        dialog.setArguments(bundle);
                        dialog.OkCallback(new CommonDialog.OkCallback() {
                            @Override
                            public void OkClicked() {
                                set(item.getFinfo().get_id() + "", 1, item);
                            }
                        });
                        dialog.show(requireActivity().getSupportFragmentManager(), "gz");
                    }
                }
            }
        });
        binding.refreshLayoutJiuing.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads from page 1 and discards the rows gathered so far.
                isRefresh = true;
                if (type == 3) {
                    get_my_group();
                } else {
                    get(type);
                }
            }
        });
        binding.refreshLayoutJiuing.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more keeps the gathered rows and requests the next page.
                isRefresh = false;
                if (type == 3) {
                    get_my_group();
                } else {
                    get(type);
                }
            }
        });
    }

    /**
     * Fetches one page of groups; for example, with page at 2 and isRefresh false, the request
     * carries page 3 and the reply is appended to grouplist.
     */
    private void get_my_group() {
        if (isRefresh) {
            page = 1;
            grouplist.clear();
        } else {
            page = page + 1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "group");
        map.put("act", "get_my_group");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                // Both indicators stop on any reply, before the ok check, so a reply whose ok is
                // not 1 still ends the spinner but leaves the list and the empty view unchanged.
                binding.refreshLayoutJiuing.finishRefreshAndLoadMore();
                GetMyGroupData data = GsonUtils.parseJson(json, GetMyGroupData.class);
                if (data.getOk() == 1) {
                    if (data.getData() != null) {
                        if (data.getData().getData() != null) {
                            grouplist.addAll(data.getData().getData());
                            // The group adapter is set once, holding every group gathered so far.
                            if (!(binding.meslist.getAdapter() instanceof TongxlGroupAdapter)) {
                                TongxlGroupAdapter adapter = new TongxlGroupAdapter(getActivity());
                                adapter.setNewData(grouplist);
                                binding.meslist.setAdapter(adapter);
                            }
                            // A short page ends paging: with pagesize 10, a reply of 7 groups
                            // turns off further load-more, while a reply of 10 turns it back on
                            // after an earlier end.
                            if (data.getData().getData().size() < pagesize) {
                                binding.refreshLayoutJiuing.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayoutJiuing.resetNoMoreData();
                            }
                        } else {
                            binding.refreshLayoutJiuing.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        binding.refreshLayoutJiuing.finishLoadMoreWithNoMoreData();
                    }
                    // The empty view depends on all groups gathered, not just this page.
                    if (grouplist.size() == 0) {
                        setEmpty(true, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false, "重试");
                    } else {
                        setEmpty(false, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false, "重试");
                    }
                    // Notifies whichever adapter is attached, since the group adapter may not yet
                    // have replaced the relation adapter.
                    binding.meslist.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                binding.refreshLayoutJiuing.finishRefreshAndLoadMore();
                // Undoes the increment made for a failed load-more, so the next attempt asks for
                // the same page; a failed refresh keeps page at 1.
                if (!isRefresh) {
                    page = page - 1;
                }
                // Shows the error view with its retry button visible.
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true, "重试");
            }
        });
    }

    /**
     * Posts a relation change for user fid with the rel_act chosen by the row click handler; on
     * success the reply's status becomes the row's new type, and the next tap picks its branch by
     * that value.
     */
    public void set(String fid, int rel_act, RelationGetData.Data.DataDetail item) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "Relation");
        map.put("act", "set");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("fid", fid);
        map.put("rel_act", rel_act + "");
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                RelationSetData data = GsonUtils.parseJson(json, RelationSetData.class);
                if (data.getOk() == 1) {
                    // In type 1 the fans list is fetched again from page 1 instead of updating
                    // the row in place.
                    if (type == 1) {
                        isRefresh = true;
                        get(type);
                    } else {
                        // The row object is changed in place, so the adapter redraws it with the
                        // new type without fetching again.
                        item.setType(data.getData().getStatus());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // A failure leaves the row unchanged and shows nothing.
            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    /**
     * Fetches one page of relations of the given type into list, with the same page arithmetic as
     * get_my_group.
     */
    private void get(int type) {
        if (isRefresh) {
            page = 1;
            list.clear();
        } else {
            page = page + 1;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "Relation");
        map.put("act", "get");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("type", type + "");
        map.put("page", String.valueOf(page));
        map.put("pagesize", String.valueOf(pagesize));
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                binding.refreshLayoutJiuing.finishRefreshAndLoadMore();
                RelationGetData data = GsonUtils.parseJson(json, RelationGetData.class);
                if (data.getOk() == 1) {
                    if (data.getData() != null) {
                        if (data.getData().getData() != null) {
                            for (int i = 0; i < data.getData().getData().size(); i++) {
                                RelationGetData.Data.DataDetail item = data.getData().getData().get(i);
                                // Rows without finfo are dropped; the click handler reads finfo's
                                // id from every row it handles.
                                if (item.getFinfo() != null) {
                                    list.add(item);
                                }
                            }
                            // The end-of-data test uses the raw reply size, not the number kept:
                            // if 10 rows arrive and 2 lack finfo, list grows by 8 yet load-more
                            // stays on.
                            if (data.getData().getData().size() < pagesize) {
                                binding.refreshLayoutJiuing.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayoutJiuing.resetNoMoreData();
                            }
                        } else {
                            binding.refreshLayoutJiuing.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        binding.refreshLayoutJiuing.finishLoadMoreWithNoMoreData();
                    }
                    if (list.size() == 0) {
                        setEmpty(true, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false, "重试");
                    } else {
                        setEmpty(false, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false, "重试");
                    }
                    // Uses the relation adapter field, which is bound to list.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                binding.refreshLayoutJiuing.finishRefreshAndLoadMore();
                // Same rollback of page as in get_my_group.
                if (!isRefresh) {
                    page = page - 1;
                }
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true, "重试");
            }
        });
    }

    /**
     * Event-bus handler registered in setListener: a nickname change redraws the relation
     * adapter's rows, and EVENT_ID_GO_HOME reloads groups from page 1 only when this fragment
     * shows groups.
     */
    @Subscribe
    public void onMainEvent(SYHBaseEvent event) {
        if (event.eventId == SYHBaseEvent.UPDATE_NICKNAME) {
            adapter.notifyDataSetChanged();
        } else if (event.eventId == SYHBaseEvent.EVENT_ID_GO_HOME) {
            if (type == 3) {
                isRefresh = true;
                get_my_group();
            }
        }
    }

    /**
     * The isRefresh parameter only sets the empty view's visibility and hides the paging field of
     * the same name inside this method. The retry button is shown and wired only when isNetErr is
     * true; it reruns the loader for the current type with whatever isRefresh value the last
     * request left.
     */
    public void setEmpty(boolean isRefresh, int drawableId, String text, int colorId, boolean isNetErr, String btntext) {
        binding.txlEmpty.emptyView.setVisibility(isRefresh ? View.VISIBLE : View.GONE);
        binding.txlEmpty.emptyText.setTextColor(colorId);
        binding.txlEmpty.emptyText.setText(text);
        binding.txlEmpty.emptyIcon.setImageResource(drawableId);
        binding.txlEmpty.tvRefresh.setText(btntext);
        if (isNetErr) {
            binding.txlEmpty.tvRefresh.setVisibility(View.VISIBLE);
            binding.txlEmpty.tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 3) {
                        get_my_group();
                    } else {
                        get(type);
                    }
                }
            });
        } else {
            binding.txlEmpty.tvRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentViewId() {
        // Layout that supplies the binding's meslist, refreshLayoutJiuing and txlEmpty views.
        return R.layout.fragment_tongxl;
    }
}
