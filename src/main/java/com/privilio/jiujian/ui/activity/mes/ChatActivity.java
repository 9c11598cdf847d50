/*
 * Runs one chat screen, either a one-to-one conversation (fid set) or a group conversation (gid
 * set), read from the launching intent. History comes from the local greenDAO store and is shown
 * through ChatAdapter. Outgoing messages from the input panels, album, camera and hello phrases
 * are posted on EventBus as MessageInfo objects to MessageEventBus. That method addresses each
 * message, stores it and hands it to SendMessageUtils for text and gifts or to UpCompletionUtils
 * for media. Incoming pushes arrive in onMainEvent and are parsed by onMessageReceived. Both paths
 * share the messageInfos list (the adapter's data) and the gidPersonUserDatas profile cache, which
 * getFriendsInfo fills.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.privilio.MessageInfoDao;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.bean.DatingMsgData;
import com.privilio.app.bean.GetMyGroupData;
import com.privilio.app.bean.GifMesReceiveData;
import com.privilio.app.bean.ImgInfo;
import com.privilio.app.bean.PartyGetOneData;
import com.privilio.app.bean.PersonUserData;
import com.privilio.app.bean.RelationSetData;
import com.privilio.app.bean.VideoInfo;
import com.privilio.app.bean.WxPayResultData;
import com.privilio.app.bean.socket.MessageCmdData;
import com.privilio.app.bean.socket.PushData;
import com.privilio.app.bean.socket.SYHBaseEvent;
import com.privilio.app.bean.socket.WxPayEvent;
import com.privilio.app.chat.FullImageActivity;
import com.privilio.app.chat.SendMessageUtils;
import com.privilio.app.chat.UpCompletionUtils;
import com.privilio.app.chat.adapter.ChatAdapter;
import com.privilio.app.chat.adapter.CommonFragmentPagerAdapter;
import com.privilio.app.chat.fragment.ChatEmotionFragment;
import com.privilio.app.chat.fragment.ChatFunctionFragment;
import com.privilio.app.chat.utils.GlobalOnItemClickManagerUtils;
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.chat.widget.EmotionInputDetector;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.dialog.BlackListDialog;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.dialog.BottonTakePhotoDialog;
import com.privilio.app.dialog.CommonDialog2;
import com.privilio.app.dialog.DaShanTipDialog;
import com.privilio.app.dialog.EquitiesDialog;
import com.privilio.app.dialog.PresentDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.CustomPopWindow;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.EBTools;
import com.privilio.app.utils.FileUtil;
import com.privilio.app.utils.GlideEngine;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.KeybordUtils;
import com.privilio.app.utils.LogJsonUtils;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.PhotoUtil;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.StatusBarUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.app.utils.image.ImageUtil;
import com.privilio.databinding.ActivityChatBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
import com.privilio.jiujian.ui.activity.party.PartyDetailsActivity;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Handles clicks on bound views and touches on the message list, which close the keyboard. The
 * proximity-sensor callbacks are registered in onResume and unregistered in onPause and onDestroy.
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, SensorEventListener, View.OnTouchListener {
    /**
     * Friend id from the intent. 0 means this is not a one-to-one chat, and the fid-dependent
     * requests and message fields are skipped.
     */
    int fid;
    private String userId;
    /**
     * Group id from the intent. 0 selects the one-to-one queries in the search and delete helpers,
     * and any other value selects the group queries.
     */
    int gid;

    /**
     * Backs the adapter and is handed to the send and upload helpers. initView and the
     * EVENT_ID_MESSAGE_INFO handler replace it with a fresh query result, so code must read the
     * field each time rather than keep an old reference.
     */
    private List<MessageInfo> messageInfos = new ArrayList<>();

    private ActivityChatBinding binding;

    private ChatAdapter chatAdapter;

    private CommonFragmentPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ChatEmotionFragment chatEmotionFragment;
    private ChatFunctionFragment chatFunctionFragment;

    private EmotionInputDetector mDetector;

    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;

    /**
     * From the intent, default 0. The opening-line panel is offered only when this is 0.
     */
    private int openType;
    /**
     * Copied into the user status of each outgoing message in MessageEventBus.
     */
    private int status;

    /**
     * Request code passed with the system video-capture intent and matched in onActivityResult.
     */
    private static final int VIDEO_CAPTURE = 10;

    private ArrayList<Photo> resultPhotos;
    /**
     * Message id from the intent, forwarded as the extra of the new-message and exit-message click
     * events.
     */
    private long msgId;
    /**
     * Last id given out by MessageEventBus. It is static, so ids keep rising across chat screens
     * in the same process. If the clock reads 1700000000000 and this already holds 1700000000000,
     * the next id is 1700000000001.
     */
    private static long lastMsgId;
    /**
     * When true, the new-message banner starts visible.
     */
    private boolean newMsg;
    /**
     * When true, the exit-message banner starts visible.
     */
    private boolean newExitMsg;

    /**
     * Set to true only when getGidData finds the current user among the group members. The more
     * button and the group load both show the not-a-member dialog while it stays false.
     */
    private boolean isExist = false;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);

        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);

        // Missing extras fall back to 0 or false, which selects the one-to-one branches and hides
        // both banners.
        fid = getIntent().getIntExtra("fid", 0);
        gid = getIntent().getIntExtra("gid", 0);
        newMsg = getIntent().getBooleanExtra("newMsg", false);
        newExitMsg = getIntent().getBooleanExtra("newExitMsg", false);
        msgId = getIntent().getLongExtra("msgId", 0);
        openType = getIntent().getIntExtra("openType", 0);
        if (newMsg) {
            binding.tvNewMes.setVisibility(View.VISIBLE);
        } else {
            binding.tvNewMes.setVisibility(View.GONE);
        }
        if (newExitMsg) {
            binding.tvExitMes.setVisibility(View.VISIBLE);
        } else {
            binding.tvExitMes.setVisibility(View.GONE);
        }

        userId = UserDataUtils.getUserId();

        binding.setOnClick(this);
        initView();
        initWidget();

        // getGidData runs only for a group chat. It also starts the member profile loads and the
        // party banner.
        if (gid != 0) {
            getGidData(gid + "");
        }


        if (fid != 0) {
            getFriendsInfo(fid);
            // messageInfos was just filled by initView. So the opening-line panel appears only for
            // an empty one-to-one history opened with openType 0, sliding up 80 pixels over one
            // second.
            if (messageInfos.size() == 0 && openType == 0) {
                binding.conKaichangbai.setVisibility(View.VISIBLE);
                binding.conKaichangbai.animate().translationY(-80).setDuration(1000).start();
            }
        }

        binding.chatMsgRv.setOnTouchListener(this);


        // When the list's bottom edge moves up (its height shrinks, for example when an input
        // panel opens), this scrolls to the last item after 100 ms so the newest message stays in
        // view.
        binding.chatMsgRv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    binding.chatMsgRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.chatMsgRv.scrollToPosition(chatAdapter.getData().size() - 1);
                        }
                    }, 100);
                }
            }
        });

        initAudioManager();
        // Fetched on every open so that media uploads started from this screen can find a token.
        getCdnToken();
    }

    /**
     * The upload token for pictures, videos and voice, cached where UpCompletionUtils reads it.
     */
    private void getCdnToken() {
        // Part of getCdnToken: the raw response string is saved without parsing, and a failed
        // request is silently ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "system");
        map.put("act", "get_token");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                EBShareData.saveCdnTokenJson(result);
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }


    /**
     * Filled by get_one_party. The party-tip and exit-message clicks do nothing while it is null
     * and otherwise read the party id from it.
     */
    PartyGetOneData partyGetOneData;

    /**
     * Loads the group's party once and shows it as a banner. The tag on llPartyTip is the
     * once-only guard: it is set after the first response, so later calls return at once. The
     * request sends the current location held in MyApplication.
     */
    public void get_one_party(String pid) {
        if (binding.llPartyTip.getTag() != null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "get_one");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("pid", pid);
        map.put("longit", MyApplication.location.getLongitude() + "");
        map.put("latit", MyApplication.location.getLatitude() + "");
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                partyGetOneData = GsonUtils.parseJson(result, PartyGetOneData.class);
                // Clicks are turned off before the state is chosen. Only the sign-in case below
                // turns them back on, so other states show a passive image.
                binding.ivGidState.setClickable(false);
                if (partyGetOneData.getOk() == 1) {
                    ShowImageUtils.loadRoundImage(ConfigDataUtils.getCdn() + partyGetOneData.getData().getData().getFront(), 1, binding.ivGidAvater);
                    // This local status hides the field of the same name within this callback.
                    int status = partyGetOneData.getData().getData().getStatus();
                    binding.tvGidName.setText(gidName);
                    binding.tvGidTime.setText(DateUtils.getDateToString6(partyGetOneData.getData().getData().getStartTime() * 1000L));
                    // Each party status maps to one state image. Statuses 3 and 5 share an image,
                    // and any value not listed falls through to the final image.
                    if (status == 0) {
                        binding.ivGidState.setImageResource(R.drawable.shenghz_ra);
                    } else if (status == 1) {
                        binding.ivGidState.setImageResource(R.drawable.baomz_ra);
                    } else if (status == 2) {
                        binding.ivGidState.setImageResource(R.drawable.jingxz_ra);
                        // In status 2 the invitation list is scanned for the current user,
                        // comparing ids as strings. Invitation status 1 makes the image a sign-in
                        // button that calls sign_in, and status 2 shows the signed-in image.
                        if (partyGetOneData.getData().getIvt() != null && partyGetOneData.getData().getIvt().size() > 0) {
                            for (PartyGetOneData.Ivt ivt : partyGetOneData.getData().getIvt()) {
                                if ((ivt.getUid() + "").equals(UserDataUtils.getUserId())) {
                                    int istatus = ivt.getStatus();
                                    if (istatus == 1) {
                                        binding.ivGidState.setClickable(true);
                                        binding.ivGidState.setImageResource(R.drawable.qiandao);
                                        binding.ivGidState.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                sign_in(pid);
                                            }
                                        });
                                    } else if (istatus == 2) {
                                        binding.ivGidState.setImageResource(R.drawable.yiqiandao);
                                    }
                                }
                            }
                        }
                    } else if (status == 3) {
                        binding.ivGidState.setImageResource(R.drawable.juhuiwc_ra);
                    } else if (status == 5) {
                        binding.ivGidState.setImageResource(R.drawable.juhuiwc_ra);
                    } else {
                        binding.ivGidState.setImageResource(R.drawable.juhuiqx_ra);
                    }
                }
                // Tagging and revealing happen even when ok is not 1, so a failed lookup still
                // shows the banner without its fields and blocks further attempts. The banner
                // moves down by the qb_px_62 dimension over two seconds.
                binding.llPartyTip.setTag(true);
                binding.llPartyTip.setVisibility(View.VISIBLE);
                binding.llPartyTip.animate().translationY(getResources().getDimension(R.dimen.qb_px_62)).setDuration(2000).start();
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Posts a sign-in for the party with the current location. The ok field is compared as the
     * string "1". Success swaps in the signed-in image and turns clicks off, while any other reply
     * shows the server's message as a toast.
     */
    public void sign_in(String pid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "sign_in");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        map.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        map.put("pid", pid);
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {

                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    binding.ivGidState.setImageResource(R.drawable.yiqiandao);
                    binding.ivGidState.setClickable(false);
                } else {
                    ToastUtil.showToast(codeResultData.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * Non-null only after a reply that has a group. It is both the once-only guard for getGidData
     * and the source of the group logo and name stamped on messages.
     */
    GetMyGroupData getMyGroupData;
    String gidName;

    /**
     * Loads the group, sets the title and checks membership. A non-member sees the dialog and
     * nothing else loads. For a member it fills the member count and gidName, requests every
     * member's profile and loads the party banner for the group's pid. Only the first group in the
     * reply is used.
     */
    public void getGidData(String gid) {
        if (getMyGroupData != null) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "group");
        map.put("act", "get");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("gids", gid + "");
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                GetMyGroupData groupData = GsonUtils.parseJson(result, GetMyGroupData.class);
                if (groupData.hasGroup()) {
                    getMyGroupData = groupData;
                    binding.tvTitle.setText(getMyGroupData.getData().getData().get(0).getGname() + "");
                    // Titles longer than 10 characters are cut. A 14-character name shows as its
                    // first 10 characters followed by "...".
                    if (binding.tvTitle.getText().toString().length() > 10) {
                        binding.tvTitle.setText(binding.tvTitle.getText().toString().substring(0, 10) + "...");
                    }

                    // Sets isExist as soon as one member id, taken as a string, equals the current
                    // user id. The loop never clears it again.
                    for (GetMyGroupData.Member member : getMyGroupData.getData().getData().get(0).getMember()) {
                        if (String.valueOf(member.getUid()).equals(UserDataUtils.getUserId())) {
                            isExist = true;
                        }
                    }
                    if (!isExist) {
                        showNoExistDialog();
                        return;
                    }
                    binding.tvNum.setText("(" + getMyGroupData.getData().getData().get(0).getMember().size() + ")");
                    gidName = getMyGroupData.getData().getData().get(0).getGname();
                    // Sends one request per member. Replies fill gidPersonUserDatas in whatever
                    // order they arrive, so early messages can lack names or avatars.
                    for (GetMyGroupData.Member member : getMyGroupData.getData().getData().get(0).getMember()) {
                        getFriendsInfo(member.getUid());
                    }
                    get_one_party(getMyGroupData.getData().getData().get(0).getPid() + "");
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * Tells the user they are not in the group. It is shown from getGidData and from the more
     * button.
     */
    private void showNoExistDialog() {
        CommonDialog2 dialog = new CommonDialog2();
        Bundle args = new Bundle();
        args.putString("title", getString(R.string.lkjjql));
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "common");
    }

    /**
     * Profiles keyed by user id, filled only by getFriendsInfo replies. It is read when building
     * outgoing and incoming messages and gift pop-ups, and is also handed to the input detector's
     * gift button.
     */
    HashMap<Integer, PersonUserData> gidPersonUserDatas = new HashMap<>();

    //根据好友id获取好友信息
    private void getFriendsInfo(int fid) {
        // getFriendsInfo requests one user's profile. In a one-to-one chat each reply also sets
        // the title: the stored remark for this screen's friend if one exists, otherwise the
        // returned nickname. The remark lookup uses the field fid rather than the requested id.
        // Every valid reply is cached under its returned _id.
        HashMap<String, String> para = new HashMap<>();
        para.put("mod", "user");
        para.put("act", "get_friends_info");
        para.put("uid", UserDataUtils.getUserId());
        para.put("sn", UserDataUtils.getUserSn());
        para.put("fid", String.valueOf(fid));
        HttpUtil.getHttp(para, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                PersonUserData personUserData = GsonUtils.parseJson(result, PersonUserData.class);
                if (personUserData != null && personUserData.getData() != null) {
                    if (ChatActivity.this.fid != 0) {
                        NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                                .where(
                                        NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                                        NickNameDaoDao.Properties.Fid.eq(ChatActivity.this.fid)
                                )
                                .build()
                                .unique();
                        if (nickNameDao != null) {
                            binding.tvTitle.setText(nickNameDao.getRemark());
                        } else {
                            binding.tvTitle.setText(personUserData.getData().getUnick());

                        }
                        if (binding.tvTitle.getText().toString().length() > 10) {
                            binding.tvTitle.setText(binding.tvTitle.getText().toString().substring(0, 10) + "...");
                        }
                    }
                    gidPersonUserDatas.put(personUserData.getData().get_id(), personUserData);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    private SensorManager mSensorManager;
    private Sensor mSensor;

    /**
     * 初始化AudioManager对象
     */
    private void initAudioManager() {
        // Creates a new player on every call. onCreate calls this once, and onVoiceClick calls it
        // again after onPause has released and cleared the player.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        /**
         * 注意这里要赋值给成员变量，不要写成局部变量
         */
        chatAdapter.setAudioManagerAndMediaPlayer(audioManager, mediaPlayer);

        /**
         * 初始化距离传感器
         */
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // This is null on devices without a proximity sensor, which is why onResume checks it
        // before registering.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is only created here. onDestroy releases it if held and then drops the
        // reference.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, getClass().getName());
    }


    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Views in the window get the touch first, and only an unconsumed touch reaches onTouchEvent.
     * Unlike the default Activity implementation, onUserInteraction is not called from here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeybordUtils.closeKeybord(this);
        mSensorManager.unregisterListener(this);
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    PresentDialog presentDialog;

    @Override
    protected void onResume() {
        super.onResume();
        if (mSensor != null) {
            mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
        if (presentDialog != null && presentDialog.isVisible()) {
            presentDialog.getUserInfo();
        }
    }

    @Override
    public void onMainEvent(SYHBaseEvent event) {
        super.onMainEvent(event);
        if (event.eventId == SYHBaseEvent.UPDATE_NICKNAME) {
            NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                    .where(
                            NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                            NickNameDaoDao.Properties.Fid.eq(fid)
                    )
                    .build()
                    .unique();
            if (nickNameDao != null) {
                binding.tvTitle.setText(nickNameDao.getRemark());
            }
            chatAdapter.notifyDataSetChanged();
        }

        if (event.eventId == SYHBaseEvent.EVENT_ID_GO_HOME) {
            finish();
        }

        if (event.eventId == SYHBaseEvent.EVENT_ID_DELETE_MESSAGE_INFO) {
            if (event.extra != null) {
                // The extra must be an Integer here, or this cast throws.
                int extra = (int) event.extra;
                if (extra == 1) {
                    finish();
                }
            }
        }

        if (event.eventId == SYHBaseEvent.EVENT_IM_RECEIVE_MESSAGE) {
            // For received IM events the extra is the raw JSON string. Command "0x203" is first
            // re-posted as EVENT_IM_EXTRUSION_LINE, then every payload still goes to
            // onMessageReceived.
            String extra = (String) event.extra;
            MessageCmdData messageCmdData = GsonUtils.parseJson(extra, MessageCmdData.class);
            if (messageCmdData != null && "0x203".equals(messageCmdData.getCmd())) {
                SYHBaseEvent event2 = new SYHBaseEvent();
                event2.eventId = SYHBaseEvent.EVENT_IM_EXTRUSION_LINE;
                sendEventMessage(event2);
            }
            onMessageReceived(extra);
        }

        if (event.eventId == SYHBaseEvent.EVENT_ID_MESSAGE_INFO) {
            // Replaces the list with a fresh query, including what onRepeatMessageInfo just
            // changed, and re-sorts it before giving it to the adapter.
            messageInfos = searchByWhereId(fid, gid);
            Collections.sort(messageInfos, new Comparator<MessageInfo>() {
                @Override
                public int compare(MessageInfo o1, MessageInfo o2) {
                    // Times are compared as decimal strings. This matches numeric order while both
                    // have the same number of digits: "1700000000001" sorts after "1700000000000".
                    return (o1.getTime() + "").compareTo(o2.getTime() + "");
                }
            });
            chatAdapter.setNewData(messageInfos);
        }

        if (event.eventId == SYHBaseEvent.SEND_DASHAN_TIP) {

            showDaShanDialog();
        }

    }

    /**
     * The tip dialog's OK opens the equities dialog, and that dialog's OK creates an order for the
     * chosen good. This is the chain that leads to payment.
     */
    private void showDaShanDialog() {
        DaShanTipDialog daShanTipDialog = new DaShanTipDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        daShanTipDialog.setArguments(bundle);

        daShanTipDialog.OkCallback(new DaShanTipDialog.OkCallback() {
            @Override
            public void OkClicked() {
                showEquitiesDialog();
            }
        });
        daShanTipDialog.show(getSupportFragmentManager(), "dashan");
    }

    private void showEquitiesDialog() {
        EquitiesDialog equitiesDialog = new EquitiesDialog();
        equitiesDialog.OkCallback(new EquitiesDialog.OkCallback() {
            @Override
            public void OkClicked(int id) {
                create_order(id);
            }
        });
        equitiesDialog.show(getSupportFragmentManager(), "equi");
    }

    /**
     * Order id from the last successful create_order reply. It is sent with check_order and also
     * stored in the pay request's extData.
     */
    private String payId;

    /**
     * Creates an order on the server, then builds a WeChat Pay request from the returned data. The
     * request is not sent when the WeChat client is missing. Any JSON problem ends in a toast.
     */
    public void create_order(int good_id) {
        HashMap<String, String> para = new HashMap<>();
        para.put("mod", "pay");
        para.put("act", "create_order");
        para.put("good_id", String.valueOf(good_id));
        para.put("mode", "1");
        para.put("plat", "2");
        para.put("uid", UserDataUtils.getUserId());
        para.put("sn", UserDataUtils.getUserSn());
        HttpUtil.postHttp(para, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                IWXAPI msgApi = WXAPIFactory.createWXAPI(ChatActivity.this, "YOUR_WECHAT_APP_ID", false);//微信开放平台申请到的APP_ID
                boolean appInstalled = msgApi.isWXAppInstalled();
                if (!appInstalled) {
                    ToastUtil.showToast(getString(R.string.wazwx));
                    return;
                }
                // 将应用的appId注册到微信
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                try {
                    JSONObject object = new JSONObject(result);
                    JSONObject data = object.getJSONObject("data");

                    if (data != null) {
                        PayReq request = new PayReq();
                        request.appId = data.getString("appId");
                        request.partnerId = data.getString("partnerid");
                        // The prepay id is the part after "=" in the package value, so
                        // "prepay_id=abc" gives "abc".
                        request.prepayId = data.getString("package").split("=")[1];
                        request.packageValue = data.getString("package");
                        request.nonceStr = data.getString("nonceStr");
                        request.signType = data.getString("signType");
                        request.timeStamp = data.getString("timeStamp");
                        payId = data.getString("payId");
                        request.extData = payId;

                        // The server signs the request; the signing key stays with it.
                        request.sign = data.getString("sign");
                        msgApi.sendReq(request);
                    } else {
                        Toast.makeText(ChatActivity.this, "返回错误" + data.getString("retmsg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("PAY_GET", "返回错误", e);
                    Toast.makeText(ChatActivity.this, "返回错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Asks the server for the status of payId. A toast appears only when ok is 1 and the order
     * status is 2. Other results, and failures, are only logged or ignored.
     */
    private void checkOrder() {
        HashMap<String, String> para = new HashMap<>();
        para.put("mod", "pay");
        para.put("act", "check_order");
        para.put("order_id", payId);
        para.put("uid", UserDataUtils.getUserId());
        para.put("sn", UserDataUtils.getUserSn());
        HttpUtil.getHttp(para, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                Log.e("checkOrder", result);
                WxPayResultData wxPayResultData = GsonUtils.parseJson(result, WxPayResultData.class);
                if (wxPayResultData.getOk() == 1) {
                    if (wxPayResultData.getData() != null) {
                        if (wxPayResultData.getData().getStatus() == 2) {
                            ToastUtil.showToast("会员办理成功");
                        }
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxEvent(WxPayEvent wxPayEvent) {
        checkOrder();
    }

    // 主线程的事件方法，通过事务分发EventBus，处理UI刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(MessageInfo messageInfo) {
        // Unique even for several messages in one millisecond (album pictures sent together).
        messageInfo.setMsgId(lastMsgId = Math.max(System.currentTimeMillis(), lastMsgId + 1));
        // MessageEventBus is the single path for outgoing messages. It stamps ids, addressing,
        // sender, time and state, shows the message, stores it and dispatches it by type. In a
        // one-to-one chat the friend and recipient ids are both fid. In a group chat the gid is
        // set, plus the group logo and name once the group has loaded.
        if (fid != 0) {
            messageInfo.setFriendId(fid);
            messageInfo.setSendToUserId(fid);
        }
        if (gid != 0) {
            messageInfo.setGid(gid);
            if (getMyGroupData != null) {
                messageInfo.setGidAvatar(getMyGroupData.getData().getData().get(0).getGlogo());
                messageInfo.setGidName(getMyGroupData.getData().getData().get(0).getGname());
            }
        }

        // Sender id is the logged-in user. An empty id leaves the field unset.
        if (!TextUtils.isEmpty(userId)) {
            messageInfo.setUserId(Integer.parseInt(userId));
        }
        // Recipient name, avatar and gender are copied only after this friend's profile has
        // arrived, while the sender header is the user's own avatar.
        if (gidPersonUserDatas.containsKey(fid) && fid != 0) {
            messageInfo.setSendToUserAvatar(gidPersonUserDatas.get(fid).getData().getAvater());
            messageInfo.setSendToUserName(gidPersonUserDatas.get(fid).getData().getUnick());
            messageInfo.setHeader(UserDataUtils.getUserAvater());
            messageInfo.setGender(gidPersonUserDatas.get(fid).getData().getGender());
        }

        messageInfo.setUserStatus(status);
        // Type 2 marks a message created on this device. The image and voice handlers use local
        // paths for type 2 and CDN-prefixed paths for received ones.
        messageInfo.setType(2);
        messageInfo.setSendState(3);
        messageInfo.setTime(System.currentTimeMillis());
        messageInfo.setIsRead(1);

        // Shown before the store insert, so the message appears even if the insert throws. The
        // exception is only printed.
        messageInfos.add(messageInfo);
        chatAdapter.setNewData(messageInfos);
        binding.chatMsgRv.scrollToPosition(messageInfos.size() - 1);
        try {
            messageInfoDao.insert(messageInfo);
            LogJsonUtils.printJson("我发出的信息", new Gson().toJson(messageInfo), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Type -100 triggers a full rebuild. initView reloads the list from the store (including
        // this message) and creates a new adapter. That adapter has neither the click listener nor
        // the player, so both are attached again.
        if (messageInfo.getMessageType() == -100) {
            messageInfos.clear();
            initView();
            chatAdapter.addItemClickListener(itemClickListener);
            chatAdapter.setAudioManagerAndMediaPlayer(audioManager, mediaPlayer);
        }
        // Types 0 and 4 clear the conversation's drafts and go out as messages. Types 1 to 3 go
        // through the file upload helper. Any other type, such as -100, is only stored locally.
        switch (messageInfo.getMessageType()) {
            case 0:
            case 4:
                deleteDrafts();
                sendMessage(messageInfo);
                break;
            case 1:
            case 2:
            case 3:
                uploadFile(messageInfo);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        if (!mDetector.interceptBackPress()) {
            super.onBackPressed();
        }
    }


    /**
     * Set in initView. Used for inserting new messages and saving read, listened and gift states.
     */
    private MessageInfoDao messageInfoDao;

    /**
     * Loads the conversation and marks each unread message as read in the store. It sets the title
     * from the cached profile or from the first message's group name. Then it builds a new adapter
     * over the list, limits input to 300 characters and fills the two hello phrases from the
     * cached config.
     */
    private void initView() {

        messageInfoDao = MyApplication.daoSession.getMessageInfoDao();


        messageInfos = searchByWhereId(fid, gid);
        for (MessageInfo messageInfo : messageInfos) {
            if (messageInfo.getIsRead() != 1) {
                messageInfo.setIsRead(1);
                MyApplication.daoSession.getMessageInfoDao().insertOrReplace(messageInfo);
            }
        }

        // The cache is empty on the first call from onCreate, so this title applies only when
        // initView runs again on the -100 rebuild.
        if (gidPersonUserDatas.containsKey(fid) && fid != 0) {
            binding.tvTitle.setText(gidPersonUserDatas.get(fid).getData().getUnick());
            if (binding.tvTitle.getText().toString().length() > 10) {
                binding.tvTitle.setText(binding.tvTitle.getText().toString().substring(0, 10) + "...");
            }
        }
        // In a group chat the stored group name of the oldest message supplies the title until
        // getGidData replies.
        if (messageInfos.size() > 0 && gid != 0) {
            if (messageInfos.get(0).getGidName() != null) {
                binding.tvTitle.setText(messageInfos.get(0).getGidName());
                if (binding.tvTitle.getText().toString().length() > 10) {
                    binding.tvTitle.setText(binding.tvTitle.getText().toString().substring(0, 10) + "...");
                }
            }
        }


        chatAdapter = new ChatAdapter(this, messageInfos);
        chatAdapter.setRecyView(binding.chatMsgRv);
        chatAdapter.setMsgDAO(messageInfoDao);
        binding.chatMsgRv.setAdapter(chatAdapter);
        // Auto-measure is switched off on the list's layout manager, and the list then jumps to
        // the last message.
        binding.chatMsgRv.getLayoutManager().setAutoMeasureEnabled(false);
        binding.chatMsgRv.scrollToPosition(messageInfos.size() - 1);

        // Input longer than 300 characters is cut: pasting 350 characters keeps the first 300.
        binding.inputLayout.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});

        // The config is parsed from cached JSON. The first phrase fills tvItem1 and a second, if
        // present, fills tvItem2. With one phrase, tvItem2 keeps its layout text.
        ConfigData configData = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class);
        helloLang = configData.getData().getSystemCfg().getHelloLang();
        if (helloLang != null && helloLang.size() > 0) {
            binding.tvItem1.setText(helloLang.get(0));
            if (helloLang.size() > 1) {
                binding.tvItem2.setText(helloLang.get(1));
            }
        }
    }

    /**
     * Also passed to the detector's hi button, which works only because initWidget runs after
     * initView has filled this.
     */
    private List<String> helloLang;

    /**
     * Returns this user's drafts (send state 6) for the conversation, oldest first. The one-to-one
     * query also requires gid 0, so group rows from the same friend are excluded.
     */
    public List<MessageInfo> searchDraftsByWhere() {
        if (gid == 0) {
            return MyApplication.daoSession.queryBuilder(MessageInfo.class).where(
                    MessageInfoDao.Properties.FriendId.eq(fid),
                    MessageInfoDao.Properties.Gid.eq(0),
                    MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())),
                    MessageInfoDao.Properties.SendState.eq(6)).orderAsc(MessageInfoDao.Properties.Time).build().list();
        } else {
            return MyApplication.daoSession.queryBuilder(MessageInfo.class).where(
                    MessageInfoDao.Properties.Gid.eq(gid),
                    MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())),
                    MessageInfoDao.Properties.SendState.eq(6)).orderAsc(MessageInfoDao.Properties.Time).build().list();
        }
    }

    /**
     * Uses the same filter as searchDraftsByWhere but deletes in SQL. Entities already loaded are
     * not detached from the greenDAO identity scope, so objects in memory stay intact.
     */
    public void deleteDrafts() {
        if (gid == 0) {
            MyApplication.daoSession.queryBuilder(MessageInfo.class).where(
                    MessageInfoDao.Properties.FriendId.eq(fid),
                    MessageInfoDao.Properties.Gid.eq(0),
                    MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())),
                    MessageInfoDao.Properties.SendState.eq(6)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } else {
            MyApplication.daoSession.queryBuilder(MessageInfo.class).where(
                    MessageInfoDao.Properties.Gid.eq(gid),
                    MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId())),
                    MessageInfoDao.Properties.SendState.eq(6)).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }

    /**
     * Loads the user's messages for the conversation in ascending time, then drops drafts in
     * memory. After each removal i steps back so the shifted element is checked: states 3, 6, 6, 3
     * leave 3, 3.
     */
    public List<MessageInfo> searchByWhereId(int fid, int gid) {
        if (gid == 0) {
            List<MessageInfo> list = MyApplication.daoSession.queryBuilder(MessageInfo.class).where(MessageInfoDao.Properties.FriendId.eq(fid),
                    MessageInfoDao.Properties.Gid.eq(0),
                    MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId()))).orderAsc(MessageInfoDao.Properties.Time).build().list();
            //去除草稿
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSendState() == 6) {
                    list.remove(list.get(i));
                    i--;
                }
            }
            return list;
        } else {
            List<MessageInfo> list = MyApplication.daoSession.queryBuilder(MessageInfo.class).where(MessageInfoDao.Properties.Gid.eq(gid),
                    MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId()))
            ).orderAsc(MessageInfoDao.Properties.Time).build().list();
            //去除草稿
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSendState() == 6) {
                    list.remove(list.get(i));
                    i--;
                }
            }
            return list;
        }
    }

    /**
     * Deletes every stored message of this user for the conversation, drafts included. One-to-one
     * rows must also have gid 0.
     */
    public void delete(int fid, int gid) {
        if (gid == 0) {
            MyApplication.daoSession.queryBuilder(MessageInfo.class).where(MessageInfoDao.Properties.FriendId.eq(fid),
                    MessageInfoDao.Properties.Gid.eq(0),
                    MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId()))).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        } else {
            MyApplication.daoSession.queryBuilder(MessageInfo.class).where(MessageInfoDao.Properties.Gid.eq(gid),
                    MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId()))).buildDelete()
                    .executeDeleteWithoutDetachingEntities();
        }
    }


    /**
     * Sets up the input area. The emoji page is at index 0 and the function page at 1, and the
     * function page's choices go to checkPermission. The detector wires the input controls, the
     * scroll listener and the item click listener. Finally the newest draft is restored into the
     * input.
     */
    private void initWidget() {
        fragments = new ArrayList<>();
        chatEmotionFragment = new ChatEmotionFragment();
        fragments.add(chatEmotionFragment);
        chatFunctionFragment = new ChatFunctionFragment();
        chatFunctionFragment.setFunctionListener(new ChatFunctionFragment.FunctionListener() {
            @Override
            public void onFunction(int type) {
                checkPermission(type);
            }
        });
        fragments.add(chatFunctionFragment);

        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        binding.inputLayout.viewpager.setAdapter(adapter);
        binding.inputLayout.viewpager.setCurrentItem(0);

        mDetector = EmotionInputDetector.with(this)
                .setEmotionView(binding.inputLayout.emotionLayout)
                .setViewPager(binding.inputLayout.viewpager)
                .bindToContent(binding.chatMsgRv)
                .bindToEditText(binding.inputLayout.editText)
                .bindToEmotionButton(binding.inputLayout.emotionButton, binding.inputLayout.ivVoice)
                .bindToAddButton(binding.inputLayout.emotionAdd, binding.inputLayout.ivVoice)
                .bindToSendButton(binding.inputLayout.emotionSend)
                .bindToVoiceButton(binding.inputLayout.ivVoice)
                .bindToVoiceText(binding.inputLayout.voiceText)
                .bindToPictureButton(binding.inputLayout.lin4, this)
                .bindToGifButton(gidPersonUserDatas, binding.inputLayout.lin3, this, fid + "", gid + "", binding.chatMsgRv)
                .bindToHiButton(binding.inputLayout.lin2, helloLang)
                .build();
        // Routes emoji taps from the emoji page into the input field.
        GlobalOnItemClickManagerUtils globalOnItemClickManager = GlobalOnItemClickManagerUtils.getInstance(this);
        globalOnItemClickManager.attachToEditText(binding.inputLayout.editText);


        // Both idle and dragging clear pending callbacks on the adapter's handler. Dragging also
        // closes the emoji panel and the keyboard so the list gets the full height.
        binding.chatMsgRv.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://停止滑动
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        mDetector.hideEmotionLayout(false);
                        mDetector.hideSoftInput();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING://惯性滑动
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        chatAdapter.addItemClickListener(itemClickListener);

        // Drafts are sorted oldest first, so the last one is the newest. Only its text is
        // restored, and the cursor goes to its end.
        List<MessageInfo> list = searchDraftsByWhere();
        if (list != null && list.size() != 0) {
            MessageInfo lastDraftsInfo = list.get(list.size() - 1);
            contentDrafts = lastDraftsInfo.getContent();
            binding.inputLayout.editText.setText(contentDrafts);
            placeEditTextCursorLast(binding.inputLayout.editText, lastDraftsInfo.getContent(), lastDraftsInfo.getContent().length());
        }
    }

    /**
     * Clears and then sets the text, then places the cursor. The selection must not exceed the
     * content length; the caller passes exactly that length.
     */
    private void placeEditTextCursorLast(EditText editText, String content, int selection) {
        editText.setText("");
        editText.setText(content);
        editText.setSelection(selection);
    }

    /**
     * Holds the restored draft text. Stays empty when there is no draft.
     */
    private String contentDrafts = "";//正文草稿

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销距离传感器监听
        mSensorManager.unregisterListener(this);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = null;
        powerManager = null;
        mDetector.hideEmotionLayout(false);
        mDetector.hideSoftInput();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setGid(gid);
        messageInfo.setFriendId(fid);
        SYHBaseEvent baseEvent = new SYHBaseEvent();
        baseEvent.eventId = SYHBaseEvent.EVENT_ID_OUT_OF_CHAT;
        baseEvent.extra = messageInfo;
        sendEventMessage(baseEvent);
    }

    private Timer timer;

    /**
     * Passes the shared list and adapter so the helper can update the message it sends in place.
     */
    private void sendMessage(final MessageInfo messageInfo) {
        SendMessageUtils.getInstance().sendMessage(messageInfo, fid, gid, messageInfos, chatAdapter);
    }

    /**
     * Counts gift pushes since the last gift message and is shown in the left pop-up. Three pushes
     * display 1, 2 and 3. A received gift message resets it to 0.
     */
    int gifcount = 0;

    /**
     * 收到推送消息的处理。
     *
     * @param data 收到的消息json。
     */
    public void onMessageReceived(final String data) {
        // Only command "0x301" is handled, and other commands are ignored. Act 0 is a chat message
        // for this group or this friend. Act 1 is a gift push that shows the left pop-up and
        // updates matching gift messages.
        Log.e("onMessageReceived", data + "");
        final String userId = this.userId;
        MessageCmdData messageCmdData = GsonUtils.parseJson(data, MessageCmdData.class);
        if (messageCmdData != null && "0x301".equals(messageCmdData.getCmd())) {
            final PushData pushData = GsonUtils.parseJson(data, PushData.class);
            final MessageInfo messageInfo = new MessageInfo();
            if (pushData == null) return;
            PushData.Data pushDataData = pushData.getData();
            if (pushDataData == null) return;
            if (pushDataData.getAct() == 0) {
                // The group branch needs a non-empty push gid equal to this screen's gid as text,
                // so gid 25 matches "25".
                if (!TextUtils.isEmpty(pushDataData.getGid()) && (gid + "").equals(pushDataData.getGid())) {
                    // An unknown sender's profile is requested, but the reply comes later, so this
                    // message may lack a name and avatar.
                    if (!gidPersonUserDatas.containsKey(pushDataData.getFid())) {
                        getFriendsInfo(pushDataData.getFid());
                    }
                    if (getMyGroupData != null) {
                        messageInfo.setGidAvatar(getMyGroupData.getData().getData().get(0).getGlogo());
                    }
                    if (gidPersonUserDatas.containsKey(pushDataData.getFid())) {
                        messageInfo.setSendToUserAvatar(gidPersonUserDatas.get(pushDataData.getFid()).getData().getAvater());
                        messageInfo.setSendToUserName(gidPersonUserDatas.get(pushDataData.getFid()).getData().getUnick());
                    }

                    messageInfo.setGidName(gidName);
                    messageInfo.setType(1);
                    if (!TextUtils.isEmpty(userId)) {
                        messageInfo.setUserId(Integer.parseInt(userId));
                    }
                    // This local fid hides the field for the rest of the group branch.
                    int fid = Integer.parseInt(pushDataData.getFid() + "");
                    messageInfo.setFriendId(fid);
                    if (!TextUtils.isEmpty(pushDataData.getGid())) {
                        messageInfo.setGid(Integer.parseInt(pushDataData.getGid()));
                    }


                    // The time is the local receive time. The message id comes from the push's
                    // _id.
                    messageInfo.setTime(System.currentTimeMillis());
                    messageInfo.setMsgId(pushDataData.get_id());
                    if (pushDataData.getExt() != null) {
                        messageInfo.setExt(GsonUtils.getJson(pushDataData.getExt()));
                    }
                    messageInfo.setIsRead(1);
                    String extString = GsonUtils.getJson(pushDataData.getExt());
                    // Content goes into a field chosen by type. Type 0 is text, or type 1000 when
                    // ext has dating set to 1. Types 1 and 3 fill imageUrl, type 2 fills the file
                    // path that onVoiceClick plays, type 4 is a gift, type 6 is content, and type
                    // 7 is a notice. Any other type keeps the default message type.
                    switch (pushDataData.getType()) {
                        case 0:
                            messageInfo.setMessageType(0);
                            messageInfo.setContent(pushDataData.getContent());
                            // An empty ext serialises as "[]", so it is skipped before parsing.
                            if (!TextUtils.isEmpty(extString) && !extString.equals("[]")) {
                                DatingMsgData datingMsgData = GsonUtils.parseJson(extString, DatingMsgData.class);
                                if (datingMsgData != null && datingMsgData.getDating() == 1) {//这是交友内容
                                    messageInfo.setMessageType(1000);
                                }
                            }
                            break;
                        case 1:
                            messageInfo.setMessageType(1);
                            messageInfo.setImageUrl(pushDataData.getContent());
                            break;
                        case 2:
                            messageInfo.setMessageType(2);
                            messageInfo.setFilepath(pushDataData.getContent());
                            break;
                        case 4:
                            dissLiwuLeft();
                            gifcount = 0;
                            messageInfo.setContent(pushDataData.getContent());
                            // Gift content has the form name-count-id, as split for act 1 below.
                            // The third part becomes the gift log id, so "rose-3-9876" gives 9876.
                            // Content with fewer than three parts throws here.
                            messageInfo.setGiftGlogId(Long.parseLong(pushDataData.getContent().split("-")[2]));
                            messageInfo.setMessageType(4);
                            // The flag lives in the application object, so only the first gift
                            // message in the process gets gift state 1.
                            if (MyApplication.isFristGift) {
                                MyApplication.isFristGift = false;
                                messageInfo.setGiftState(1);
                            }
                            break;
                        case 3:
                            messageInfo.setMessageType(3);
                            messageInfo.setImageUrl(pushDataData.getContent());
                            break;
                        case 6:
                            messageInfo.setMessageType(6);
                            String content6 = pushDataData.getContent();
                            if (!TextUtils.isEmpty(content6)) {
                                messageInfo.setContent(content6);
                            }
                            break;
                        case 7:
                            messageInfo.setMessageType(7);
                            String content7 = pushDataData.getContent();
                            if (!TextUtils.isEmpty(content7)) {
                                messageInfo.setContent(content7);
                            }
                            // ext must be present for type 7. Push type 7 shows its text in the
                            // new-message banner and push type 8 in the exit banner.
                            int ptype = pushDataData.getExt().getPtype();
                            if (ptype == 7) {//新消息
                                binding.tvNewMes.setText(content7);
                                binding.tvNewMes.setVisibility(View.VISIBLE);
                            } else if (ptype == 8) {//离场
                                binding.tvExitMes.setText(content7);
                                binding.tvExitMes.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                    LogJsonUtils.printJson("接收到的群聊天数据", new Gson().toJson(messageInfo), "");
                    // Group messages are always stored, appended and re-sorted by time, then the
                    // list scrolls to the end.
                    MyApplication.daoSession.getMessageInfoDao().insertOrReplace(messageInfo);
                    messageInfos.add(messageInfo);
                    Collections.sort(messageInfos, new Comparator<MessageInfo>() {
                        @Override
                        public int compare(MessageInfo o1, MessageInfo o2) {
                            return (o1.getTime() + "").compareTo(o2.getTime() + "");
                        }
                    });

                    chatAdapter.setNewData(messageInfos);
                    binding.chatMsgRv.scrollToPosition(messageInfos.size() - 1);
                } else if (ChatActivity.this.fid == pushDataData.getFid()) {
                    messageInfo.setType(1);
                    if (!TextUtils.isEmpty(userId)) {
                        messageInfo.setUserId(Integer.parseInt(userId));
                    }
                    messageInfo.setFriendId(pushDataData.getFid());
                    if (!TextUtils.isEmpty(pushDataData.getGid())) {
                        messageInfo.setGid(Integer.parseInt(pushDataData.getGid()));
                    }
                    if (gidPersonUserDatas.containsKey(fid) && fid != 0) {
                        messageInfo.setSendToUserName(gidPersonUserDatas.get(fid).getData().getUnick());
                        messageInfo.setSendToUserAvatar(gidPersonUserDatas.get(fid).getData().getAvater());
                    }
                    if (gidPersonUserDatas.containsKey(fid) && fid != 0) {
                        getFriendsInfo(pushDataData.getFid());
                    }
                    messageInfo.setTime(System.currentTimeMillis());
                    messageInfo.setMsgId(pushDataData.get_id());
                    if (pushDataData.getExt() != null) {
                        messageInfo.setExt(GsonUtils.getJson(pushDataData.getExt()));
                    }
                    messageInfo.setIsRead(1);
                    String extString = GsonUtils.getJson(pushDataData.getExt());
                    switch (pushDataData.getType()) {
                        case 0:
                            messageInfo.setMessageType(0);
                            messageInfo.setContent(pushDataData.getContent());
                            if (!TextUtils.isEmpty(extString) && !extString.equals("[]")) {
                                DatingMsgData receiveData = GsonUtils.parseJson(extString, DatingMsgData.class);
                                if (receiveData != null && receiveData.getDating() == 1) {//这是交友内容
                                    messageInfo.setMessageType(1000);
                                }
                            }
                            break;
                        case 1:
                            messageInfo.setMessageType(1);
                            messageInfo.setImageUrl(pushDataData.getContent());
                            break;
                        case 2:
                            messageInfo.setMessageType(2);
                            messageInfo.setFilepath(pushDataData.getContent());
                            break;
                        case 4:
                            dissLiwuLeft();
                            gifcount = 0;
                            messageInfo.setContent(pushDataData.getContent());
                            messageInfo.setGiftGlogId(Long.parseLong(pushDataData.getContent().split("-")[2]));
                            messageInfo.setMessageType(4);
                            if (MyApplication.isFristGift) {
                                MyApplication.isFristGift = false;
                                messageInfo.setGiftState(1);
                            }
                            break;
                        case 3:
                            messageInfo.setMessageType(3);
                            messageInfo.setImageUrl(pushDataData.getContent());
                            break;
                        case 6:
                            messageInfo.setMessageType(6);
                            String content6 = pushDataData.getContent();
                            if (!TextUtils.isEmpty(content6)) {
                                messageInfo.setContent(content6);
                            }
                            break;
                    }
                    LogJsonUtils.printJson("接收到的聊天数据", new Gson().toJson(messageInfo), "");

                    // Storage and display both depend on an empty push gid.
                    if (TextUtils.isEmpty(pushDataData.getGid())) {
                        messageInfos.add(messageInfo);
                        MyApplication.daoSession.getMessageInfoDao().insertOrReplace(messageInfo);
                        Collections.sort(messageInfos, new Comparator<MessageInfo>() {
                            @Override
                            public int compare(MessageInfo o1, MessageInfo o2) {
                                return (o1.getTime() + "").compareTo(o2.getTime() + "");
                            }
                        });

                        chatAdapter.setNewData(messageInfos);
                        binding.chatMsgRv.scrollToPosition(messageInfos.size() - 1);
                    }
                }
            } else if (pushDataData.getAct() == 1) {// 礼物推送
                // The pop-up shows the gift image, sender id, gift name and running count. The
                // content then names a gift log id, and messages with that id get gift state 1 for
                // status 2 or state 2 for status 4.
                final GifMesReceiveData gifMesReceiveData = GsonUtils.parseJson(data, GifMesReceiveData.class);
                gifcount += 1;
                liwuLeft(gifMesReceiveData.getData().getGift_info().getImage(),
                        gifMesReceiveData.getData().getUinfo().get_id(),
                        gifMesReceiveData.getData().getGift_info().getGname(),
                        gifcount + ""
                );

                LogJsonUtils.printJson("接收到的礼物推送", new Gson().toJson(pushDataData), "");
                if (!TextUtils.isEmpty(pushDataData.getContent()) && pushDataData.getContent().contains("-")) {
                    int status = pushDataData.getStatus();
                    // Only content split into exactly three parts is matched. Each matching
                    // message is updated and saved.
                    String[] split = pushDataData.getContent().split("-");
                    if (split.length == 3) {
                        String giftName = split[0];
                        String giftCount = split[1];
                        String giftId = split[2];
                        for (int i = 0; i < messageInfos.size(); i++) {
                            MessageInfo messageInfoGift = messageInfos.get(i);
                            if (messageInfoGift.getGiftGlogId() == Long.parseLong(giftId)) {
                                messageInfoGift.setFriendId(pushDataData.getFid());
                                if (!TextUtils.isEmpty(pushDataData.getGid())) {
                                    messageInfoGift.setGid(Integer.parseInt(pushDataData.getGid()));
                                }
                                if (status == 2) {
                                    messageInfoGift.setGiftState(1);
                                } else if (status == 4) {
                                    messageInfoGift.setGiftState(2);
                                }
                                messageInfoDao.insertOrReplace(messageInfoGift);
                                // For status 2 a gift-note message (type 1001, send state 5) is
                                // added with the names from the original gift, a new id and the
                                // current time.
                                if (status == 2) {
                                    MessageInfo messageInfoNew = new MessageInfo();
                                    messageInfoNew.setUserId(messageInfoGift.getUserId());
                                    messageInfoNew.setFriendId(messageInfoGift.getFriendId());

                                    if (!TextUtils.isEmpty(pushDataData.getGid())) {
                                        messageInfoNew.setGid(Integer.parseInt(pushDataData.getGid()));
                                    }

                                    messageInfoNew.setSendToUserName(messageInfoGift.getSendToUserName());
                                    messageInfoNew.setSendToUserAvatar(messageInfoGift.getSendToUserAvatar());
                                    messageInfoNew.setMsgId(System.currentTimeMillis());
                                    messageInfoNew.setType(2);
                                    messageInfoNew.setMessageType(1001);
                                    messageInfoNew.setGiftName(messageInfoGift.getGiftName());
                                    messageInfoNew.setGiftCount(messageInfoGift.getGiftCount());
                                    messageInfoNew.setTime(System.currentTimeMillis());
                                    messageInfoNew.setContent("[礼物]");
                                    messageInfoNew.setSendState(5);
                                    messageInfoDao.insertOrReplace(messageInfoNew);
                                    messageInfos.add(messageInfoNew);

                                }
                            }
                        }
                    }
                }
                // The adapter refreshes even when nothing matched, so the pop-up and the list stay
                // in step.
                chatAdapter.setNewData(messageInfos);
                binding.chatMsgRv.scrollToPosition(messageInfos.size() - 1);
            }
        }
    }


    /**
     * 选择相机和相册
     */
    BottonTakePhotoDialog bottonTakePhotoDialog;

    /**
     * Only one chooser at a time: it returns while the dialog is showing. The camera choice is
     * wrapped in try so a failure there is only printed.
     */
    public void showCameraDialog() {
        if (bottonTakePhotoDialog != null && bottonTakePhotoDialog.isShowing()) {
            return;
        }
        bottonTakePhotoDialog = new BottonTakePhotoDialog(ChatActivity.this, R.style.bottomDateDialog, 0);
        bottonTakePhotoDialog.setCallBack(new BottonTakePhotoDialog.CallBack() {

            @Override
            public void onXiangj() {
                try {
                    checkPermission(ChatFunctionFragment.CAMERA);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onXiangc() {
                checkPermission(ChatFunctionFragment.ALBUM);
            }
        });

        bottonTakePhotoDialog.show();
    }

    //权限申请
    public void checkPermission(int type) {
        // Collects the permissions not yet granted. If any are missing, it requests them with code
        // 100 for the album or 101 for the camera and returns without opening a picker. Only when
        // all are granted does it open the picker right away.
        if (type == ChatFunctionFragment.ALBUM) {
            List<String> permissions = new ArrayList<>();

            if (!EBTools.checkHasPermissionAbove23(ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (!EBTools.checkHasPermissionAbove23(ChatActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (permissions.size() > 0) {
                checkAppPermissions(permissions, 100);
            } else {
                openGalleryWithOutCrop();
            }
        } else if (type == ChatFunctionFragment.CAMERA) {
            List<String> permissions = new ArrayList<>();

            if (!EBTools.checkHasPermissionAbove23(ChatActivity.this, Manifest.permission.CAMERA)) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!EBTools.checkHasPermissionAbove23(ChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (permissions.size() > 0) {
                checkAppPermissions(permissions, 101);
            } else {
                openCameraWithOutCrop2();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PhotoUtil.onActivityResult(ChatActivity.this, requestCode, resultCode, data);
        if (requestCode == 88 && resultCode == RESULT_OK) {

            resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");

            for (Photo photo : resultPhotos) {
                ImgInfo imgInfo = new ImgInfo();
                imgInfo.setImageUrl(photo.path);
                imgInfo.setImageWidth(String.valueOf(photo.width));
                imgInfo.setImageHeight(String.valueOf(photo.height));

                MessageInfo imageMessageInfo = new MessageInfo();
                imageMessageInfo.setImageUrl(photo.path);
                imageMessageInfo.setMessageType(1);
                imageMessageInfo.setExt(new Gson().toJson(imgInfo));
                EventBus.getDefault().post(imageMessageInfo);

            }
        }

        if (resultCode == RESULT_OK && requestCode == VIDEO_CAPTURE) {
            Uri uriVideo = data.getData();
            Cursor cursor = this.getContentResolver().query(uriVideo, null, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                // MediaStore.Audio.Media._ID and DATA hold the same column names as the general
                // media columns, so they also read the video row.
                int videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                String videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                cursor.close();
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setFilepath(videoPath);

                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(videoPath);//视频
                Bitmap bitmap = media.getFrameAtTime();
                int width = bitmap.getWidth();//宽度
                int height = bitmap.getHeight();//高度
                String s = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//得到毫秒数
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The duration text is in milliseconds and is stored in seconds: "12345" becomes
                // "12.345". The first frame supplies the width and height.
                long fileDuration = Long.valueOf(s);
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setVideoUrl(videoPath);
                videoInfo.setVideoWidth(String.valueOf(width));
                videoInfo.setVideoHeight(String.valueOf(height));
                videoInfo.setVideoTime(String.valueOf(fileDuration / 1000.0));
                messageInfo.setExt(new Gson().toJson(videoInfo));
                messageInfo.setVideoTime(String.valueOf(fileDuration / 1000.0));
                messageInfo.setImageUrl(videoPath);
                messageInfo.setMessageType(3);

                EventBus.getDefault().post(messageInfo);
            } else if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101) {
            if (grantResults.length > 0) {
                int cameraResult = grantResults[0];
            }
        } else if (requestCode == 100 && grantResults.length > 0) {
            int storageResult = grantResults[0];
        }
    }

    /**
     * Offers a choice between taking a photo and recording a video. A photo is copied to the
     * gallery and posted as an image. A video uses the system recorder with quality 1 and a
     * 300-second limit, and returns through onActivityResult.
     */
    private void openCameraWithOutCrop() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog();
        bottomSheetDialog.setDialogItems("拍照", "拍视频");
        bottomSheetDialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
            @Override
            public void onSheetItemClicked(int index) {
                if (index == 0) {
                    EasyPhotos.createCamera(ChatActivity.this)
                            .start(new SelectCallback() {
                                @Override
                                public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                                    if (photos == null || photos.size() == 0)
                                        return;
                                    Photo resultPhoto = photos.get(0);

                                    Bitmap loacalBitmap = ImageUtil.getLoacalBitmap(paths.get(0));
                                    ImageUtil.saveImageToGallery(ChatActivity.this, loacalBitmap);

                                    LogJsonUtils.printJson("相机图片地址", resultPhoto.path, "");
                                    ImgInfo imgInfo = new ImgInfo();
                                    imgInfo.setImageUrl(resultPhoto.path);
                                    imgInfo.setImageWidth(String.valueOf(resultPhoto.width));
                                    imgInfo.setImageHeight(String.valueOf(resultPhoto.height));

                                    MessageInfo imageMessageInfo = new MessageInfo();
                                    imageMessageInfo.setImageUrl(resultPhoto.path);
                                    imageMessageInfo.setMessageType(1);
                                    imageMessageInfo.setExt(new Gson().toJson(imgInfo));
                                    EventBus.getDefault().post(imageMessageInfo);
                                }
                            });
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5 * 60);
                    startActivityForResult(intent, VIDEO_CAPTURE);
                }
            }
        });
        bottomSheetDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Resolves the real file path and loads a bitmap from the URI. For the two device brands
     * listed, or when that bitmap is null, it sends the original file with its decoded size.
     * Otherwise it saves the bitmap to the gallery and sends the saved path. Any exception is
     * printed, and nothing is posted.
     */
    private void openCameraWithOutCrop2() {
        EasyPhotos.createCamera(this)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        try {
                            if (photos != null && photos.size() > 0) {
                                Photo resultPhoto = photos.get(0);
                                String path = FileUtil.getRealPathFromUri(ChatActivity.this, resultPhoto.path);

                                Bitmap bitmap = Utils.fetchBitmapFormUri(ChatActivity.this, Uri.parse(resultPhoto.path), 100);

                                if (Build.BRAND.equals("Xiaomi") || Build.BRAND.equals("OPPO")) {
                                    Bitmap loacalBitmap = ImageUtil.getLoacalBitmap(path);
                                    ImgInfo imgInfo = new ImgInfo();
                                    imgInfo.setImageUrl(path);
                                    imgInfo.setImageWidth(String.valueOf(loacalBitmap.getWidth()));
                                    imgInfo.setImageHeight(String.valueOf(loacalBitmap.getHeight()));
                                    MessageInfo imageMessageInfo = new MessageInfo();
                                    imageMessageInfo.setImageUrl(path);
                                    imageMessageInfo.setMessageType(1);
                                    imageMessageInfo.setExt(new Gson().toJson(imgInfo));
                                    EventBus.getDefault().post(imageMessageInfo);
                                } else {
                                    if (bitmap == null) {
                                        Bitmap loacalBitmap = ImageUtil.getLoacalBitmap(path);
                                        ImgInfo imgInfo = new ImgInfo();
                                        imgInfo.setImageUrl(path);
                                        imgInfo.setImageWidth(String.valueOf(loacalBitmap.getWidth()));
                                        imgInfo.setImageHeight(String.valueOf(loacalBitmap.getHeight()));
                                        MessageInfo imageMessageInfo = new MessageInfo();
                                        imageMessageInfo.setImageUrl(path);
                                        imageMessageInfo.setMessageType(1);
                                        imageMessageInfo.setExt(new Gson().toJson(imgInfo));
                                        EventBus.getDefault().post(imageMessageInfo);
                                    } else {
                                        String pathPhoto = ImageUtil.saveImageToGallery(ChatActivity.this, bitmap);


                                        ImgInfo imgInfo = new ImgInfo();
                                        imgInfo.setImageUrl(pathPhoto);
                                        imgInfo.setImageWidth(String.valueOf(bitmap.getWidth()));
                                        imgInfo.setImageHeight(String.valueOf(bitmap.getHeight()));
                                        MessageInfo imageMessageInfo = new MessageInfo();
                                        imageMessageInfo.setImageUrl(pathPhoto);
                                        imageMessageInfo.setMessageType(1);
                                        imageMessageInfo.setExt(new Gson().toJson(imgInfo));
                                        EventBus.getDefault().post(imageMessageInfo);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Allows up to 9 items of any media type, including GIFs, with compression on and no in-picker
     * camera. Each item is posted as its own message, and the ids stay distinct through lastMsgId.
     */
    private void openGalleryWithOutCrop() {
        EasyPhotos.createAlbum(ChatActivity.this, false, GlideEngine.getInstance())
                .enableSystemCamera(false)
                .setCount(9)
                .filter(Type.all())
                .setGif(true)
                .setSelectMutualExclusion(false)
                .isCompress(true)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
                        for (int i = 0; i < photos.size(); i++) {
                            Photo photo = photos.get(i);
                            // The picker's path is replaced with a real file path before anything
                            // reads it.
                            photo.path = FileUtil.getRealPathFromUri(ChatActivity.this, photo.path);
                            MessageInfo messageInfo = new MessageInfo();
                            if (photo.type.contains("video")) {
                                messageInfo.setFilepath(photo.path);
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                media.setDataSource(photo.path);//视频
                                Bitmap bitmap = media.getFrameAtTime();
                                int width = bitmap.getWidth();//宽度
                                int height = bitmap.getHeight();//高度
                                String s = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);//得到毫秒数
                                try {
                                    media.release();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                long fileDuration = Long.valueOf(s);
                                VideoInfo videoInfo = new VideoInfo();
                                videoInfo.setVideoUrl(photo.path);
                                videoInfo.setVideoWidth(String.valueOf(width));
                                videoInfo.setVideoHeight(String.valueOf(height));
                                // Video duration here comes from the picker in milliseconds, so
                                // 8000 becomes "8.0". The retriever supplies only the frame size.
                                videoInfo.setVideoTime(String.valueOf(photo.duration / 1000.0));
                                messageInfo.setExt(new Gson().toJson(videoInfo));
                                messageInfo.setVideoTime(String.valueOf(photo.duration / 1000.0));
                                messageInfo.setImageUrl(photo.path);
                                messageInfo.setMessageType(3);
                            } else {
                                messageInfo.setImageUrl(photo.path);
                                ImgInfo imgInfo = new ImgInfo();
                                imgInfo.setImageUrl(photo.path);
                                imgInfo.setImageWidth(String.valueOf(photo.width));
                                imgInfo.setImageHeight(String.valueOf(photo.height));
                                messageInfo.setExt(new Gson().toJson(imgInfo));
                                messageInfo.setMessageType(1);
                            }
                            EventBus.getDefault().post(messageInfo);
                        }
                    }
                });

    }

    /**
     * The upload helper updates the shared list and adapter as the upload proceeds.
     */
    public void uploadFile(MessageInfo messageInfo) {
        UpCompletionUtils.getInstance().uploadFile(messageInfo, fid, gid, messageInfos, chatAdapter);
    }

    /**
     * 消息条目点击事件
     */
    private ChatAdapter.onItemClickListener itemClickListener = new ChatAdapter.onItemClickListener() {

        // Attached to each new adapter, in initWidget and after the -100 rebuild. Positions given
        // to these callbacks index messageInfos, the adapter's list.
        @Override
        public void onHeaderClick(int position) {
        }

        @Override
        public void onImageClick(View view, int position, MessageInfo messageInfo) {
            MessageInfo info = messageInfos.get(position);
            String loadImgUrl = "";
            if (info.getType() == 2) {
                loadImgUrl = (info.getImageUrl());
            } else {
                loadImgUrl = ConfigDataUtils.getCdn() + (info.getImageUrl());
            }
            ArrayList<String> imgUrls = new ArrayList<>();
            int resPosition = 0;
            for (int i = 0; i < messageInfos.size(); i++) {
                if (messageInfos.get(i).getMessageType() == 1 ||
                        messageInfos.get(i).getMessageType() == 3) {
                    if (messageInfos.get(i).getType() == 2) {
                        imgUrls.add(messageInfos.get(i).getImageUrl());
                    } else {
                        imgUrls.add(ConfigDataUtils.getCdn() + messageInfos.get(i).getImageUrl());
                    }
                }
            }
            for (int i = 0; i < imgUrls.size(); i++) {
                if (loadImgUrl.equals(imgUrls.get(i))) {
                    resPosition = i;
                }
            }

            Intent intent = new Intent(ChatActivity.this, FullImageActivity.class);
            intent.putExtra("fid", fid);
            intent.putExtra("data", imgUrls);
            intent.putExtra("curentPosion", resPosition);
            intent.putExtra("openType", 1);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }

        @Override
        public void onVoiceClick(ImageView imageView, int position) {
            if (mediaPlayer == null) {
                initAudioManager();
            }

            MessageInfo info = messageInfos.get(position);
            info.setIsListen(1);
            messageInfoDao.insertOrReplace(info);

            //停止上一次动画
            if (animView != null) {//不为空，说明已经点击了一个item播放录音，这时需要停止它的动画，并将它的语音恢复默认
                // res still holds the previous item's idle icon here, because it is reassigned
                // only below.
                animView.setImageResource(res);
                animView = null;
            }
            // Received messages (type 1) use left-side icons and sent ones (type 2) use right-side
            // icons. Any other type keeps the previous values.
            switch (messageInfos.get(position).getType()) {
                case 1:
                    animationRes = R.drawable.voice_left;
                    res = R.drawable.icon_voice_left3;
                    break;
                case 2:
                    animationRes = R.drawable.voice_right;
                    res = R.drawable.icon_voice_right3;
                    break;
            }
            //开始播放帧动画
            animView = imageView;
            animView.setImageResource(animationRes);
            animationDrawable = (AnimationDrawable) imageView.getDrawable();
            animationDrawable.start();//播放动画

            if (messageInfos.get(position).getType() == 1) {
                String filepath = messageInfos.get(position).getFilepath();//音频文件路径
                // Received voice paths are relative and get the CDN prefix, while sent ones are
                // local file paths.
                filePath = ConfigDataUtils.getCdn() + filepath;
            } else {
                filePath = messageInfos.get(position).getFilepath();
            }
            if (MyApplication.speakerphoneOn) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                // 扬声器播放，使用媒体音量
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            } else {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                // 听筒播放，使用通话音量
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            }
            // Resetting returns a used player to its idle state so a new data source can be set.
            // The error listener also resets it and returns false.
            mediaPlayer.reset();

            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mediaPlayer.reset();
                    isSpeaking = false;
                    return false;
                }
            });
            try {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {//播放完毕后播放默认界面
                        animView.setImageResource(res);
                        isSpeaking = false;
                        LogJsonUtils.printJson("播放", "播放完成", "");
                    }
                });
                mediaPlayer.setDataSource(filePath);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();
                isSpeaking = true;
                LogJsonUtils.printJson("播放", "开始播放", "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRepeatMessageInfo(MessageInfo messageInfo) {
            messageInfo.setTime(System.currentTimeMillis());
            messageInfo.setSendState(3);
            Collections.sort(messageInfos, new Comparator<MessageInfo>() {
                @Override
                public int compare(MessageInfo o1, MessageInfo o2) {
                    return (o1.getTime() + "").compareTo(o2.getTime() + "");
                }
            });
            chatAdapter.notifyDataSetChanged();
            binding.chatMsgRv.scrollToPosition(messageInfos.size() - 1);

            SYHBaseEvent baseEvent = new SYHBaseEvent();
            baseEvent.eventId = SYHBaseEvent.EVENT_ID_MESSAGE_INFO;
            baseEvent.extra = messageInfo;
            sendEventMessage(baseEvent);
            switch (messageInfo.getMessageType()) {
                case 0:
                case 4:
                    sendMessage(messageInfo);
                    break;
                case 1:
                case 2:
                case 3:
                    uploadFile(messageInfo);
                    break;
            }

        }
    };

    /**
     * Stopped in onPause so the icon animation does not run without playback.
     */
    AnimationDrawable animationDrawable = null;

    private String filePath;

    private boolean isSpeaking = false;

    /**
     * Cleared when another item is clicked, after res restores its icon.
     */
    private ImageView animView;//动画所属imageView
    int animationRes = 0;
    int res = 0;//播放前的默认图片

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                binding.conKaichangbai.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvNewMes:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvNewMes.setVisibility(View.GONE);
                    }
                }, 500);
                SYHBaseEvent event = new SYHBaseEvent();
                event.eventId = SYHBaseEvent.CLICK_NEW_MSG;
                event.extra = msgId;
                sendEventMessage(event);
                // 继续打开聚会详情
            case R.id.ll_party_tip:
                if (partyGetOneData == null) break;
                Intent intent1 = new Intent(ChatActivity.this, PartyDetailsActivity.class);
                intent1.putExtra("pid", partyGetOneData.getData().getData().get_id() + "");
                startActivity(intent1);
                break;
            case R.id.tvExitMes:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.tvExitMes.setVisibility(View.GONE);
                    }
                }, 500);
                SYHBaseEvent event2 = new SYHBaseEvent();
                event2.eventId = SYHBaseEvent.CLICK_NEW_EXIT_MSG;
                event2.extra = msgId;
                sendEventMessage(event2);
                if (partyGetOneData == null) break;
                Intent intent = new Intent(ChatActivity.this, XieShangTuichuActivity.class);
                intent.putExtra("pid", partyGetOneData.getData().getData().get_id() + "");
                intent.putExtra("gid", gid + "");
                startActivity(intent);
                break;
            case R.id.tvItem1:
                // A hello phrase is sent like typed text by posting it to MessageEventBus, then
                // the opening-line panel closes.
                MessageInfo messageInfo1 = new MessageInfo();
                messageInfo1.setContent(helloLang.get(0));
                messageInfo1.setMessageType(0);
                EventBus.getDefault().post(messageInfo1);
                binding.conKaichangbai.setVisibility(View.GONE);

                break;
            case R.id.tvItem2:
                MessageInfo messageInfo2 = new MessageInfo();
                messageInfo2.setContent(helloLang.get(1));
                messageInfo2.setMessageType(0);
                EventBus.getDefault().post(messageInfo2);
                binding.conKaichangbai.setVisibility(View.GONE);

                break;
            case R.id.iv_more:
                // In a group the user must be a member. Members open group settings. A one-to-one
                // chat offers a sheet whose indices 0, 1 and 2 match the three items in the order
                // added.
                if (gid != 0 && !isExist) {
                    showNoExistDialog();
                    return;
                }
                if (gid != 0) {
                    Intent groupIntent = new Intent(ChatActivity.this, GroupSettingActivity.class);
                    groupIntent.putExtra("gid", gid + "");
                    startActivity(groupIntent);
                } else {
                    bottomSheetDialog = new BottomSheetDialog();
                    bottomSheetDialog.setDialogItems("查看用户详情");
                    bottomSheetDialog.setDialogItems("举报");
                    bottomSheetDialog.setDialogItems("拉黑");
                    bottomSheetDialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
                        @Override
                        public void onSheetItemClicked(int index) {
                            if (index == 0) {
                                Intent intent = new Intent(ChatActivity.this, GetFriendInfoActivity.class);
                                intent.putExtra("fid", fid + "");
                                startActivity(intent);
                            } else if (index == 1) {
                                Intent intent1 = new Intent(ChatActivity.this, ComplainActivity.class);
                                // The complaint screen gets type_id "2" and this friend's id as
                                // mod_id.
                                intent1.putExtra("type_id", "2");
                                intent1.putExtra("mod_id", fid + "");
                                startActivity(intent1);
                            } else if (index == 2) {
                                showLaheiDialog();
                            }
                        }
                    });
                    bottomSheetDialog.show(getSupportFragmentManager(), "dialog");
                }

                break;
        }
    }

    BottomSheetDialog bottomSheetDialog;

    /**
     * After confirmation it sets the relation with rel_act 2. When ok is 1, every stored
     * one-to-one message with this friend for the current user is deleted and the screen closes.
     * Other replies and failures change nothing.
     */
    private void showLaheiDialog() {
        BlackListDialog blackListDialog = new BlackListDialog();
        blackListDialog.OkCallback(new BlackListDialog.OkCallback() {
            @Override
            public void OkClicked() {
                HashMap<String, String> map = new HashMap<>();
                map.put("mod", "Relation");
                map.put("act", "set");
                map.put("uid", UserDataUtils.getUserId());
                map.put("sn", UserDataUtils.getUserSn());
                map.put("fid", fid + "");
                map.put("rel_act", "2");
                HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String result) {
                        RelationSetData relationSetData = GsonUtils.parseJson(result, RelationSetData.class);
                        if (relationSetData.getOk() == 1) {
                            //删除聊天数据
                            MyApplication.daoSession.queryBuilder(MessageInfo.class)
                                    .where(
                                            MessageInfoDao.Properties.FriendId.eq(fid),
                                            MessageInfoDao.Properties.Gid.eq(0),
                                            MessageInfoDao.Properties.UserId.eq(Integer.parseInt(UserDataUtils.getUserId()))
                                    )
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();

                            finish();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
            }
        });
        blackListDialog.show(getSupportFragmentManager(), "black");
    }

    /**
     * Each pop-up view is inflated once and reused, so repeated gifts only update its texts and
     * replay the animation.
     */
    View rightContentView;
    View leftContentView;
    CustomPopWindow mRightCustomPopWindow;
    CustomPopWindow mLeftCustomPopWindow;

    /**
     * A new pop-up is built only when none is showing. The label depends on whether the
     * recipient's profile is cached and whether this is a one-to-one chat. With no recipient in a
     * group, it addresses everyone and shows the group logo. The count box scales to 1.5 times its
     * size around its centre over 350 ms.
     */
    public void liwuRight(String imageUrl, int fid, String gname, String count) {
        if (rightContentView == null) {
            rightContentView = LayoutInflater.from(this).inflate(R.layout.dialog_chat_right_getgif, null);
        }
        if (mRightCustomPopWindow == null || !mRightCustomPopWindow.getPopupWindow().isShowing()) {
            mRightCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(rightContentView)
                    .create();
            // Anchored at the list with an x offset equal to the list's width and a y offset of
            // 30% of its height: 300 for a 1000-pixel list.
            mRightCustomPopWindow.showAsDropDown(binding.chatMsgRv, binding.chatMsgRv.getWidth(), (int) (binding.chatMsgRv.getHeight() * 0.3F));
        }

        TextView tv_num = rightContentView.findViewById(R.id.tv_num);
        tv_num.setText("" + count);
        TextView tv_funick = rightContentView.findViewById(R.id.tv_funick);
        TextView tv_getGname = rightContentView.findViewById(R.id.tv_getGname);
        tv_getGname.setText(gname);
        ImageView iv_photo = rightContentView.findViewById(R.id.iv_photo);
        if (gidPersonUserDatas.containsKey(fid)) {
            if (ChatActivity.this.fid != 0) {
                tv_funick.setText("赠送给Ta");
            } else {
                NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                        .where(
                                NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                                NickNameDaoDao.Properties.Fid.eq(fid)
                        )
                        .build()
                        .unique();
                if (nickNameDao != null) {
                    tv_funick.setText("赠送给" + nickNameDao.getRemark() + "");
                } else {
                    tv_funick.setText("赠送给" + gidPersonUserDatas.get(fid).getData().getUnick());
                }
            }
            ManHeadUtils.setAvaterImgCircle(gidPersonUserDatas.get(fid).getData().getAvater(), this, iv_photo, 0);
        } else {
            if (fid != 0) {
                NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class)
                        .where(
                                NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                                NickNameDaoDao.Properties.Fid.eq(fid)
                        )
                        .build()
                        .unique();
                if (nickNameDao != null) {
                    tv_funick.setText("赠送给" + nickNameDao.getRemark() + "");
                } else {
                    tv_funick.setText("赠送给" + gidPersonUserDatas.get(fid).getData().getUnick());
                }
            } else {
                tv_funick.setText("赠送给所有人");
                if (getMyGroupData != null && getMyGroupData.getData() != null) {
                    ManHeadUtils.setAvaterImgCircle(getMyGroupData.getData().getData().get(0).getGlogo(), this, iv_photo, 0);
                }
            }
        }
        ImageView iv_image = rightContentView.findViewById(R.id.iv_image);
        ShowImageUtils.showImageView(this, R.drawable.pic_bg, ConfigDataUtils.getCdn() + imageUrl, iv_image);

        LinearLayout ll_num = rightContentView.findViewById(R.id.ll_num);
        ScaleAnimation med = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        med.setDuration(350);
        med.setRepeatMode(Animation.REVERSE);
        ll_num.startAnimation(med);
    }

    /**
     * Closes the right pop-up only when it exists and is showing.
     */
    public void dissLiwuRight() {
        if (mRightCustomPopWindow != null && mRightCustomPopWindow.getPopupWindow().isShowing()) {
            mRightCustomPopWindow.dissmiss();
        }
    }

    /**
     * Shows a gift received from fid, called for each act 1 push. For one device brand the pop-up
     * sits at the left edge 10% down the list, otherwise it drops below the list offset by 20%:
     * 100 or 200 for a 1000-pixel list. The sender's avatar appears only when cached.
     */
    public void liwuLeft(String imageUrl, int fid, String gname, String count) {
        if (leftContentView == null) {
            leftContentView = LayoutInflater.from(this).inflate(R.layout.dialog_chat_left_getgif, null);
        }
        if (mLeftCustomPopWindow == null || !mLeftCustomPopWindow.getPopupWindow().isShowing()) {
            mLeftCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(leftContentView)
                    .create();
            if (Build.BRAND.equals("Xiaomi") || Build.BRAND.equals("xiaomi")) {
                mLeftCustomPopWindow.showAtLocation(binding.chatMsgRv, Gravity.LEFT, 0, (int) (binding.chatMsgRv.getHeight() * 0.1F));
            } else {
                mLeftCustomPopWindow.showAsDropDown(binding.chatMsgRv, 0, (int) (binding.chatMsgRv.getHeight() * 0.2F));
            }
        }

        TextView tv_num = leftContentView.findViewById(R.id.tv_num);
        tv_num.setText("" + count);
        TextView tv_funick = leftContentView.findViewById(R.id.tv_funick);
        TextView tv_getGname = leftContentView.findViewById(R.id.tv_getGname);
        tv_getGname.setText(gname);
        ImageView iv_photo = leftContentView.findViewById(R.id.iv_photo);
        tv_funick.setText("赠送给你");
        if (gidPersonUserDatas.containsKey(fid)) {
            ManHeadUtils.setAvaterImgCircle(gidPersonUserDatas.get(fid).getData().getAvater(), this, iv_photo, 0);
        }
        ImageView iv_image = leftContentView.findViewById(R.id.iv_image);
        ShowImageUtils.showImageView(this, R.drawable.pic_bg, ConfigDataUtils.getCdn() + imageUrl, iv_image);

        LinearLayout ll_num = leftContentView.findViewById(R.id.ll_num);
        ScaleAnimation med = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        med.setDuration(350);
        med.setRepeatMode(Animation.REVERSE);
        ll_num.startAnimation(med);
    }

    /**
     * Called when a gift message arrives, just before gifcount resets.
     */
    public void dissLiwuLeft() {
        if (mLeftCustomPopWindow != null && mLeftCustomPopWindow.getPopupWindow().isShowing()) {
            mLeftCustomPopWindow.dissmiss();
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeybordUtils.closeKeybord(this);
        return false;
    }
}
