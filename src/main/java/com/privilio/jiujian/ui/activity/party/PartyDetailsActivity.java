/*
 * Shows one party's details and lets the viewer act on it, either as a joined user or as the
 * party's host. Each resume posts get_one, whose handler fills the invitee adapter and the
 * viewer's own status bar. It then hands the party record and host profile to initData, which
 * renders the page and ends by calling out_status to set the exit controls. Every action posts a
 * form with mod "party", an act name, uid and sn. A success either finishes the screen,
 * re-fetches, or updates one view; a failure callback does nothing. Click handlers read the pid,
 * uinfoList and item fields, which the fetch path fills.
 */
package com.privilio.jiujian.ui.activity.party;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.adapter.PartyUnifoAdapter;
import com.privilio.app.baseData.EBShareData;
import com.privilio.app.bean.CodeResultData;
import com.privilio.app.bean.ConfigData;
import com.privilio.app.bean.OutStatusData;
import com.privilio.app.bean.PartyGetOneData;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.dialog.FinishPartyDialog;
import com.privilio.app.dialog.FinishPartyDialog2;
import com.privilio.app.dialog.TipsDialog;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DateUtils;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityPartyDetailsBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.privilio.jiujian.ui.activity.home.GetFriendInfoActivity;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;
import com.privilio.jiujian.ui.activity.other.ComplainActivity;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the layout's click handler through binding.setOnClick, so every bound view's click
 * lands in onClick and is dispatched by view id.
 */
