/*
 * Shows one circle post, chosen by the "cid" intent extra, with its pictures, author, like state
 * and a paged list of comments. From this screen the user can like, comment, reply, delete their
 * own content, or act on the author. initView wires the listeners and starts get_circle_one and
 * get_comment. Every server call puts mod and act plus uid and sn into a map, sends it through
 * HttpUtil, parses the JSON with GsonUtils in the success callback and then updates views. Fields
 * carry state between calls: checkUnifo and reid hold the reply target picked in sonsItem until
 * sensMes sends it, while cricleCommentSonsAdapter and sonsDatas2 keep the pressed sub-list so
 * new_comment can put the new reply into it.
 */
package com.privilio.jiujian.ui.activity.square;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.MessageInfoDao;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.CirclePictureAdapter;
import com.privilio.app.adapter.CricleCommentAdapter;
import com.privilio.app.adapter.CricleCommentSonsAdapter;
import com.privilio.app.bean.CircleData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.CommentData;
import com.privilio.app.bean.OurRelData;
import com.privilio.app.bean.RelationSetData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.chat.FullImageActivity;
import com.privilio.app.chat.adapter.CommonFragmentPagerAdapter;
import com.privilio.app.chat.fragment.ChatEmotionFragment;
import com.privilio.app.chat.utils.GlobalOnItemClickManagerUtils;
import com.privilio.app.chat.view.NoScrollViewPager;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.dialog.BlackListDialog;
import com.privilio.app.dialog.BottomCricleDelDialog;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.dialog.CommonBottomSheetDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.KeybordUtils;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityCricleCommentBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.my.MyFriendCircleActivity;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for its own button clicks and for touches on the scroll area and comment list, which
 * close the keyboard and the emoji panel.
 */
public class CricleCommentActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {
    private ActivityCricleCommentBinding binding;
    CirclePictureAdapter singlePictureAdapter;
    /**
     * Last parsed post response. It is null until get_circle_one first succeeds, which is why
     * several onClick branches return early on null.
     */
    CircleData.DataDetailOne dataDetail;
    /**
     * Full CDN image URLs in server order. This list never holds the spacer that get_circle_one
     * inserts for four-image posts, so grid positions must be mapped before they index it.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    private NoScrollViewPager viewpager;
    //ChatEmotionFragment需要的信息
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommonFragmentPagerAdapter adapter;
    CricleCommentAdapter cricleCommentAdapter;
    /**
     * Top-level comments shown by cricleCommentAdapter. A refresh replaces this list with a new
     * instance and builds a new adapter around it.
     */
    List<CommentData.Data2> commentDatas = new ArrayList<>();
    /**
     * When true, the next get_comment empties the list and rebuilds the adapter before requesting.
     * get_comment sets it back to false at once, so each refresh triggers only one rebuild.
     */
    private boolean isRefresh = true;
    /**
     * Requested page size. In get_comment, a returned page with fewer items than this marks the
     * end of load-more.
     */
    private int pagesize = 10;

    /**
     * Returns false so the touched view still scrolls and its children still get clicks. Hiding
     * the keyboard and emoji panel is only a side effect.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeybordUtils.closeKeybord(this);
        binding.emotionLayout.setVisibility(View.GONE);
        return false;
    }

    /**
     * Id handed over by sonsItem for the comment being replied to. It is sent as reid and later
     * used to fetch the new reply.
     */
    int reid;
    /**
     * User being replied to. Null means the next send is a new top-level comment.
     */
    CommentData.Uinfo checkUnifo;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Builds a comment or reply from the input text and posts it through new_comment, then resets
     * the input state. Passing reid "0" is what tells new_comment to reload the whole list instead
     * of one sub-list.
     */
    public void sensMes(){

        KeybordUtils.closeKeybord(CricleCommentActivity.this);

        if(checkUnifo==null){
            // For a top-level comment, the view jumps to the top, because the refreshed list puts
            // the newest comments there.
            binding.nestedScrollView.scrollTo(0,0);
            binding.nestedScrollView.computeScroll();
            new_comment(cid + "", "0" , "0", binding.editText.getText().toString() );
        }
        else new_comment(cid + "", reid + "", checkUnifo.get_id() + "", binding.editText.getText().toString() );

        // The reply target is cleared as soon as the request is queued, not when it succeeds. The
        // next send is top-level unless the user picks a target again.
        checkUnifo=null;
        binding.editText.setText("");
        binding.editText.setHint("请输入新消息");
        binding.emotionLayout.setVisibility(View.GONE);
    }

