/*
 * Shows one full-screen zoomable image inside FullImageActivity and lets the user save it. The URL
 * and an analytics type come in through newInstance arguments and are read back in setUpViews. A
 * tap closes the activity without animation, and a long press opens a one-item bottom sheet.
 * Choosing the item either downloads on a new thread through getBitmap or loads a local file on
 * the spot, then logs an analytics event tagged by the type.
 */
package com.privilio.app.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privilio.R;
import com.privilio.app.chat.FullImageActivity;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.image.ImageUtil;
import com.privilio.jiujian.ui.fragment.BaseFragment;
import com.github.chrisbanes.photoview.PhotoView;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class ImgeFragment extends BaseFragment{

    private FullImageActivity fullImageActivity;
    private PhotoView fullImage;
    private String imgUrl;
    private int openType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FullImageActivity; any other activity throws ClassCastException here.
        fullImageActivity = (FullImageActivity)context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for analytics is paired start/stop with onPause.
        MobclickAgent.onPageStart("ImgeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ImgeFragment");
    }

    /**
     * The userid argument is stored under openType and only selects the analytics label later: 0
     * and 1 get distinct labels, and anything else logs an empty map.
     */
    public static ImgeFragment newInstance(int userid,String imgUrl) {
        ImgeFragment fragment = new ImgeFragment();
        Bundle args = new Bundle();
        args.putInt("openType", userid);
        args.putString("imgUrl", imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_img);
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        // Arguments exist only when the fragment is created through newInstance; otherwise
        // getArguments() returns null and this throws.
        imgUrl = getArguments().getString("imgUrl");
        openType = getArguments().getInt("openType");
        fullImage = (PhotoView)findViewById(R.id.full_image);

        ShowImageUtils.showImageView(fullImageActivity,R.drawable.pic_bg,imgUrl,fullImage);
        fullImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDialog(imgUrl);
                return true;
            }
        });
        fullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullImageActivity.finish();
                // Passing 0,0 suppresses the exit transition so the viewer closes immediately.
                fullImageActivity.overridePendingTransition(0,0);
            }
        });
    }

    private void showDialog(final String imageUris){
        BottomSheetDialog dialog = new BottomSheetDialog();
        dialog.setDialogItems("保存");
        dialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
            @Override
            public void onSheetItemClicked(int position) {
                // Any path containing "http" counts as remote and is fetched off the main thread,
                // since Android refuses network access on the main thread. Everything else is
                // treated as a local file path and saved synchronously.
                if(imageUris.contains("http")){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            getBitmap(imageUris);
                        }
                    }).start();
                }else{
                    Bitmap loacalBitmap = ImageUtil.getLoacalBitmap(imageUris);
                    if (loacalBitmap != null) {
                        ImageUtil.saveImageToGallery(getContext(),loacalBitmap);
                        ToastUtil.showToast("保存成功");
                    }
                }

                // The event is logged as soon as the item is tapped, before a remote download has
                // finished and whether or not the save works.
                Map<String,Object> map = new HashMap<>();
                if(openType == 0){
                    map.put("download_of","头像");
                }else if(openType == 1) {
                    map.put("download_of","动态图片");
                }
                MobclickAgent.onEventObject(getActivity(), "picture_download", map);
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(),"dialog");
    }

    /**
     * Runs on a worker thread. It downloads and decodes the image, then passes a decoded result to
     * saveImageToGallery. On any exception the trace is printed and bm stays null.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL aURL = new URL(url);
            URLConnection conn = aURL.openConnection();
            // Non-HTTP connections fail this cast; the exception is caught below and nothing is
            // saved.
            int file_size = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            // unknown content length (-1) is not a valid buffer size
            BufferedInputStream bis = file_size > 0 ? new BufferedInputStream(is, file_size) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gallery saving stays on this worker thread; only the toast is posted to the UI thread.
        if (bm != null) {
            ImageUtil.saveImageToGallery(getContext(),bm);
            fullImageActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast("保存成功");
                }
            });
        }
        return bm;
    }
}
