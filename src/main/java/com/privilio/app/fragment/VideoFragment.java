/*
 * Plays one chat video full screen inside FullImageActivity and lets the user save remote videos
 * to external storage. setUpViews reads the chat ids and paths from the arguments. getImgConfig
 * then looks up the matching chat message for the video's width, height and duration, and init
 * uses these to size the cover image and configure the player. Only the page whose position equals
 * the initially shown one starts playing, and paging away or stopping releases the shared player.
 * Saving requires a fully buffered video and downloads it again on a background thread through
 * getFileFromServer.
 */
package com.privilio.app.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.privilio.MessageInfoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.VideoInfo;
import com.privilio.app.chat.FullImageActivity;
import com.privilio.app.chat.utils.CustomController;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.utils.DeviceUtils;
import com.privilio.app.utils.DialogUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.jiujian.ui.fragment.BaseFragment;
import com.xiao.nicevideoplayer.NiceUtil;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class VideoFragment extends BaseFragment {

    private FullImageActivity fullImageActivity;
    private VideoView videoView;
    private String videoPath;
    private long reference;
    private int videoLength;
    private int fid;
    private int gid;
    private NiceVideoPlayer mNiceVideoPlayer;
    private CustomController controller;
    private ImageView mImage;
    private int position;
    private int curentPosion;
    private int imageWidth;
    private int imageHeight;
    private PromptDialog promptDialog;
    private String storeName;
    private String storePath;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Host must be FullImageActivity; the cast throws otherwise.
        fullImageActivity = (FullImageActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_video);
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        fid = getArguments().getInt("fid");
        gid = getArguments().getInt("gid");
        videoPath = getArguments().getString("videoPath");
        // position is this page's index and curentPosion the page opened first; init compares them
        // to decide on autoplay.
        position = getArguments().getInt("position");
        curentPosion = getArguments().getInt("curentPosion");

        promptDialog = DialogUtils.getDialog(fullImageActivity,false);

        // getImgConfig must run before init, which reads the dimensions and length it fills in.
        getImgConfig();
        init();
    }
    private void init() {
        mNiceVideoPlayer = (NiceVideoPlayer) findViewById(R.id.nice_video_player);
        mNiceVideoPlayer.setPlayerType(222);
        mNiceVideoPlayer.setUp(videoPath,null);
        controller = new CustomController(fullImageActivity);
        controller.findViewById(R.id.share).setVisibility(View.GONE);
        controller.findViewById(R.id.full_screen).setVisibility(View.GONE);
        controller.findViewById(R.id.length).setVisibility(View.GONE);
        mImage = (ImageView) controller.findViewById(R.id.image);
        controller.setTitle("");
        controller.setLenght(videoLength * 1000);

        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        para.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Fits the cover to the screen by aspect ratio. A 1280x720 video gives v≈1.78, so on a
        // 1080-wide screen it is 1080x607; a 720x1280 video gives v=0.5625, so a 2340-high screen
        // yields 1316x2340. If no message matched, both sizes stay 0, v is NaN and the else branch
        // sets width to 0.
        float v = (float)imageWidth / imageHeight;
        int screenWith = DeviceUtils.getScreenWith(fullImageActivity);
        int screenHeight = DeviceUtils.getScreenHeight(fullImageActivity);
        if (imageWidth > imageHeight) {
            para.width = screenWith;
            para.height = (int)(screenWith / v);
        }else {
            para.width = (int)(screenHeight * v);
            para.height = screenHeight;
        }

        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP); //指定图片的缩放模式
        mImage.setAdjustViewBounds(true); //调整控件的边界
        mImage.setLayoutParams(para);

        // The cover is a frame taken 1,000,000 microseconds (one second) into the video, skipping
        // the memory cache but stored on disk.
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(1000000)
                .centerCrop();
        Glide.with(this)
                .setDefaultRequestOptions(options)
                .load(videoPath)
                .into(mImage);


        mNiceVideoPlayer.setController(controller);


        // Stores 0 as the saved play position for this path so playback restarts from the
        // beginning.
        NiceUtil.savePlayPosition(fullImageActivity,videoPath,0);
        if(position == curentPosion){
            mNiceVideoPlayer.start();
        }

        // Only remote paths offer the save sheet; the long press is consumed either way.
        controller.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(videoPath.contains("http")){
                    showDialog();
                }
                return true;
            }
        });
    }

    private void showDialog(){
        BottomSheetDialog dialog = new BottomSheetDialog();
        dialog.setDialogItems("保存");
        dialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
            @Override
            public void onSheetItemClicked(int position) {
                // Saving is refused until the player reports 100% buffered.
                if(mNiceVideoPlayer.getBufferPercentage() != 100){
                    ToastUtil.showToast("视频加载中，请加载完成后保存");
                }else{
                    downMp4();
                }
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(),"dialog");
    }


    /**
     * A gid of 0 means a one-to-one chat with friend fid; otherwise all messages of group gid are
     * searched. Both queries are limited to the logged-in user, whose id must parse as an integer.
     */
    private void getImgConfig( ){
        List<MessageInfo> list = null;
        if(gid == 0){
            list = MyApplication.daoSession.queryBuilder(MessageInfo.class)
                    .where(MessageInfoDao.Properties.FriendId.eq(fid),MessageInfoDao.Properties.Gid.eq(0),MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())))
                    .orderAsc(MessageInfoDao.Properties.Time)
                    .build()
                    .list();
        }else{
            list = MyApplication.daoSession.queryBuilder(MessageInfo.class)
                    .where(MessageInfoDao.Properties.Gid.eq(gid),MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())))
                    .orderAsc(MessageInfoDao.Properties.Time)
                    .build()
                    .list();
        }

        // Messages are in ascending time order and each match overwrites the fields, so the latest
        // message whose imageUrl is a substring of videoPath wins.
        for (int i = 0;i < list.size();i++){
            MessageInfo messageInfo = list.get(i);
            if(!TextUtils.isEmpty(messageInfo.getImageUrl()) && videoPath.contains(messageInfo.getImageUrl())){
                // Ext holding HTML-escaped quotes is unescaped to JSON first, and its video time
                // is parsed as an integer. Plain JSON instead takes the time as a decimal
                // truncated toward zero, e.g. "12.7" gives 12.
                if(!TextUtils.isEmpty(messageInfo.getExt()) && messageInfo.getExt().contains("&quot;")){
                    VideoInfo videoInfo = GsonUtils.parseJson(messageInfo.getExt().replace("&quot;", "\""), VideoInfo.class);
                    if(videoInfo != null){
                        imageWidth = Integer.parseInt(videoInfo.getVideoWidth());
                        imageHeight = Integer.parseInt(videoInfo.getVideoHeight());
                        videoLength = Integer.parseInt(videoInfo.getVideoTime());
                    }
                }else if(!TextUtils.isEmpty(messageInfo.getExt())){
                    VideoInfo videoInfo = GsonUtils.parseJson(messageInfo.getExt(), VideoInfo.class);
                    if(videoInfo != null){
                        imageWidth = Integer.parseInt(videoInfo.getVideoWidth());
                        imageHeight = Integer.parseInt(videoInfo.getVideoHeight());
                        videoLength = (int)Double.parseDouble(videoInfo.getVideoTime());
                    }
                }

            }
        }
    }

    @Override
    public void setCurrentFragment(int position) {
        super.setCurrentFragment(position);
        // Called as the pager changes page; any page other than this one releases the shared
        // player instance.
        if( position != this.position){
             NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared player whenever the fragment stops, not only on page change.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    private void downMp4() {
        // The loading dialog stays up until the worker posts back to the UI thread either its
        // dismissal with a success toast or an error message.
        promptDialog.showLoading("下载中");
        new Thread(){
            @Override
            public void run() {
                try {

                    File mp4File = getFileFromServer(videoPath,promptDialog);
                    // Asks the media scanner to index the new file so it appears in the gallery;
                    // the one-second sleep then delays the success message.
                    fullImageActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + mp4File)));
                    sleep(1000);
                    fullImageActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            promptDialog.dismiss();
                            ToastUtil.showToast("已保存到系统相册");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    fullImageActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            promptDialog.showError("保存失败");
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Builds MediaStore-style column values for a video file; the one time value fills the taken,
     * modified and added dates.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/3gp");
        values.put("datetaken", Long.valueOf(time));
        values.put("date_modified", Long.valueOf(time));
        values.put("date_added", Long.valueOf(time));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }

    /**
     * Downloads path into a fixed file under the external storage root, so each download replaces
     * the previous one. Returns that file, or null when external storage is not mounted.
     */
    public static File getFileFromServer(String path,PromptDialog dialog) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Only connecting is limited, to 5 seconds; no read timeout is set here.
            conn.setConnectTimeout(5000);

            InputStream is = conn.getInputStream();
            String outFilePath = Environment.getExternalStorageDirectory().getPath()+"/lfmf";

            File dir = new File(outFilePath);
            // mkdir creates just this one directory, relying on the storage root existing.
            if(!dir.exists()) {
                dir.mkdir();
            }
            File mp4File = new File(dir,"lfmf.mp4");
            FileOutputStream fos = new FileOutputStream(mp4File);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len ;
            // Copies in 1024-byte chunks, writing only len bytes each time so a short final chunk
            // is not padded.
            while((len =bis.read(buffer))!=-1){
                fos.write(buffer, 0, len);
            }
            fos.close();
            bis.close();
            is.close();
            return mp4File;
        }
        return null;
    }

}