    /**
     * 初始化View
     */
    private void initView() {
        binding.setOnClick(this);

        // Both scrolling views use onTouch, so touching the content dismisses the keyboard and
        // emoji panel.
        binding.nestedScrollView.setOnTouchListener(this);
        binding.recyclerComm.setOnTouchListener(this);

        singlePictureAdapter = new CirclePictureAdapter(this);
        // Touches inside the picture grid also dismiss input; the grid reports them through this
        // callback.
        singlePictureAdapter.setCallBack(new CirclePictureAdapter.CallBack() {
            @Override
            public void OnTouch() {
                KeybordUtils.closeKeybord(CricleCommentActivity.this);
                binding.emotionLayout.setVisibility(View.GONE);
            }
        });

        // A three-column grid. Four-image posts rely on this width for the 2+2 layout built in
        // get_circle_one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerPic.setLayoutManager(gridLayoutManager);
        binding.recyclerPic.setAdapter(singlePictureAdapter);

        // The emoji panel holds a single ChatEmotionFragment page in a pager that does not swipe.
        ChatEmotionFragment fg = new ChatEmotionFragment();
        fragments.add(fg);
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);

        //绑定表情
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        // Emoji taps from the panel are routed into editText.
        globalOnItemClickManager.attachToEditText(binding.editText);

