/*
 * Binds each friend-circle post to layout_mycricle_item, showing the author's avatar, nickname and
 * gender icon, plus optional city, text and time, like and comment counts, and a grid of pictures.
 * convert runs once per bound row and puts everything on the reused view holder, including a new
 * picture adapter for each row. Delete and like taps go through the base adapter's child-click
 * mechanism. Touches on the row background or the picture grid reach the single
 * onItemClickListener. A tap on a picture opens FullImageActivity with CDN-prefixed URLs.
 */
package com.privilio.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.R;
import com.privilio.app.bean.CircleData;
import com.privilio.app.chat.FullImageActivity;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.jiujian.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyFriendCircleAdapter extends BaseQuickAdapter<CircleData.Data.DataDetail, BaseViewHolder> {
    /**
     * Declared as BaseActivity rather than Context so imageBrower can call
     * overridePendingTransition; the constructor assigns it.
     */
    BaseActivity mContext;


    /**
     * Assigns the same field as addOnItemClick; it overloads the base adapter's setter by
     * parameter type and does not replace it.
     */
    public void setOnItemClickListener(MyFriendCircleAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives background taps from convert's touch listeners; it must be set before a row is
     * touched.
     */
    onItemClickListener onItemClickListener;

    public MyFriendCircleAdapter(BaseActivity context) {
        super(R.layout.layout_mycricle_item);
        mContext = context;


    }

    @Override
    protected void convert(BaseViewHolder helper, CircleData.Data.DataDetail item) {
        CircleImageView ivHead = (CircleImageView) helper.getView(R.id.iv_head);

        // Both the avatar path and the vip value are passed, so the helper can vary how the head
        // is drawn.
        ManHeadUtils.setAvaterImgCircle(item.getFinfo().getAvater(), mContext, ivHead,item.getFinfo().getVip());
        helper.setText(R.id.tv_unick, item.getFinfo().getUnick());
        // Only genders 1 and 2 set an icon; any other value leaves iv_gander untouched.
        if (item.getFinfo().getGender() == 1) {
            helper.setImageResource(R.id.iv_gander, R.drawable.nan_yuan);

        } else if (item.getFinfo().getGender() == 2) {
            helper.setImageResource(R.id.iv_gander, R.drawable.nv_yuan);

        }
        // Visibility is set in both branches because views are recycled, so a row without a city
        // hides what an earlier row showed.
        if (item.getCity() != null) {
            helper.setGone(R.id.tv_city, true);
            helper.setText(R.id.tv_city, item.getCity());
        } else {
            helper.setGone(R.id.tv_city, false);
        }
        // An empty string is treated like null here, unlike the city check above.
        if (!TextUtils.isEmpty(item.getContent())) {
            helper.setGone(R.id.tv_content, true);

            helper.setText(R.id.tv_content, item.getContent());
        } else {
            helper.setGone(R.id.tv_content, false);

        }


        // A time of 0 means no time; otherwise seconds are converted to milliseconds, so
        // 1700000000 becomes 1700000000000.
        if (item.getTime() != 0L) {
            helper.setGone(R.id.tv_time, true);

            helper.setText(R.id.tv_time, DateUtils.getDateToString2(item.getTime() * 1000L));
        } else {
            helper.setGone(R.id.tv_time, false);


        }
        if (item.getLiked() == 1) {
            helper.setImageResource(R.id.iv_like, R.drawable.liked);

        } else {
            helper.setImageResource(R.id.iv_like, R.drawable.like);

        }
        helper.setText(R.id.tv_links, item.getLikes() + "");

        helper.setText(R.id.tv_comments, item.getComments() + "");




        helper.addOnClickListener(R.id.tv_del);
        helper.addOnClickListener(R.id.l_like);
        // ACTION_UP reports the tap with the holder's current layout position, and returning false
        // lets the view still handle the event normally.
        helper.setOnTouchListener(R.id.item_bg, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onItemClickListener.onBgClick(helper.getLayoutPosition());
                }
                return false;
            }
        });

        RecyclerView recycler_pic = (RecyclerView) helper.getView(R.id.recycler_pic);
        // Touches on the picture grid also count as a background tap; they do not replace the
        // picture click handled below.
        helper.setOnTouchListener(R.id.recycler_pic, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onItemClickListener.onBgClick(helper.getLayoutPosition());
                }
                return false;
            }
        });
        if (item.getImages() != null && item.getImages().size() != 0) {

            recycler_pic.setVisibility(View.VISIBLE);

            // Each bind builds a fresh 3-column grid and adapter, so pictures never carry over
            // from a recycled row.
            CirclePictureAdapter circlePictureAdapter = new CirclePictureAdapter(mContext);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recycler_pic.setLayoutManager(gridLayoutManager);
            recycler_pic.setAdapter(circlePictureAdapter);
            // Prefixing with ConfigDataUtils.getCdn() turns each relative path into a full URL for
            // the viewer; the grid adapter itself gets the raw image objects.
            ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < item.getImages().size(); i++) {
                arrayList.add(ConfigDataUtils.getCdn() +  item.getImages().get(i).getImageUrl());

            }
            circlePictureAdapter.setNewData(item.getImages());
            circlePictureAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position is the picture's index in the grid, and it matches its index in
                    // arrayList because both follow item.getImages() order.
                    imageBrower(position, arrayList, recycler_pic);

                }
            });
        } else {
            recycler_pic.setVisibility(View.GONE);

        }


    }

    // 浏览图片
    private void imageBrower(int position, ArrayList<String> urls2, RecyclerView recycler_party_pic) {
        // The extras pass the URL list, the starting index, and the isShow and openType flags to
        // FullImageActivity under the keys it reads.
        Intent intent = new Intent(mContext, FullImageActivity.class);
        intent.putExtra("data", urls2);
        intent.putExtra("curentPosion", position);
        intent.putExtra("isShow", true);
        intent.putExtra("openType", 1);
        mContext.startActivity(intent);
        // Zero animation ids turn off the activity transition, so the viewer appears immediately.
        mContext. overridePendingTransition(0, 0);

    }

    /**
     * Implemented by the host to react to taps on a post's background or picture area, given the
     * row's layout position.
     */
    public interface onItemClickListener {
        void onBgClick(int pos);

    }

    public void addOnItemClick(MyFriendCircleAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
