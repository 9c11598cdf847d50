/*
 * Binds square feed posts (CircleData entries) into cards with author, text, city, time, like and
 * comment counts, and an image grid. Taps on the avatar, the more button and the like area, a long
 * press on the text, and a release on the image grid are passed, with the row's current position,
 * to the onItemClickListener set by either setter. Each bind builds a fresh CirclePictureAdapter
 * in a three-column grid. Tapping an image opens FullImageActivity through imageBrower with the
 * full URL list and the tapped index.
 */
package com.privilio.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.CircleData;
import com.privilio.app.chat.FullImageActivity;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.UserDataUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SquareAdapter extends BaseQuickAdapter<CircleData.Data.DataDetail, BaseViewHolder> {

    /**
     * Written by both setOnItemClickListener and addOnItemClick, so whichever runs last wins. The
     * avatar, more, long-press and grid handlers call it directly, so it must be set before those
     * views are touched; only the like handler checks for null.
     */
    onItemClickListener onItemClickListener;
    Context mContext;

    /**
     * Takes this class's own listener type, so it overloads rather than replaces the base
     * adapter's setOnItemClickListener.
     */
    public void setOnItemClickListener(SquareAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public SquareAdapter(Context mContext) {
        super(R.layout.layout_square_fujin_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleData.Data.DataDetail item) {

        // mData is the base adapter's list; while it is empty nothing is bound.
        if (mData.size() == 0) {
            return;
        }

        CircleImageView ivHead = helper.getView(R.id.iv_head);

        // Each click handler reads getLayoutPosition at click time, so it reports the row's
        // current position even if rows have moved since binding.
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onHeaderClick(helper.getLayoutPosition());
            }
        });
        helper.setText(R.id.tv_likes, item.getLikes() + "");
        helper.setText(R.id.tv_comments, item.getComments() + "");

        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setGone(R.id.tv_content, false);
        }

        // Only a null city hides the field; an empty string still shows it, unlike the content
        // check above.
        if (item.getCity() != null) {
            helper.setText(R.id.tv_city, item.getCity());
            helper.setGone(R.id.tv_city, true);
        } else {
            helper.setGone(R.id.tv_city, false);
        }

        helper.setText(R.id.tv_time, DateUtils.getStandardDate2(item.getTime()));

        // Without author info the rest is skipped, so the avatar, name, marks, listeners and image
        // grid keep whatever a recycled view held.
        if(item.getFinfo()==null){
            return;
        }
        // Passes the vip flag along with the avatar path.
        ManHeadUtils.setAvaterImgCircle(item.getFinfo().getAvater(),mContext,ivHead,item.getFinfo().getVip());
        NickNameDao nickdao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                NickNameDaoDao.Properties.Fid.eq(item.getFinfo().get_id())).build().unique();

        if (nickdao != null) {
            helper.setText(R.id.tv_unick, nickdao.getRemark());
        } else {
            helper.setText(R.id.tv_unick, item.getFinfo().getUnick());
        }


        if (item.getFinfo().getVip() == 0) {
            helper.setGone(R.id.ivVipTag, false);
            helper.setGone(R.id.ivVipRound, false);
        } else {
            helper.setGone(R.id.ivVipTag, true);
            helper.setGone(R.id.ivVipRound, true);
        }


        // Both ids are turned into strings before comparing, so their types need not match; the
        // more button is hidden on the user's own posts.
        if (("" + item.getFinfo().get_id()).equals("" + UserDataUtils.getUserId())) {
            helper.setGone(R.id.iv_more,false);
        }else{
            helper.setGone(R.id.iv_more,true);
        }

        helper.setOnClickListener(R.id.iv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onMore(helper.getLayoutPosition());
            }
        });

        if (item.getFinfo().getGender() == 1) {
            helper.setImageResource(R.id.iv_gander, R.drawable.nan_yuan);
        } else if (item.getFinfo().getGender() == 2) {
            helper.setImageResource(R.id.iv_gander, R.drawable.nv_yuan);
        }


        if (item.getLiked() == 1) {
            helper.setImageResource(R.id.iv_like, R.drawable.liked);
        } else {
            helper.setImageResource(R.id.iv_like, R.drawable.like);
        }

        helper.setOnClickListener(R.id.l_like, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onLikeClick(helper.getLayoutPosition(), v);
                }
            }
        });

        // Returning false leaves the long press unconsumed.
        helper.setOnLongClickListener(R.id.tv_content, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemClickListener.onCommentLongClick(helper.getLayoutPosition());
                return false;
            }
        });

        RecyclerView recycleRrcycle = helper.getView(R.id.recycler_pic);

        // Only ACTION_UP is acted on, and returning false lets the grid still receive the touch
        // for its own image taps.
        helper.setOnTouchListener(R.id.recycler_pic, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (mData.size() > 0) {
                            onItemClickListener.onBgClick(helper.getLayoutPosition());
                        }
                        break;
                }
                return false;
            }
        });


        // With no images the grid is hidden and binding ends here.
        if (item.getImages() == null || item.getImages().size() == 0) {
            recycleRrcycle.setVisibility(View.GONE);
            return;
        } else {
            recycleRrcycle.setVisibility(View.VISIBLE);
        }
        // A new inner adapter is made on each bind, so no image state carries over between
        // recycled rows.
        CirclePictureAdapter adapter = new CirclePictureAdapter(mContext);
        recycleRrcycle.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleRrcycle.setAdapter(adapter);
        // Four images A B C D become A B blank C D in three columns, giving rows "A B blank" and
        // "C D". The URL list skips index 2 and holds A B C D. A tap at grid position 3 (C) opens
        // index 2, position 4 (D) opens index 3, and a tap on the blank does nothing.
        if (item.getImages().size() == 4) {
            //4张图时在第3格插入空位，排成两行两列
            CircleData.Data.DataDetail.Images images = new CircleData.Data.DataDetail.Images();
            // The blank entry goes into a copy of the item's list, so the copy holds five entries.
            ArrayList<CircleData.Data.DataDetail.Images> gridImages = new ArrayList<>(item.getImages());
            gridImages.add(2, images);
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < gridImages.size(); i++) {
                if (i == 2) {
                    continue;
                }
                arrayList.add(ConfigDataUtils.getCdn() + gridImages.get(i).getImageUrl());
            }
            adapter.setNewData(gridImages);
            // OnItemClickListener here is the base adapter's nested interface, not this class's
            // onItemClickListener.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (position == 2) {
                        return;
                    } else if (position > 2) {
                        imageBrower(position - 1, arrayList);
                    } else {
                        imageBrower(position, arrayList);
                    }
                }
            });
        } else {

            // For any other image count, grid positions map straight onto URL indexes.
            ArrayList<String> arrayList = new ArrayList<>();

            for (int i = 0; i < item.getImages().size(); i++) {
                arrayList.add(ConfigDataUtils.getCdn() + item.getImages().get(i).getImageUrl());
            }

            adapter.setNewData(item.getImages());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    imageBrower(position, arrayList);
                }
            });
        }
    }

    /**
     * Opens the full-screen viewer with the whole URL list under "data", the start index under
     * "curentPosion", and two fixed flags.
     */
    private void imageBrower(int position, ArrayList<String> urls2) {
        Intent intent = new Intent(mContext, FullImageActivity.class);
        intent.putExtra("data", urls2);
        intent.putExtra("curentPosion", position);
        intent.putExtra("isShow", true);
        intent.putExtra("openType", 1);
        mContext.startActivity(intent);
    }

    public void addOnItemClick(SquareAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Callbacks receive the outer row's layout position; onLikeClick also receives the tapped like
     * view.
     */
    public interface onItemClickListener {
        void onBgClick(int position);

        void onMore(int position);


        void onCommentLongClick(int position);


        void onHeaderClick(int position);

        void onLikeClick(int position, View itemView);

    }
}
