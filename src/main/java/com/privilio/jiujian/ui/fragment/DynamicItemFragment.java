/*
 * Shows a paged list of circle posts fetched from the server for the type value handed in through
 * getInstance. The fields isRefresh and page decide which page getCircle asks for. The circleData
 * list is given to the adapter, and every change to it is followed by a notify call on the
 * adapter. Pull-to-refresh, load-more, the retry button and bus events all go through getCircle.
 * Row callbacks use adapter positions as indexes into circleData for liking, copying, opening the
 * comment screen and relation actions such as follow and blacklist, each sent to the server with
 * uid and sn.
 */
package com.privilio.jiujian.ui.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.MessageInfoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.SquareAdapter;
import com.privilio.app.bean.CircleData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.OurRelData;
import com.privilio.app.bean.RelationSetData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dialog.BlackListDialog;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.dialog.CommonBottomSheetDialog;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.FragmentDynamicItemBinding;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
import com.privilio.jiujian.ui.activity.square.CricleCommentActivity;
import com.plattysoft.leonids.ParticleSystem;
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

public class DynamicItemFragment extends BaseFragment2<FragmentDynamicItemBinding> {
    /**
     * Holds the copy-text sheet from the most recent long press; each long press replaces it with
     * a new dialog.
     */
    BottomSheetDialog copeDeldialog;
    /**
     * Read from the arguments in onAttach and sent as the "type" parameter of every getCircle
     * request.
     */
    int type;
    SquareAdapter squareAdapter;
    /**
     * Callers set this before calling getCircle: true restarts at page 1, false moves to the next
     * page. It starts true so the first load from processLogic is a refresh.
     */
    private boolean isRefresh = true;
    /**
     * One-based page number of the last page requested; load-more raises it and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    /**
     * Also the "no more data" threshold: a reply holding fewer rows than this ends load-more.
     */
    private int pagesize = 10;
    /**
     * Backing rows for the adapter. Every position from the adapter callbacks is used directly as
     * an index into this list.
     */
    private List<CircleData.Data.DataDetail> circleData = new ArrayList<>();

    /**
     * Puts the type in the arguments bundle, which onAttach reads back, so the value survives when
     * Android recreates the fragment from its arguments.
     */
    public static DynamicItemFragment getInstance(int type) {
        DynamicItemFragment dynamicItemFragment = new DynamicItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        dynamicItemFragment.setArguments(bundle);
        return dynamicItemFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dynamic_item;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Relies on the arguments bundle from getInstance, since it is read without a null check.
        type = getArguments().getInt("type");
    }


