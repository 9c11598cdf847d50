/*
 * Shows a paged, pull-to-refresh list of circle posts and handles likes, text copying, opening
 * post details or author profiles, and a per-author menu for following, complaints and
 * blacklisting. A reload first asks the server for posts of the fragment's type and hands those
 * rows to getCircleNew. getCircleNew resets or advances the page counter, then appends a page of
 * type "0" posts, while load-more skips the first request. The list field circleData, the page
 * counter and the isRefresh flag are shared by all the callbacks, so isRefresh must be set before
 * getCircle or getCircleNew runs.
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

/**
 * The inherited binding gives access to the list, the refresh layout and the empty overlay that
 * setEmpty drives.
 */
public class DynamicItemFragment2 extends BaseFragment2<FragmentDynamicItemBinding> {
    /**
     * Page used by the type "0" request. It is reset to 1 on refresh, grows by one on each
     * load-more and drops back by one when that load fails, e.g. 1 → 2 → (failure) 1.
     */
    private int page = 1;  //请求页
    /**
     * Serves both as the requested page size and as the last-page test: a page with fewer than 10
     * rows marks the list as having no more data.
     */
    private int pagesize = 10;   //每页的条目数
    /**
     * Rows behind squareAdapter. Their indexes are the positions used by every click callback and
     * by onActivityResult, and each change to the list is followed by a notify call on the
     * adapter.
     */
    private List<CircleData.Data.DataDetail> circleData = new ArrayList<>();
    /**
     * True when the next getCircleNew must clear the list and restart at page 1; false when it
     * must append the next page.
     */
    private boolean isRefresh = true;
    SquareAdapter squareAdapter;
    /**
     * Category read from the arguments. Only getCircle sends it, as the "type" parameter.
     */
    int type;

    /**
     * Stores type in the arguments bundle, where onAttach reads it back; a fragment built without
     * this factory has no arguments to read.
     */
    public static DynamicItemFragment2 getInstance(int type) {
        DynamicItemFragment2 fragment = new DynamicItemFragment2();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reading from the arguments lets a fragment that the framework restores get the same type
        // back.
        type = getArguments().getInt("type");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_dynamic_item;
    }

