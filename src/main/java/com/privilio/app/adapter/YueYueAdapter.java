/*
 * Binds appointment entries into cards with a rotating background, VIP tag, gender and age badge,
 * name, avatar and a five-column picture strip. convert derives the background from the row
 * position and looks up a local remark for the name. It also builds a new CirclePictureAdapter2 on
 * each bind, padding short picture lists with null entries. Tapping a card opens the profile
 * screen for that entry's id, unless the id is the current user's.
 */
package com.privilio.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.AppointListEntity;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class YueYueAdapter extends BaseQuickAdapter<AppointListEntity.DataDTO, BaseViewHolder> {
    public YueYueAdapter() {
        super(R.layout.item_jiuing_yuyue);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppointListEntity.DataDTO item) {
        if (item == null) {
            return;
        }
        // Backgrounds cycle in groups of four, so positions 0, 1, 2 and 3 get yy1, yy2, yy3 and
        // yy4. For position 7, 7 % 4 is 3 and 6 % 4 is 2, 7 % 2 is 1, and then (7 - 1) % 2 == 0
        // picks yy4.
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition % 4 == 0) {
            helper.setBackgroundRes(R.id.itemBg,R.drawable.shap_item_yy1);
        } else if ((layoutPosition - 1) % 4 == 0) {
            helper.setBackgroundRes(R.id.itemBg,R.drawable.shap_item_yy2);
        } else if (layoutPosition % 2 ==0) {
            helper.setBackgroundRes(R.id.itemBg,R.drawable.shap_item_yy3);
        } else if ((layoutPosition - 1) % 2 ==0) {
            helper.setBackgroundRes(R.id.itemBg,R.drawable.shap_item_yy4);
        }
        // Any non-zero vip shows the tag and 0 hides it.
        if(item.getVip() == 0) {
            helper.setGone(R.id.ivVipTag, false);
        }else {
            helper.setGone(R.id.ivVipTag, true);
        }

        // Only genders 1 and 2 set a badge background and icon, while the age text is set for
        // every entry.
        if (item.getGender() == 1){
            helper.setBackgroundRes(R.id.ll_xb, R.drawable.shop_3f7ef1_6c9df6_20);
            helper.setImageResource(R.id.iv_xb,R.drawable.nan_white);
        } else if(item.getGender() ==2){
            helper.setBackgroundRes(R.id.ll_xb, R.drawable.shop_f4756e_f8576_20);
            helper.setImageResource(R.id.iv_xb,R.drawable.nv_white);
        }
        helper.setText(R.id.tv_nl, item.getAge() + "");

        // A local remark overrides the nickname. An empty server nickname clears the field. The user
        // id must be a numeric string, or parseInt throws.
        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                .where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(item.get_id()))
                .build().unique();
        if (nickNameDao != null ) {
            helper.setText(R.id.tvUnick, nickNameDao.getRemark());
        } else {
            String unick = item.getUnick();
            if (!TextUtils.isEmpty(unick )) {
                helper.setText(R.id.tvUnick, unick);
            } else {
                helper.setText(R.id.tvUnick, "");
            }
        }

        // The avatar string is passed as it is, without the CDN prefix that the other adapters
        // add.
        ShowImageUtils.displayImage((ImageView) helper.getView(R.id.iv_head),
                item.getAvater());

        List<AppointListEntity.DataDTO.ImagesDTO> images = item.getImages();
        if (images != null && images.size() > 0) {
            // A new picture adapter and five-column grid are attached on each bind, so a recycled
            // card never shows the previous entry's pictures.
            CirclePictureAdapter2 adapter = new CirclePictureAdapter2();
            RecyclerView view = helper.getView(R.id.rvPic);
            view.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
            view.setAdapter(adapter);
            // 不足4张时用空项补齐，超过5张只显示前5张
            if (images.size() == 1) {
                // Nulls are appended to the list from getImages. One picture gets three nulls, two
                // get two and three get one, so each case ends with four entries.
                for (int i = 0; i < 3; i++) {
                    images.add(null);
                }
                adapter.setNewData(images);
            } else if (images.size() == 2) {
                for (int i = 0; i < 2; i++) {
                    images.add(null);
                }
                adapter.setNewData(images);
            } else if (images.size() == 3) {
                images.add(null);
                adapter.setNewData(images);
            } else if (images.size() > 5) {
                // Six or more pictures are copied into a new list holding only the first five,
                // while four or five are used as they are.
                List<AppointListEntity.DataDTO.ImagesDTO> list = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    list.add(images.get(i));
                }
                adapter.setNewData(list);
            } else {
                adapter.setNewData(images);
            }

        } else {
            // With no pictures, four null entries fill the grid, the same length the padding
            // branches produce.
            List<AppointListEntity.DataDTO.ImagesDTO> list = new ArrayList<>();
            CirclePictureAdapter2 adapter = new CirclePictureAdapter2();
            for (int i = 0; i < 4; i++) {
                list.add(null);
            }
            adapter.setNewData(list);
            RecyclerView view = helper.getView(R.id.rvPic);
            view.setLayoutManager(new GridLayoutManager(view.getContext(), 5));
            view.setAdapter(adapter);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is compared as a String with the stored user id, so tapping one's own
                // card does nothing.
                String fid = String.valueOf(item.get_id());
                if (fid.equals(UserDataUtils.getUserId()))return;
                Intent intent = new Intent(helper.itemView.getContext(), GetFriendInfoActivity.class);
                intent.putExtra("fid", fid);
                helper.itemView.getContext().startActivity(intent);
            }
        });

    }
}
