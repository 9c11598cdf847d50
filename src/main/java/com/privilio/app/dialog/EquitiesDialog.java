/*
 * Shows a centered dialog with two parts filled by network requests: a horizontal list of price
 * packages and a banner of entries. onCreateDialog inflates the layout and calls initData, which
 * wires the list adapter and starts both requests. The requests run independently, and each fills
 * its own views only when its response parses with ok equal to 1. The chosen package's id is kept
 * in goodsId, and the buy button hands it to OkCallback before closing.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.privilio.R;
import com.privilio.app.adapter.EquitiesDialogAdapter;
import com.privilio.app.adapter.MemberPriceAdapter2;
import com.privilio.app.bean.EquitiesData;
import com.privilio.app.bean.MemberPriceData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.DialogEquitiesBinding;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.AlphaPageTransformer;
import com.youth.banner.util.BannerUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

/**
 * 开通会员特权
 */
public class EquitiesDialog extends DialogFragment implements View.OnClickListener {
    private DialogEquitiesBinding binding;
    private Dialog dialog;
    /**
     * Id of the chosen package. It stays at 0 until a price response with at least one item
     * arrives or an item is picked, so a buy tap before that reports 0.
     */
    private int goodsId;
    private OkCallback OkCallback;
    /**
     * Created in initData before the requests start, so the price response finds it already
     * attached.
     */
    private MemberPriceAdapter2 adapter;

    public void OkCallback(OkCallback callback) {
        OkCallback = callback;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.BottomDialog_marin6);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_equities, null, true);
        binding.setOnClick(this);
        dialog.setContentView(binding.getRoot());
        // A tap outside closes the dialog without notifying the callback.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        initData();
        return dialog;
    }

    private void initData() {
        adapter = new MemberPriceAdapter2();
        adapter.setListener(new MemberPriceAdapter2.OnSelectListener() {
            @Override
            public void onItemClick(MemberPriceData.DataDTO item) {
                // Each pick rewrites the button text and goodsId. For example, money "30" makes
                // the button read ￥30立即购买.
                String money = item.getMoney();
                binding.btnGoumai.setText("￥"+money+"立即购买");
                goodsId = item.get_id();
            }
        });
        // Packages scroll horizontally in a single row.
        binding.recycleMember.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recycleMember.setAdapter(adapter);
        // Both requests start only after the adapter is attached. Their responses may arrive in
        // either order because each one writes to different views.
        getRecharge();
        getEquities();
    }


    @Override
    public void onClick(View v) {
        // Passes the current goodsId and then dismisses. btnClose only dismisses.
        if (v.getId() == R.id.btnGoumai) {
            if (OkCallback != null) {
                OkCallback.OkClicked(goodsId);
            }
            dialog.dismiss();
        }else if(v.getId() == R.id.btnClose){
            dialog.dismiss();
        }

    }

    /**
     * 购买页面
     */
    private void getRecharge() {
        // Request fields are mod shop, act get_recharge_cfg, the user's uid and sn from
        // UserDataUtils, plat 2 and type 1.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "shop");
        map.put("act", "get_recharge_cfg");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("plat", String.valueOf(2));
        map.put("type", String.valueOf(1));

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                LogJsonUtils.printJson("获取价格套餐", json, "");
                MemberPriceData data = GsonUtils.parseJson(json, MemberPriceData.class);
                // Only ok equal to 1 with a non-empty list updates the dialog. Anything else
                // leaves the list empty and the button text as inflated.
                if (data.getOk() == 1) {
                    List<MemberPriceData.DataDTO> dtoList = data.getData();
                    if (dtoList != null && dtoList.size() > 0) {
                        adapter.setNewData(dtoList);
                        // Preselects the first package, so goodsId and the price on the button
                        // match item 0 before any tap.
                        String money = dtoList.get(0).getMoney();
                        goodsId = dtoList.get(0).get_id();
                        binding.btnGoumai.setText("￥"+money+"立即购买");
                    }
                }
            }

            // A failed request changes nothing in the dialog.
            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * 获取用户权益
     */
    private void getEquities() {
        // Sends the same user fields as getRecharge, but with act get_notes and type 2.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "shop");
        map.put("act", "get_notes");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("plat", String.valueOf(2));
        map.put("type", String.valueOf(2));

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                LogJsonUtils.printJson("用户权益管理", json, "");
                EquitiesData data = GsonUtils.parseJson(json, EquitiesData.class);
                if (data.getOk() == 1) {
                    List<EquitiesData.DataDTO> dtoList = data.getData();
                    if(dtoList != null && dtoList.size() > 0){
                        // The banner gets an EquitiesDialogAdapter over the list, fades between
                        // pages, and shows bannerIndicator centered with 6 dp dots in separate
                        // normal and selected colors.
                        binding.dialogBanner.setAdapter(new EquitiesDialogAdapter(dtoList))
                                .setOrientation(Banner.HORIZONTAL)
                                .setPageTransformer(new AlphaPageTransformer())
                                .setIndicator(binding.bannerIndicator, false)
                                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                                .setIndicatorNormalColor(Color.parseColor("#F6E5C1"))
                                .setIndicatorSelectedColor(Color.parseColor("#AB7F40"))
                                .setIndicatorWidth(BannerUtils.dp2px(6), BannerUtils.dp2px(6))
                                .setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {

                                    }
                                });
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }




    /**
     * Receives the goodsId that was current when btnGoumai was tapped.
     */
    public interface OkCallback {
        void OkClicked(int goodsId);
    }
}
