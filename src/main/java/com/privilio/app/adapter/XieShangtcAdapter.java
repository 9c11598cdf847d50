/*
 * Lists requests to leave a party and lets the viewer approve or reject each pending one. convert
 * shows the requester's avatar, remark or nickname, gender, reason and status. Pending rows show
 * the ll_status controls and settled rows show tv_status text. The tv_tongyi and tv_jujue clicks
 * open a TipsDialog and call deal_out with status 1 or 2 from its OK callback. deal_out posts the
 * decision, and when the server answers ok "1" it writes the status into the same item and rebinds
 * the list, so the row switches to its settled form.
 */
package com.privilio.app.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.PartyGetOutData;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.dialog.TipsDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.base.BaseActivity;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

public class XieShangtcAdapter extends BaseQuickAdapter<PartyGetOutData.Uinfo, BaseViewHolder> {
    /**
     * Typed as BaseActivity, not Context, because the confirmation dialogs need its support
     * fragment manager; callers must pass such an activity.
     */
    BaseActivity mContext;
    public XieShangtcAdapter(BaseActivity mContext ) {
        super(R.layout.layout_item_xieshangtc);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, PartyGetOutData.Uinfo item) {
        // The avatar URL is the CDN prefix from ConfigDataUtils joined with the item's avater
        // path.
        ShowImageUtils.showImageViewToCircle(mContext, R.drawable.pic_bg, ConfigDataUtils.getCdn() + item.getAvater(), (ImageView) holder.getView(R.id.iv_photo));
        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                .where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(item.get_id()))
                .build().unique();
        // The remark lookup is keyed by the current user id, parsed as an int, and the requester's
        // _id; a stored remark wins over unick.
        if (nickNameDao != null) {
            holder.setText(R.id.tv_unick, nickNameDao.getRemark());
        } else {
            holder.setText(R.id.tv_unick, item.getUnick() );
        }
/**
 * 状态：0 待处理 1 已同意 2 已拒绝
 */
        if (item.getStatus() == 0 ) {
            // Status 0 hides the result text and shows the action controls. Statuses 1 and 2 do
            // the reverse, each with its own fixed label.
            holder.setGone(R.id.tv_status , false);
            holder.setGone(R.id.ll_status , true);
        } else if (item.getStatus() == 1 ) {
            holder.setText(R.id.tv_status , "已同意" );
            holder.setGone(R.id.tv_status , true);
            holder.setGone(R.id.ll_status , false);
        } else if (item.getStatus() == 2 ) {
            holder.setText(R.id.tv_status , "已拒绝" );
            holder.setGone(R.id.tv_status , true);
            holder.setGone(R.id.ll_status , false);
        }

        // A null reason is cleared to an empty string, so a recycled row does not keep the
        // previous requester's reason.
        if (item.getReason() != null ) {
            holder.setText(R.id.tv_reason , item.getReason() );
        } else {
            holder.setText(R.id.tv_reason , "" );
        }



        holder.setOnClickListener(R.id.tv_tongyi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsDialog dialog = new TipsDialog();
                dialog.setParent(mContext);
                Bundle bundle = new Bundle();
                // The message names the requester by unick, not by the local remark that the row
                // may show.
                bundle.putCharSequence("content",  "同意 " + item.getUnick() + " 退出酒局？");
                bundle.putString("cancelText",  "取消");
                bundle.putString("okText", "确定");
                bundle.putInt("okTextColor", mContext.getResources().getColor(R.color.c_F9536C));
                dialog.setArguments(bundle);
                dialog.show(mContext.getSupportFragmentManager(), "present");
                // deal_out is reached only from OkClicked, so nothing is sent unless the dialog's
                // OK callback fires.
                dialog.OkCallback(new TipsDialog.OkCallback() {
                    @Override
                    public void OkClicked() {
                        // deal_out_id is converted to a String, and status 1 marks an approval.
                        deal_out( item.getDeal_out_id() + "" , 1, item );
                    }
                });
            }
        });

        // 拒绝
        holder.setOnClickListener(R.id.tv_jujue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipsDialog dialog = new TipsDialog();
                dialog.setParent(mContext);
                Bundle bundle = new Bundle();
                bundle.putCharSequence("content",  "拒绝 " + item.getUnick() + " 退出酒局？");
                bundle.putString("cancelText",  "取消");
                bundle.putString("okText", "确定");
                bundle.putInt("okTextColor", mContext.getResources().getColor(R.color.c_F9536C));
                dialog.setArguments(bundle);
                dialog.show(mContext.getSupportFragmentManager(), "present");
                dialog.OkCallback(new TipsDialog.OkCallback() {
                    @Override
                    public void OkClicked() {
                        // Same flow as approval, but it sends status 2 for a rejection.
                        deal_out( item.getDeal_out_id() + "" , 2, item );
                    }
                });
            }
        });

        // 性别
        if (item.getGender() == 1) {
            holder.setImageResource(R.id.iv_xb, R.drawable.nan_yuan);
        } else if (item.getGender() == 2) {
            holder.setImageResource(R.id.iv_xb, R.drawable.nv_yuan);
        }
    }

    // 处理退出酒局的申请
    public void deal_out(String id ,int status  , PartyGetOutData.Uinfo item ) {

        // mod party and act deal_out select the server operation, and uid and sn come from the
        // stored user session. id identifies the request, and status is sent as text, for example
        // "1" for an approval.
        HashMap map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "deal_out");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("id", id);
        // 1同意；2拒绝
        map.put("status", status + "");

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                Log.i( "deal_outdeal_out" , s);
                CodeResultData codeResultData = GsonUtils.parseJson(s, CodeResultData.class);
                // Only ok "1" counts as success: the captured item takes the new status, and the
                // rebind shows its label and hides the controls. Any other ok value shows the
                // server's msg and changes nothing locally.
                if (codeResultData.getOk().equals("1")){
                    item.setStatus( status );
                    notifyDataSetChanged();
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }
            @Override
            public void onFailure(ApiException e) {
                // Request or API failures show a generic toast and leave the row pending.
                ToastUtil.showToast("操作失败");
            }
        });

    }
}