    @Override
    protected void setListener() {
        // Registration lets onMainEvent below receive bus events.
        registerEventBus();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Wires the adapter and all row and refresh listeners, then starts the first load. The
        // listeners must exist before data arrives.
        squareAdapter = new SquareAdapter(getActivity());
        squareAdapter.setNewData(circleData);
        // The empty layout is inflated without a parent; the adapter shows it when it has no rows.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        squareAdapter.setEmptyView(emptyView);
        binding.fujinVerticalView.setAdapter(squareAdapter);
        squareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleData.Data.DataDetail item = (CircleData.Data.DataDetail) adapter.getItem(position);
                // The null check skips positions that have no item behind them.
                if (item != null) {
                    Intent intent = new Intent(requireActivity(), CricleCommentActivity.class);
                    intent.putExtra("cid", item.get_id());
                    // The row position doubles as the request code so onActivityResult can tell
                    // which row to remove.
                    startActivityForResult(intent, position);
                    Map<String, Object> map = new HashMap<>();
                    // The analytics event records the list screen as the source of the visit.
                    map.put("source_of", "动态列表");
                    MobclickAgent.onEventObject(getActivity(), "Dynamic_source_of", map);
                }
            }
        });
        binding.refreshLayoutfujin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh resets to page 1 and replaces the list when the reply arrives.
                isRefresh = true;
                getCircle();
            }
        });
        binding.refreshLayoutfujin.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page and appends its rows.
                isRefresh = false;
                getCircle();
            }
        });

        squareAdapter.addOnItemClick(new SquareAdapter.onItemClickListener() {
            @Override
            public void onHeaderClick(int position) {
                // A post without author info gets a toast and nothing else.
                if (circleData.get(position).getFinfo() == null) {
                    ToastUtil.showToast("用户已被删除!");
                    return;
                }
                // The author id is compared with the current user id parsed from its string form.
                // For example, with user id "42" and author id 42, tapping your own header opens
                // nothing.
                if (circleData.get(position).getFinfo().get_id() != Integer.parseInt(UserDataUtils.getUserId())) {
                    Intent intent = new Intent(getActivity(), GetFriendInfoActivity.class);
                    intent.putExtra("fid", "" + circleData.get(position).getFinfo().get_id());
                    intent.putExtra("unik", circleData.get(position).getFinfo().getUnick());
                    intent.putExtra("avater", circleData.get(position).getFinfo().getAvater());
                    startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    map.put("Jump_to", "动态列表");
                    MobclickAgent.onEventObject(requireActivity(), "Otheruser_Jump", map);
                }
            }

            @Override
            public void onLikeClick(int position, View view) {
                // A liked value of 0 sends a like; any other value sends an unlike, so the button
                // toggles.
                if (circleData.get(position).getLiked() == 0) {
                    likeCircle(position, view);
                    Map<String, Object> map = new HashMap<>();
                    map.put("like_to", "动态列表");
                    MobclickAgent.onEventObject(requireActivity(), "Dynamic_like", map);
                } else {
                    unlikeCircle(position);
                }
            }

            @Override
            public void onCommentLongClick(int position) {
                copeDeldialog = new BottomSheetDialog();
                // The sheet has a single item, so which == 0 is the copy action.
                copeDeldialog.setDialogItems("复制文字");
                copeDeldialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
                    @Override
                    public void onSheetItemClicked(int which) {
                        if (which == 0) {
                            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the post's text content for the row that was long-pressed.
                            clipboard.setText(circleData.get(position).getContent()); // 复制
                            ToastUtil.showToast("文字复制成功");
                        }
                    }
                });
                copeDeldialog.show(getActivity().getSupportFragmentManager(), "dialog");
            }

            @Override
            public void onBgClick(int position) {
                // Opens the same screen as a row tap, with the same request-code scheme, but
                // without the null check on the item.
                Intent intent = new Intent(getActivity(), CricleCommentActivity.class);
                intent.putExtra("cid", circleData.get(position).get_id());
                startActivityForResult(intent, position);
                Map<String, Object> map = new HashMap<>();
                map.put("source_of", "动态列表");
                MobclickAgent.onEventObject(getActivity(), "Dynamic_source_of", map);
            }

            @Override
            public void onMore(int position) {
                if (circleData.get(position).getFinfo() == null) {
                    ToastUtil.showToast("用户已被删除!");
                    return;
                }
                // Passes the author id and the post id as strings; the relation sheet needs both.
                our_rel("" + circleData.get(position).getFinfo().get_id(), "" + circleData.get(position).get_id());
            }
        });
        getCircle();

    }

    /**
     * Asks the server for the relation with fid. On ok == 1 it shows a sheet whose first item
     * depends on the returned status. Item 0 calls set, item 1 opens a complaint about post cid,
     * and item 2 opens the blacklist confirmation.
     */
    private void our_rel(String fid, String cid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "Relation");
        params.put("act", "our_rel");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("fid", fid);
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                OurRelData ourRelData = GsonUtils.parseJson(data, OurRelData.class);
                // ok is compared as an int here, while set and likeCircle compare it as the string
                // "1".
                if (ourRelData.getOk() == 1) {
                    int status = ourRelData.getData().getStatus();
                    CommonBottomSheetDialog sheetDialog = new CommonBottomSheetDialog();
                    Bundle bundle = new Bundle();
                    // Status 0 or 2 becomes sheet status 1; any other status becomes 0. For
                    // example, status 2 puts 1 in the bundle, and item 0 then calls set(fid, 1).
                    if (status == 0 || status == 2) {
                        bundle.putInt("status", 1);
                    } else {
                        bundle.putInt("status", 0);
                    }


                    sheetDialog.OkCallback(new CommonBottomSheetDialog.OkCallback() {
                        @Override
                        public void OkClicked(int which) {
                            if (which == 0) {
                                // Uses the same status mapping as the bundle, so the action sent
                                // matches the label the sheet was given.
                                if (status == 0 || status == 2) {
                                    set(fid, 1);
                                } else {
                                    set(fid, 0);
                                }
                            } else if (which == 1) {
                                Intent intent = new Intent(getActivity(), ComplainActivity.class);
                                // type_id "1" goes with mod_id holding the post id for the
                                // complaint screen.
                                intent.putExtra("type_id", "1");
                                intent.putExtra("mod_id", "" + cid);
                                startActivity(intent);
                            } else if (which == 2) {
                                showLaheiDialog(fid);
                            }
                        }
                    });
                    // Arguments are attached before show so the dialog can read the status when it
                    // builds.
                    sheetDialog.setArguments(bundle);
                    sheetDialog.show(getChildFragmentManager(), "dialog");
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Asks for confirmation, then sends a Relation set with rel_act "2". After ok == 1 it deletes
     * local chat rows for that friend and reloads the list.
     */
    private void showLaheiDialog(String fid) {
        BlackListDialog blackListDialog = new BlackListDialog();
        blackListDialog.OkCallback(new BlackListDialog.OkCallback() {
            @Override
            public void OkClicked() {
                HashMap<String, String> params = new HashMap<>();
                params.put("mod", "Relation");
                params.put("act", "set");
                params.put("uid", UserDataUtils.getUserId());
                params.put("sn", UserDataUtils.getUserSn());
                params.put("fid", "" + fid);
                params.put("rel_act", "2");
                HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String data) {
                        RelationSetData relationSetData = GsonUtils.parseJson(data, RelationSetData.class);
                        if (relationSetData.getOk() == 1) {
                            //拉黑处理会话逻辑
                            MyApplication.daoSession.queryBuilder(MessageInfo.class)
                                    .where(
                                            MessageInfoDao.Properties.FriendId.eq(Integer.valueOf(fid)),
                                            MessageInfoDao.Properties.Gid.eq(0),
                                            MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId()))
                                    )
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();
                            // Reloads from page 1 so the list is rebuilt from the server after the
                            // relation change.
                            isRefresh = true;
                            getCircle();
                            ToastUtil.showToast("拉黑成功");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
            }
        });
        blackListDialog.show(getChildFragmentManager(), "black");
    }

    /**
     * Sends a relation change for fid. Only rel_act 1 and 0 have a success toast; any other value
     * succeeds silently.
     */
    public void set(String fid, int rel_act) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "Relation");
        params.put("act", "set");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("fid", fid);
        params.put("rel_act", "" + rel_act);
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                CodeResultData codeResultData = GsonUtils.parseJson(data, CodeResultData.class);
                // ok is read as a string here, so only the exact text "1" counts as success.
                if (codeResultData.getOk().equals("1")) {
                    if (rel_act == 1) {
                        ToastUtil.showToast("取消成功");
                    } else if (rel_act == 0) {
                        ToastUtil.showToast("关注成功");
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * The refresh flag is copied into a final local at the start, because isRefresh can be changed
     * by other callers before the reply arrives, and the reply must act on the mode it was sent
     * with. Location comes from MyApplication.location, which must be set before this runs.
     */
    public void getCircle() {
        // A refresh restarts at page 1 and empties the list when its reply arrives. Load-more only
        // advances the page, so new rows are appended after what is already shown.
        final boolean refresh = isRefresh;
        if (isRefresh) {
            page = 1;
        } else {
            // For example, after page 1 is shown, load-more asks for page 2; if that fails, page
            // drops back to 1.
            page++;

        }
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "get_circle");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("page", String.valueOf(page));
        params.put("pagesize", String.valueOf(pagesize));
        params.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        params.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        params.put("type", "" + type);
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                // Both refresh and load-more indicators are stopped before parsing, whichever one
                // started the request.
                binding.refreshLayoutfujin.finishRefreshAndLoadMore();
                // This local shadows the field; the list itself is reached through
                // DynamicItemFragment.this.
                CircleData circleData = GsonUtils.parseJson(data, CircleData.class);
                if (circleData.getOk() == 1) {
                    // The old rows are cleared only on an ok refresh reply, so a failed refresh
                    // leaves them on screen.
                    if (refresh) {
                        DynamicItemFragment.this.circleData.clear();
                    }
                    CircleData.Data data1 = circleData.getData();
                    if (data1 != null) {
                        List<CircleData.Data.DataDetail> data2 = data1.getData();
                        if (data2 != null) {
                            DynamicItemFragment.this.circleData.addAll(data2);
                            // With pagesize 10, a reply of 7 rows marks no more data, while a
                            // reply of 10 re-enables load-more.
                            if (data2.size() < pagesize) {
                                binding.refreshLayoutfujin.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.refreshLayoutfujin.resetNoMoreData();
                            }
                        } else {
                            binding.refreshLayoutfujin.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        binding.refreshLayoutfujin.finishLoadMoreWithNoMoreData();
                    }
                    // The empty state depends on the total row count, not on the size of this
                    // page.
                    if (DynamicItemFragment.this.circleData.size() == 0) {
                        setEmpty(true, R.mipmap.kky, "还未有动态哦～", getResources().getColor(R.color.c_A8A8A8), false, "重试");
                    } else {
                        setEmpty(false, R.mipmap.kky, "还未有动态哦～", getResources().getColor(R.color.c_A8A8A8), false, "重试");
                    }
                    squareAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                binding.refreshLayoutfujin.finishRefreshAndLoadMore();
                // Only load-more undoes its page increment, so a retry requests the same page
                // again.
                if (!refresh) {
                    page--;
                }
                // Shows the network error icon with a retry button.
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true, "重试");
            }
        });
    }

    /**
     * Sends a like with a GET request. dataDetail is captured before the request, so the reply
     * updates that object; positoin is used only to redraw the row.
     */
    private void likeCircle(int positoin, View view1) {
        CircleData.Data.DataDetail dataDetail = circleData.get(positoin);
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "like");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("cid", String.valueOf(dataDetail.get_id()));
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String data) {
                LogJsonUtils.printJson("点赞", data, "");
                CodeResultData codeResultData = GsonUtils.parseJson(data, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    dataDetail.setLiked(1);
                    // Raises the count locally after the server confirms, with no reload.
                    dataDetail.setLikes(dataDetail.getLikes() + 1);
                    //adapter局部刷新，传入其他参数载荷
                    squareAdapter.notifyItemChanged(positoin, 1);
                    // The burst is drawn at the heart view that was tapped.
                    likeAnim3(view1);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 from the comment screen removes the row whose position was used as
        // the request code.
        if (resultCode == 100) {
            circleData.remove(requestCode);
            squareAdapter.notifyDataSetChanged();
        }
    }

    private void likeAnim(View v) {
        // A one-shot burst of 100 pink particles, each living 1000 ms.
        ParticleSystem particleSystem = new ParticleSystem(getActivity(), 100, R.drawable.star_pink, 1000);
        particleSystem.setSpeedRange(0.05f, 0.1f);
        particleSystem.oneShot(v, 100);
    }

    private void likeAnim2(View v2) {
        ParticleSystem particleSystem = new ParticleSystem(getActivity(), 50, R.drawable.star_pink, 1000);
        particleSystem.setSpeedRange(0.1f, 0.25f);
        // Unlike the other variants, emit keeps emitting at 100 particles per second instead of
        // firing a single burst.
        particleSystem.emit(v2, 100);
    }

    /**
     * Fires two 70-particle bursts, pink and white, from the same view at the same time. Each has
     * an 800 ms life, random scale and rotation, and a 200 ms accelerating fade-out.
     */
    private void likeAnim3(View v2) {
        ParticleSystem particleSystem = new ParticleSystem(getActivity(), 100, R.drawable.star_pink, 800);
        particleSystem.setScaleRange(0.7f, 1.3f);
        particleSystem.setSpeedRange(0.1f, 0.25f);
        particleSystem.setRotationSpeedRange(90, 180);
        particleSystem.setFadeOut(200, new AccelerateInterpolator());
        particleSystem.oneShot(v2, 70);

        ParticleSystem particleSystem2 = new ParticleSystem(getActivity(), 100, R.drawable.star_white, 800);
        particleSystem2.setScaleRange(0.7f, 1.3f);
        particleSystem2.setSpeedRange(0.1f, 0.25f);
        particleSystem2.setRotationSpeedRange(90, 180);
        particleSystem2.setFadeOut(200, new AccelerateInterpolator());
        particleSystem2.oneShot(v2, 70);
    }

    /**
     * Mirrors likeCircle: on the string ok "1" it clears liked, lowers the count by one and
     * redraws only that row.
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
            public void onSuccess(String data) {
                LogJsonUtils.printJson("点赞", data, "");
                CodeResultData codeResultData = GsonUtils.parseJson(data, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    dataDetail.setLiked(0);
                    dataDetail.setLikes(dataDetail.getLikes() - 1);

                    //adapter局部刷新，传入其他参数载荷
                    squareAdapter.notifyItemChanged(positoin, 1);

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
     * Sticky delivery means the last sticky event is handed over when the fragment registers. MAIN
     * keeps the adapter calls on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMainEvent(SYHBaseEvent event) {
        switch (event.eventId) {
            case SYHBaseEvent.UPDATE_NICKNAME:
                // A nickname change only re-binds the rows already loaded.
                squareAdapter.notifyDataSetChanged();
                break;
            case SYHBaseEvent.EVENT_ID_PUSH_CIRCLE:
            case SYHBaseEvent.PING_BI_TIP:
                // A new post or a PING_BI_TIP event reloads from page 1.
                isRefresh = true;
                getCircle();
                break;
        }
    }

    /**
     * show toggles the whole empty view, and visibility toggles only the retry button. The icon,
     * text, colour and button label are set on every call.
     */
    public void setEmpty(boolean show, int iconres, String text, int textcolor,
                         boolean visibility, String tryagain) {
        binding.dynamicEmptyView.emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.dynamicEmptyView.emptyText.setTextColor(textcolor);
        binding.dynamicEmptyView.emptyText.setText(text);
        binding.dynamicEmptyView.emptyIcon.setImageResource(iconres);
        binding.dynamicEmptyView.tvRefresh.setText(tryagain);
        if (visibility) {
            binding.dynamicEmptyView.tvRefresh.setVisibility(View.VISIBLE);
            // The click listener is set again on each error state, replacing the earlier one.
            binding.dynamicEmptyView.tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses whatever isRefresh is at that moment. After a failed load-more it is
                    // false, and because page was lowered on failure, the retry asks for the same
                    // page again.
                    getCircle();
                }
            });
        } else {
            binding.dynamicEmptyView.tvRefresh.setVisibility(View.GONE);
        }

    }
}