        binding.editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP hides the emoji panel. The listener returns false so the EditText
                // still takes focus and shows the keyboard.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    binding.emotionLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Pull-to-refresh reloads the post and restarts the comment list; isRefresh makes
        // get_comment discard the old items.
        binding.sYHSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                isRefresh = true;
                get_circle_one(cid + "");
                get_comment(null, cid + "", null, null, null);
            }
        });
        binding.sYHSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more passes the id of the last loaded comment as start_id, which acts as a
                // cursor. With an empty list, no request is made.
                if (commentDatas.size() != 0) {
                    isRefresh = false;
                    get_comment(null, cid + "", null, commentDatas.get(commentDatas.size() - 1).get_id() + "", null);
                }
            }
        });

        //回车
        binding.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Done, unspecified and send actions all submit. Returning true for every action
                // keeps the IME from running its own handling.
                if (i == EditorInfo.IME_ACTION_DONE
                        || i == EditorInfo.IME_ACTION_UNSPECIFIED
                        || i == EditorInfo.IME_ACTION_SEND) {
                    sensMes();
                }
                return true;
            }
        });

        // Defaults to 0 when the extra is missing. That value is then sent as the post id in every
        // request.
        cid = getIntent().getIntExtra("cid", 0);
        get_circle_one(cid + "");
        get_comment(null, cid + "", null, null, null);
    }
    /**
     * Kept so the delete confirmation in onClick is not opened twice.
     */
    BottomCricleDelDialog bottomCricleDelDialog;
    BottomSheetDialog dialog;
    BottomSheetDialog statusdialog;
    /**
     * Id of the post shown here. It is set once in initView and reused by every request and by the
     * complaint intent.
     */
    int cid;

    /**
     * 查询与该用户的关系并弹出操作窗口
     */
    private void our_rel(String fid) {

        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "Relation");
        map.put("act", "our_rel");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("fid", fid);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                OurRelData ourRelData = GsonUtils.parseJson(result,OurRelData.class);
                if (ourRelData.getOk() == 1) {
                    int status = ourRelData.getData().getStatus();
                    final CommonBottomSheetDialog dialog = new CommonBottomSheetDialog();
                    Bundle bundle = new Bundle();
                    // Statuses 0 and 2 are handled the same way. For example, status 2 puts 1 into
                    // the dialog bundle, and choosing entry 0 calls set(fid, 1). Any other status
                    // uses 0 in both places.
                    if(status==0 || status==2) bundle.putInt("status", 1);
                    else bundle.putInt("status", 0);
                    dialog.OkCallback(new CommonBottomSheetDialog.OkCallback() {
                        @Override
                        public void OkClicked(int checkId) {

                            if(checkId==0){
                                if(status==0 || status==2) set(fid, 1);
                                else set(fid, 0);
                            }else
                            if(checkId==1){
                                Intent intent = new Intent(CricleCommentActivity.this, ComplainActivity.class);
                                // The complaint screen gets type_id "1" and this post's id as
                                // mod_id.
                                intent.putExtra("type_id", "1");
                                intent.putExtra("mod_id", cid + "");
                                startActivity(intent);
                            }else
                            if(checkId==2){
                                showLaheiDialog(fid);
                            }
                        }
                    });
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(),"dialog");
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
    /**
     * 弹出拉黑好友窗口
     */
    private void showLaheiDialog(String fid) {
        BlackListDialog downLoadDialog = new BlackListDialog();
        downLoadDialog.OkCallback(new BlackListDialog.OkCallback() {
            @Override
            public void OkClicked() {
                HashMap<String, String> map4 = new HashMap<>();
                map4.put("mod", "Relation");
                map4.put("act", "set");
                map4.put("uid", UserDataUtils.getUserId());
                map4.put("sn", UserDataUtils.getUserSn());
                map4.put("fid", "" + fid);
                map4.put("rel_act", "2");

                HttpUtil.postHttp(map4, new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        RelationSetData relationSetData = GsonUtils.parseJson(result, RelationSetData.class);
                        if(relationSetData.getOk() == 1){
                            // Integer.valueOf and Integer.parseInt throw if fid or the stored user
                            // id are not numeric. fid comes from the author's numeric id here.
                            MyApplication.daoSession.queryBuilder(MessageInfo.class).
                                    where(MessageInfoDao.Properties.FriendId.eq(Integer.valueOf(fid)),
                                            MessageInfoDao.Properties.Gid.eq(0),
                                            MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId()))).buildDelete().executeDeleteWithoutDetachingEntities();
                            ToastUtil.showToast("拉黑成功");
                            SYHBaseEvent syhBaseEvent = new SYHBaseEvent();
                            syhBaseEvent.eventId = SYHBaseEvent.PING_BI_TIP;
                            sendEventMessage(syhBaseEvent);
                            // Finishing after a block means the post of a blocked user is no
                            // longer on screen.
                            finish();
                        }
                    }
                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
            }
        });
        downLoadDialog.show(getSupportFragmentManager(), "black");
    }

    /**
     * 设置与好友的关注关系
     */
    public void set(String fid, int status) {
        HashMap<String, String> map5 = new HashMap<>();
        map5.put("mod", "Relation");
        map5.put("act", "set");
        map5.put("uid", UserDataUtils.getUserId());
        map5.put("sn", UserDataUtils.getUserSn());
        map5.put("fid", fid);
        map5.put("rel_act", status + "");

        HttpUtil.postHttp(map5, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    if(status==1)ToastUtil.showToast("取消成功");
                    else if(status==0)ToastUtil.showToast("关注成功");
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * position indexes urls2 directly, so callers must already have removed the four-image spacer.
     * "- 0" leaves it unchanged.
     */
    private void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(CricleCommentActivity.this, FullImageActivity.class);
        // 图片url
        intent.putExtra("data", urls2);
        intent.putExtra("curentPosion", position - 0);
        intent.putExtra("isShow", true);
        intent.putExtra("openType", 1);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }

    /**
     * Fetches the post and renders every post-related view. It is called on start, on refresh and
     * after each like or unlike, so the like icon and counts always come from the server.
     */
    public void get_circle_one(String cid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "circle");
        map.put("act", "get_circle_one");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("cid", cid);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                dataDetail = GsonUtils.parseJson(result, CircleData.DataDetailOne.class);
                if (dataDetail.getOk() == 1) {
                    // 图片
                    arrayList.clear();
                    // With no images, the grid adapter is neither given new data nor a click
                    // listener, and it keeps whatever it had.
                    if(dataDetail.getData().getData().getImages() != null) {
                        for (int i = 0; i < dataDetail.getData().getData().getImages().size(); i++) {
                            arrayList.add(ConfigDataUtils.getCdn() + dataDetail.getData().getData().getImages().get(i).getImageUrl());
                        }
                        // Four images get an empty item at index 2, so the three-column grid shows
                        // 2+2. Grid positions 0, 1, 3 and 4 map to URLs 0, 1, 2 and 3, and a tap
                        // on the spacer at 2 does nothing. The spacer goes into the response's
                        // list, not into arrayList.
                        if (dataDetail.getData().getData().getImages().size() == 4) {
                            dataDetail.getData().getData().getImages().add(2, new CircleData.Data.DataDetail.Images());
                            singlePictureAdapter.setNewData(dataDetail.getData().getData().getImages());
                            singlePictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    if(position==2) return;
                                    else if(position>2)
                                        imageBrower(position-1, arrayList);
                                    else
                                        imageBrower(position, arrayList);
                                }
                            });
                        } else {
                            singlePictureAdapter.setNewData(dataDetail.getData().getData().getImages());
                            singlePictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    imageBrower(position, arrayList);
                                }
                            });
                        }
                    }
                    // 用户信息
                    CircleData.Data.DataDetail.Finfo finfo = dataDetail.getData().getFinfo();
                    // A post without author info is treated as deleted. The card and more button
                    // are hidden, an empty state is shown, and the method returns before time,
                    // likes and content are set.
                    if(finfo == null){
                        binding.ivMore.setVisibility(View.GONE);
                        findViewById(R.id.item_bg2).setVisibility(View.GONE);
                        setEmpty2(true, R.mipmap.kky, "动态已被删除了", getResources().getColor(R.color.c_A8A8A8), false);
                        return;
                    }
                    else {
                        String imageurl = finfo.getAvater();
                        ManHeadUtils.setAvaterImgCircle(imageurl, CricleCommentActivity.this, binding.ivHead, finfo.getVip());
                        // A local remark saved by the current user for this author replaces the
                        // server nickname. unique() expects at most one matching row.
                        NickNameDao user2 = MyApplication.daoSession.queryBuilder(NickNameDao.class).
                                where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                                        NickNameDaoDao.Properties.Fid.eq(finfo.get_id())).build().unique();
                        if (user2 != null)
                            binding.tvUnick.setText(user2.getRemark());
                        else binding.tvUnick.setText(finfo.getUnick());
                        // 性别
                        if (finfo.getGender() == 1) {
                            binding.ivGander.setImageResource(R.drawable.nan_yuan);
                        } else if (finfo.getGender() == 2) {
                            binding.ivGander.setImageResource(R.drawable.nv_yuan);
                        }
                        // vip
                        if (finfo.getVip() == 0) {
                            binding.ivVipTag.setVisibility(View.GONE);
                            binding.ivVipRound.setVisibility(View.GONE);
                        } else {
                            binding.ivVipTag.setVisibility(View.VISIBLE);
                            binding.ivVipRound.setVisibility(View.VISIBLE);
                        }
                    }

                    // 时间
                    binding.tvTime.setText(DateUtils.getStandardDate2(dataDetail.getData().getData().getTime()));
                    if (dataDetail.getData().getData().getCity() != null) {
                        binding.tvCity.setVisibility(View.VISIBLE);
                        binding.tvCity.setText(dataDetail.getData().getData().getCity());
                    } else {
                        binding.tvCity.setVisibility(View.GONE);
                    }
                    // 点赞 评论
                    if (dataDetail.getData().getLiked() == 1) {
                        binding.ivLike.setImageResource(R.drawable.liked);
                        binding.ivZang.setImageResource(R.drawable.zang_y);
                    } else {
                        binding.ivLike.setImageResource(R.drawable.like);
                        binding.ivZang.setImageResource(R.drawable.zang_n);
                    }
                    binding.tvLikes.setText( dataDetail.getData().getData().getLikes() +"");
                    binding.tvComments.setText(dataDetail.getData().getData().getComments()+"");
                    // 动态内容
                    if (!TextUtils.isEmpty(dataDetail.getData().getData().getContent())) {
                        binding.tvContent.setVisibility(View.VISIBLE);
                        binding.tvContent.setText(dataDetail.getData().getData().getContent());
                    } else {
                        binding.tvContent.setVisibility(View.GONE);
                    }
                }else {
                    binding.ivMore.setVisibility(View.GONE);
                    findViewById(R.id.item_bg2).setVisibility(View.GONE);
                    setEmpty2(true, R.mipmap.kky, "动态已被删除了", getResources().getColor(R.color.c_A8A8A8), false);
                }
            }
            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Either list may be null, and only non-null ones are changed. A top-level comment stays in
     * its list with status -100, so positions do not shift. A sub-reply is removed from its list.
     * The sub-list refresh goes through sonsAdapter, the adapter of the pressed sub-reply.
     */
    private void del_comment(int id, List<CommentData.Data2> commentDatas, int position, List<CommentData.Data2> commentDatas2, int position2, CricleCommentSonsAdapter sonsAdapter) {
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("mod", "circle");
        map2.put("act", "del_comment");
        map2.put("uid", UserDataUtils.getUserId());
        map2.put("sn", UserDataUtils.getUserSn());
        map2.put("comment_id", id + "");

        HttpUtil.getHttp(map2, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    if(commentDatas != null) {
                        commentDatas.get(position).setStatus(-100);
                        cricleCommentAdapter.notifyDataSetChanged();
                    }
                    if(commentDatas2 != null) {
                        // Removing shifts later sub-replies down by one, so positions captured
                        // earlier for items after this one now point one further on.
                        commentDatas2.remove(position2);
                        sonsAdapter.notifyDataSetChanged();
                    }
                }
                else ToastUtil.showToast(codeResultData.getMsg());
            }
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * Loads one page of top-level comments and appends it. When isRefresh is set, it first makes a
     * fresh list, a fresh adapter and its callbacks. page is always "1"; paging moves forward only
     * through start_id.
     */
    public void get_comment(String fid, String cid, String reid, String start_id, String reuid) {

        if(isRefresh) {
            isRefresh = false;
            commentDatas.clear();
            // The old list is emptied and then replaced. Earlier holders of the old reference,
            // such as the previous adapter, keep an empty list.
            commentDatas = new ArrayList<>();
            cricleCommentAdapter = new CricleCommentAdapter(CricleCommentActivity.this, commentDatas);
            cricleCommentAdapter.setNewData(commentDatas);
            binding.recyclerComm.setAdapter(cricleCommentAdapter);
            //子item回调
            cricleCommentAdapter.setOnItemClickListener(new CricleCommentAdapter.onItem() {
                @Override
                public void sonsItem(CommentData.Uinfo uinfo, int id, CricleCommentSonsAdapter sonsAdapter, List<CommentData.Data2> commentDatas2) {
                    checkUnifo = uinfo;
                    CricleCommentActivity.this.reid = id;
                    cricleCommentSonsAdapter = sonsAdapter;
                    sonsDatas2 = commentDatas2;
                    NickNameDao user2 = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),NickNameDaoDao.Properties.Fid.eq(uinfo.get_id())).build().unique();
                    if(user2!=null)binding.editText.setHint("回复 " + user2.getRemark());
                    else binding.editText.setHint("回复 " + uinfo.getUnick());
                    KeybordUtils.toogleKeybord(CricleCommentActivity.this, true);

                    binding.editText.setFocusable(true);
                    binding.editText.setFocusableInTouchMode(true);
                    binding.editText.requestFocus();
                    binding.emotionLayout.setVisibility(View.GONE);
                }
                @Override
                public void onCommentLongClick(CommentData.Uinfo uinfo, CommentData.Data2 item, CricleCommentSonsAdapter cricleCommentSonsAdapter, List<CommentData.Data2> commentDatas, int position, List<CommentData.Data2> commentDatas2, int position2) {

                    dialog = new BottomSheetDialog();
                    // Only the author of a comment gets the delete entry at index 1. Others see
                    // copy only, so index 1 cannot occur for them.
                    if((uinfo.get_id()+"").equals(UserDataUtils.getUserId())) dialog.setDialogItems("复制文字", "删除评论");
                    else dialog.setDialogItems("复制文字");

                    dialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
                        @Override
                        public void onSheetItemClicked(int index) {
                            if(index==0){
                                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                cmb.setText(item.getContent());
                                ToastUtil.showToast("文字复制成功" + item.getContent());
                            }
                            else
                            if(index==1){
                                del_comment(item.get_id(), commentDatas, position, commentDatas2, position2, cricleCommentSonsAdapter);
                            }
                        }
                    });
                    dialog.show(getSupportFragmentManager(), "dialog");
                }

                @Override
                public void onHeaderClick(CommentData.Uinfo uinfo) {
                    // Tapping your own avatar opens your own circle; anyone else opens the friend
                    // page with their id, nickname and avatar.
                    if((uinfo.get_id()+"").equals(UserDataUtils.getUserId())) {
                        Intent intent = new Intent(CricleCommentActivity.this, MyFriendCircleActivity.class);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(CricleCommentActivity.this, GetFriendInfoActivity.class);
                        intent.putExtra("fid", uinfo.get_id() + "");
                        intent.putExtra("unik", uinfo.getUnick());
                        intent.putExtra("avater", uinfo.getAvater());
                        startActivity(intent);
                    }
                }
            });
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "circle");
        map.put("act", "get_comments");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        // Only non-null parameters are sent. A refresh sends just cid, and load-more adds
        // start_id.
        if (fid != null) map.put("fid", fid);
        if (cid != null) map.put("cid", cid);
        if (reid != null) map.put("reid", reid);
        if (start_id != null) map.put("start_id", start_id);
        if (reuid != null) map.put("reuid", reuid);
        map.put("page", String.valueOf(1));
        map.put("pagesize", String.valueOf(pagesize));

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                // Spinners stop before parsing, so they end even when ok is not 1.
                binding.sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                CommentData commentData = GsonUtils.parseJson(result, CommentData.class);
                if (commentData.getOk() == 1) {
                    if(commentData.getData() != null) {
                        if (commentData.getData().getData() != null) {
                            List<CommentData.Data2> datas1 = commentData.getData().getData();
                            // Each item without a uinfo string gets the response's whole
                            // data.uinfos object as JSON. The raw result is parsed again for every
                            // such item. A parse failure is only printed and stops filling the
                            // remaining items.
                            try {
                                for(int i =0; i<datas1.size(); i++){
                                    if(datas1.get(i).getData2UinfoStr() == null)
                                    datas1.get(i).setData2UinfoStr(new JSONObject(result).getJSONObject("data").getJSONObject("uinfos").toString());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Items are appended. On a refresh the list was emptied before the
                            // request, so only the new page remains.
                            commentDatas.addAll(datas1);
                            // This checks the size of the page just fetched. A page shorter than
                            // pagesize ends load-more.
                            if (datas1.size() < pagesize) {
                                binding.sYHSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                binding.sYHSmartRefreshLayout.resetNoMoreData();
                            }
                        } else {
                            binding.sYHSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }else {
                        binding.sYHSmartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    cricleCommentAdapter.notifyDataSetChanged();
                    // The empty state follows the list size after appending, so an empty refresh
                    // shows it and a non-empty one hides it.
                    if (commentDatas.size() == 0) {
                        setEmpty(true, R.mipmap.kky, "还未有评论哦～", getResources().getColor(R.color.c_A8A8A8), false);
                    } else {
                        setEmpty(false, R.mipmap.kky, "还未有评论哦～", getResources().getColor(R.color.c_A8A8A8), false);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A failure only stops the spinners and logs. The list stays as it was.
                binding.sYHSmartRefreshLayout.finishRefreshAndLoadMore();
                Log.i("CommentDataCommentData", e.getMessage() + "");
            }
        });
    }

    /**
     * Set in sonsItem and read by new_comment when a reply succeeds. They point at the sub-list
     * the user last pressed.
     */
    CricleCommentSonsAdapter cricleCommentSonsAdapter;
    List<CommentData.Data2> sonsDatas2;

    /**
     * Fetches replies for one reid with the given page size and puts only the first returned item
     * at the front of data2, then redraws the given sub-adapter. new_comment calls it with size 1
     * and start_id "0" to show a reply just posted.
     */
    public void get_comment(String fid, String cid, String reid, String start_id, String reuid, List<CommentData.Data2> data2, CricleCommentSonsAdapter cricleCommentSonsAdapter, int size) {

        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "circle");
        map.put("act", "get_comments");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        if (fid != null) map.put("fid", fid);
        if (cid != null) map.put("cid", cid);
        if (reid != null) map.put("reid", reid);
        if (start_id != null) map.put("start_id", start_id);
        if (reuid != null) map.put("reuid", reuid);
        map.put("page", String.valueOf(1));
        map.put("pagesize", String.valueOf(size));

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CommentData commentData = GsonUtils.parseJson(result, CommentData.class);
                if (commentData.getOk() == 1) {
                    Log.i("CommentDataCommentData",result);
                    if(commentData.getData() != null && commentData.getData().getData() != null && !commentData.getData().getData().isEmpty()) {
                        // Copy, clear and re-add puts the new item first. For example, [A, B] plus
                        // returned [N] becomes [N, A, B].
                        List<CommentData.Data2> data1 = new ArrayList<>();
                        data1.addAll(data2);
                        data2.clear();
                        data2.add(0, commentData.getData().getData().get(0));
                        data2.addAll(data1);
                        if (commentData.getData().getData() != null) {
                            // The uinfos string is attached to every item in data2 that lacks one,
                            // older items included, not only to the new one.
                            for(int i =0; i<data2.size(); i++){
                                try {
                                    if(data2.get(i).getData2UinfoStr() == null)
                                    data2.get(i).setData2UinfoStr(new JSONObject(result).getJSONObject("data").getJSONObject("uinfos").toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    // The sub-adapter is redrawn whenever ok is 1, even if nothing was added.
                    cricleCommentSonsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(ApiException e) {
                Log.i("CommentDataCommentData", e.getMessage() + "");
            }
        });
    }

    /**
     * Posts a comment. On success, reid "0" triggers a full reload from the first page. Any other
     * reid fetches the newest reply for the reid field into sonsDatas2 and its adapter. The field
     * is read when the response arrives, not when the request was made.
     */
    private void new_comment(String cid, String reid, String reuid, String content) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mod", "circle");
        map.put("act", "new_comment");
        map.put("uid", (UserDataUtils.getUserId()));
        map.put("sn", (UserDataUtils.getUserSn()));
        map.put("cid", cid);
        map.put("reid", reid);
        map.put("reuid", reuid);
        map.put("content", content);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {

            public void onSuccess(String result) {

                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    if(reid.equals("0")){
                        isRefresh=true;
                        get_comment(null, cid+"", null, null , null);
                    }
                    else{
                        get_comment(null, cid + "", CricleCommentActivity.this.reid + "", "0", null, sonsDatas2, cricleCommentSonsAdapter, 1);
                    }
                } else ToastUtil.showToast(codeResultData.getMsg());
            }

            @Override
            public void onFailure(ApiException e) {
                // A failure is only logged.
                LogJsonUtils.printJson("点赞", e.getMessage(), "");
            }
        });
    }



    /**
     * Likes the post with a GET request. On success it reloads the post so the icon and count
     * follow the server, and it plays the star burst.
     */
    private void likeCircle(String cid) {

        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "circle");
        map.put("act", "like");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("cid", cid);
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogJsonUtils.printJson("点赞", result, "");
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    get_circle_one(cid + "");
                    likeAnim3();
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
     * Two emitters, pink and white stars, each hold up to 100 particles that live 800 ms and fade
     * during their last 200 ms. Each fires a one-time burst of 70 particles from the like button.
     */
    private void likeAnim3() {

        ParticleSystem ps = new ParticleSystem(this, 100, R.drawable.star_pink, 800);
        ps.setScaleRange(0.7f, 1.3f);
        ps.setSpeedRange(0.1f, 0.25f);
        ps.setRotationSpeedRange(90, 180);
        ps.setFadeOut(200, new AccelerateInterpolator());
        ps.oneShot(binding.lLike, 70);

        ParticleSystem ps2 = new ParticleSystem(this, 100, R.drawable.star_white, 800);
        ps2.setScaleRange(0.7f, 1.3f);
        ps2.setSpeedRange(0.1f, 0.25f);
        ps2.setRotationSpeedRange(90, 180);
        ps2.setFadeOut(200, new AccelerateInterpolator());
        ps2.oneShot(binding.lLike, 70);
    }


    /**
     * Same flow as likeCircle without the animation. The reload switches the icons back.
     */
    private void unlikeCircle(String cid) {

        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "circle");
        map.put("act", "un_like");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("cid", cid);

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogJsonUtils.printJson("点赞", result, "");
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    get_circle_one(cid + "");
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
     * Sends status "2" for this post; it is reached from the owner's delete entry. On success it
     * sets result code 100 for the caller and closes the screen.
     */
    private void set_circle(int cid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "circle");
        map.put("act", "set_circle");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("cid", cid+"");
        map.put("status", "2");
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogJsonUtils.printJson("del_comment", result, "");
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    setResult(100);
                    finish();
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
     * Dispatches on the clicked view id. The two like controls share one toggle and differ only in
     * the analytics label. The more button leads to deletion for the owner and to the relation
     * sheet for others.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.iv_back) {
            finish();
        } else if (i == R.id.l_like) {
            if(dataDetail==null) return;
            if (dataDetail.getData().getLiked() == 0) {
                likeCircle(cid + "");
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("like_to", "动态详情");
                MobclickAgent.onEventObject(this,"Dynamic_like",map);
            } else {
                unlikeCircle(cid + "");
            }
        } else if (i == R.id.iv_zang) {
            if(dataDetail==null) return;
            if (dataDetail.getData().getLiked() == 0) {
                likeCircle(cid + "");
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("like_to", "详情底部");
                MobclickAgent.onEventObject(this,"Dynamic_like",map);
            } else {
                unlikeCircle(cid + "");
            }
        } else if (i == R.id.item_bg) {
            binding.emotionLayout.setVisibility(View.GONE);
        } else if (i == R.id.emotion_button) {
            binding.emotionLayout.setVisibility(View.VISIBLE);
            // The emoji panel and the soft keyboard are kept mutually exclusive. Opening the panel
            // closes the keyboard, and the touch handlers do the reverse.
            KeybordUtils.closeKeybord(this);
        }
        else if (i == R.id.iv_more) {
            if(dataDetail==null) return;
            // The owner is found by comparing the author id as a string with the stored user id.
            if((dataDetail.getData().getFinfo().get_id()+"").equals(UserDataUtils.getUserId())) {
                statusdialog = new BottomSheetDialog();
                statusdialog.setDialogItems("删除动态");
                statusdialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
                    @Override
                    public void onSheetItemClicked(int index) {
                        if(index==0) {
                            // A second tap while the confirmation is showing does nothing.
                            if (bottomCricleDelDialog != null && bottomCricleDelDialog.isShowing())
                                return;
                            bottomCricleDelDialog = new BottomCricleDelDialog(CricleCommentActivity.this, R.style.bottomDateDialog);
                            bottomCricleDelDialog.setCallBack(new BottomCricleDelDialog.CallBack() {
                                @Override
                                public void del() {
                                    set_circle(cid);
                                }
                                @Override
                                public void cancel() {
                                }
                            });
                            bottomCricleDelDialog.show();
                        }
                    }
                });
                statusdialog.show(getSupportFragmentManager(), "dialog");
            }else{
                our_rel(dataDetail.getData().getFinfo().get_id()+"");
            }
        } else if (i == R.id.tv_send) {
            sensMes();
        } else if (i == R.id.iv_head) {
            if(dataDetail==null) return;
            // Tapping your own avatar at the top does nothing. Other authors open the friend page
            // and log an analytics event.
            if(dataDetail.getData().getFinfo().get_id()!=Integer.parseInt(UserDataUtils.getUserId())) {
                Intent intent = new Intent(CricleCommentActivity.this, GetFriendInfoActivity.class);
                intent.putExtra("fid", dataDetail.getData().getFinfo().get_id() + "");
                startActivity(intent);

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("Jump_to", "动态详情");
                MobclickAgent.onEventObject(this,"Otheruser_Jump",map);
            }
        }
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before initView, since every listener and request callback there
        // goes through it.
        binding = DataBindingUtil.setContentView(CricleCommentActivity.this, R.layout.activity_cricle_comment);
        initView();
    }
}
