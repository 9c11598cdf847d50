/*
 * Shows the signed-in user's activity timeline as a pull-to-refresh list of circle posts, each
 * joined with its comment, its poster and its circle. A load is two chained requests. get_uinfo
 * fetches the user record and, on success, calls linetime. linetime fetches the timeline, joins
 * each row against the keyed maps in the same response and hands the rows to the adapter. Tapping
 * an entry opens its circle's comment screen, and tapping its avatar opens that user's profile.
 * The binding and adapter built in onCreate are shared by every later callback.
 */
package com.privilio.jiujian.ui.activity.square;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.adapter.CommentsLineTimeAdapter;
import com.privilio.app.bean.GetUinfoData;
import com.privilio.app.bean.LinetimeData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityNewLinetimeBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewLinetimeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityNewLinetimeBinding binding;
    /**
     * Created in iniView and refilled by linetime after each successful load; item clicks read
     * their LineData back from it.
     */
    CommentsLineTimeAdapter commentsLineTimeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_linetime);
        // The binding routes clicks to onClick, which only handles the back button.
        binding.setOnClick(this);
        // iniView must run before get_uinfo so the adapter and refresh listener exist before any
        // response arrives.
        iniView();
        get_uinfo();
    }

    private void iniView() {
        binding.smartLayout.setNoMoreData(false);
        // Load-more is off because the whole timeline comes back in one request, so only
        // pull-to-refresh reloads it.
        binding.smartLayout.setEnableLoadMore(false);
        commentsLineTimeAdapter = new CommentsLineTimeAdapter();
        binding.recyclerView.setAdapter(commentsLineTimeAdapter);

        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh repeats the full two-step load, and the spinner is stopped in
                // whichever callback ends the chain.
                get_uinfo();
            }
        });
        commentsLineTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int v = view.getId();
                // Items are the joined LineData rows built in linetime, so getTypeData and
                // getUinfo give the row and its poster.
                LinetimeData.LineData item = (LinetimeData.LineData) adapter.getItem(position);
                if (v == R.id.item_bg) {
                    Intent intent = new Intent(NewLinetimeActivity.this, CricleCommentActivity.class);
                    // The cid comes from the raw timeline row rather than the joined circle, so it
                    // is set even when no circle matched.
                    intent.putExtra("cid", item.getTypeData().getCid());
                    startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    map.put("source_of", "动态通知");
                    MobclickAgent.onEventObject(NewLinetimeActivity.this, "Dynamic_source_of", map);
                } else if (v == R.id.iv_head) {
                    Intent intent = new Intent(NewLinetimeActivity.this, GetFriendInfoActivity.class);
                    // The numeric user id is sent as a string extra, e.g. 42 becomes "42".
                    intent.putExtra("fid", item.getUinfo().get_id() + "");
                    startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    map.put("Jump_to", "动态通知");
                    MobclickAgent.onEventObject(NewLinetimeActivity.this, "Otheruser_Jump", map);
                }
            }
        });
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    /**
     * First step of each load; its only output is the count it passes on to linetime.
     */
    private void get_uinfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "User");
        map.put("act", "get_uinfo");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                GetUinfoData getUinfoData = GsonUtils.parseJson(result, GetUinfoData.class);
                // Sums unread comments and likes, e.g. 3 new comments and 2 new likes give 5.
                int line = getUinfoData.getData().getNewComments() + getUinfoData.getData().getNewLikes();
                linetime(line);
            }

            @Override
            public void onFailure(ApiException e) {
                // On failure the chain stops here, so the refresh spinner is ended now.
                binding.smartLayout.finishRefreshAndLoadMore();
            }
        });
    }

    private void linetime(int line) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "circle");
        map.put("act", "linetime");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The spinner stops as soon as a response arrives, before any parsing.
                binding.smartLayout.finishRefreshAndLoadMore();
                // Turns an empty-string images field into an empty array so Gson can bind it to a
                // list, e.g. "images":"" becomes "images": []. Only that exact spelling, with no
                // spaces, is matched.
                String json = result.replaceAll("\"images\":\"\"", "\"images\": []");
                List<LinetimeData.LineData> listData = new ArrayList<>();
                // The same JSON is read twice: Gson gives the typed rows, and JSONObject is used
                // for the lookups by key below.
                LinetimeData linetimeData = GsonUtils.parseJson(json, LinetimeData.class);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Each entry is joined by id to "comments", by uid to "uinfos" and by cid to
                    // "circles". The keys are the numbers as strings, e.g. uid 42 looks up "42".
                    // HttpUtil drops an empty list, so no new likes or comments leaves it null.
                    List<LinetimeData.TypeData> rows = linetimeData.getData().getData();
                    for (LinetimeData.TypeData result_data : rows == null ? new ArrayList<LinetimeData.TypeData>() : rows) {
                        LinetimeData.LineData lineData = new LinetimeData.LineData();
                        // The comments map is optional. uinfos and circles are read without a has
                        // check, so if either is absent, getJSONObject throws and the catch below
                        // ends the loop.
                        if (data.has("comments")) {
                            if (data.getJSONObject("comments").has(result_data.getId() + "")) {
                                LinetimeData.Comments comments = GsonUtils.parseJson(data.getJSONObject("comments").getJSONObject(result_data.getId() + "").toString(), LinetimeData.Comments.class);
                                lineData.setComments(comments);
                            }
                        }
                        if (data.getJSONObject("uinfos").has(result_data.getUid() + "")) {
                            lineData.setUinfo(GsonUtils.parseJson(data.getJSONObject("uinfos").getJSONObject(result_data.getUid() + "").toString(), LinetimeData.Uinfo.class));
                        }
                        if (data.getJSONObject("circles").has(result_data.getCid() + "")) {
                            lineData.setCircles(GsonUtils.parseJson(data.getJSONObject("circles").getJSONObject(result_data.getCid() + "").toString(), LinetimeData.Circles.class));
                        }
                        lineData.setTypeData(result_data);
                        // Rows whose poster is not in uinfos are skipped, since the avatar click
                        // reads getUinfo.
                        if (lineData.getUinfo() != null) {
                            listData.add(lineData);
                        }
                    }
                } catch (JSONException e) {
                    // After a JSON error, the rows joined before it are still shown.
                    e.printStackTrace();
                }
                // Toggles the empty placeholder, passing the same image, text and colour in both
                // branches.
                if (listData.size() == 0) {
                    setEmpty(true, R.mipmap.kky, "列表暂时为空", getResources().getColor(R.color.c_A8A8A8), false);
                } else {
                    setEmpty(false, R.mipmap.kky, "列表暂时为空", getResources().getColor(R.color.c_A8A8A8), false);
                }
                // setNewData replaces the previous contents, so a refresh does not duplicate rows.
                commentsLineTimeAdapter.setNewData(listData);
            }

            @Override
            public void onFailure(ApiException e) {
                binding.smartLayout.finishRefreshAndLoadMore();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
