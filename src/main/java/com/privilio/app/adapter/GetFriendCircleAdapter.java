/*
 * Binds moments feed posts. Each post shows the author's avatar, nickname, gender, city, text,
 * date, like state and counts, and an image grid. The grid is built fresh on each bind with a
 * nested CirclePictureAdapter in three columns. Taps go to one onItemClickListener field, which
 * either setter can fill. Tapping an image opens FullImageActivity with the post's full URL list
 * and the tapped index. Posts with four images get a blank cell so they look like 2×2, and taps
 * are remapped past that blank cell.
 */
package com.privilio.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

/**
 * 获取朋友圈子
 */
public class GetFriendCircleAdapter extends BaseQuickAdapter<CircleData.Data.DataDetail, BaseViewHolder> {

    /**
     * Activity used to load avatars, build the image grid and start FullImageActivity.
     */
    BaseActivity mContext;

    /**
     * Fills the same field as addOnItemClick.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    onItemClickListener onItemClickListener;

    public GetFriendCircleAdapter(BaseActivity mContext) {
        super(R.layout.layout_getfriend_cricle_item);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleData.Data.DataDetail data) {

        //找到头像
        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.iv_head);
        //设置头像相关的数据
        ManHeadUtils.setAvaterImgCircle(data.getFinfo().getAvater(), mContext, iv_head, data.getFinfo().getVip());

        //昵称
        holder.setText(R.id.tv_unick, data.getFinfo().getUnick());
        //性别
        if (data.getFinfo().getGender() == 1) {                                                                         //男
            // Gender 1 and 2 choose an icon; other values leave the image as it was.
            holder.setImageResource(R.id.iv_gander, R.drawable.nan_yuan);
        } else if (data.getFinfo().getGender() == 2) {                                                                  //女
            holder.setImageResource(R.id.iv_gander,R.drawable.nv_yuan);
        }

        // The city text is set when present; a null city clears the text.
        if (data.getCity() != null) {
            holder.setText(R.id.tv_city, data.getCity());
        } else {
            holder.setText(R.id.tv_city, "");
        }
        //动态内容
        if (!TextUtils.isEmpty(data.getContent())) {
            holder.setGone(R.id.tv_content, true);
            holder.setText(R.id.tv_content, data.getContent());
        } else {
            holder.setGone(R.id.tv_content, false);
        }

        //时间
        if (data.getTime() != 0) {
            // The time is in seconds, so it is multiplied by 1000 to get milliseconds. Two
            // formatted parts are joined by "/".
            holder.setGone(R.id.tv_time, true);
            final String date = DateUtils.getDateToString7(1000 * data.getTime()) + "/" + DateUtils.getDateToString8(1000 * data.getTime());
            SpannableString styledText = new SpannableString(date);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
            // Only characters 0 and 1 are bold and dark grey, so the string must be at least two
            // characters long.
            styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(colorSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tv_time, styledText);
        } else {
            holder.setGone(R.id.tv_time, false);
        }

        // A liked value of 1 shows the filled icon; any other value shows the outline icon.
        if (data.getLiked() == 1) {
            holder.setImageResource(R.id.iv_like, R.drawable.liked);
        } else {
            holder.setImageResource(R.id.iv_like, R.drawable.like);
        }
        // Appending "" passes a String to setText, so the count is not taken as a string resource
        // id.
        holder.setText(R.id.tv_links, data.getLikes() + "");
        holder.setText(R.id.tv_comments, data.getComments() + "");

        holder.setOnClickListener(R.id.l_like, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // The layout position is read at tap time, not at bind time, so it follows
                    // rows that moved after binding.
                    onItemClickListener.onLikeClick(holder.getLayoutPosition());
                }
            }
        });

        // ACTION_UP reports a background tap. Returning false leaves the event unconsumed so
        // normal touch handling goes on.
        holder.setOnTouchListener(R.id.item_bg, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    onItemClickListener.onBgClick(holder.getLayoutPosition());
                }
                return false;
            }
        });

        final RecyclerView recyclerView = holder.getView(R.id.recycler_pic);
        // A touch on the picture grid also counts as a background tap. Returning false still lets
        // the grid deliver its own item clicks.
        holder.setOnTouchListener(R.id.recycler_pic, new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    onItemClickListener.onBgClick(holder.getLayoutPosition());
                }
                return false;
            }
        });

        if (data.getImages() != null && data.getImages().size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            // A new adapter and grid layout manager are set on every bind.
            final CirclePictureAdapter adapter = new CirclePictureAdapter(mContext);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
            recyclerView.setAdapter(adapter);
            // Full URLs are built from the real images only, with no blank cell, so browser
            // indices always point at real pictures.
            final ArrayList<String> arrayList = new ArrayList<>();
            for (int i = 0; i < data.getImages().size(); i++) {
                String imgUrl = ConfigDataUtils.getCdn() + data.getImages().get(i).getImageUrl();
                arrayList.add(imgUrl);
            }
            // With four images, a blank is inserted at index 2 of a copy of the item's image list. In
            // three columns this gives rows of img0, img1, blank and then img2, img3, which looks
            // like a 2×2 grid.
            if (data.getImages().size() == 4) {
                // A copy is padded, so the post's own list is unchanged and binding again never
                // adds a second blank.
                ArrayList<CircleData.Data.DataDetail.Images> gridImages = new ArrayList<>(data.getImages());
                gridImages.add(2, new CircleData.Data.DataDetail.Images());
                adapter.setNewData(gridImages);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter1, View view, int pos) {
                        // Position 2 is the blank and is ignored. Positions 3 and 4 move down by
                        // one, to 2 and 3, while 0 and 1 map directly.
                        if (pos != 2) {
                            if (pos > 2) {
                                imageBrower(pos - 1, arrayList);
                            } else {
                                imageBrower(pos, arrayList);
                            }
                        }
                    }
                });
            } else {
                adapter.setNewData(data.getImages());
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        imageBrower(pos, arrayList);
                    }
                });
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the full-screen viewer with the URL list and start index. overridePendingTransition(0,
     * 0) turns off the switch animation.
     */
    private void imageBrower(int position, ArrayList<String> urls) {
        Intent intent = new Intent(mContext, FullImageActivity.class);
        intent.putExtra("data", urls);
        intent.putExtra("curentPosion", position);
        intent.putExtra("isShow", true);
        intent.putExtra("openType", 1);
        mContext.startActivity(intent);
        mContext.overridePendingTransition(0, 0);
    }

    /**
     * Fills the same field as setOnItemClickListener.
     */
    public void addOnItemClick(final onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * 条目点击事件
     */
    public interface onItemClickListener {
        /**
         * All positions passed to these callbacks are layout positions read at the moment of the
         * tap.
         */
        void onLikeClick(int pos);

        void onBgClick(int pos);

        void onDeleteClick(int pos);

        void onHeaderClick(int pos);

        void onCommentClick(int pos);
    }
}
