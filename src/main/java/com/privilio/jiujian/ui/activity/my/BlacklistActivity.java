/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more. get asks the
 * server for relation type 3 one page at a time. It uses isRefresh and page to decide between
 * starting again at page 1 and adding the next page. Results go into list, which the adapter was
 * given through setNewData. Tapping an item's relation button opens BlackListDialog. Confirming it
 * calls remove, and a successful removal reloads the list from page 1. An empty list or a failed
 * request shows the shared empty view through setEmpty.
 */
package com.privilio.jiujian.ui.activity.my;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.adapter.BlackListAdapter;
import com.privilio.app.bean.RelationGetData;
import com.privilio.app.bean.RelationSetData;
import com.privilio.app.dialog.BlackListDialog;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.view.SYHSmartRefreshLayout;
import com.privilio.app.view.VerticalRecyclerView;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 黑名单
 */
public class BlacklistActivity extends BaseActivity implements View.OnClickListener {



  @BindView(R.id.iv_back)
  ImageView iv_back;
  @BindView(R.id.tv_title)
  TextView tv_title;

  /**
   * These three are looked up with findViewById in initView rather than bound by ButterKnife.
   */
  VerticalRecyclerView meslist;
  BlackListAdapter blackListAdapter;
  SYHSmartRefreshLayout sYHSmartRefreshLayout;

  /**
   * Rows from every loaded page are appended here; get clears it on a refresh.
   */
  List<RelationGetData.Data.DataDetail> list=new ArrayList<>();
  /**
   * true makes the next get start again from page 1; load-more sets it false before calling get.
   */
  private    boolean                                  isRefresh           = true;//是否是刷新
  /**
   * The page last requested; get changes it before building the request.
   */
  private    int                                      page                = 1;
  /**
   * Page size sent to the server and also the test for the last page.
   */
  private    int                                      pagesize                = 10;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_blacklist);
    ButterKnife.bind(this);

    initView();

  }

  public void initView(){

    iv_back.setOnClickListener(this);
    tv_title.setText(R.string.hmd);

    sYHSmartRefreshLayout = findViewById(R.id.refreshLayoutJiuing);
    meslist =  findViewById(R.id.meslist);
    blackListAdapter=new BlackListAdapter(this);
    meslist.setAdapter(blackListAdapter);

    blackListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        RelationGetData.Data.DataDetail data = (RelationGetData.Data.DataDetail) adapter.getItem(position);
        // Only the relation button in a row opens the removal dialog; other child clicks are
        // ignored.
        if (view.getId() == R.id.tv_relation_set) {

          showRemoveDialog(data);
        }
      }
    });
    sYHSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        initData();
      }
    });
    // Load-more appends the next page, so it clears isRefresh before get.
    sYHSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        isRefresh=false;
        get();
      }
    });

    // The adapter is given the same list that get fills, and each change is followed by
    // notifyDataSetChanged.
    blackListAdapter.setNewData(list);
    initData();
  }
  /**
   * Entry point for a full reload: forces page 1 and an empty list.
   */
  public void initData(){
    isRefresh=true;
    get();
  }
  private void get() {

    // A refresh resets to page 1 and empties the list first; otherwise the page moves on, e.g.
    // after pages 1 and 2 a load-more asks for page 3.
    if (isRefresh) {
      page = 1;
      list.clear();
      blackListAdapter.notifyDataSetChanged();
    } else {
      page++;
    }
    HashMap<String, String> args = new HashMap<>();
    args.put("mod", "Relation");
    args.put("act", "get");

    args.put("uid", UserDataUtils.getUserId());
    args.put("sn", UserDataUtils.getUserSn());

    // Type 3 selects blacklist relations.
    args.put("type", "3");//黑名单

    args.put("page", String.valueOf(page));
    args.put("pagesize", String.valueOf(pagesize));

    HttpUtil.postHttp(args, new HttpUtil.HttpListener() {
      @Override
      public void onSuccess(String result) {

        // Both the refresh and the load-more indicators are stopped whatever the reply holds.
        sYHSmartRefreshLayout.finishRefreshAndLoadMore();
        LogJsonUtils.printJson("Relationget", result, "");
        RelationGetData data = GsonUtils.parseJson(result, RelationGetData.class);

        if (data.getOk() == 1) {
          if (data.getData() != null) {
            if (data.getData().getData() != null) {
              list.addAll(data.getData().getData());
              // A short page means the end, e.g. 7 rows with pagesize 10 turns load-more off; a
              // full page of 10 turns it back on with resetNoMoreData.
              if (data.getData().getData().size() < pagesize) {
                Log.i("Dsadasdasdsadsa", data.getData().getData().size()+"");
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

          // The empty view depends on the total rows loaded so far, not on the page just received.
          if (list.size() == 0) {
            setEmpty(true, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
          }else {
            setEmpty(false, R.mipmap.kky, getString(R.string.lbzwk), getResources().getColor(R.color.c_A8A8A8), false);
          }
          blackListAdapter.notifyDataSetChanged();
        }

      }

      @Override
      public void onFailure(ApiException e) {
        sYHSmartRefreshLayout.finishRefreshAndLoadMore();
        // A failed load-more undoes the page increment, so the next attempt asks for the same page
        // again, e.g. a failed page 3 leaves page at 2.
        if (!isRefresh && page > 1) {
          page--;
        }
        LogJsonUtils.printJson("Relationget", e.getMessage(), "");
        // The last flag here is true, while the empty-list case passes false; a failed request
        // always shows the network image.
        setEmpty(true, R.mipmap.icon_net, "加载失败，请点击刷新重试～", getResources().getColor(R.color.c_A8A8A8), true);
      }

    });

  }


  /**
   * Sends rel_act=1 for the row's fid; on ok 1 the whole list is fetched again from page 1 through
   * initData.
   */
  private void remove(RelationGetData.Data.DataDetail dataDetail) {
    HashMap<String, String> args = new HashMap<>();
    args.put("mod", "Relation");
    args.put("act", "set");
    args.put("uid", UserDataUtils.getUserId());//用于鉴权
    args.put("sn", UserDataUtils.getUserSn());//用于鉴权
    args.put("fid", dataDetail.getFid() + "");
    args.put("rel_act", "1");

    HttpUtil.postHttp(args, new HttpUtil.HttpListener() {
      @Override
      public void onSuccess(String result) {

        RelationSetData data = GsonUtils.parseJson(result, RelationSetData.class);
        if (data.getOk() == 1) {
          initData();
        }
      }

      // A failed removal leaves the list as it was, with no message.
      @Override
      public void onFailure(ApiException e) {

      }

    });

  }

  @Override
  public void onClick(View view) {
    if (view == iv_back) {
      finish();
    }
  }


  /**
   * The removal runs only after the user confirms in the dialog.
   */
  private void showRemoveDialog(RelationGetData.Data.DataDetail data) {
    BlackListDialog blackListDialog = new BlackListDialog();
    blackListDialog.OkCallback(new BlackListDialog.OkCallback() {
      @Override
      public void OkClicked() {
        remove(data);

      }
    });
    blackListDialog.show(getSupportFragmentManager(), "blackList");

  }





  @Override
  protected BasePresenter createPresent() {
    return null;
  }
}
