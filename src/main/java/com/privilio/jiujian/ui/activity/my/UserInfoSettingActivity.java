/*
 * Shows the signed-in user's profile and sends edits of it to the server. The profile is first
 * read from cached JSON in EBShareData into the userInfoData field, and onResume refreshes that
 * field by a request; the click handlers read it when they open sub-screens. Nickname, signature
 * and like-jiu edits run in separate activities whose results come back through onActivityResult,
 * while age is picked in a dialog; nickname, signature and age go out through submitUserData. For
 * the avatar, a camera or album photo is uploaded to Qiniu with a token that getCdnToken caches
 * beforehand, and the returned key is then saved by submitUserAvater. Location permission state
 * lives in the app-wide flag on MyApplication and is shown in the region label.
 */
package com.privilio.jiujian.ui.activity.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.LikeJiuConfigData;
import com.privilio.app.bean.SystemTokenData;
import com.privilio.app.bean.UserInfoData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.bean.socket.UpdateHeadImgEvent;
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.dialog.AgeSeekbarSettingDialog;
import com.privilio.app.dialog.BottonTakePhotoDialog;
import com.privilio.app.dialog.PermissionSettingDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DialogUtils;
import com.privilio.app.utils.EBTools;
import com.privilio.app.utils.FileUtil;
import com.privilio.app.utils.GlideEngine;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.utils.image.ImageUtil;
import com.privilio.app.utils.qiniu.QiNiuInitialize;
import com.privilio.databinding.ActivityUserinfoSettingBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.register.LikeJiuListActivity;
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

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserInfoSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate before initView and initData, which both write to its views.
     */
    private ActivityUserinfoSettingBinding binding;
    private PromptDialog promptDialog;
    /**
     * Path of the last album pick; camera shots upload a gallery copy instead.
     */
    private String photoPath;

    /**
     * Qiniu key of the last successful upload, which is the file's etag plus ".jpg".
     */
    private String avater;
    /**
     * Set by IntentCamera as the camera's output target and read back when request code 520
     * returns.
     */
    private Uri cameraUri;
    /**
     * Absolute file path behind cameraUri, inside the Pictures folder on external storage.
     */
    private String cameraPath;
    /**
     * Kept so that a second tap on the photo row does not stack another dialog while one is
     * showing.
     */
    BottonTakePhotoDialog bottonTakePhotoDialog;
    /**
     * Parsed from cached JSON in initData and replaced by getUserInfo; the nickname, like-jiu and
     * signature clicks call getData on it, so they need it to be non-null.
     */
    UserInfoData userInfoData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData run, since both use its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_userinfo_setting);

        initView();
        initData();
    }

    /**
     * This screen builds no presenter; every request goes straight through HttpUtil.
     */
    @Override
    protected BasePresenter createPresent() {
        return null;
    }


    /**
     * Titles the screen and routes both the title bar's and the layout's clicks to onClick. It
     * asks for a CDN token at once, so that a token is usually cached before an avatar upload
     * needs it.
     */
    public void initView() {
        promptDialog = DialogUtils.getDialog(this, false);
        binding.userInfoTitle.tvTitle.setText(R.string.bjzi);
        binding.userInfoTitle.setOnClick(this);
        binding.setOnClick(this);
        getCdnToken();
    }


    /**
     * Fills the labels from cached data only; the fresh copy that getUserInfo fetches later
     * replaces the field but is not drawn here.
     */
    public void initData() {
        userInfoData = GsonUtils.parseJson(EBShareData.getUserInfoJson(), UserInfoData.class);
        // The avatar URL is the CDN prefix from ConfigDataUtils joined with the stored avatar
        // path, with pic_bg as the placeholder.
        if (userInfoData != null) {
            //设置用户信息

            ShowImageUtils.showImageViewToCircle(this, R.drawable.pic_bg,
                    ConfigDataUtils.getCdn() + userInfoData.getData().getAvater(),
                    binding.ivTx);

            // Appending "" turns the id into text for setText.
            binding.tvId.setText(userInfoData.getData().get_id() + "");

            //设置性别
            if (userInfoData.getData().getGender() == 1) {
                // Gender 1 shows 男 and gender 2 shows 女; any other value leaves the label as it
                // is.
                binding.tvXb.setText("男");
            } else if (userInfoData.getData().getGender() == 2) {
                binding.tvXb.setText("女");
            }
            String jiu = userInfoData.getData().getJiu();
            // The jiu value is a hyphen-separated list of ids, and each id is looked up in the
            // cached config list to find its name. For example, jiu "2-5" with config entries 2
            // "A" and 5 "B" builds "A、B、".
            LikeJiuConfigData likeJiuConfigData = GsonUtils.parseJson(EBShareData.getjiuConfig(), LikeJiuConfigData.class);
            if (!TextUtils.isEmpty(jiu) && likeJiuConfigData != null) {
                List<LikeJiuConfigData.Data> list = likeJiuConfigData.getData();
                if (list != null && !list.isEmpty()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    String[] jius = jiu.split("-");
                    // The outer loop keeps the order of the ids in jiu. An id missing from the
                    // config adds nothing, and an id that appears twice in the config adds its
                    // name twice.
                    for (int m = 0; m < jius.length; m++) {
                        for (int j = 0; j < list.size(); j++) {
                            LikeJiuConfigData.Data data = list.get(j);
                            int id = data.get_id();
                            if (jius[m].equals(String.valueOf(id))) {
                                stringBuffer.append(data.getName());
                                stringBuffer.append("、");
                            }
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        // Drops the trailing 、, so "A、B、" becomes "A、B". When no id matched, the
                        // buffer stays empty and the label keeps its previous text.
                        String likeJiuList = stringBuffer.substring(0, stringBuffer.length() - 1);
                        binding.tvLikeJiu.setText(likeJiuList);
                    }
                }
            }
        }

        if (userInfoData != null) {
            if (!TextUtils.isEmpty(userInfoData.getData().getUnick())) {
                binding.tvNc.setText(userInfoData.getData().getUnick());
            }
            // Age is shown with the 岁 suffix, so 28 becomes "28岁"; the ll_bir click later cuts the
            // number back out of this text.
            int age = userInfoData.getData().getAge();
            if (!TextUtils.isEmpty(String.valueOf(age))) {
                binding.tvBir.setText(age + "岁");
            }
        }

        // Location state is settled last, after userInfoData is set, because it reads the province
        // and city from it.
        checkLocationPermission();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after the edit sub-screens finish, so
        // userInfoData keeps up with the server.
        getUserInfo();
    }

    /**
     * Posts a get_uinfo request with the stored uid and sn; the token and set_uinfo requests use
     * getHttp instead. Failures are ignored, which leaves the cached profile in place.
     */
    private void getUserInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "get_uinfo");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                // The field that later clicks and permission callbacks read, and the shared
                // cache, are only replaced when ok is 1 and data is present.
                UserInfoData info = GsonUtils.parseJson(result, UserInfoData.class);
                if (info != null && info.getOk() == 1) {
                    if (info.getData() != null) {
                        userInfoData = info;
                        //保存用户信息Json缓存
                        EBShareData.saveUserInfoJson(result);
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    //申请定位权限的请求码
    private static final int REQUEST_LOCATION_PERMISSION = 100;

    /**
     * Requests coarse and fine location when either is missing. Otherwise it marks location open
     * in MyApplication and shows the region right away.
     */
    public void checkLocationPermission() {

        List<String> locationPermissions = new ArrayList<>();

        // Each permission is checked on its own, so the list holds only the missing ones, from
        // zero to two entries.
        if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (locationPermissions.size() > 0) {
            // Permissions are requested asynchronously. Location stays marked closed until
            // onRequestPermissionsResult with REQUEST_LOCATION_PERMISSION decides otherwise.
            EBTools.checkPermissionAbove23(this, locationPermissions, REQUEST_LOCATION_PERMISSION);
            MyApplication.getInstance().setLocationOpen(false);
        } else {
            MyApplication.getInstance().setLocationOpen(true);
            // The flag was set just above, so this branch runs. The label shows province-city,
            // such as "广东-深圳", or 未开启定位 when either part is empty.
            if (MyApplication.getInstance().isLocationOpen()) {
                if (userInfoData != null && !TextUtils.isEmpty(userInfoData.getData().getProvince()) && !TextUtils.isEmpty(userInfoData.getData().getCity())) {
                    binding.tvDiqu.setText(userInfoData.getData().getProvince() + "-" + userInfoData.getData().getCity());
                } else {
                    binding.tvDiqu.setText("未开启定位");
                }
            } else {
                binding.tvDiqu.setText("请开启定位权限");
            }

        }
    }

    /**
     * Handles only the location request. A denial among the first two results marks location
     * closed, posts LOCATION_OPEN_UPDATE with extra 0 and shows the prompt; otherwise it marks
     * location open and posts the event with extra 1.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_LOCATION_PERMISSION:
                SYHBaseEvent event = new SYHBaseEvent();
                event.eventId = SYHBaseEvent.LOCATION_OPEN_UPDATE;
                // Only indexes 0 and 1 are checked, and the location request holds at most these
                // two permissions.
                for (int i = 0; i < grantResults.length; i++) {
                    //如果没有获取权限，那么可以提示用户去设置界面---->应用权限开启权限
                    if (i <= 1 && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        MyApplication.getInstance().setLocationOpen(false);
                        event.extra = 0;
                        sendEventMessage(event);
                        binding.tvDiqu.setText("请开启定位权限");
                        // Returning at the first denial means only one event is sent for each
                        // result.
                        return;
                    }
                }
                MyApplication.getInstance().setLocationOpen(true);
                event.extra = 1;
                sendEventMessage(event);
                if (userInfoData != null && !TextUtils.isEmpty(userInfoData.getData().getProvince()) && !TextUtils.isEmpty(userInfoData.getData().getCity())) {
                    binding.tvDiqu.setText(userInfoData.getData().getProvince() + "-" + userInfoData.getData().getCity());
                } else {
                    binding.tvDiqu.setText("未开启定位");
                }
                break;
            // Other codes, including 101 from the photo row, reach this case and need nothing
            // further.
            default:
                break;
        }
    }


    /**
     * Each case either starts a sub-screen with a request code that onActivityResult matches,
     * opens a dialog, or finishes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_bir:
                String s1 = binding.tvBir.getText().toString();
                // Takes the text before the first 岁, so "28岁" yields "28" for the dialog. This
                // relies on tvBir holding the 岁 suffix, which initData and a successful age change
                // both set.
                String age = s1.substring(0, s1.indexOf("岁"));

                AgeSeekbarSettingDialog ageSeekbarSettingDialog = new AgeSeekbarSettingDialog();
                Bundle bundle = new Bundle();
                bundle.putString("age", age);
                ageSeekbarSettingDialog.setArguments(bundle);
                ageSeekbarSettingDialog.OkCallback(new AgeSeekbarSettingDialog.OkCallback() {
                    @Override
                    public void OkClicked(int age) {
                        // The chosen age is sent as the birthday parameter, and on success the
                        // label becomes that age followed by 岁.
                        submitUserData(null, String.valueOf(age), null, null, null, null, null);
                    }

                    @Override
                    public void CancelClicked() {
                    }
                });
                ageSeekbarSettingDialog.show(getSupportFragmentManager(), "age");
                break;
            case R.id.ll_photo:
                // The list reuses the location name, but here it collects the storage and camera
                // permissions.
                List<String> locationPermissions = new ArrayList<>();
                // 写内存卡的权限
                if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    locationPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // 读内存卡的权限
                if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    locationPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                // 相机权限
                if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.CAMERA))
                    locationPermissions.add(Manifest.permission.CAMERA);
                if (locationPermissions.size() > 0) {
                    // The dialog only opens on a later tap, once storage and camera permissions
                    // are all held. Its own request code keeps the answer apart from location's.
                    checkAppPermissions(locationPermissions, REQUEST_LOCATION_PERMISSION + 1);
                } else {
                    // While the dialog is showing, a tap does nothing.
                    if (bottonTakePhotoDialog != null && bottonTakePhotoDialog.isShowing()) return;
                    bottonTakePhotoDialog = new BottonTakePhotoDialog(this, R.style.bottomDateDialog, 0);
                    bottonTakePhotoDialog.setCallBack(new BottonTakePhotoDialog.CallBack() {
                        @Override
                        public void onXiangj() {
                            try {
                                // The camera and the album both start with the shared callback,
                                // which takes the cropped result and uploads it. Any exception
                                // from starting the camera is printed, and nothing else happens.
                                EasyPhotos.createCamera(UserInfoSettingActivity.this)
                                        .isCrop(true)
                                        .setFreeStyleCropEnabled(true)
                                        .enableSingleCheckedBack(true)
                                        .start(callback);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onXiangc() {
                            EasyPhotos.createAlbum(UserInfoSettingActivity.this, false, GlideEngine.getInstance())
                                    .isCrop(true)
                                    .start(callback);
                        }
                    });
                    bottonTakePhotoDialog.show();
                }
                break;
            case R.id.ll_nc:
                // Request code 100 pairs with result code 101 in onActivityResult, and the current
                // nickname is passed in as the starting value.
                Intent intent1 = new Intent(this, UpdateNameActivity.class);
                intent1.putExtra("name", userInfoData.getData().getUnick());
                startActivityForResult(intent1, 100);
                break;

            case R.id.ll_like_jiu:
                // Request code 103 pairs with RESULT_OK; openType 2 is passed to the list screen
                // as it is.
                Intent intent2 = new Intent(this, LikeJiuListActivity.class);
                intent2.putExtra("likeJiu", userInfoData.getData().getJiu());
                intent2.putExtra("openType", 2);
                startActivityForResult(intent2, 103);
                break;
            case R.id.ll_sign:
                // Request code 102 pairs with result code 103, which carries the new signature
                // back.
                Intent intent3 = new Intent(this, UserSignatureActivity.class);
                intent3.putExtra("signature", userInfoData.getData().getSign());
                startActivityForResult(intent3, 102);
                break;
            case R.id.llDiqu:
                // When location is already open, tapping the region row does nothing.
                if (!MyApplication.getInstance().isLocationOpen()) {
                    PermissionSettingDialog permissionSettingDialog = new PermissionSettingDialog();
                    permissionSettingDialog.OkCallback(new PermissionSettingDialog.OkCallback() {
                        @Override
                        public void OkClicked() {
                            // This opens this app's details page in the system settings, where
                            // the user can grant the permission by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    });
                    permissionSettingDialog.show(getSupportFragmentManager(), "permission");
                }
                break;
        }
    }

    /**
     * Builds a path of the form Pictures/IMG_<millis>.jpg, hands the camera a URI for it and waits
     * for request code 520. From Android N on, the URI comes from the FileProvider with the
     * package name plus ".provider" as authority, because a plain file URI cannot be shared with
     * another app there; earlier versions use the file URI directly.
     */
    private void IntentCamera() {
        File fileBasePath = new File(Environment.getExternalStorageDirectory(),
                "Pictures");
        // 打开系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 路径不存在则创建路径
        if (!fileBasePath.exists()) {
            // mkdirs also creates any missing parent folders; its result is not checked.
            fileBasePath.mkdirs();
        }
        // 以当前时间戳作为文件名
        String fileName = "IMG_"
                + System.currentTimeMillis() + ".jpg";
        // 图片路径:Pictures目录下
        cameraPath = fileBasePath.getAbsolutePath() + File.separator
                + fileName;
        // 路径转uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            cameraUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", new File(cameraPath));
        } else {
            cameraUri = Uri.fromFile(new File(cameraPath));
        }
        // EXTRA_OUTPUT makes the camera write the full image to cameraUri rather than return a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, 520);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch matches a request code with the result code that its screen returns, and a
        // pair that matches no branch goes only to super. The first three branches read extras
        // from data, so their screens must return an intent.
        if (requestCode == 100 && resultCode == 101) {
            String name = data.getStringExtra("name");
            submitUserData(name, null, null, null, null, null, null);
        } else if (requestCode == 102 && resultCode == 103) {
            String signature = data.getStringExtra("signature");
            submitUserData(null, null, signature, null, null, null, null);
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            String jiu = data.getStringExtra("jiu");
            // Uses the same id-to-name join as initData, here on the ids returned by the list
            // screen. This branch only redraws the label and logs an analytics event; it sends no
            // request.
            LikeJiuConfigData likeJiuConfigData = GsonUtils.parseJson(EBShareData.getjiuConfig(), LikeJiuConfigData.class);
            if (!TextUtils.isEmpty(jiu) && likeJiuConfigData != null) {
                List<LikeJiuConfigData.Data> list = likeJiuConfigData.getData();
                if (list != null && !list.isEmpty()) {
                    StringBuffer stringBuffer = new StringBuffer();
                    String[] jius = jiu.split("-");
                    for (int m = 0; m < jius.length; m++) {
                        for (int j = 0; j < list.size(); j++) {
                            LikeJiuConfigData.Data data1 = list.get(j);
                            int id = data1.get_id();
                            if (jius[m].equals(String.valueOf(id))) {
                                stringBuffer.append(data1.getName());
                                stringBuffer.append("、");
                            }
                        }
                    }
                    if (stringBuffer.length() > 0) {
                        String likeJiuList = stringBuffer.substring(0, stringBuffer.length() - 1);
                        binding.tvLikeJiu.setText(likeJiuList);
                    }
                }
            }
            Map<String, Object> eventMap = new HashMap<>();
            eventMap.put("change_information", "常喝的酒");
            MobclickAgent.onEventObject(this, "User_Information_change", eventMap);
        } else if (requestCode == 520 && resultCode == RESULT_OK) {
            Bitmap bitmap;
            // Devices whose brand string is exactly "Xiaomi" load the bitmap from the real file
            // path resolved from cameraUri; all others decode it from the URI.
            if (Build.BRAND.equals("Xiaomi")) {
                bitmap = ImageUtil.getLoacalBitmap(FileUtil.getRealPathFromUri(this, cameraUri.toString()));
            } else {
                bitmap = Utils.fetchBitmapFormUri(this,cameraUri,100);

            }
            if (bitmap != null) {
                binding.ivTx.setImageBitmap(bitmap);
                //将摄像头拍摄的图片保存到本地
                String pathName = ImageUtil.saveImageToGallery(this, bitmap);
                if (!TextUtils.isEmpty(pathName)) {
                    uploadImage(pathName);
                }
            }


        }
        // super runs for every result, whether a branch handled it or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the camera and album flows; it shows the first returned path at once and uploads
     * that path.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
            binding.ivTx.setImageBitmap(ImageUtil.getLoacalBitmap(paths.get(0)));
            photoPath = paths.get(0);
            uploadImage(photoPath);

        }
    };

    /**
     * Starts an asynchronous Qiniu upload. On success the completion handler stores the key in
     * avater and passes it to submitUserAvater; a failed upload is only logged.
     */
    public void uploadImage(String pathName) {
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // success
                if (info.isOK()) {
                    Log.i("qiniu", "Upload Success  " + key);
                    avater = key;
                    submitUserAvater(avater);
                } else {
                    Log.i("qiniu", "Upload Fail");
                }
            }
        };

        // The cancellation signal always answers false, so this screen never cancels an upload
        // once it has started.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                NumberFormat instance = NumberFormat.getPercentInstance();
                instance.setMaximumFractionDigits(2);    //百分比最大小数位数
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return false;
            }
        });

        try {
            String etag = Etag.file(pathName);
            SystemTokenData cdnTokenData = GsonUtils.parseJson(EBShareData.getCdnTokenJson(), SystemTokenData.class);
            // The object key is the file's Qiniu etag plus ".jpg", so it depends only on the
            // file's bytes: uploading the same image twice yields the same key. The token comes
            // from the JSON cached by getCdnToken. Any exception here, including one from a token
            // that has not been cached yet, is shown as a failed change and a new token is
            // requested. No upload or avatar update follows.
            QiNiuInitialize.getSingleton().put(pathName, etag + ".jpg", cdnTokenData.getData().getToken(), upCompletionHandler, uploadOptions);
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.showError("修改失败");
            getCdnToken();
        }
    }


    /**
     * 获取cdntoken
     */
    public void getCdnToken() {
        // Fetches a get_token response and caches the whole JSON only when it parses with data.
        // After a failure or an unusable body, the token cached before, if any, stays in use.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "system");
        map.put("act", "get_token");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                SystemTokenData systemTokenData = GsonUtils.parseJson(result, SystemTokenData.class);
                if (systemTokenData != null && systemTokenData.getData() != null) {
                    EBShareData.saveCdnTokenJson(result);
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }


    /**
     * Saves the uploaded key as the avatar through set_uinfo. On code "1" it posts
     * UpdateHeadImgEvent carrying the key to EventBus subscribers and logs the change; other codes
     * and network failures show 修改失败.
     */
    private void submitUserAvater(final String avater) {
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("mod", "user");
        mapParams.put("act", "set_uinfo");
        mapParams.put("uid", UserDataUtils.getUserId());
        mapParams.put("sn", UserDataUtils.getUserSn());
        mapParams.put("avater", avater);
        HttpUtil.getHttp(mapParams, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getCode().equals("1")) {
                    promptDialog.showSuccess("头像更新成功！");
                    EventBus.getDefault().post(new UpdateHeadImgEvent(avater));
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("change_information", "头像");
                    MobclickAgent.onEventObject(UserInfoSettingActivity.this, "User_Information_change", eventMap);
                } else {
                    promptDialog.showError("修改失败");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                promptDialog.showError("修改失败");
            }
        });
    }


    /**
     * Sends set_uinfo with only the non-empty fields among unick, birthday, sign and dating, so a
     * null argument leaves that field out of the request. For example, submitUserData(null, "28",
     * null, null, null, null, null) sends mod, act, uid, sn and birthday=28.
     */
    private void submitUserData(final String unick, final String birthday, final String sign, final String degree, final String monthlyIncome, final String housing, final String dating) {
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("mod", "user");
        parmas.put("act", "set_uinfo");
        parmas.put("uid", UserDataUtils.getUserId());
        parmas.put("sn", UserDataUtils.getUserSn());
        if (!TextUtils.isEmpty(unick)) {
            parmas.put("unick", unick);
        }
        if (!TextUtils.isEmpty(birthday)) {
            parmas.put("birthday", birthday);
        }
        if (!TextUtils.isEmpty(sign)) {
            parmas.put("sign", sign);
        }

        if (!TextUtils.isEmpty(dating)) {
            parmas.put("dating", dating);
        }

        HttpUtil.getHttp(parmas, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {

                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                // On code "1" it broadcasts UPDATE_MY_USERINFO and then updates only the labels
                // for the fields that were sent, logging one analytics event per field.
                if (codeResultData.getCode().equals("1")) {
                    promptDialog.showSuccess("修改成功");
                    hiddenLoading();
                    SYHBaseEvent event = new SYHBaseEvent();
                    event.eventId = SYHBaseEvent.UPDATE_MY_USERINFO;
                    sendEventMessage(event);
                    if (!TextUtils.isEmpty(unick)) {
                        binding.tvNc.setText(unick);
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("change_information", "昵称");
                        MobclickAgent.onEventObject(UserInfoSettingActivity.this, "User_Information_change", eventMap);
                    }
                    if (!TextUtils.isEmpty(birthday)) {
                        binding.tvBir.setText(birthday + "岁");
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("change_information", "出生日期");
                        MobclickAgent.onEventObject(UserInfoSettingActivity.this, "User_Information_change", eventMap);
                    }
                    if (!TextUtils.isEmpty(sign)) {
                        binding.tvSign.setText(sign);
                        Map<String, Object> eventMap = new HashMap<>();
                        eventMap.put("change_information", "个性签名");
                        MobclickAgent.onEventObject(UserInfoSettingActivity.this, "User_Information_change", eventMap);
                    }
                    if (!TextUtils.isEmpty(dating)) {
                        parmas.put("dating", dating);

                    }
                } else {
                    promptDialog.showError("修改失败");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                promptDialog.showError("修改失败");
            }
        });
    }
}