    @Override
    protected void setListener() {
        // Registering here is what lets onMainEvent receive the nickname, new-post and block
        // events.
        registerEventBus();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        squareAdapter = new SquareAdapter(getActivity());
        squareAdapter.setNewData(circleData);
        // This empty_layout view belongs to the adapter and is separate from the dynamicEmptyView
        // overlay that setEmpty toggles.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        squareAdapter.setEmptyView(view);
        binding.fujinVerticalView.setAdapter(squareAdapter);
        //item点击事件
        squareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleData.Data.DataDetail item = (CircleData.Data.DataDetail) adapter.getItem(position);
                // The null check skips the tap when the adapter returns no row for that position.
                if (item != null) {
                    //跳转详情
                    Intent intent = new Intent(getActivity(), CricleCommentActivity.class);
                    intent.putExtra("cid", item.get_id());
                    // The row position doubles as the request code, so onActivityResult knows
                    // which row the detail screen's result refers to.
                    startActivityForResult(intent, position);
                    Map<String, Object> map = new HashMap<>();
                    map.put("source_of", "动态列表");
                    MobclickAgent.onEventObject(getActivity(), "Dynamic_source_of", map);
                }
            }
        });

        binding.refreshLayoutfujin.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                isRefresh = true;
                // Pull-down goes through getCircle, so both requests run and the list restarts at
                // page 1.
                getCircle();
            }
        });
        binding.refreshLayoutfujin.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                isRefresh = false;
                // Load-more skips the type-specific request. With isRefresh false, getCircleNew
                // advances page and appends the next type "0" page; null is passed because there
                // are no rows to add first.
                getCircleNew(null);
            }
        });
        squareAdapter.addOnItemClick(new SquareAdapter.onItemClickListener() {
            @Override
            public void onHeaderClick(int position) {
                // The size check keeps the lookups below from running on an empty list.
                if (circleData != null && circleData.size() != 0) {
                    // A post with no author info belongs to a removed user, so a toast is shown
                    // instead of opening a profile.
                    if (circleData.get(position).getFinfo() == null) {
                        ToastUtil.showToast("用户已被删除!");
                        return;
                    }
                    // The author id is compared with the current user's id parsed as an int. Only
                    // posts by someone else open the profile screen; tapping one's own avatar does
                    // nothing.
                    if (circleData.get(position).getFinfo().get_id() != Integer.parseInt(UserDataUtils.getUserId())) {
                        //点击可进入他人页面
                        Intent intent = new Intent(getActivity(), GetFriendInfoActivity.class);
                        intent.putExtra("fid", circleData.get(position).getFinfo().get_id() + "");
                        intent.putExtra("unik", circleData.get(position).getFinfo().getUnick());
                        intent.putExtra("avater", circleData.get(position).getFinfo().getAvater());
                        startActivity(intent);
                        Map<String, Object> map = new HashMap<>();
                        map.put("Jump_to", "动态列表");
                        MobclickAgent.onEventObject(requireActivity(), "Otheruser_Jump", map);
                    }

                }
            }

            @Override
            public void onLikeClick(int position, View view) {
                // liked 0 means the current user has not liked the post, and it sends a like. Any
                // other value sends an unlike. The view is needed only for the like animation.
                if (circleData.get(position).getLiked() == 0) {
                    likeCircle(position, view);
                    Map<String, Object> map = new HashMap<>();
                    map.put("like_to", "动态列表");
                    MobclickAgent.onEventObject(requireActivity(), "Dynamic_like", map);
                } else {
                    ///取消点赞
                    unlikeCircle(position);
                }
            }

            @Override
            public void onCommentLongClick(int position) {
                // A new one-item sheet is built on each long press and kept in copeDeldialog.
                copeDeldialog = new BottomSheetDialog();
                copeDeldialog.setDialogItems("复制文字");
                copeDeldialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
                    @Override
                    public void onSheetItemClicked(int i) {
                        // Index 0 is the only item; it puts the post's content on the system
                        // clipboard.
                        if (i == 0) {
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
                            cm.setText(circleData.get(position).getContent());
                            ToastUtil.showToast("文字复制成功");
                        }
                    }
                });
                copeDeldialog.show(getActivity().getSupportFragmentManager(), "dialog");
            }

            @Override
            public void onBgClick(int position) {
                //评论  调评论界面
                Intent intent = new Intent(getActivity(), CricleCommentActivity.class);
                // Opens the same detail screen with the same analytics event as a row tap, again
                // with the position as the request code.
                intent.putExtra("cid", circleData.get(position).get_id());
                startActivityForResult(intent, position);
                Map<String, Object> map = new HashMap<>();
                map.put("source_of", "动态列表");
                MobclickAgent.onEventObject(getActivity(), "Dynamic_source_of", map);
            }

            @Override
            public void onMore(int position) {
                // Uses the same removed-user guard as the avatar tap, because our_rel needs the
                // author id.
                if (circleData.get(position).getFinfo() == null) {
                    ToastUtil.showToast("用户已被删除!");
                    return;
                }
                // The author id drives the relation query, and the post id is kept for a possible
                // complaint.
                our_rel(circleData.get(position).getFinfo().get_id() + "", circleData.get(position).get_id() + "");
            }


        });
        refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On result code 100 from a detail screen, the row at the request-code position is removed
        // and the whole list is re-bound. Any other result code leaves the list as is.
        if (resultCode == 100) {
            //requestCode为打开详情时的条目位置
            circleData.remove(requestCode);
            squareAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the current relation with the post's author, then shows a bottom sheet. Index 0
     * follows or unfollows according to that status, index 1 opens a complaint about the post and
     * index 2 starts the blacklist flow. Nothing is shown if the request fails or ok is not 1.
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
            public void onSuccess(String response) {
                OurRelData ourRelData = GsonUtils.parseJson(response, OurRelData.class);
                if (ourRelData.getOk() == 1) {
                    // item is the relation status. The dialog callback below captures it, so the
                    // action sent matches the option shown.
                    int item = ourRelData.getData().getStatus();
                    //弹出弹框
                    CommonBottomSheetDialog guanzhuDialog = new CommonBottomSheetDialog();
                    Bundle bundle = new Bundle();
                    // The dialog's status flag and the rel_act sent for index 0 come from the same
                    // test, so the option shown and the action sent stay paired. Status 0 or 2
                    // (followed) gives flag 1 ("取消关注") and rel_act 1; any other status gives
                    // flag 0 and rel_act 0.
                    if (item == 0 || item == 2) {
                        bundle.putInt("status", 1);
                    } else {
                        bundle.putInt("status", 0);
                    }
                    guanzhuDialog.OkCallback(new CommonBottomSheetDialog.OkCallback() {
                        @Override
                        public void OkClicked(int index) {
                            if (index == 0) {
                                if (item == 0 || item == 2) {
                                    set(fid, 1);
                                } else {
                                    set(fid, 0);
                                }
                            } else if (index == 1) {
                                Intent intent = new Intent(getActivity(), ComplainActivity.class);
                                // The complaint screen receives type_id "1" and the post id as
                                // mod_id.
                                intent.putExtra("type_id", "1");
                                intent.putExtra("mod_id", cid + "");
                                startActivity(intent);
                            } else if (index == 2) {
                                showLaheiDialog(fid);
                            }
                        }
                    });
                    // The status bundle is attached before show, so it is already set when the
                    // dialog is displayed.
                    guanzhuDialog.setArguments(bundle);
                    guanzhuDialog.show(getChildFragmentManager(), "dialog");
                }

            }

            @Override
            public void onFailure(ApiException e) {

            }
        });


    }

    /**
     * Asks for confirmation. On confirm it sends rel_act 2 for the author; after a reply with ok 1
     * it deletes local messages with that user and reloads the feed from page 1.
     */
    private void showLaheiDialog(String fid) {
        //弹出拉黑提示
        BlackListDialog balckDialog = new BlackListDialog();
        balckDialog.OkCallback(new BlackListDialog.OkCallback() {
            @Override
            public void OkClicked() {
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("mod", "Relation");
                params1.put("act", "set");
                params1.put("uid", UserDataUtils.getUserId());
                params1.put("sn", UserDataUtils.getUserSn());
                params1.put("fid", fid + "");
                // rel_act 2 is sent only from this confirmation, while the follow option passes 0
                // or 1 through set.
                params1.put("rel_act", "2");
                HttpUtil.postHttp(params1, new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String response) {
                        RelationSetData relationSetData = GsonUtils.parseJson(response, RelationSetData.class);
                        // The delete matches only rows whose FriendId is the author, whose Gid is
                        // 0 and whose UserId is the current user.
                        // executeDeleteWithoutDetachingEntities removes them from the database but
                        // leaves already-cached entities in greenDAO's identity scope.
                        if (relationSetData.getOk() == 1) {
                            //删除与该用户的单聊消息
                            MyApplication.daoSession.queryBuilder(MessageInfo.class)
                                    .where(MessageInfoDao.Properties.FriendId.eq(Integer.valueOf(fid)),
                                            MessageInfoDao.Properties.Gid.eq(0),
                                            MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())))
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();
                            // Setting isRefresh first makes getCircle and getCircleNew clear the
                            // list and rebuild it from page 1.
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
        balckDialog.show(getChildFragmentManager(), "black");
    }


    /**
     * Sends a relation change for fid with the given rel_act. The follow option passes 1 when the
     * status was 0 or 2 and 0 otherwise.
     */
    public void set(String fid, int rel_act) {
        //关注  拉黑  移除
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("mod", "Relation");
        params1.put("act", "set");
        params1.put("uid", UserDataUtils.getUserId());
        params1.put("sn", UserDataUtils.getUserSn());
        params1.put("fid", fid);
        params1.put("rel_act", rel_act + "");
        HttpUtil.postHttp(params1, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                CodeResultData relationSetData = GsonUtils.parseJson(response, CodeResultData.class);
                if (relationSetData.getOk().equals("1")) {
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });

    }


    /**
     * Reloads using page 1 on refresh (otherwise the current page), pagesize, type and the last
     * known location. Its result is
     * passed to getCircleNew, which appends the rows and then requests the next page itself.
     */
    public void getCircle() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "get_circle");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        // Every caller shown sets isRefresh to true first, so this request sends page 1.
        params.put("page", String.valueOf(isRefresh ? 1 : page));
        params.put("pagesize", String.valueOf(pagesize));
        // MyApplication.location must already hold a location, whose longitude and latitude are
        // sent as strings.
        params.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        params.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        params.put("type", type + "");
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                // The spinner stops here, before getCircleNew's request returns, and that request
                // stops it again when it finishes.
                binding.refreshLayoutfujin.finishRefreshAndLoadMore();
                CircleData circleData = GsonUtils.parseJson(response, CircleData.class);
                // If ok is not 1, the chain stops: getCircleNew is not called and the list keeps
                // its old rows.
                if (circleData.getOk() == 1) {
                    //数据
                    CircleData.Data datas = circleData.getData();
                    if (datas != null) {
                        // A null list (no recommended posts) still goes on to the newest posts.
                        getCircleNew(datas.getData());
                    } else {
                        getCircleNew(null);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                binding.refreshLayoutfujin.finishRefreshAndLoadMore();
                // A failed first request shows the network overlay with a retry button that calls
                // refresh.
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true, "重试");
            }
        });

    }

    /**
     * On refresh, clears the list and resets page to 1; otherwise advances page. Rows passed in
     * are appended before a page of type "0" posts is fetched and appended. Example: after a
     * refresh two load-mores request pages 2 and 3. If page 3 fails, page goes back to 2, so the
     * next load-more requests page 3 again.
     */
    public void getCircleNew(List<CircleData.Data.DataDetail> data) {
        if (isRefresh) {
            page = 1;
            circleData.clear();
            squareAdapter.notifyDataSetChanged();
        } else {
            page++;
        }
        if (data != null) {
            // Rows from getCircle are added first, so after a refresh they sit above the type "0"
            // page.
            circleData.addAll(data);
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
        // This request always asks for type "0", whatever the fragment's type.
        params.put("type", "0");
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                binding.refreshLayoutfujin.finishRefreshAndLoadMore();
                // The local CircleData hides the list field, which is why the field is reached
                // below as DynamicItemFragment2.this.circleData.
                CircleData circleData = GsonUtils.parseJson(response, CircleData.class);
                if (circleData.getOk() == 1) {
                    //数据
                    CircleData.Data datas = circleData.getData();
                    if (datas != null) {
                        List<CircleData.Data.DataDetail> data = datas.getData();
                        if (data != null) {
                            DynamicItemFragment2.this.circleData.addAll(data);
                            // Fewer rows than pagesize means the last page. For example, 7 of 10
                            // rows stops load-more, while a full 10 turns it back on after an
                            // earlier no-more-data state.
                            if (data.size() < pagesize) {
                                binding.refreshLayoutfujin.finishLoadMoreWithNoMoreData();
                            } else {
                                //不是最后一页
                                binding.refreshLayoutfujin.resetNoMoreData();
                            }
                        } else {
                            // A null row list or a null data block is treated as the end of the
                            // feed.
                            binding.refreshLayoutfujin.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        binding.refreshLayoutfujin.finishLoadMoreWithNoMoreData();
                    }
                    // The overlay depends on the whole list, including rows from getCircle, and
                    // not only on this page.
                    if (DynamicItemFragment2.this.circleData.size() == 0) {
                        setEmpty(true, R.mipmap.kky, "还未有动态哦～", getResources().getColor(R.color.c_A8A8A8), false, "重试");
                    } else {
                        setEmpty(false, R.mipmap.kky, "还未有动态哦～", getResources().getColor(R.color.c_A8A8A8), false, "重试");
                        //遮罩层去掉
                    }

                    // One full re-bind covers the rows added by both requests.
                    squareAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(ApiException e) {
                binding.refreshLayoutfujin.finishRefreshAndLoadMore();
                // Only a load-more rolls page back, so the same page is requested next time; a
                // refresh has already left page at 1.
                if (!isRefresh) {
                    page--;
                }
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true, "重试");
            }
        });
    }


    /**
     * 点赞
     */
    private void likeCircle(int position, View view) {
        // The row object is captured before the request, so the success handler updates that post,
        // while the notify call uses the position from click time.
        CircleData.Data.DataDetail dataDetail = circleData.get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "like");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("cid", String.valueOf(dataDetail.get_id()));
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                LogJsonUtils.printJson("点赞", response, "");
                CodeResultData codeResultData = GsonUtils.parseJson(response, CodeResultData.class);
                // CodeResultData reports ok as a string, unlike the int ok of CircleData. On
                // anything other than "1", the server's message is shown as a toast.
                if (codeResultData.getOk().equals("1")) {
                    dataDetail.setLiked(1);
                    // Flag and count are updated locally without a reload, e.g. 12 likes becomes
                    // 13.
                    dataDetail.setLikes(dataDetail.getLikes() + 1);
                    // Payload 1 reaches the adapter's bind for this one row instead of a full list
                    // re-bind.
                    squareAdapter.notifyItemChanged(position, 1);
                    // The animation plays only after the server has accepted the like.
                    likeAnim3(view);
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    private void likeAnim(View view) {
        ParticleSystem particleSystem = new ParticleSystem(getActivity(), 100, R.drawable.star_pink, 1000);
        particleSystem.setSpeedRange(0.05f, 0.1f);
        particleSystem.oneShot(view, 100);
    }

    private void likeAnim2(View view) {
        ParticleSystem particleSystem = new ParticleSystem(getActivity(), 50, R.drawable.star_pink, 1000);
        particleSystem.setSpeedRange(0.1f, 0.25f);
        particleSystem.emit(view, 100);
    }

    /**
     * Fires two star bursts, pink and white, from the liked view. Each system holds up to 100
     * particles that live 800 ms. Each emits 70 at once, scaled 0.7–1.3, spinning 90–180 degrees
     * per second and fading over its last 200 ms with an accelerating curve.
     */
    private void likeAnim3(View view) {
        ParticleSystem particleSystemPink = new ParticleSystem(getActivity(), 100, R.drawable.star_pink, 800);
        particleSystemPink.setScaleRange(0.7f, 1.3f);
        particleSystemPink.setSpeedRange(0.1f, 0.25f);
        particleSystemPink.setRotationSpeedRange(90, 180);
        particleSystemPink.setFadeOut(200, new AccelerateInterpolator());
        particleSystemPink.oneShot(view, 70);
        ParticleSystem particleSystemWhite = new ParticleSystem(getActivity(), 100, R.drawable.star_white, 800);
        particleSystemWhite.setScaleRange(0.7f, 1.3f);
        particleSystemWhite.setSpeedRange(0.1f, 0.25f);
        particleSystemWhite.setRotationSpeedRange(90, 180);
        particleSystemWhite.setFadeOut(200, new AccelerateInterpolator());
        particleSystemWhite.oneShot(view, 70);
    }

    /**
     * Mirrors likeCircle: sends un_like and, on ok "1", clears the flag and lowers the count, e.g.
     * 13 to 12, with no animation.
     */
    private void unlikeCircle(int position) {
        CircleData.Data.DataDetail dataDetail = circleData.get(position);
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "circle");
        params.put("act", "un_like");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("cid", String.valueOf(dataDetail.get_id()));
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                LogJsonUtils.printJson("点赞", response, "");
                CodeResultData codeResultData = GsonUtils.parseJson(response, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    dataDetail.setLiked(0);
                    dataDetail.setLikes(dataDetail.getLikes() - 1);
                    squareAdapter.notifyItemChanged(position, 1);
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
     * Single entry point for a full reload, used at setup, by bus events and by the retry button.
     */
    public void refresh() {
        isRefresh = true;
        getCircle();
    }

    //复制文字的弹框
    BottomSheetDialog copeDeldialog;

    /**
     * Being sticky, it also receives the last such event already posted when registration happens.
     * ThreadMode.MAIN runs it on the main thread, where the adapter and views are touched.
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
                // A new post or a block notice reloads the list from page 1.
                refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the overlay's icon, text and colour on every call, even when hiding it. With
     * isShowSpecial, the button shows specialText and reloads through refresh when tapped;
     * otherwise it is hidden.
     */
    public void setEmpty(boolean isShow, int resId, String text, int textColor, boolean isShowSpecial, String specialText) {
        binding.dynamicEmptyView.emptyView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.dynamicEmptyView.emptyText.setTextColor(textColor);
        binding.dynamicEmptyView.emptyText.setText(text);
        binding.dynamicEmptyView.emptyIcon.setImageResource(resId);
        binding.dynamicEmptyView.tvRefresh.setText(specialText);
        if (isShowSpecial) {
            //显示刷新
            binding.dynamicEmptyView.tvRefresh.setVisibility(View.VISIBLE);
            binding.dynamicEmptyView.tvRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        } else {
            binding.dynamicEmptyView.tvRefresh.setVisibility(View.GONE);
        }
    }
}
