/*
 * A bottom-anchored recharge dialog. On creation it requests the recharge options to fill a
 * three-column grid, and it requests the user info to show the current balance. Picking a grid
 * item stores it in checkitem and relabels the pay button. The button then creates an order for
 * that item's id and turns the server's response into a PayReq for the IWXAPI payment SDK. A
 * separate link opens the top-up agreement page.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.Api;
import com.privilio.app.adapter.JiuBListAdapter;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.RechargeCfgData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.ui.activity.other.RuleActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class BottomJiuBPayDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept as the concrete BaseActivity so it can be passed to the adapter, toasts, createWXAPI
     * and startActivity.
     */
    BaseActivity context;

    RecyclerView rv_grid;
    JiuBListAdapter jiuBListAdapter;

    private ImageView iv_close;
    TextView tv_zzxy;
    TextView tv_jiub;
    /**
     * Backing list for the grid. get_recharge_cfg appends to it rather than replacing it, so a
     * second call shows each option twice.
     */
    List<RechargeCfgData.Data> rechargeCfgDatas = new ArrayList<>();


    TextView ljczBtn;

    /**
     * The grid item last picked. It stays null until the user taps one, and onClick refuses to
     * create an order while it is null.
     */
    RechargeCfgData.Data checkitem;




    public BottomJiuBPayDialog(BaseActivity context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置dialog布局文件
        setContentView(R.layout.dialog_bottom_jiub_pay);
        setCanceledOnTouchOutside(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);    //底部靠下弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // initView must run first, because both requests below write into views and the adapter
        // that it creates.
        initView();
        get_recharge_cfg();
        getUserInfo();
    }

    private void initView() {
        rv_grid = (RecyclerView) findViewById(R.id.rv_grid);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);

        tv_zzxy = (TextView) findViewById(R.id.tv_zzxy);
        tv_zzxy.setOnClickListener(this);

        tv_jiub = (TextView) findViewById(R.id.tv_jiub);

        ljczBtn = (TextView) findViewById(R.id.ljczBtn);
        ljczBtn.setOnClickListener(this);

        rv_grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter reports a tapped item through this callback. The tapped item becomes the one
        // the order is created for, and the button shows its amount, e.g. money 6 gives "立即充值 6
        // 元".
        jiuBListAdapter = new JiuBListAdapter(context, new JiuBListAdapter.CallBack() {
            @Override
            public void onItem(RechargeCfgData.Data checkitem) {
                 BottomJiuBPayDialog.this.checkitem = checkitem;
                 ljczBtn.setText("立即充值 " + checkitem.getMoney() + " 元");
            }
        });
        rv_grid.setAdapter(jiuBListAdapter);

    }

    /**
     * Posts the recharge-config request. When the response has ok == 1 and non-null data, the
     * options are appended to rechargeCfgDatas and handed to the adapter. Any other ok value
     * leaves the grid empty.
     */
    public void get_recharge_cfg() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "shop");
        params.put("act", "get_recharge_cfg");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("plat", "2");

        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                RechargeCfgData rechargeCfgData = GsonUtils.parseJson(result, RechargeCfgData.class);
                if (rechargeCfgData.getOk() == 1) {
                    if (rechargeCfgData.getData() != null) {
                        rechargeCfgDatas.addAll(rechargeCfgData.getData());
                        jiuBListAdapter.setNewData(rechargeCfgDatas);
                        jiuBListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // A failed request is only logged, so the grid simply stays empty.
                LogJsonUtils.printJson("签到sign", e.getMessage(), "");
            }
        });
    }

    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "user");
        params.put("act", "get_uinfo");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                Log.i("Dsadsadsadas", "usernifo " + result.toString());
                UserInfoData userInfoData = GsonUtils.parseJson(result, UserInfoData.class);
                // The raw response is saved through EBShareData before the balance view is
                // updated, so other screens can read the same user info. A failure is ignored and
                // leaves tv_jiub at its layout text.
                if (userInfoData.getOk() == 1) {
                    if (userInfoData.getData() != null) {
                        EBShareData.saveUserInfoJson(result);
                        tv_jiub.setText(userInfoData.getData().getDiamond() + "");
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }


    /**
     * Posts an order request for good_id. On success it reads the response's "data" object field
     * by field into a PayReq and sends it through the SDK. Any missing field or malformed JSON
     * lands in the catch block, which logs the error and shows a toast, and the dialog stays open.
     */
    public void create_order(String good_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "pay");
        params.put("act", "create_order");
        params.put("good_id", good_id);
        params.put("mode", "1");
        params.put("plat", "2");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                Log.i("pay_urlpay_url", "create_order " + result.toString());
                // When the payment app is not installed, only a toast is shown. Registration and
                // the request below still go ahead.
                IWXAPI api = WXAPIFactory.createWXAPI(context, Api.WX_APP_ID, false);
                if (!api.isWXAppInstalled()) {
                    ToastUtil.showToast(context.getString(R.string.wazwx));
                }
                api.registerApp(Api.WX_APP_ID);
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject  dataobject = object.getJSONObject("data");
                    if (dataobject != null) {
                        PayReq request = new PayReq();
                        request.appId = dataobject.getString("appId");
                        request.partnerId = dataobject.getString("partnerid");
                        // The prepay id is the part of "package" after the first '='. For example,
                        // "prepay_id=abc" gives "abc". A value with no '=' throws
                        // ArrayIndexOutOfBoundsException here, which the catch below handles.
                        request.prepayId = dataobject.getString("package").split("=")[1];
                        request.packageValue = dataobject.getString("package");
                        request.nonceStr = dataobject.getString("nonceStr");
                        request.signType = dataobject.getString("signType");
                        request.timeStamp = dataobject.getString("timeStamp");
                        // The server's payId travels in extData, so it comes back with the SDK's
                        // payment result.
                        request.extData = dataobject.getString("payId");
                        Toast.makeText(context, "正常调起支付", Toast.LENGTH_SHORT).show();
                        Log.i("pay_urlpaybean", "api.sendReq " + GsonUtils.getJson(request));

                        // The server signs the request; the signing key stays with it.
                        String sign = dataobject.getString("sign");
                        Log.i("pay_urlpay_url", sign.length() + "");
                        request.sign = sign;

                        api.sendReq(request);
                        // The dialog closes only after the request has been handed to the SDK. On
                        // every error path it stays open.
                        dismiss();
                    } else {
                        Log.d("PAY_GET", "返回错误" + dataobject.getString("retmsg"));
                        Toast.makeText(context, "返回错误" + dataobject.getString("retmsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("PAY_GET", "返回错误", e);
                    Toast.makeText(context, "返回错误", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == iv_close) {
            dismiss();
        } else if (v == ljczBtn) {
            // Without a picked amount, the dialog shows a toast and sends no request.
            if (checkitem == null) {
                ToastUtil.showToast("请选择充值金额!");
                return;
            }
            Log.i("dsadsadasdsadsa","check" + checkitem.get_id() );
            // The item id is sent as its string form, e.g. id 12 becomes "12".
            create_order(checkitem.get_id() + "");
        } else if (v == tv_zzxy) {
            // Opens the agreement page. RuleActivity receives the URL from ConfigDataUtils and the
            // localized title as extras.
            Intent intent = new Intent(context, RuleActivity.class);
            intent.putExtra("url", ConfigDataUtils.getTopupAgreement());
            intent.putExtra("title", context.getString(R.string.czxy));
            context.startActivity(intent);
        }
    }

}
