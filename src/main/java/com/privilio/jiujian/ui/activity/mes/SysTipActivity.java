/*
 * Shows the user's system messages fetched from the user/get_tips request, with pull-to-refresh
 * only. initView binds the adapter to the datas list and handles taps. initData loads the list and
 * reloads it on refresh, and get_tips clears datas, appends the reply and sets the empty or error
 * state. A tap on a message of type 1 opens PartyDetailsActivity for that message's cid.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.adapter.SysTipAdapter;
import com.privilio.app.bean.SysTipData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivitySysTipBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.party.PartyDetailsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SysTipActivity extends BaseActivity implements View.OnClickListener  {
    private ActivitySysTipBinding binding;

    SysTipAdapter sysTipAdapter;
    /**
     * Same list instance the adapter was given in initView; get_tips changes it in place, so it
     * must not be reassigned.
     */
    List<SysTipData.Data> datas = new ArrayList<>();
    private int page = 1;
    int pagesize = 10;
    private boolean isRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sys_tip);
        initView();
        initData();
    }

    private void initView() {
        binding.setOnClick(this);
        binding.tvTitle.setText(R.string.xtxx);
        sysTipAdapter = new SysTipAdapter();
        binding.recyclerView.setAdapter(sysTipAdapter);
        sysTipAdapter.setNewData(datas);
        sysTipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SysTipData.Data news = (SysTipData.Data) adapter.getItem(position);
                // Only type 1 messages respond to taps; the cid is sent as the "pid" string extra,
                // so cid 42 arrives as "42", together with the message title.
                if(news.getType()==1){
                    Intent intent=new Intent(SysTipActivity.this, PartyDetailsActivity.class);
                    intent.putExtra("pid",""+news.getCid());
                    intent.putExtra("title",news.getTitle());
                    startActivity(intent);
                }
            }
        });
    }

    public void initData() {
        // Only a refresh listener is set, so isRefresh stays true and every call replaces the
        // whole list.
        get_tips();
        binding.smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                get_tips();
            }
        });
    }

    /**
     * Clears the list, then posts mod, act, uid and sn and appends every message in the reply.
     */
    private void get_tips() {
        if (isRefresh) {
            page = 1;
            datas.clear();
            // The adapter is notified at once so cleared rows are not drawn while the request is
            // pending.
            sysTipAdapter.notifyDataSetChanged();
        } else {
            page++;
        }
        HashMap map=new HashMap();
        map.put("mod","user");
        map.put("act","get_tips");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response) {
                binding.smartLayout.finishRefreshAndLoadMore();
                SysTipData sysTipData = GsonUtils.parseJson(response, SysTipData.class);
                if(sysTipData.getOk()==1){
                    if(sysTipData != null && sysTipData.getData() != null){
                        datas.addAll(sysTipData.getData());
                        // Fewer than 10 messages marks the end of the list, and 10 or more resets
                        // the footer, although this screen never loads more.
                        if (sysTipData.getData().size() < pagesize) {
                            binding.smartLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.smartLayout.resetNoMoreData();
                        }
                    }else {
                        binding.smartLayout.finishLoadMoreWithNoMoreData();
                    }
                }else {
                    binding.smartLayout.finishLoadMoreWithNoMoreData();
                }
                // An empty list after a successful reply shows the "还未有消息哦～" placeholder, and any
                // rows hide it.
                if(datas.size() == 0){
                    setEmpty(true, R.mipmap.kky, "还未有消息哦～", getResources().getColor(R.color.c_A8A8A8), false);
                }else {
                    setEmpty(false, R.mipmap.kky, "还未有消息哦～", getResources().getColor(R.color.c_A8A8A8), false);
                }
                sysTipAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiException e) {
                binding.smartLayout.finishRefreshAndLoadMore();
                // On failure the network image and a retry message are shown, with the last flag
                // true, unlike on success.
                setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
            }
        });
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