public class PartyDetailsActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPartyDetailsBinding binding;

    /**
     * Header text from the launching intent; only read once in initView.
     */
    String title;
    /**
     * Party id from the launching intent; sent as "pid" with every party-level request and passed
     * on to report, exit and cancel flows.
     */
    String pid;
    PartyUnifoAdapter partyUnifoAdapter;
    /**
     * Last parsed get_one response, replaced on every refresh and handed to the adapter.
     */
    private PartyGetOneData partyGetOneData;
    /**
     * Invitee profiles in ivt order, rebuilt by each get_one; the cancel flow in onClick reads
     * only whether it is empty.
     */
    private List<PartyGetOneData.Uinfo> uinfoList;
    /**
     * The party's core record, assigned only in initData, so it stays null until the first
     * successful get_one; exit, cancel, group-chat and host-status clicks read it.
     */
    PartyGetOneData.Data2 item;
    /**
     * Kept as a field but recreated on every tap of the more button.
     */
    BottomSheetDialog bottomSheetDialog;

    @Override
    protected BasePresenter createPresent() {
        // No presenter: every request in this screen is posted directly through HttpUtil.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which wires views and the adapter through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_party_details);
        title = getIntent().getStringExtra("title");
        pid = getIntent().getStringExtra("pid");
        initView();
    }

    private void initView() {
        // Hands this activity to the layout's click variable so bound views call onClick.
        binding.setOnClick(this);
        // An empty or missing intent title falls back to the default string resource.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        } else {
            binding.tvTitle.setText(R.string.juhhxq);
        }
        partyUnifoAdapter = new PartyUnifoAdapter(this);
        binding.verticalRecyclerView.setAdapter(partyUnifoAdapter);
        // Adapter row actions: kickOut asks for confirmation first, while ivtSign posts at once;
        // both end in a re-fetch on success.
        partyUnifoAdapter.setOnItemClick(new PartyUnifoAdapter.OnItemClick() {
            @Override
            public void kickOut(int ivt_id, PartyGetOneData.Uinfo uinfo) {
                TipsDialog dialog = new TipsDialog();
                dialog.setParent(PartyDetailsActivity.this);
                Bundle bundle = new Bundle();
                bundle.putCharSequence("content", "确定移出" + uinfo.getUnick() + "?");
                bundle.putString("cancelText", "取消");
                bundle.putString("okText", "确定");
                bundle.putInt("okTextColor", getResources().getColor(R.color.c_F9536C));
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "present");
                // The callback is attached after show; confirming sends the invitation id as a
                // string to kick_out.
                dialog.OkCallback(new TipsDialog.OkCallback() {
                    @Override
                    public void OkClicked() {
                        kick_out(ivt_id + "");
                    }
                });
            }

            @Override
            public void ivtSign(int ivt_id, int status) {
                // Both ints are converted to strings because every request map holds only strings.
                ivt_sign(ivt_id + "", status + "");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the page on every return, such as back
        // from PartyOutActivity; ivt_sign and kick_out also call onResume to re-fetch, which
        // starts the page timer again.
        get_one(pid);
        MobclickAgent.onPageStart("PartyDetailsActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page span opened in onResume.
        MobclickAgent.onPageEnd("PartyDetailsActivity");
    }

    /**
     * 获取退出状态
     */
    public void out_status() {
        // Asks for the viewer's exit-request state. Only ok 1 with data whose status is 0 shows
        // the cancel-exit control and hides the exit button; every other reply shows the exit
        // button. It runs only at the end of initData.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "out_status");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("pid", pid);
        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                OutStatusData outStatusData = GsonUtils.parseJson(result, OutStatusData.class);
                if (outStatusData.getOk() == 1 && outStatusData.getData() != null && outStatusData.getData().getStatus() == 0) {
                    binding.llApplyOutCancel.setVisibility(View.VISIBLE);
                    binding.tvTuichu.setVisibility(View.GONE);
                } else {
                    binding.llApplyOutCancel.setVisibility(View.GONE);
                    binding.tvTuichu.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * 获取⼀个聚会
     */
    public void get_one(String pid) {
        // Builds the same form as the other requests plus the app's current longitude and
        // latitude. The reply's distance field, shown by initData, is read after this request.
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
                // The bean is parsed first; everything below except notifyDataSetChanged depends
                // on ok being 1.
                partyGetOneData = GsonUtils.parseJson(result, PartyGetOneData.class);
                if (partyGetOneData.getOk() == 1) {

                    // A fresh list each time, so the adapter never keeps rows from an earlier
                    // fetch.
                    uinfoList = new ArrayList<>();
                    if (partyGetOneData.getData().getIvt() != null) {
                        for (int i = 0; i < partyGetOneData.getData().getIvt().size(); i++) {
                            try {
                                // Profiles sit in data.uinfos under each invitee's uid as a string
                                // key. So the raw result is re-read with org.json rather than
                                // taken from the Gson bean. A missing key throws JSONException,
                                // which skips that invitee. The list keeps the other profiles, in
                                // ivt order.
                                PartyGetOneData.Uinfo uinfo = GsonUtils.parseJson(new JSONObject(result).getJSONObject("data").getJSONObject("uinfos").getJSONObject(partyGetOneData.getData().getIvt().get(i).getUid() + "").toString(), PartyGetOneData.Uinfo.class);
                                uinfoList.add(uinfo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Stores the rebuilt list back on the bean, since the adapter receives the
                    // whole bean as well as the list.
                    partyGetOneData.getData().setUinfosStr(uinfoList);
                    partyUnifoAdapter.setNewData(uinfoList);
                    partyUnifoAdapter.setPartyGetOneData(partyGetOneData);

                    // Both calls pass the same image and text; only the first flag differs,
                    // toggling the empty state when no profile was found.
                    if (uinfoList.size() == 0) {
                        setEmpty(true, R.mipmap.party_no_bm, "暂无报名用户", getResources().getColor(R.color.c_A8A8A8), false);
                    } else {
                        setEmpty(false, R.mipmap.party_no_bm, "暂无报名用户", getResources().getColor(R.color.c_A8A8A8), false);
                    }

                    // Default for a viewer who is not an invitee: the sign-up status button shows
                    // and the joined bar hides. The loop below overrides this only when an ivt
                    // entry's uid equals the viewer's id.
                    binding.tvStatus.setVisibility(View.VISIBLE);
                    binding.lBaoming.setVisibility(View.GONE);

                    if (partyGetOneData.getData().getIvt() != null) {
                        if (partyGetOneData.getData().getIvt().size() > 0) {
                            for (PartyGetOneData.Ivt ivt : partyGetOneData.getData().getIvt()) {
                                if ((ivt.getUid() + "").equals(UserDataUtils.getUserId())) {
                                    int status = ivt.getStatus();
                                    // The adapter gets the viewer's own invitation status to
                                    // decide what each row allows.
                                    partyUnifoAdapter.setStatus(status);
                                    // Status 2 marks the viewer as signed in, so the sign-in
                                    // button is greyed and disabled, matching what sign_in does on
                                    // success.
                                    if (status == 2) {
                                        binding.tvQiand.setText(R.string.yiqiand);
                                        binding.tvQiand.setTextColor(getResources().getColor(R.color.c_e5DDDDDD));
                                        binding.tvQiand.setEnabled(false);
                                    }
                                    // Status 1 or 2 shows the joined bar, 0 keeps the status
                                    // button, and any other value hides both.
                                    if (status == 1 || status == 2) {
                                        binding.tvStatus.setVisibility(View.GONE);
                                        binding.lBaoming.setVisibility(View.VISIBLE);
                                    } else if (status == 0) {
                                        binding.tvStatus.setVisibility(View.VISIBLE);
                                        binding.lBaoming.setVisibility(View.GONE);
                                    } else {
                                        binding.tvStatus.setVisibility(View.GONE);
                                        binding.lBaoming.setVisibility(View.GONE);
                                    }
                                    // Maps statuses 0 to 8 to their labels; any unlisted value
                                    // reuses the label for 0.
                                    if (ivt.getStatus() == 0) {
                                        binding.tvStatus.setText(R.string.yibaom);
                                    } else if (ivt.getStatus() == 1) {
                                        binding.tvStatus.setText(R.string.yiyaoq);
                                    } else if (ivt.getStatus() == 2) {
                                        binding.tvStatus.setText(R.string.yiqiand);
                                    } else if (ivt.getStatus() == 3) {
                                        binding.tvStatus.setText(R.string.yiwanc);
                                    } else if (ivt.getStatus() == 4) {
                                        binding.tvStatus.setText(R.string.kzzdtc);
                                    } else if (ivt.getStatus() == 5) {
                                        binding.tvStatus.setText(R.string.yishanc);
                                    } else if (ivt.getStatus() == 6) {
                                        binding.tvStatus.setText(R.string.yituicbaom);
                                    } else if (ivt.getStatus() == 7) {
                                        binding.tvStatus.setText(R.string.yituicxies);
                                    } else if (ivt.getStatus() == 8) {
                                        binding.tvStatus.setText(R.string.xitongqx);
                                    } else {
                                        binding.tvStatus.setText(R.string.yibaom);
                                    }
                                }
                            }
                        }
                    }
                    // Party-level status. 0, 1 and 2 only change the badge, keeping the bar
                    // visibility chosen above; 3 and 5 share one badge, and every other value gets
                    // another. 3, 5 and the default all hide the joined bar.
                    switch (partyGetOneData.getData().getData().getStatus()) {
                        case 0:
                            binding.ivZhuangtai.setImageResource(R.drawable.shenghz_d);
                            break;
                        case 1:
                            binding.ivZhuangtai.setImageResource(R.drawable.baomz_d);
                            break;
                        case 2:
                            binding.ivZhuangtai.setImageResource(R.drawable.jingxz_d);
                            break;
                        case 3:
                            binding.ivZhuangtai.setImageResource(R.drawable.juhuiwc_d);
                            binding.lBaoming.setVisibility(View.GONE);
                            break;
                        case 5:
                            binding.ivZhuangtai.setImageResource(R.drawable.juhuiwc_d);
                            binding.lBaoming.setVisibility(View.GONE);
                            break;
                        default:
                            binding.ivZhuangtai.setImageResource(R.drawable.juhuiqx_d);
                            binding.lBaoming.setVisibility(View.GONE);
                            break;
                    }
                }
                // Runs even when ok is not 1, so the adapter redraws whatever data it already
                // holds.
                partyUnifoAdapter.notifyDataSetChanged();
                if (partyGetOneData.getOk() != 1) {
                    return;
                }

                // The host's profile is looked up in uinfos under the party's uid. A missing key
                // leaves it null, and initData then shows the placeholder name and hides the
                // gender icon.
                PartyGetOneData.Uinfo kazhuUinfo = null;
                try {
                    kazhuUinfo = GsonUtils.parseJson(new JSONObject(result).getJSONObject("data").getJSONObject("uinfos").getJSONObject(partyGetOneData.getData().getData().getUid() + "").toString(), PartyGetOneData.Uinfo.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Rendering of the party record runs only after the invitee part, so initData's
                // host checks can override the bars set above.
                initData(partyGetOneData.getData().getData(), kazhuUinfo);
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * 报名聚会
     */
    public void sign_party(String pid) {
        // On success only the status button changes, to the joined label and disabled; nothing is
        // re-fetched. ok is a string in CodeResultData, hence equals("1") here and in the other
        // action handlers.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "sign_party");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("pid", pid);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    binding.tvStatus.setText(R.string.yibaom);
                    binding.tvStatus.setEnabled(false);
                    ToastUtil.showToast("报名成功");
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
     * Renders the party record and host card, decides the host's own bottom bar, then calls
     * out_status. It stores the record in item, which later clicks depend on.
     */
    public void initData(PartyGetOneData.Data2 data, PartyGetOneData.Uinfo finalKazhuUinfo) {
        item = data;
        //展示图片
        ShowImageUtils.loadRoundImage(ConfigDataUtils.getCdn() + data.getFront(), 8, binding.ivFengm);
        binding.tvContent.setText(data.getInto());
        binding.tvAddress.setText(data.getRoom());

        // Distance comes from the reply. Example: 85 gives "<100m", 450 gives "450m", and 2345
        // gives 2345 / 1000.0 * 10 = 23.45, floored to 23 and divided by 10 = "2.3km". The floor
        // truncates, so 2399 also shows 2.3.
        if (data.getDistance() < 1000) {
            if (data.getDistance() < 100) {
                binding.tvDis.setText("距离你<100m");
            } else {
                binding.tvDis.setText("距离你 " + data.getDistance() + "m");
            }
        } else {
            binding.tvDis.setText("距离你 " + Math.floor(data.getDistance() / 1000.0 * 10.0) / 10.0 + "km");
        }

        // startTime is in seconds, as the ms comparison in onClick shows; times 1000 gives
        // milliseconds for the date and time formatters, joined by two spaces.
        binding.tvTime.setText(DateUtils.getDateToString3(data.getStartTime() * 1000) + "  " + DateUtils.getDateToString4(data.getStartTime() * 1000));
        // Type "0" shows the host-treats label on both type views; any other value shows the AA
        // label.
        if (data.getType().equals("0")) {
            binding.tvType.setText("卡主请客");
            binding.tvType1.setText("卡主请客");
        } else {
            binding.tvType.setText("AA制");
            binding.tvType1.setText("AA制");
        }
        binding.tvJiangli.setText("奖励" + data.getDiamond());
        // A reward of "0" shows only the head limit. Otherwise the reward is appended and ivHz
        // shown, e.g. num 6 and diamond 50 give "限6人 | 奖励50".
        if (data.getDiamond().equals("0")) {
            binding.tvNum.setText("限" + data.getNum() + "人");
        } else {
            binding.tvNum.setText("限" + data.getNum() + "人" + " | " + "奖励" + data.getDiamond());
            binding.ivHz.setVisibility(View.VISIBLE);
        }
        //卡主
        if (finalKazhuUinfo != null) {

            // Tapping the host avatar opens the profile screen with fid as a string and logs a
            // jump event for analytics.
            binding.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PartyDetailsActivity.this, GetFriendInfoActivity.class);
                    intent.putExtra("fid", finalKazhuUinfo.get_id() + "");
                    startActivity(intent);
                    Map<String, Object> map = new HashMap<>();
                    map.put("Jump_to", "酒局详情");
                    MobclickAgent.onEventObject(PartyDetailsActivity.this, "Otheruser_Jump", map);
                }
            });

            // Any vip value other than 0 shows both VIP badges.
            if (finalKazhuUinfo.getVip() == 0) {
                binding.ivVipTag.setVisibility(View.GONE);
                binding.ivVipRound.setVisibility(View.GONE);
            } else {
                binding.ivVipTag.setVisibility(View.VISIBLE);
                binding.ivVipRound.setVisibility(View.VISIBLE);
            }
            ShowImageUtils.showImageViewToCircle(this, R.drawable.pic_bg, ConfigDataUtils.getCdn() + finalKazhuUinfo.getAvater(), binding.ivHead);
            // A remark the viewer stored locally for this host, keyed by the viewer's id parsed as
            // int and the host's id, replaces the host's nickname when found.
            NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())), NickNameDaoDao.Properties.Fid.eq(finalKazhuUinfo.get_id())).build().unique();
            if (nickNameDao != null) {
                binding.tvName.setText(nickNameDao.getRemark());
            } else {
                binding.tvName.setText(finalKazhuUinfo.getUnick());
            }

            binding.tvAge.setText(finalKazhuUinfo.getAge() + "岁");
            // Only gender 1 and 2 set an icon; any other value leaves the layout's icon as it was.
            if (finalKazhuUinfo.getGender() == 1) {
                binding.ivSex.setImageResource(R.drawable.nan_yuan);
            } else if (finalKazhuUinfo.getGender() == 2) {
                binding.ivSex.setImageResource(R.drawable.nv_yuan);
            }
            // A viewer who is the host gets no host card. Others get a chat button that passes fid
            // as an int, unlike the string fid used for the profile screen.
            if ((finalKazhuUinfo.get_id() + "").equals(UserDataUtils.getUserId())) {
                binding.lKazhu.setVisibility(View.GONE);
            } else {
                binding.tvChatMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(PartyDetailsActivity.this, ChatActivity.class);
                        intent.putExtra("fid", finalKazhuUinfo.get_id());
                        startActivity(intent);
                    }
                });
            }
        } else {
            // No host profile: placeholder name, gender icon hidden, and neither the avatar click
            // nor the chat button is wired.
            binding.tvName.setText(R.string.yhybsc);
            binding.ivSex.setVisibility(View.GONE);
        }
        //已出席人数
        binding.tvCount2.setText("(" + data.getConfirmNum() + "/" + data.getAppyNum() + ")");
        //我的
        if ((data.getUid() + "").equals(UserDataUtils.getUserId())) {
            // The host never sees the invitee controls. The host bar then depends on party status:
            // 0 shows it with only the cancel action left, 1 offers start, 2 offers finish, 3
            // shows the finished label with cancel and group chat hidden. Any other status leaves
            // it hidden.
            binding.myLBaoming.setVisibility(View.GONE);
            binding.lBaoming.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.GONE);
            if (data.getStatus() == 0) {
                binding.myLBaoming.setVisibility(View.VISIBLE);
                binding.myTvStatus.setVisibility(View.GONE);
                binding.myTvQul.setVisibility(View.GONE);
                binding.myLine1.setVisibility(View.GONE);
                binding.myLine2.setVisibility(View.GONE);

            } else if (data.getStatus() == 1) {
                binding.myLBaoming.setVisibility(View.VISIBLE);
                binding.myTvStatus.setText(R.string.ksjh);
                binding.myTvStatus.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 2) {
                binding.myLBaoming.setVisibility(View.VISIBLE);
                binding.myTvStatus.setText(R.string.wancjh);
                binding.myTvStatus.setVisibility(View.VISIBLE);

            } else if (data.getStatus() == 3) {
                binding.myLBaoming.setVisibility(View.VISIBLE);
                binding.myTvQul.setVisibility(View.GONE);
                binding.myTvQuxiao.setVisibility(View.GONE);
                binding.myTvStatus.setText(R.string.yiwanc);
                binding.myTvStatus.setVisibility(View.VISIBLE);
                binding.myLine1.setVisibility(View.GONE);
                binding.myLine2.setVisibility(View.GONE);
            }
        }

        // When none of the three bottom bars is visible, the scroll view's bottom margin is set to
        // 0 so content reaches the screen edge; nothing in this class sets it back.
        if (binding.myLBaoming.getVisibility() == View.GONE && binding.lBaoming.getVisibility() == View.GONE && binding.tvStatus.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.nestedScrollView.getLayoutParams();
            params.bottomMargin = 0;
            binding.nestedScrollView.setLayoutParams(params);
        }
        // Runs after every render, so the exit button and cancel-exit control reflect the server's
        // exit-request state.
        out_status();
    }

    /**
     * 开始聚会
     */
    public void start_party(String pid) {
        // Sent when the host taps the bar while the party status is 1; success closes the screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "start_party");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("pid", pid);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    finish();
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
     * 取消聚会
     */
    public void off_party(String pid) {
        // Reached only through showCancelDialog's confirm; success closes the screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "off_party");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("pid", pid);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    finish();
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
     * 出席用户&反用户操作
     */
    public void ivt_sign(String ivt_id, String status) {
        // Host action on one invitation, with the status chosen by the adapter row. Success calls
        // onResume, which re-runs get_one so the list and counts refresh.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "ivt_sign");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("ivt_id", ivt_id);
        map.put("status", status);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    onResume();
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
     * 踢用户
     */
    public void kick_out(String ivt_id) {
        // Removes one invitation after the confirmation in the adapter callback; success
        // re-fetches through onResume.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "kick_out");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("ivt_id", ivt_id);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData codeResultData = GsonUtils.parseJson(result, CodeResultData.class);
                if (codeResultData.getOk().equals("1")) {
                    onResume();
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
     * 结束⼀个聚会
     */
    public void done_party(String pid) {
        // Sent when the host taps the bar while the party status is 2. Success closes the screen.
        // Code "-179" opens the two-step finish dialogs, and any other failure shows the server
        // message.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "done_party");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("pid", pid);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData data = GsonUtils.parseJson(result, CodeResultData.class);
                if (data.getOk().equals("1")) {
                    finish();
                } else{
                    if(data.getCode().equals("-179")){
                        showFinishPartyDialog2();
                    }else{
                        ToastUtil.showToast(data.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * 人员签到
     */
    public void sign_in(String pid) {
        // Sends the app's current location with the sign-in. Success greys out and disables the
        // sign-in button in place, with no re-fetch.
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
                CodeResultData data = GsonUtils.parseJson(result, CodeResultData.class);
                if (data.getOk().equals("1")) {
                    binding.tvQiand.setText(R.string.yiqiand);
                    binding.tvQiand.setTextColor(getResources().getColor(R.color.c_e5DDDDDD));
                    binding.tvQiand.setEnabled(false);
                } else {
                    ToastUtil.showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * 人员退出
     */
    public void user_out(String pid, String status) {
        // The caller chooses status; onClick passes "1" for an exit more than 90 minutes before
        // start. Success closes the screen.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "user_out");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        map.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        map.put("pid", pid);
        map.put("status", status);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData data = GsonUtils.parseJson(result, CodeResultData.class);
                if (data.getOk().equals("1")) {
                    finish();
                } else {
                    ToastUtil.showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * 撤消退出申请
     * apply_out_cancel
     */
    public void apply_out_cancel(String pid) {
        // Success re-fetches with get_one, whose render path ends in out_status, so the exit
        // button reappears once the server no longer reports a pending request.
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "apply_out_cancel");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("longit", String.valueOf(MyApplication.location.getLongitude()));
        map.put("latit", String.valueOf(MyApplication.location.getLatitude()));
        map.put("pid", pid);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                CodeResultData data = GsonUtils.parseJson(result, CodeResultData.class);
                if (data.getOk().equals("1")) {
                    get_one(pid);
                } else {
                    ToastUtil.showToast(data.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Dispatches every bound click by view id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_status) {
            // Sign-up from the status button; the reply updates the same button.
            sign_party(pid);
        } else if (id == R.id.tv_tuichu) {
            // Exit needs confirmation. On OK, a start more than 5,400,000 ms (90 minutes) away
            // exits directly with status "1"; otherwise the user is sent to PartyOutActivity.
            // Example: starting in 2 hours gives 7,200,000 > 5,400,000, a direct exit.
            TipsDialog dialog = new TipsDialog();
            dialog.setParent(this);
            Bundle bundle = new Bundle();
            bundle.putCharSequence("content", "确认退出酒局？退出后无法重新报名。");
            bundle.putString("cancelText", "取消");
            bundle.putString("okText", "确定");
            bundle.putInt("okTextColor", getResources().getColor(R.color.c_F9536C));
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "present");
            dialog.OkCallback(new TipsDialog.OkCallback() {
                @Override
                public void OkClicked() {
                    if (item.getStartTime() * 1000L - System.currentTimeMillis() > 1000 * 60 * 90) {
                        // The direct exit uses the record's own id, while the other path passes
                        // the pid field.
                        user_out(item.get_id() + "", "1");
                    } else {
                        Intent intent = new Intent(PartyDetailsActivity.this, PartyOutActivity.class);
                        intent.putExtra("pid", pid);
                        startActivity(intent);
                    }
                }
            });
        } else if (id == R.id.tv_qiand) {
            sign_in(pid);
        } else if (id == R.id.my_tv_quxiao) {
            // Host cancel reads the cached config for the cancel window in hours and the penalty
            // percentage. offLmt "24" becomes 24 * 3600 * 1000 = 86,400,000 ms, computed in long.
            ConfigData.Data.SystemCfg systemCfg = GsonUtils.parseJson(EBShareData.getConfigJson(), ConfigData.class).getData().getSystemCfg();
            String offLmt = systemCfg.getPartyOffLmt();
            String cancelPer = systemCfg.getPartyCancelPer();
            //现在的时间
            long present_time = System.currentTimeMillis();
            //聚会的时间（毫秒）
            long party_time = item.getStartTime() * 1000L;
            //offLmt转毫秒
            long offLimit = Integer.parseInt(offLmt) * 3600L * 1000L;
            //有人报名
            if (uinfoList != null && !uinfoList.isEmpty()) {
                //距聚会开始不超过offLmt小时
                if (party_time - present_time <= offLimit) {
                    // Invitees exist and the start is within the window, or already past since the
                    // gap is then negative, so the warning text applies.
                    showCancelDialog(1, offLmt, cancelPer);
                } else {
                    // Outside the window, or with no invitees below, a plain confirmation is shown
                    // and the config values are not needed.
                    showCancelDialog(0, null, null);
                }
            } else {
                showCancelDialog(0, null, null);
            }
        } else if (id == R.id.my_tv_qul) {
            // Both group-chat buttons, for host and for joined user, open the chat with the
            // party's gid.
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("gid", item.getGid());
            startActivity(intent);
        } else if (id == R.id.tv_qul) {
            Intent intent1 = new Intent(this, ChatActivity.class);
            intent1.putExtra("gid", item.getGid());
            startActivity(intent1);
        } else if (id == R.id.my_tv_status) {
            // The host bar acts by party status: 1 starts, 2 finishes, and other statuses or a
            // null record do nothing.
            if (item != null) {
                if (item.getStatus() == 1) {//开始聚会
                    start_party(pid);
                } else if (item.getStatus() == 2) {//结束聚会
                    done_party(pid);
                }
            }
        } else if (id == R.id.ll_apply_out_cancel) {
            // Cancelling a pending exit request needs confirmation before apply_out_cancel runs.
            TipsDialog dialog1 = new TipsDialog();
            dialog1.setParent(this);
            Bundle bundle1 = new Bundle();
            bundle1.putCharSequence("content", "确认撤销提交？");
            bundle1.putString("cancelText", "取消");
            bundle1.putString("okText", "确定");
            bundle1.putInt("okTextColor", getResources().getColor(R.color.c_F9536C));
            dialog1.setArguments(bundle1);
            dialog1.show(getSupportFragmentManager(), "present");
            dialog1.OkCallback(new TipsDialog.OkCallback() {
                @Override
                public void OkClicked() {
                    apply_out_cancel(pid);
                }
            });
        } else if (id == R.id.iv_more) {
            // The sheet has one entry, so position 0 is the only action: it opens the complaint
            // screen with type_id "3" and the pid as mod_id.
            bottomSheetDialog = new BottomSheetDialog();
            bottomSheetDialog.setDialogItems("举报");
            bottomSheetDialog.setOnBottomSheetItemClickedListener(new BottomSheetDialog.BottomSheetDialogListener() {
                @Override
                public void onSheetItemClicked(int position) {
                    if (position == 0) {
                        Intent intent = new Intent(PartyDetailsActivity.this, ComplainActivity.class);
                        intent.putExtra("type_id", "3");
                        intent.putExtra("mod_id", pid + "");
                        startActivity(intent);
                    }
                }
            });
            bottomSheetDialog.show(getSupportFragmentManager(), "dialog");
        }
    }

    //展示聚会结束前的界面
    private void showFinishPartyDialog(String partyDoneLmt) {
        // Passes the finish time limit from config as "doneTime"; the OK callback is empty, so
        // this dialog only informs.
        FinishPartyDialog partyDialog = new FinishPartyDialog();
        Bundle bundle = new Bundle();
        bundle.putString("doneTime", partyDoneLmt);
        partyDialog.setArguments(bundle);
        partyDialog.OkCallback(new FinishPartyDialog.OkCallback() {
            @Override
            public void OkClicked() {

            }
        });
        partyDialog.show(getSupportFragmentManager(), "finish");
    }

    private void showFinishPartyDialog2() {
        // Shown when done_party returns code "-179". Its OK reads partyDoneLmt from the cached
        // config and opens the second finish dialog, so the two dialogs appear in sequence.
        FinishPartyDialog2 partyDialog = new FinishPartyDialog2();
        partyDialog.OkCallback(new FinishPartyDialog2.OkCallback() {
            @Override
            public void OkClicked() {

                String configJson = EBShareData.getConfigJson();
                ConfigData.Data.SystemCfg cfg = GsonUtils.parseJson(configJson, ConfigData.class).getData().getSystemCfg();
                String partyDoneLmt = cfg.getPartyDoneLmt();
                showFinishPartyDialog(partyDoneLmt);
            }
        });
        partyDialog.show(getSupportFragmentManager(), "finish");
    }

    private void showCancelDialog(int type, String offLmt, String cancelPer) {
        // Type 0 gives a plain confirmation. Type 1 warns of a penalty of cancelPer percent when
        // the party offers a reward, e.g. diamond "50" and cancelPer "30" mention 30%; with no
        // reward it warns that no party can be published for offLmt hours. Type 1 is only passed
        // with non-null values.
        TipsDialog dialog = new TipsDialog();
        dialog.setParent(this);
        Bundle bundle1 = new Bundle();
        if (type == 0) {
            bundle1.putCharSequence("content", "确定取消酒局？");
        } else {
            if (Integer.parseInt(item.getDiamond()) > 0) {
                bundle1.putCharSequence("content", "取消后需要给已邀请的用户支付酒局奖励" + cancelPer + "%违约金,确定取消聚会");
            } else {
                bundle1.putCharSequence("content", "取消后您将" + offLmt + "小时无法重新发布酒局确定取消酒局？");
            }
        }

        bundle1.putString("cancelText", "取消");
        bundle1.putString("okText", "确定");
        bundle1.putInt("okTextColor", getResources().getColor(R.color.c_F9536C));
        dialog.setArguments(bundle1);
        dialog.show(getSupportFragmentManager(), "present");
        // Every confirm path posts off_party with the pid field, whatever text was shown.
        dialog.OkCallback(new TipsDialog.OkCallback() {
            @Override
            public void OkClicked() {
                off_party(pid);
            }
        });
    }
}
