/*
 * Collects the details of a new party on one form and posts them to the server: a cover image (a
 * preset picture from config, or a photo the user picks or shoots and uploads to Qiniu), start
 * time, location, head count, who pays, a reward per guest and an intro. Each picker writes one
 * field and then calls checkSub, which validates all fields, restyles the submit button and works
 * out the total reward cost. Submitting either posts at once with a preset image path, or first
 * uploads the chosen photo with the CDN token fetched in onCreate and then posts with the returned
 * key. A server reply with code -58 opens a chain of dialogs that ends in a pay order and a WeChat
 * Pay request; a later WxPayEvent on the main thread triggers an order status check using the
 * stored payId.
 */
package com.privilio.jiujian.ui.activity.party;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.NewPartyAdapter;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.AddressData;
import com.privilio.app.bean.CdnTokenData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.bean.PartyRewardData;
import com.privilio.app.bean.WxPayResultData;
import com.privilio.app.bean.socket.WxPayEvent;
import com.privilio.app.dialog.BottonTakePhotoDialog;
import com.privilio.app.dialog.DaShanTipDialog;
import com.privilio.app.dialog.EquitiesDialog;
import com.privilio.app.dialog.OneWheelDialog;
import com.privilio.app.dialog.PartyRewardDialog;
import com.privilio.app.dialog.SetDatingTimeDialog;
import com.privilio.app.dialog.TipsDialog;
import com.privilio.app.map.LocationActivity;
import com.privilio.app.utils.EBTools;
import com.privilio.app.utils.FileUtil;
import com.privilio.app.utils.GlideEngine;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.utils.qiniu.QiNiuInitialize;
import com.privilio.databinding.ActivityNewPartyBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.utils.Etag;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the click listener for the title bar and every tappable view bound through the layout,
 * dispatching on view id in onClick.
 */
public class NewPartyActivity extends BaseActivity implements View.OnClickListener {
    private ActivityNewPartyBinding binding;
    private SetDatingTimeDialog setDatingTimeDialog;
    /**
     * Request code for the LocationActivity launch; onActivityResult only reads the picked address
     * when this code comes back.
     */
    int Address1_code = 11;
    /**
     * The preset cover view currently highlighted; its background is reset to 0 when another
     * preset or a custom photo is chosen, so at most one item looks selected.
     */
    View item_bg;
    /**
     * Custom cover photos from the picker plus one trailing Photo with null fields; checkSub
     * treats an empty list together with a null itemPath as a missing cover.
     */
    private ArrayList<Photo> tempImages = new ArrayList<>();
    /**
     * Paths passed to the album as already selected, then replaced by the returned paths; index 0
     * feeds the preview.
     */
    private ArrayList<String> resultPhotoPath = new ArrayList<>();
    /**
     * Photos whose upload succeeded are appended here.
     */
    private ArrayList<Photo> imagePath = new ArrayList<>();
    private NewPartyAdapter newPartyAdapter;
    private List<String> renshus = new ArrayList<>();
    /**
     * Fixed two entries: index 0 maps to payType "1" and index 1 to payType "0", which is the
     * default shown in initView.
     */
    private List<String> maidans = Arrays.asList("AA制","我请客");
    /**
     * Reloaded from the stored config each time the intro picker opens.
     */
    private List<String> jiuingLangs = new ArrayList<>();
    /**
     * Rebuilt each time the reward dialog opens: two fixed entries first, then one entry per
     * configured reward value.
     */
    private List<PartyRewardData> partyRewards = new ArrayList<>();
    BottonTakePhotoDialog bottonTakePhotoDialog;
    /**
     * Preset cover URLs from config; initView reads index 0, so the list must not be empty.
     */
    List<String> yuijianImages;

    //提交用到的数据
    String itemPath; //列表图片item的地址

    /**
     * Taken from MyApplication.location at startup and passed to CreateNewParty, which sends the
     * coordinates of poiInfo instead.
     */
    String longit;
    String latit;

    /**
     * Start time as Unix seconds in a string, set by the time picker.
     */
    String startTime; // 时间戳
    /**
     * Set only from the location picker result; room is assigned in the same step, so checkSub
     * requiring room also ensures poiInfo is non-null before CreateNewParty reads its coordinates.
     */
    AddressData poiInfo;
    String province;  //省
    String city; //市
    String address; // 位置
    /**
     * Head count as "1" to "10", derived from the picker index plus one.
     */
    String num; //参与人数

