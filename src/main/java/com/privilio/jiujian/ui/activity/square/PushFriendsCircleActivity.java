/*
 * Composes and publishes a circle post made of text, up to nine photos and an optional city.
 * Photos come from the camera or the album into tempImagesList, and after each pick a placeholder
 * of type "1" with no path is appended as the add cell. checkSend enables the send icon whenever
 * there is text or at least one real photo. On send, photos are uploaded one at a time to Qiniu
 * with the token fetched in onCreate, and their keys and sizes are collected in imagePath.
 * newCircle then posts everything in one request. A loading dialog spans the uploads and the post,
 * and an event is broadcast when the post succeeds.
 */
package com.privilio.jiujian.ui.activity.square;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.PushPictrueAdapter;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CdnTokenData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.ImgInfo;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.dialog.BottonTakePhotoDialog;
import com.privilio.app.utils.EBTools;
import com.privilio.app.utils.FileUtil;
import com.privilio.app.utils.GlideEngine;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.utils.qiniu.QiNiuInitialize;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.Etag;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PushFriendsCircleActivity extends BaseActivity implements View.OnClickListener {
    private ImageView navBack;
    private ImageView iv_push;
    private RecyclerView pictureList;
    private PushPictrueAdapter pushPictrueAdapter;
    /**
     * Grid contents: the real photos plus the trailing add-cell placeholder. The send queue and
     * the album preselection are both built from it.
     */
    private ArrayList<Photo> tempImagesList = new ArrayList<>();
    /**
     * Uploaded image keys with their width and height, in upload order; cleared at each send and
     * sent as the images JSON by newCircle.
     */
    private ArrayList<ImgInfo> imagePath = new ArrayList<>();
    /**
     * Photos handed to the album as its preselection; openGalleryWithOutCrop rebuilds it from
     * tempImagesList before each album launch.
     */
    private ArrayList<Photo> resultPhotoPath = new ArrayList<>();
    /**
     * Trimmed text captured at send time and read later by newCircle, after any uploads finish.
     */
    private String content;

    private EditText etDes;
    /**
     * Upload token set asynchronously by getCdnToken; uploadImage passes it to every put.
     */
    private String tokenCdn;
    /**
     * Queue of photos still to upload; uploadImage consumes it from the head.
     */
    private ArrayList<Photo> imageFolderBeans;

    /**
     * Set by checkSend to match the send icon's state.
     */
    boolean isCheckSend = false;

    private LoadingDialog loadingDialog;
    LinearLayout l_city;
    ImageView iv_city_del;
    TextView tv_city;
    /**
     * Whether the city is attached. initCity flips it on each call, so the call in onCreate turns
     * it on when a location is known.
     */
    boolean isCity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_friends_circle);
        initView();
        initCity();
        getCdnToken();
    }


    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    /**
     * Album result. The returned photos replace the grid contents, since the album was opened with
     * the current photos preselected, and a fresh placeholder is appended last.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            tempImagesList.clear();
            tempImagesList.addAll(photos);
            resultPhotoPath.addAll(photos);
            tempImagesList.add(new Photo(null, null, "1"));
            pushPictrueAdapter.setNewData(tempImagesList);
            checkSend();
        }
    };

    private void initView() {
        navBack = findViewById(R.id.nav_back);
        iv_push = findViewById(R.id.iv_push);

        iv_city_del = findViewById(R.id.iv_city_del);
        l_city = findViewById(R.id.l_city);
        l_city.setOnClickListener(this);
        tv_city = findViewById(R.id.tv_city);

        etDes = findViewById(R.id.et_des);
        if (loadingDialog == null) {
            // Created once and reused for every send.
            loadingDialog = new LoadingDialog(this, "上传中");
        }
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkSend();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        pictureList = findViewById(R.id.picture_list);

        navBack.setOnClickListener(this);
        iv_push.setOnClickListener(this);
        // Start with only the placeholder, so the grid shows a single add cell.
        tempImagesList.add(new Photo(null, null, "1"));

        pushPictrueAdapter = new PushPictrueAdapter(this);

        pictureList.setAdapter(pushPictrueAdapter);
        pushPictrueAdapter.setNewData(tempImagesList);
        // Three columns, so nine photos plus the add cell take four rows.
        pictureList.setLayoutManager(new GridLayoutManager(this, 3));
        pushPictrueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int v = view.getId();
                if (v == R.id.iv_add) {
                    List<String> reqPermissions = new ArrayList<>();
                    // Storage and camera permissions are each checked. Any missing ones are
                    // requested together with request code 100, and the dialog opens only when all
                    // three are already granted.
                    if (!EBTools.checkHasPermissionAbove23(PushFriendsCircleActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        reqPermissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (!EBTools.checkHasPermissionAbove23(PushFriendsCircleActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        reqPermissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (!EBTools.checkHasPermissionAbove23(PushFriendsCircleActivity.this, android.Manifest.permission.CAMERA)) {
                        reqPermissions.add(android.Manifest.permission.CAMERA);
                    }
                    if (reqPermissions.size() > 0) {
                        checkAppPermissions(reqPermissions, 100);
                    } else {
                        showCameraDialog();
                    }
                } else if (v == R.id.iv_delete) {
                    // Removes the tapped cell; the position matches the list index because the
                    // adapter was given this same list.
                    tempImagesList.remove(position);
                    pushPictrueAdapter.setNewData(tempImagesList);
                    checkSend();
                }
            }
        });
    }


    BottonTakePhotoDialog bottonTakePhotoDialog;

    public void showCameraDialog() {
        // A new dialog is built only when none is showing, so quick repeated taps do not stack
        // dialogs.
        if (bottonTakePhotoDialog == null || !bottonTakePhotoDialog.isShowing()) {
            bottonTakePhotoDialog = new BottonTakePhotoDialog(this, R.style.bottomDateDialog, 0);
            bottonTakePhotoDialog.setCallBack(new BottonTakePhotoDialog.CallBack() {
                @Override
                public void onXiangj() {
                    try {
                        SelectCallback callback = new SelectCallback() {
                            @Override
                            public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                try {
                                    // Camera result. The placeholder is removed first so the new
                                    // shot lands before it, then re-added last, e.g. [A, +] plus
                                    // shot B becomes [A, B, +].
                                    for (Iterator<Photo> iterator = tempImagesList.iterator(); iterator.hasNext(); ) {
                                        Photo img = iterator.next();
                                        if (img.type.equals("1")) {
                                            iterator.remove();
                                        }
                                    }
                                    tempImagesList.addAll(photos);
                                    resultPhotoPath.addAll(photos);
                                    tempImagesList.add(new Photo(null, null, "1"));
                                    pushPictrueAdapter.setNewData(tempImagesList);
                                    checkSend();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        // Camera errors are only logged, and the grid stays as it was.
                        EasyPhotos.createCamera(PushFriendsCircleActivity.this).start(callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onXiangc() {
                    openGalleryWithOutCrop();
                }
            });
            bottonTakePhotoDialog.show();
        }
    }

    private void openGalleryWithOutCrop() {
        // Only entries with a path are preselected, so the placeholder is never handed to the
        // album.
        resultPhotoPath.clear();
        for (int i = 0; i < tempImagesList.size(); i++) {
            if (!TextUtils.isEmpty(tempImagesList.get(i).path)) {
                resultPhotoPath.add(tempImagesList.get(i));
            }
        }
        // The album opens with the current photos preselected and the selection capped at nine.
        EasyPhotos.createAlbum(PushFriendsCircleActivity.this, true, GlideEngine.getInstance())
                .setCount(9)
                .setSelectedPhotos(resultPhotoPath)
                .start(callback);
    }

    /**
     * Counts only entries with a path, so the placeholder alone leaves sending off. Text with no
     * photos, or a photo with no text, is enough to enable it.
     */
    public void checkSend() {

        ArrayList<Photo> snapShotImages = new ArrayList<>();
        for (Photo snapShotBean : tempImagesList) {
            if (!TextUtils.isEmpty(snapShotBean.path)) {
                snapShotImages.add(snapShotBean);
            }
        }
        // The untrimmed length is tested here, so whitespace-only text lights the icon; onClick
        // trims it and then rejects the post.
        if (etDes.getText().toString().length() > 0 || snapShotImages.size() > 0) {
            iv_push.setImageResource(R.drawable.senddt);
            isCheckSend = true;
        } else {
            iv_push.setImageResource(R.drawable.senddt_g);
            isCheckSend = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.nav_back:
                finish();
                break;
            case R.id.iv_push:
                // Trimming here means a post made only of spaces counts as empty.
                content = etDes.getText().toString().trim();
                imageFolderBeans = new ArrayList<>();
                for (int i = 0; i < tempImagesList.size(); i++) {
                    if (!TextUtils.isEmpty(tempImagesList.get(i).path)) {
                        imageFolderBeans.add(tempImagesList.get(i));
                    }
                }
                // Nothing to post: there is neither text nor a real photo.
                if (imageFolderBeans.size() == 0 && content.length() == 0) {
                    ToastUtil.showToast("至少上传一张图片或内容不为空");
                    return;
                }
                // With photos, newCircle runs only after the last upload completes; without photos
                // it posts straight away.
                if (imageFolderBeans.size() > 0) {
                    loadingDialog.show();
                    // Cleared so a new send does not resend keys collected by an earlier attempt.
                    imagePath.clear();
                    uploadImage(imageFolderBeans.get(0));
                } else {
                    newCircle();
                }
                break;

            case R.id.l_city:
                // Tapping the city row toggles whether the location is attached.
                initCity();
                break;


        }
    }

    public void initCity() {
        // With no location, the city row shows the default label and isCity is left unchanged.
        if (MyApplication.location != null) {
            isCity = !isCity;
            if (isCity) {
                iv_city_del.setVisibility(View.VISIBLE);
                // Concatenating with an empty string shows "null" when the city is null, which
                // newCircle checks for.
                tv_city.setText("" + MyApplication.location.getCity());
            } else {
                iv_city_del.setVisibility(View.GONE);
                tv_city.setText(R.string.kqdw);
            }
        } else {
            iv_city_del.setVisibility(View.GONE);
            tv_city.setText(R.string.kqdw);
        }
    }

    /**
     * Uploads one photo and, on success, moves on to the next queued one, so uploads run strictly
     * in sequence and imagePath keeps the grid order.
     */
    public void uploadImage(Photo bean) {
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success");
                    LogJsonUtils.printJson("图片地址", key, "");
                    ImgInfo imgInfo = new ImgInfo();
                    imgInfo.setImageUrl(key);
                    // Width and height are taken from the picked photo and stored as strings.
                    imgInfo.setImageWidth(bean.width + "");
                    imgInfo.setImageHeight(bean.height + "");
                    imagePath.add(imgInfo);
                    // The finished photo leaves the queue; once the queue is empty, the post is
                    // sent.
                    imageFolderBeans.remove(0);
                    if (imageFolderBeans.size() > 0) {
                        uploadImage(imageFolderBeans.get(0));
                    } else {
                        newCircle();
                    }
                } else {
                    // A failed upload stops the chain. Nothing is posted, and the dialog closes so
                    // the user can send again.
                    Log.i("qiniu", "Upload Fail");
                    loadingDialog.close();
                    ToastUtil.showToast("上传失败");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
            }
        };
        // The cancel signal always returns false, so an upload is not cancelled from here once
        // started.
        UploadOptions uploadOptions = new UploadOptions(null, null, false,
                new UpProgressHandler() {
                    public void progress(String key, double percent) {
                        NumberFormat nf = NumberFormat.getPercentInstance();
                        nf.setMaximumFractionDigits(2);
                    }
                }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });
        try {
            // The stored path is replaced with the result of getRealPathFromUri before it is
            // hashed and uploaded.
            bean.path = FileUtil.getRealPathFromUri(this, bean.path);
            // The key is the file's Qiniu etag, a hash of its content, so identical files get the
            // same key; ".jpg" is appended whatever the image format.
            String key = Etag.file(bean.path);
            QiNiuInitialize.getSingleton().put(bean.path, key + ".jpg", tokenCdn, upCompletionHandler, uploadOptions);
        } catch (Exception e) {
            // An error before the upload starts ends the send in the same way as a failed upload.
            e.printStackTrace();
            loadingDialog.close();
            ToastUtil.showToast("上传失败");
        }
    }

    /**
     * Posts the circle; optional fields are added only when they have values.
     */
    private void newCircle() {
        HashMap<String, String> map = new HashMap<>();

        map.put("mod", "circle");
        map.put("act", "new_circle");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());

        // City and coordinates are sent only when the city is enabled and the label is not the
        // "null" produced by a missing city name.
        if (isCity && !tv_city.getText().toString().equals("null")) {
            map.put("city", "" + tv_city.getText().toString());
            map.put("longit", String.valueOf(MyApplication.location.getLongitude()));
            map.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        }

        if (!TextUtils.isEmpty(content)) { //内容不为空
            map.put("content", content);
        }
        // Images are sent as one JSON array of ImgInfo objects.
        if (imagePath.size() != 0) {
            Gson gson = new Gson();
            String json = gson.toJson(imagePath);
            map.put("images", json);
        }
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {

                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);

                // An ok value of "1" means success. Any other value shows the server's msg and
                // leaves the screen open for another try.
                if (codeResultData.getOk().equals("1")) {
                    ToastUtil.showToast("发布成功");
                    SYHBaseEvent syhBaseEvent = new SYHBaseEvent();
                    // Broadcasts a push-circle event for other listeners.
                    syhBaseEvent.eventId = SYHBaseEvent.EVENT_ID_PUSH_CIRCLE;
                    sendEventMessage(syhBaseEvent);
                    UserInfoData userInfoData = GsonUtils.parseJson(EBShareData.getUserInfoJson(), UserInfoData.class);
                    Map<String, Object> map = new HashMap<>();
                    // The profile is cached only once the my tab has loaded it.
                    if (userInfoData != null) {
                        // Gender 1 maps to the first label, and any other value maps to the
                        // second.
                        map.put("Dynamic_send_gender", userInfoData.getData().getGender() == 1 ? "男性" : "女性");
                        map.put("Dynamic_send_age", userInfoData.getData().getAge() + "岁");
                    }
                    map.put("Dynamic_send_word", TextUtils.isEmpty(content) ? "无文字" : "有文字");
                    if (!imagePath.isEmpty()) {
                        map.put("Dynamic_send_picture", imagePath.size() + "张");
                    }
                    // Location use is read from the label text: the default text counts as unused,
                    // and anything else counts as used.
                    map.put("Dynamic_send_location", tv_city.getText().toString().trim().equals("开启定位") ? "未使用" : "使用");
                    MobclickAgent.onEventObject(PushFriendsCircleActivity.this, "Dynamic_send_success", map);
                    finish();
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }

                // Closes the dialog on both success and rejection.
                loadingDialog.close();
            }

            @Override
            public void onFailure(ApiException e) {
                loadingDialog.close();

            }
        });
    }

    /**
     * Runs once from onCreate. The token is kept in memory, and the full response is saved through
     * EBShareData.
     */
    private void getCdnToken() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "system");
        map.put("act", "get_token");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CdnTokenData cdnTokenData = GsonUtils.parseJson(result, CdnTokenData.class);
                // A response without data leaves tokenCdn as it was.
                if (cdnTokenData == null || cdnTokenData.getData() == null) {
                    return;
                }
                CdnTokenData.Data data = cdnTokenData.getData();
                if (data == null) {
                    return;
                }
                // Any send started before this line runs passes the earlier tokenCdn value to the
                // upload.
                tokenCdn = data.getToken();
                EBShareData.saveCdnTokenJson(result);
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

}
