/*
 * Runs a membership purchase page. On start it requests the user's profile and a list of member
 * rights. Non-members then load price plans into a horizontal list with the first plan
 * preselected, while members see the days left before expiry and a renewal button. Buying creates
 * an order on the server and passes the returned payment fields to the WeChat SDK, keeping payId
 * from that reply. When a WxPayEvent arrives over EventBus, payId is used to ask the server for
 * the order status. The vip field decides both which buy path runs and what happens once payment
 * is confirmed.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.R;
import com.privilio.app.Api;
import com.privilio.app.adapter.EquitiesAdapter;
import com.privilio.app.adapter.MemberPriceAdapter;
import com.privilio.app.bean.EquitiesData;
import com.privilio.app.bean.MemberPriceData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.bean.WxPayResultData;
import com.privilio.app.bean.socket.WxPayEvent;
import com.privilio.app.dialog.EquitiesDialog;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActMemberEquitiesBinding;
import com.privilio.jiujian.base.BaseActivity2;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MemberEquitiesAct extends BaseActivity2<ActMemberEquitiesBinding> implements View.OnClickListener {

    /**
     * Horizontal plan list; its click listener keeps selectItem and the buy button price in step.
     */
    private MemberPriceAdapter adapter;
    /**
     * Vertical list of rights entries, filled only by getEquities.
     */
    private EquitiesAdapter adapter2;
    /**
     * Plan currently chosen. It stays null until getRecharge returns a non-empty list or the user
     * taps a plan, and it is sent to OpenSuccessAct after payment.
     */
    private MemberPriceData.DataDTO selectItem;
    /**
     * Order id from the last create_order reply, sent by checkOrder as order_id; it stays null if
     * no reply reached the parsing step.
     */
    private String payId;
    /**
     * Membership flag from getUserInfo; it is 0 until that reply arrives, so an early tap on buy
     * follows the non-member path.
     */
    private int vip;

    @Override
    protected int getContentViewId() {
        return R.layout.act_member_equities;
    }

    @Override
    protected void setListener() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent) //状态栏颜色，不写默认透明色
                .statusBarDarkFont(false) //状态栏字体是深色，不写默认为亮色
                .fitsSystemWindows(false)
                .init();
        // Routes clicks from the layout to onClick.
        binding.setOnClick(this);
        // Needed so the WxPayEvent posted after WeChat returns reaches mainEvent.
        registerEventBus();
        adapter = new MemberPriceAdapter();
        adapter.setListener(new MemberPriceAdapter.OnSelectListener() {
            @Override
            public void onItemClick(MemberPriceData.DataDTO dataDTO) {
                String money = dataDTO.getMoney();
                binding.btnGoumai.setText("￥" + money + "立即购买");
                selectItem = dataDTO;
            }
        });
        binding.recycleMember.setLayoutManager(new LinearLayoutManager(MemberEquitiesAct.this, RecyclerView.HORIZONTAL, false));
        binding.recycleMember.setAdapter(adapter);

        adapter2 = new EquitiesAdapter();
        binding.recycleMember2.setLayoutManager(new LinearLayoutManager(this));
        binding.recycleMember2.setAdapter(adapter2);
    }

    /**
     * Both requests start together and their replies can come back in either order; plans are
     * requested only from inside getUserInfo's reply.
     */
    @Override
    protected void processLogic() {
        getUserInfo();
        getEquities();
    }


    /**
     * Fetches the profile, sets vip and, depending on it, either shows the expiry label or goes on
     * to load plans.
     */
    private void getUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod","user");
        params.put("act","get_uinfo");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                UserInfoData userInfoData = GsonUtils.parseJson(result, UserInfoData.class);
                // Only ok == 1 is handled; any other value or a failure leaves the layout defaults
                // in place.
                if(userInfoData.getOk()==1){
                    UserInfoData.Data data = userInfoData.getData();
                    if (data != null) {
                        vip = data.getVip();
                        if(vip!=0){
                            // vipTime is in seconds, so it is scaled to milliseconds before
                            // subtracting the current time, giving the milliseconds left.
                            long endTime = data.getVipTime()*1000L- System.currentTimeMillis();
                            if(endTime>0){
                                // Example: 3 days 5 hours left is 277,200,000 ms, then 277,200 s,
                                // 4,620 min and 77 h, and 77 / 24 = 3 by integer division.
                                // Math.round therefore gets an already truncated value, and the
                                // label reads 3 days.
                                long retainSeconds = endTime/1000L;
                                long retainMin = retainSeconds/60L;
                                long retainHour = retainMin/60L;
                                int retainDay = Math.round(retainHour/24L);
                                String str;
                                // Under one full day truncates to 0, which is shown as 1 day
                                // instead.
                                if(retainDay==0){
                                    str = "还有1天到期";
                                }else {
                                    str = "还有"+retainDay+"天到期";
                                }
                                SpannableString spannableString = new SpannableString(str);
                                // Colours from index 2, just after the two-character prefix, for
                                // as many characters as retainDay has digits; for 0 that is one
                                // character, matching the "1" in the fallback text.
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FB436B")), 2, String.valueOf(retainDay).length()+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                binding.btnHyqy.setText(spannableString);
                            }
                            // Runs even when the membership has already expired, so the plan list
                            // and pay button are hidden, the buy button shows renewal text, and
                            // onClick opens EquitiesDialog instead.
                            binding.tvTequan.setVisibility(View.GONE);
                            binding.btnPay.setVisibility(View.GONE);
                            binding.recycleMember.setVisibility(View.GONE);
                            binding.btnGoumai.setText(R.string.ljxf);
                        }else {
                            // Only non-members fetch price plans.
                            getRecharge();
                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Requests plan configuration with type 1 and plat 2 and fills the plan list.
     */
    private void getRecharge() {
         HashMap<String, String> params = new HashMap<>();
        params.put("mod", "shop");
        params.put("act", "get_recharge_cfg");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("plat",String.valueOf(2));
        params.put("type",String.valueOf(1));
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogJsonUtils.printJson("获取价格套餐",result,"");
                MemberPriceData memberPriceData = GsonUtils.parseJson(result, MemberPriceData.class);
                if(memberPriceData.getOk()==1){
                    List<MemberPriceData.DataDTO> data = memberPriceData.getData();
                    // Preselects the first plan so buying works without a tap; an empty or missing
                    // list leaves selectItem null.
                    if(data!=null&&data.size()>0){
                        adapter.setNewData(data);
                        String money = data.get(0).getMoney();
                        selectItem = data.get(0);
                        binding.btnGoumai.setText("￥"+money+"立即购买");
                    }
                }
            }
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * Requests the same shop endpoint family with act get_notes and type 2; an empty or failed
     * reply leaves the rights list blank.
     */
    private void getEquities() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "shop");
        params.put("act", "get_notes");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        params.put("plat",String.valueOf(2));
        params.put("type",String.valueOf(2));
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                LogJsonUtils.printJson("用户权益管理",result,"");
                EquitiesData memberPriceData = GsonUtils.parseJson(result, EquitiesData.class);
                if(memberPriceData.getOk()==1){
                    List<EquitiesData.DataDTO> data = memberPriceData.getData();
                    if(data!=null&&data.size()>0){
                        adapter2.setNewData(data);
                    }
                }
            }
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * goodId comes from selectItem for non-members or from the EquitiesDialog callback for
     * members.
     */
    public void create_order(int goodId){
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "pay");
        params.put("act", "create_order");
        params.put("good_id", String.valueOf(goodId));
        params.put("mode", "1");
        params.put("plat", "2");
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result2) {
                // Checked before the reply is parsed, so without WeChat installed the reply is
                // dropped and payId keeps its old value.
                IWXAPI api = WXAPIFactory.createWXAPI(MemberEquitiesAct.this,Api.WX_APP_ID, false);
                if(!api.isWXAppInstalled()){
                    ToastUtil.showToast(getString(R.string.wazwx));
                    return;
                }
                // 将该app注册到微信
                api.registerApp(Api.WX_APP_ID);
                try
                {
                    JSONObject jSONObject = new JSONObject(result2);
                    JSONObject jSONObject1 = jSONObject.getJSONObject("data");
                    if (jSONObject1 != null)
                    {
                        PayReq req = new PayReq();
                        req.appId = jSONObject1.getString("appId");
                        req.partnerId = jSONObject1.getString("partnerid");
                        // prepayId is the part after the first "=" of package, e.g.
                        // "prepay_id=abc" gives "abc"; a package without "=" throws and lands in
                        // the catch block.
                        req.prepayId = jSONObject1.getString("package").split("=")[1];
                        req.packageValue = jSONObject1.getString("package");
                        req.nonceStr = jSONObject1.getString("nonceStr");
                        req.signType = jSONObject1.getString("signType");
                        req.timeStamp = jSONObject1.getString("timeStamp");
                        // Stored before sendReq so checkOrder can query this order when the
                        // payment event comes back; it also rides along as extData.
                        payId = jSONObject1.getString("payId");
                        req.extData = payId;
                        // The server signs the request; the signing key stays with it.
                        req.sign = jSONObject1.getString("sign");
                        api.sendReq(req);
                    }
                    else
                    {
                        Toast.makeText(MemberEquitiesAct.this, "返回错误" + jSONObject.getString("retmsg"), Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    // Any missing field or JSON error is logged and shown as a generic error
                    // toast, and no payment request is sent.
                    Log.e("PAY_GET", "返回错误", e);
                    Toast.makeText(MemberEquitiesAct.this, "返回错误", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.btnGoumai://立即购买
                // Non-members pay for selectItem; the tap does nothing while no plan has been
                // loaded or chosen.
                if(vip==0){
                    // price list not loaded yet
                    if (selectItem != null) {
                        create_order(selectItem.get_id());
                    }
                }else {
                    // Members choose a plan in the dialog, and its callback id goes straight to
                    // create_order.
                    EquitiesDialog equitiesDialog = new EquitiesDialog();
                    equitiesDialog.OkCallback(new EquitiesDialog.OkCallback() {
                        @Override
                        public void OkClicked(int id) {
                            create_order(id);
                        }
                    });
                    equitiesDialog.show(getSupportFragmentManager(),"equi");
                }

                break;
        }
    }

    /**
     * Runs on the main thread for every WxPayEvent; the event's content is not read, so the server
     * check decides the outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainEvent(WxPayEvent event) {
        checkOrder();
    }

    /**
     * Asks the server for the status of the order held in payId and reacts only when it reports
     * the order paid.
     */
    private void checkOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mod", "pay");
        params.put("act", "check_order");
        params.put("order_id", payId);
        params.put("uid", UserDataUtils.getUserId());
        params.put("sn", UserDataUtils.getUserSn());
        HttpUtil.getHttp(params, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("checkOrder",result);
                WxPayResultData wxPayResultData = GsonUtils.parseJson(result, WxPayResultData.class);
                if (wxPayResultData.getOk() == 1) {
                    WxPayResultData.DataDTO dataDTO = wxPayResultData.getData();
                    if (dataDTO != null) {
                        // Only status 2 counts as paid; any other status leaves the page as it is.
                        if (dataDTO.getStatus() == 2) {
                            // Uses vip from the last profile load: first-time buyers move to
                            // OpenSuccessAct with the chosen plan and this page closes.
                            if(vip== 0){
                                Intent intent = new Intent(MemberEquitiesAct.this, OpenSuccessAct.class);
                                intent.putExtra("select", selectItem);
                                startActivity(intent);
                                finish();
                            }else {
                                ToastUtil.showToast("会员办理成功");
                                // Reloads the profile so the expiry label reflects the extended
                                // membership.
                                getUserInfo();
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
}