    String room; // 房间名称

    /**
     * Starts at "0" to match the second pay option shown by default.
     */
    String payType = "0";
    /**
     * Per-person reward as a decimal string; checkSub parses it and multiplies it by num.
     */
    String diamond; // 酒局奖励

    /**
     * Refreshed from the intro field on every checkSub, so submission always uses the current
     * text.
     */
    String into; // 酒局介绍

    /**
     * Filled asynchronously by getCdnToken and stays null until that reply arrives; uploadImage
     * passes it to the Qiniu put call.
     */
    private String tokenCdn;  // 7牛云上传文件token

    /**
     * Becomes true once the user presses OK on the reward tip, so the tip only shows until it is
     * acknowledged once for this activity instance.
     */
    private boolean tipShow; // 提示框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which wires every listener through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_party);

        initView();
        // Fetched at startup so the upload token is usually ready by the time the user submits a
        // custom photo.
        getCdnToken();
    }

    private void initView() {
        binding.setOnClick(this);
        binding.newPartyTitle.setOnClick(this);
        binding.newPartyTitle.tvTitle.setText(R.string.fabjh);
        // Reads the stored config JSON and walks data, systemCfg and partyFront; every level must
        // be present or this throws.
        yuijianImages  = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class).getData().getSystemCfg().getPartyFront();
        newPartyAdapter = new NewPartyAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        newPartyAdapter.setNewData(yuijianImages);
        binding.recyclerView.setAdapter(newPartyAdapter);
        // Defaults the cover to the first preset, so the form starts with the cover requirement
        // met.
        itemPath = yuijianImages.get(0);
        newPartyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing position 0 leaves the adapter flag as it was; any other position sets
                // it to true.
                if (position != 0){
                    newPartyAdapter.setFlag(true);
                }
                // Clears the previous highlight before marking the tapped view, keeping a single
                // highlighted item.
                if (item_bg != null){
                    item_bg.setBackgroundColor(0);
                }
                item_bg = view;
                view.setBackgroundResource(R.drawable.shop_f81c1c_stoke_4);
                // Choosing a preset discards any custom photo: the list is cleared, the preview
                // reset and the delete button hidden, so submission takes the itemPath branch.
                tempImages.clear();
                binding.ivAdd.setImageResource(R.drawable.ad_partypic);
                binding.ivDelete.setVisibility(View.GONE);
                itemPath = yuijianImages.get(position);
                checkSub();
            }
        });
        // The 30-character cap matches the "/30" denominator shown in the counter.
        binding.etJieshao.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)}); //限制最大输入字符为30
        binding.etJieshao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Revalidates on every edit so the submit button tracks whether an intro is
                // present.
                checkSub();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    int length = s.length();
                    // For example, 12 characters typed shows "12/30".
                    binding.etJieshaoaoNum.setText(length + "/30");
                } else {
                    binding.etJieshaoaoNum.setText("0/30");
                }
            }
        });

        // MyApplication.location must be non-null when this screen opens.
        longit =""+ MyApplication.location.getLongitude();
        latit =""+ MyApplication.location.getLatitude();
        // Shows option index 1 so the label agrees with the default payType "0".
        binding.tvMaidanfs.setText(maidans.get(1));

    }
    //获取回话cdn token
    private void getCdnToken() {
        // Sends mod/act with the user's uid and sn; a failure is ignored and leaves tokenCdn as it
        // was, while success stores the token and saves the raw JSON.
        HashMap<String, String> jsonMap = new HashMap<>();
        jsonMap.put("mod", "system");
        jsonMap.put("act", "get_token");
        jsonMap.put("uid", UserDataUtils.getUserId());
        jsonMap.put("sn", UserDataUtils.getUserSn());

        HttpUtil.getHttp(jsonMap, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                LogJsonUtils.printJson("获取上传token", json, "");
                CdnTokenData userData = GsonUtils.parseJson(json, CdnTokenData.class);
                if (userData != null && userData.getData() != null) {
                    CdnTokenData.Data data = userData.getData();
                    if (data != null) {
                        tokenCdn = data.getToken();
                        EBShareData.saveCdnTokenJson(json); // 保存token
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * Preselects the current custom photo paths, skipping the trailing placeholder whose path is
     * empty, and limits the album to a single pick.
     */
    private void openGalleryWithOutCrop() {
        resultPhotoPath.clear();
        for (int i = 0; i< tempImages.size(); i++) {
            if (!TextUtils.isEmpty(tempImages.get(i).path)) {
                resultPhotoPath.add(tempImages.get(i).path);
            }
        }

        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .setCount(1)
                .setSelectedPhotoPaths(resultPhotoPath)
                .start(callback);
    }

    /**
     * Shared by both the camera and the album flows; replaces the custom cover with the new
     * result.
     */
    private SelectCallback callback = new SelectCallback() {
        @Override
        public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginalImage) {
            tempImages.clear();
            tempImages.addAll(photos);
            resultPhotoPath.clear();
            resultPhotoPath.addAll(paths);
            // This placeholder has no path, so the empty-path checks in openGalleryWithOutCrop and
            // on submit skip it.
            tempImages.add(new Photo(null, null, null));
            binding.ivDelete.setVisibility(View.VISIBLE);
            // Previews the first returned path after resolving it to a file path through FileUtil.
            ShowImageUtils.loadRoundImageNative(NewPartyActivity.this, FileUtil.getRealPathFromUri(NewPartyActivity.this, resultPhotoPath.get(0)),8,binding.ivAdd);
            if (item_bg != null){
                item_bg.setBackgroundColor(0);
                item_bg = null;
            }
            // Clearing itemPath routes submission into the upload branch, since a custom photo now
            // takes the preset's place.
            itemPath = null;
            newPartyAdapter.setFlag(true);
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only the location request is handled; the picker returns the chosen place as a
            // serialized AddressData under "PoiInfo".
            if (requestCode == Address1_code) {
                if (data != null) {
                    poiInfo = (AddressData) data.getSerializableExtra("PoiInfo");
                    if(poiInfo != null){
                        // The place key is both what the user sees and the room name sent to the
                        // server.
                        binding.tvAddress.setText(poiInfo.getKey() + "");
                        province = poiInfo.getProvince();
                        city = poiInfo.getCity();
                        address = poiInfo.getAddress();
                        room = poiInfo.getKey();
                    }
                }
            }
        }
        // Runs for every result, canceled ones included, so the button state always reflects the
        // current fields.
        checkSub();// 地址变化验证提交按钮颜色。
    }

    /**
     * Uploads one photo under a key of its Etag hash plus ".jpg", so identical files get identical
     * keys; on success the returned key becomes front and the party is created, then the queue
     * head is removed and the next entry, if any, is uploaded. Any failure re-enables the submit
     * button and shows a toast.
     */
    public void uploadImage(Photo bean) {
        UpCompletionHandler upCompletionHandler = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if(info.isOK()){
                    Log.i("qiniu", "Upload Success");
                    LogJsonUtils.printJson("图片地址",key,"");
                    // The uploaded key becomes the cover sent to the server.
                    front = key;
                    CreateNewParty(front, payType ,diamond ,num ,startTime ,province ,city ,address ,room ,longit ,latit ,into);
                    imagePath.add(bean);
                    // The just-uploaded photo is always at index 0 of the queue, so removing it
                    // there advances the queue; with the single photo both pickers allow, this
                    // runs once.
                    imageFolderBeans.remove(0);
                    if (imageFolderBeans.size()>0){
                        uploadImage(imageFolderBeans.get(0));
                    }
                } else{
                    Log.i("qiniu", "Upload Fail");
                    // Re-enabled so the user can submit again after a failed upload.
                    binding.lBotom.setEnabled(true);
                    ToastUtil.showToast("图片上传失败");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
            }
        };

        // The cancellation signal always returns false, so an upload runs to completion or
        // failure.
        UploadOptions uploadOptions = new UploadOptions(null, null, false, new UpProgressHandler(){
            @Override
            public void progress(String key, double percent){
                NumberFormat percentInstance = NumberFormat.getPercentInstance();
                percentInstance.setMaximumFractionDigits(2);//百分比小数点最多2位
            }
        }, new UpCancellationSignal() {
            @Override
            public boolean isCancelled(){
                return false;
            }
        });
        try {
            // Overwrites the path on the same Photo object held in tempImages, so the resolved
            // file path replaces the picker's path there too.
            bean.path = FileUtil.getRealPathFromUri(this, bean.path);
            String hash = Etag.file(bean.path);
            QiNiuInitialize.getSingleton().put(bean.path, hash + ".jpg", tokenCdn, upCompletionHandler, uploadOptions);
        } catch ( Exception e) {
            e.printStackTrace();
            binding.lBotom.setEnabled(true);
            ToastUtil.showToast("图片上传失败");
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
               finish();
                break;
            case R.id.iv_add: //添加封面
                List<String> listPermission = new ArrayList<>();
                // Gathers only the permissions still missing; if any are, they are requested with
                // code 100 and the tap ends, so the user taps again once they are granted.
                if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    listPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    listPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (!EBTools.checkHasPermissionAbove23(this, Manifest.permission.CAMERA)) {
                    listPermission.add(Manifest.permission.CAMERA);
                }
                if (listPermission.size()>0){
                       checkAppPermissions(listPermission,100);
                       return;
                }

                // Prevents stacking a second photo-source dialog over one already showing.
                if (bottonTakePhotoDialog != null && bottonTakePhotoDialog.isShowing()) {
                    return;
                }
                bottonTakePhotoDialog = new BottonTakePhotoDialog(this, R.style.bottomDateDialog, 0);
                bottonTakePhotoDialog.setCallBack(new BottonTakePhotoDialog.CallBack() {
                    @Override
                    public void onXiangj() { // 拍照
                        try {
                            // Camera capture with free-style crop; any exception is logged and the
                            // tap has no further effect.
                            EasyPhotos.createCamera(NewPartyActivity.this)
                                    .isCrop(true)
                                    .setFreeStyleCropEnabled(true)
                                    .enableSingleCheckedBack(true)
                                    .start(callback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onXiangc() {//相册
                        openGalleryWithOutCrop();
                    }

                });
                bottonTakePhotoDialog.show();
                break;
            case R.id.iv_delete: //删除封面
                // Deleting clears both the custom photo and itemPath, so checkSub fails until a
                // new cover is chosen.
                tempImages.clear();
                binding.ivAdd.setImageResource(R.drawable.ad_partypic);
                binding.ivDelete.setVisibility(View.GONE);
                itemPath = null;
                checkSub();
                break;
            case R.id.rl_party_time: //设置开始时间
                setDatingTimeDialog = new SetDatingTimeDialog(this, new SetDatingTimeDialog.OnCusWheelListener() {
                    @Override
                    public void checkTime(boolean isCancle, int year, int month, int day, int hourOfDay, int minute) {
                        if (!isCancle) {
                            // Pads the minute, so 9 h 5 min shows as "9:05"; month, day and hour
                            // are not padded.
                            if(minute <10){
                                binding.tvTime.setText(year + "/" + month + "/" + day + " " + hourOfDay + ":0" + minute);
                            }else{
                                binding.tvTime.setText(year + "/" + month + "/" + day + " " + hourOfDay + ":" + minute);
                            }
                            Calendar c = Calendar.getInstance();
                            c.set(Calendar.YEAR, year);
                            // Calendar months are zero-based, so a picked month 3 is stored as 2.
                            c.set(Calendar.MONTH, month - 1);
                            c.set(Calendar.DATE, day);
                            c.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            c.set(Calendar.MINUTE, minute);
                            c.set(Calendar.SECOND, 0);
                            c.set(Calendar.MILLISECOND, 0);
                            long time = c.getTimeInMillis();
                            // Converts milliseconds to seconds, e.g. 1700000000000 ms becomes
                            // "1700000000".
                            startTime = String .valueOf(time/1000) ;
                        }
                        // Called even when the picker was canceled.
                        checkSub();
                    }
                });
                setDatingTimeDialog.show();
                break;
            case R.id.rl_dizhi: //选择位置
                Intent intentAddress = new Intent(this, LocationActivity.class);
                intentAddress.putExtra("mark", 1);
                startActivityForResult(intentAddress, Address1_code);
                break;
            case R.id.rl_renshu: //选择人数
                renshus.clear();
                // Builds ten options, "1人" to "10人"; picker index po maps to head count po + 1.
                for (int i=0; i<10; i++){
                    renshus.add((i+1)+"人");
                }
                OneWheelDialog oneWheelDialog = new OneWheelDialog(this, new OneWheelDialog.OnWheelClick() {
                    @Override
                    public void onItem(int po) {
                        num = ""+ (po+1);
                        binding.tvRenshu.setText(renshus.get(po));
                        checkSub();
                    }
                });
                oneWheelDialog.setCusData(renshus);
                oneWheelDialog.show();
                break;
            case R.id.rl_maidan: //选择买单方式
                OneWheelDialog oneWheelDialog1 = new OneWheelDialog(this, new OneWheelDialog.OnWheelClick() {
                    @Override
                    public void onItem(int po) {
                        // The first option sets payType "1"; the second sets "0".
                        if (po == 0){
                            payType = "1";
                        }else{
                            payType = "0";
                        }
                        binding.tvMaidanfs.setText(maidans.get(po));
                        checkSub();
                    }
                });
                oneWheelDialog1.setCusData(maidans);
                oneWheelDialog1.show();
                break;
            case R.id.l_kuaijiejs: //选择常用介绍
                // Reparsed on each open so the options follow the latest stored config.
                jiuingLangs = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class).getData().getSystemCfg().getPartyLang();
                OneWheelDialog oneWheelDialog3 = new OneWheelDialog(this, new OneWheelDialog.OnWheelClick() {
                    @Override
                    public void onItem(int po) {
                        binding.etJieshao.setText(jiuingLangs.get(po));
                        checkSub();
                    }
                });
                oneWheelDialog3.setCusData(jiuingLangs);
                oneWheelDialog3.show();
                break;
            case R.id.rl_partyreward: //选择酒局奖励
                TipsDialog dialog = new TipsDialog();
                dialog.setParent(this);
                Bundle args = new Bundle();
                args.putCharSequence("content", "设置酒局奖励，若在规定时间范 围内取消酒局或移出用户，需要 向已邀请用户支付酒局奖励的 30%做为违约金");
                args.putString("okText","我知道了");
                args.putInt("okTextColor",getResources().getColor(R.color.c_F9536C));
                dialog.setArguments(args);

                // Pressing OK records the acknowledgement so later opens skip the tip; the reward
                // picker below opens either way.
                dialog.OkCallback(() -> {
                            tipShow = true;
                        }
                );
                if (!tipShow){
                    dialog.show(getSupportFragmentManager(),"present");
                }

                // The list always starts with the two fixed entries at index 0 and 1, followed by
                // the config values, each stored both as text and as its parsed integer reward.
                partyRewards.clear();
                PartyRewardData partyRewardData1 = new PartyRewardData();
                partyRewardData1.setContent("无奖励");
                partyRewards.add(partyRewardData1);
                PartyRewardData partyRewardData3 = new PartyRewardData();
                partyRewardData3.setContent("自定义");
                partyRewards.add(partyRewardData3);

                List<String>  list = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class).getData().getSystemCfg().getPartyReward();
                for (int i = 0; i < list.size(); i++) {
                    PartyRewardData reward = new PartyRewardData();
                    reward.setContent(list.get(i));
                    reward.setReward(Integer.parseInt(list.get(i)));
                    partyRewards.add(reward);
                }
                PartyRewardDialog partyRewardDialog = new PartyRewardDialog(this, new PartyRewardDialog.OnItemClick() {
                    @Override
                    public void onItem(int position) {
                        // The reward comes from the picked entry; index 0 or a zero value shows no
                        // reward and hides the icon, otherwise a value of 50 shows "每人50" with the
                        // icon.
                        diamond = partyRewards.get(position).getReward()+"";
                        if (position == 0 || Integer.parseInt(diamond) == 0){
                            binding.tvJuhuijl.setText("无奖励");
                            binding.ivHongz.setVisibility(View.GONE);
                        }else{
                            binding.tvJuhuijl.setText("每人"+diamond);
                            binding.ivHongz.setVisibility(View.VISIBLE);
                        }
                        binding.tvJiangliTag.setVisibility(View.GONE);
                        checkSub();
                    }
                });
                partyRewardDialog.setCusData(partyRewards);
                partyRewardDialog.show();
                break;
            case R.id.l_botom: //发布酒局
                // The same validation that styles the button gates the submit.
                if (!checkSub()){
                    ToastUtil.showToast("请完善发布信息!");
                    return;
                }
                // Disabled to block repeated submits until an upload failure or the server reply
                // re-enables it.
                binding.lBotom.setEnabled(false);
                // A preset cover is already a remote path, so the party is created without
                // uploading.
                if (itemPath!=null){
                    CreateNewParty(itemPath, payType ,diamond ,num ,startTime ,province ,city ,address ,room ,longit ,latit ,into);
                }else{
                    // Queues custom photos with non-empty paths, which leaves out the trailing
                    // placeholder; an empty queue starts no upload.
                    imageFolderBeans = new ArrayList<>();
                    for (int i = 0; i < tempImages.size(); i++) {
                        if (!TextUtils.isEmpty(tempImages.get(i).path)) {
                            imageFolderBeans.add(tempImages.get(i));
                        }
                    }
                    if (imageFolderBeans.size()>0){
                        uploadImage(imageFolderBeans.get(0));
                    }
                }
                break;
        }
    }



    /**
     * Upload queue consumed head-first by uploadImage.
     */
    private ArrayList<Photo> imageFolderBeans;

    /**
     * Request code used when IntentCamera launches the capture intent.
     */
    public static final int ACTIVITY_REQUEST_CAMERA_CODE = 520;
    /**
     * Key returned by the Qiniu upload, used as the cover path.
     */
    String front;
    private void IntentCamera() {
        // Builds a timestamped file under external Pictures, creating the folder if needed, and
        // hands its URI to the camera as the output target.
        File mOutPutFileDir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (!mOutPutFileDir.exists()) {
            mOutPutFileDir.mkdirs();
        }
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";
        cameraPath = mOutPutFileDir.getAbsolutePath() + File.separator + fileName;
        if (Build.VERSION.SDK_INT >= 24) {
            // android 7.0及以上共享文件，适配provider处理
            cameraUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(cameraPath));
        } else {
            cameraUri = Uri.fromFile(new File(cameraPath));
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(intent, ACTIVITY_REQUEST_CAMERA_CODE);
    }

    private String cameraPath;
    private Uri cameraUri;

    /**
     * Resets the button to its incomplete look first and returns false at the first missing field;
     * only a fully valid form reaches the white text. The button label then shows the total reward
     * cost, diamond times num.
     */
    private boolean checkSub(){
        binding.ivZhifuhongz.setVisibility(View.GONE);
        into = binding.etJieshao.getText().toString().trim(); //酒局介绍必填
        binding.tvBotom.setText(R.string.qingwsfbxx);
        Log.i("Dsadasdasdas",tempImages.size()+"  "+startTime+"  "+room+"  "+num+"  "+ payType+"  "+diamond+"  "+into.length()+"  ");
        binding.tvBotom.setTextColor(getResources().getColor(R.color.c_F8ACA8));
        // A cover counts as set when either a custom photo or a preset path exists.
        if(tempImages.size()==0 && itemPath == null){
            return false;
        }
        if(TextUtils.isEmpty(startTime)){ // 开始时间必填
            return false;
        }
        if(TextUtils.isEmpty(room)){ //房间名称必填
            return false;
        }
        if(TextUtils.isEmpty(num)){
            return false;
        }
        if(TextUtils.isEmpty(into)){ //酒局简介必填
            return false;
        }
        if (TextUtils.isEmpty(diamond)){
            return false;
        }
        // For example, a reward of 20 with 4 guests gives 80 and the label "发布酒局，并支付80" with the
        // icon; a total of 0 shows the plain publish label.
        int da = Integer.parseInt(diamond) * Integer.parseInt(num);
        if (da>0){
            binding.tvBotom.setText("发布酒局，并支付" + da);
            binding.ivZhifuhongz.setVisibility(View.VISIBLE);
        }else{
            binding.tvBotom.setText(R.string.fabjh);
        }
        binding.tvBotom.setTextColor(Color.WHITE);
        return true;
    }

    /**
     * Posts the party fields; the coordinates come from poiInfo rather than from the longit and
     * latit arguments.
     */
    private void CreateNewParty(String front, String type ,String diamond ,String num ,String startTime
                                ,String province ,String city ,String address ,String room ,String longit ,String latit ,String into) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "Party");
        map.put("act", "new_party");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());

        map.put("front", front);
        map.put("type", type);
        map.put("diamond", diamond);
        map.put("num", num);
        map.put("startTime", startTime);
        map.put("province", province);
        map.put("city", city);
        map.put("address", address);

        map.put("room", room);
        map.put("longit", poiInfo.getLongitude()+"");
        map.put("latit", poiInfo.getLatitude()+"");
        map.put("into", into);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                // The button is re-enabled on any reply, success or not, and also on failure.
                binding.lBotom.setEnabled(true);
                CodeResultData codeResultData = GsonUtils.parseJson(json, CodeResultData.class);
                // ok "1" closes the screen; ok "0" with code "-58" opens the dialog chain that
                // leads to payment; any other reply shows the server message.
                if(codeResultData.getOk().equals("1")) {
                    ToastUtil.showToast("酒局发布成功,等待审核");
                    finish();
                } else if(codeResultData.getOk().equals("0")) {
                    if (codeResultData.getCode().equals("-58")){
                        //显示大闪弹窗
                        showDaShanDialog();
                    }else{
                        ToastUtil.showToast(codeResultData.getMsg());
                    }
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {
                binding.lBotom.setEnabled(true);
            }
        });
    }

    /**
     * Opens the tip dialog with type 1; its OK continues to the equities dialog.
     */
    private void showDaShanDialog() {
        DaShanTipDialog dialog = new DaShanTipDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        dialog.setArguments(bundle);
        dialog.OkCallback(new DaShanTipDialog.OkCallback() {
            @Override
            public void OkClicked() {
                showEquitiesDialog();
            }
        });
        dialog.show(getSupportFragmentManager(), "dashan");
    }

    /**
     * The id the user picks in the equities dialog becomes the good_id of the order.
     */
    private void showEquitiesDialog() {
        EquitiesDialog dialog = new EquitiesDialog();
        dialog.OkCallback(new EquitiesDialog.OkCallback() {
            @Override
            public void OkClicked(int id) {
                create_order(id);
            }
        });

        dialog.show(getSupportFragmentManager(), "equi");
    }

    /**
     * Creates an order for the chosen good with mode "1" and plat "2", then uses the server's
     * signed fields to launch WeChat Pay; a request failure is ignored.
     */
    public void create_order(int id){
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "pay");
        map.put("act", "create_order");

        map.put("good_id", String.valueOf(id));
        map.put("mode", "1");
        map.put("plat", "2");

        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                //实例化
                String appId = "YOUR_WECHAT_APP_ID";
                IWXAPI msgApi = WXAPIFactory.createWXAPI(NewPartyActivity.this, appId, false); //创建微信支付对象
                // Without WeChat installed the flow stops with a toast and no payment is
                // attempted.
                boolean isPaySupported = msgApi.isWXAppInstalled(); //判断手机是否有微信，有的话返回true，没有返回false
                if(!isPaySupported) {
                    ToastUtil.showToast(getString(R.string.wazwx));
                } else {
                    // The app is registered before sendReq so WeChat accepts the request.
                    msgApi.registerApp(appId);  //传递appID
                    //发送信息给微信服务器
                    try {
                        JSONObject wxPayResult =new JSONObject(json);
                        JSONObject data = wxPayResult.getJSONObject("data");
                        if (data != null){
                            PayReq request = new PayReq();
                            request.appId = data.getString("appId");
                            request.partnerId = data.getString("partnerid");
                            // Takes the text after the first "=" in package, so a value of the
                            // form name=id yields id.
                            request.prepayId = data.getString("package").split("=")[1];
                            request.packageValue = data.getString("package");
                            request.nonceStr = data.getString("nonceStr");
                            request.signType = data.getString("signType");
                            request.timeStamp = data.getString("timeStamp");
                            // Stored so checkOrder can query this order later, and also echoed
                            // back through extData.
                            payId = data.getString("payId");
                            request.extData = payId;
                            // The server signs the request; the signing key stays with it.
                            request.sign = data.getString("sign");
                            msgApi.sendReq(request);
                        }else {
                            Toast.makeText(NewPartyActivity.this, "返回错误"+data.getString("retmsg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any missing key or malformed reply lands here and shows the generic
                        // error toast.
                        Log.e("PAY_GET", "返回错误", e);
                        Toast.makeText(NewPartyActivity.this, "返回错误", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    private String payId;
    /**
     * Queries the order saved in payId; only an ok of 1 with status 2 produces a toast, and every
     * other outcome, failure included, is silent.
     */
    private void checkOrder(){
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "pay");
        map.put("act", "check_order");

        map.put("order_id", payId);

        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String json) {
                // status 2：成功
                Log.e("checkOrder",json);
                WxPayResultData result = GsonUtils.parseJson(json, WxPayResultData.class);
                if(result.getOk() == 1 && result.getData() != null && result.getData().getStatus() == 2) {
                    ToastUtil.showToast("会员办理成功");
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


    /**
     * Any WxPayEvent, delivered on the main thread, triggers the order check; the event's own
     * fields are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxEvent(WxPayEvent event){
        checkOrder();
    }

    /**
     * No presenter backs this screen, so null is returned.
     */
    @Override
    protected BasePresenter createPresent() {
        return null;
    }
}
