package com.privilio.app.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privilio.NickNameDaoDao;
import com.privilio.R;
import com.privilio.app.MyApplication;
import com.privilio.app.bean.GetMyGroupData;
import com.privilio.app.bean.UserData;
import com.privilio.app.chat.utils.Utils;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dao.NickNameDao;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.ManHeadUtils;
import com.privilio.app.utils.UserDataUtils;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds one conversation row. A gid of 0 marks a one-to-one chat; any other gid is a group, shown
 * with its group name, avatar and group icon.
 */
public class MesListAdapter extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
    public MesListAdapter() {
        super(R.layout.layout_item_meslist);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_tx);
        if (item.getGid() == 0) {
            // A locally stored remark for this friend overrides the server name. parseInt throws
            // if the stored user id is not a decimal integer. greenDAO's unique() yields null when
            // no row matches.
            NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(
                    NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                    NickNameDaoDao.Properties.Fid.eq(item.getFriendId())
            ).build().unique();
            if (nickNameDao != null) {
                helper.setText(R.id.tv_unick, nickNameDao.getRemark());
            } else {
                helper.setText(R.id.tv_unick, item.getSendToUserName());
            }
            ManHeadUtils.setAvaterImgCircle(item.getSendToUserAvatar(), imageView.getContext(), imageView,item.getVip());
            // Both icons are set on every bind so a row never keeps the other branch's visibility.
            helper.setGone(R.id.iv_xb, true);
            helper.setGone(R.id.iv_other, false);
            // Genders other than 1 and 2 leave whatever sex icon the view already shows.
            if (item.getGender() == 1) {
                helper.setImageResource(R.id.iv_xb, R.drawable.nan_yuan);
            } else if (item.getGender() == 2) {
                helper.setImageResource(R.id.iv_xb, R.drawable.nv_yuan);
            }
            // Each bind of this row requests the user again until the stored identity changes from
            // 0. Identity 1 then takes the branch below with no request.
            if ("酒见官方客服".equals(item.getSendToUserName()) && item.getIdentity() == 0) {
                helper.setGone(R.id.iv_xb, false);
                helper.setGone(R.id.iv_other, true);
                helper.setImageResource(R.id.iv_other, R.drawable.guangfang);
                getUsers(item.getFriendId(), item);
            } else if (item.getIdentity() == 1) {
                helper.setGone(R.id.iv_xb, false);
                helper.setGone(R.id.iv_other, true);
                helper.setImageResource(R.id.iv_other, R.drawable.guangfang);
            }

        } else {
            // A group is fetched only while its name or avatar is missing. getGidData persists the
            // result and rebinds the list.
            if (item.getGidName() != null && item.getGidAvatar() != null) {
                helper.setText(R.id.tv_unick, item.getGidName());
                ManHeadUtils.setAvaterImgCircle(item.getGidAvatar(), imageView.getContext(), imageView,item.getVip());
            } else {
                getGidData(item.getGid(), item);
            }

            helper.setGone(R.id.iv_xb, false);
            helper.setGone(R.id.iv_other, true);
            helper.setImageResource(R.id.iv_other, R.drawable.qunliao);
        }

        // Counts above 99 are capped, e.g. 150 shows "99+". Zero or negative counts hide the
        // badge.
        if (item.getUnReadCount() > 0) {
            helper.setGone(R.id.tv_msg_count, true);
            if (item.getUnReadCount() > 99) {
                helper.setText(R.id.tv_msg_count, "99+");
            } else {
                helper.setText(R.id.tv_msg_count, String.valueOf(item.getUnReadCount()));
            }
        } else {
            helper.setGone(R.id.tv_msg_count, false);
        }
        helper.setText(R.id.tv_time, Utils.getTimeStringAutoShort2(item.getTime(), false));

        // Type -100 blanks the preview. The text colour is not reset on this path.
        if (item.getMessageType() == -100) {
            helper.setText(R.id.tv_last_msg, "");
        } else {
            int mesType = item.getMessageType();
            // Reset to grey before the switch because type 7 turns the preview red. Otherwise a
            // rebind with another type would keep the red.
            helper.setTextColor(R.id.tv_last_msg, Color.parseColor("#999999"));
            // Types without a case here, such as 5, leave the previous preview text in place.
            switch (mesType) {
                case 0:
                    // State 6 gets the draft label and state 4 the failure label. For text, state
                    // 6 is checked first.
                    if (item.getSendState() == 6) {
                        helper.setText(R.id.tv_last_msg, makeHtmlText("[草稿] ", item.getContent()));
                    } else {
                        //消息发送失败
                        if (item.getSendState() == 4) {
                            helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", item.getContent()));
                        } else if (item.getSendState() == 3) {
                            // Time is in milliseconds. A message still in state 3 after 30 s is
                            // shown as failed, e.g. sent at t and bound at t + 31000 ms.
                            if (System.currentTimeMillis() - item.getTime() >= 30 * 1000) {
                                helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", item.getContent()));
                            } else {
                                helper.setText(R.id.tv_last_msg, makeHtmlText("[发送中] ", item.getContent()));
                            }
                        } else {
                            // Text previews in groups are prefixed with the sender's remark,
                            // falling back to the sender name.
                            if (item.getSendToUserName() != null && item.getGid() != 0) {
                                //群消息优先显示发送者的备注名
                                NickNameDao nickNameDao = MyApplication.daoSession.queryBuilder(NickNameDao.class).where(
                                        NickNameDaoDao.Properties.Uid.eq(Integer.parseInt(UserDataUtils.getUserId())),
                                        NickNameDaoDao.Properties.Fid.eq(item.getFriendId())
                                ).build().unique();
                                if (nickNameDao != null) {
                                    helper.setText(R.id.tv_last_msg, nickNameDao.getRemark() + ":" + item.getContent());
                                } else {
                                    helper.setText(R.id.tv_last_msg, item.getSendToUserName() + ":" + item.getContent());
                                }
                            } else {
                                helper.setText(R.id.tv_last_msg, item.getContent());
                            }

                        }
                    }

                    break;
                // Media previews show a fixed placeholder. In groups they use the sender name
                // without a remark lookup, unlike text.
                case 1:
                    if (item.getSendState() == 4) {
                        helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", "[图片]"));
                    } else if (item.getSendState() == 3) {

                        if (System.currentTimeMillis() - item.getTime() >= 30 * 1000) {
                            helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", "[图片]"));
                        } else {
                            helper.setText(R.id.tv_last_msg, makeHtmlText("[发送中] ", "[图片]"));
                        }
                    } else {
                        if (item.getSendToUserName() != null && item.getGid() != 0) {
                            helper.setText(R.id.tv_last_msg, item.getSendToUserName() + ":[图片]");
                        } else {
                            helper.setText(R.id.tv_last_msg, "[图片]");
                        }
                    }
                    break;
                case 2:
                    if (item.getSendState() == 4) {
                        helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", "[语音]"));
                    } else if (item.getSendState() == 3) {

                        if (System.currentTimeMillis() - item.getTime() >= 30 * 1000) {
                            helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", "[语音]"));
                        } else {
                            helper.setText(R.id.tv_last_msg, makeHtmlText("[发送中] ", "[语音]"));
                        }
                    } else {
                        if (item.getSendToUserName() != null && item.getGid() != 0) {
                            helper.setText(R.id.tv_last_msg, item.getSendToUserName() + ":[语音]");
                        } else {
                            helper.setText(R.id.tv_last_msg, "[语音]");
                        }
                    }
                    break;
                case 3:
                    if (item.getSendState() == 4) {
                        helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", "[视频]"));
                    } else if (item.getSendState() == 3) {

                        if (System.currentTimeMillis() - item.getTime() >= 30 * 1000) {
                            helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", "[视频]"));
                        } else {
                            helper.setText(R.id.tv_last_msg, makeHtmlText("[发送中] ", "[视频]"));
                        }
                    } else {
                        if (item.getSendToUserName() != null && item.getGid() != 0) {
                            helper.setText(R.id.tv_last_msg, item.getSendToUserName() + ":[视频]");
                        } else {
                            helper.setText(R.id.tv_last_msg, "[视频]");
                        }

                    }
                    break;
                case 4:
                    if (item.getSendState() == 4) {
                        helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", "[礼物]"));
                    } else if (item.getSendState() == 3) {

                        if (System.currentTimeMillis() - item.getTime() >= 30 * 1000) {
                            helper.setText(R.id.tv_last_msg, makeHtmlText("[发送失败] ", "[礼物]"));
                        } else {
                            helper.setText(R.id.tv_last_msg, makeHtmlText("[发送中] ", "[礼物]"));
                        }
                    } else {
                        if (item.getSendToUserName() != null && item.getGid() != 0) {
                            helper.setText(R.id.tv_last_msg, item.getSendToUserName() + ":[礼物]");
                        } else {
                            helper.setText(R.id.tv_last_msg, "[礼物]");
                        }
                    }
                    break;
                case 6:
                    helper.setText(R.id.tv_last_msg, item.getContent());
                    break;
                // Type 7 is the only preview drawn in red.
                case 7:
                    helper.setTextColor(R.id.tv_last_msg, Color.parseColor("#F9536C"));

                    helper.setText(R.id.tv_last_msg, item.getContent());

                    break;
            }
        }
        // Child clicks are reported through the adapter's item-child click listener, not the row
        // click.
        helper.addOnClickListener(R.id.btnDelete);
        helper.addOnClickListener(R.id.rl_msg);
    }

    /**
     * Wraps head in a red font tag and appends end. Both parts go through Html.fromHtml, so markup
     * inside end is interpreted. For example ("[发送中] ", "hi") gives a red label followed by "hi".
     */
    private Spanned makeHtmlText(String head, String end) {
        String color1 = "<font color='#C62125'> ";
        return Html.fromHtml(color1 + head + "</font>" + end);

    }

    /**
     * Every position has its own view type. RecyclerView therefore never hands one row's holder to
     * another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Fetches one group by id. On ok == 1 it takes the first entry, so the list must hold at least
     * one group. It then stores name and avatar on the item, persists it and rebinds everything.
     * Failures leave the item unchanged, so the next bind requests again.
     */
    public void getGidData(int gid, MessageInfo item) {
        HashMap map = new HashMap<>();
        map.put("mod", "group");
        map.put("act", "get");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("gids", "" + gid);

        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                GetMyGroupData getMyGroupData = GsonUtils.parseJson(s, GetMyGroupData.class);
                if (getMyGroupData.hasGroup()) {
                    item.setGidAvatar(getMyGroupData.getData().getData().get(0).getGlogo());
                    item.setGidName(getMyGroupData.getData().getData().get(0).getGname());
                    MyApplication.daoSession.insertOrReplace(item);
                    MesListAdapter.this.notifyDataSetChanged();

                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * The response is read twice: Gson for the ok flag, then org.json for the object keyed by the
     * friend id as a string. A missing key throws JSONException, which is only logged.
     */
    public void getUsers(int fid, MessageInfo item) {
        HashMap map = new HashMap<>();
        map.put("mod", "user");
        map.put("act", "get_users");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("uids", "" + fid);
        HttpUtil.getHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String s) {
                UserData userData = GsonUtils.parseJson(s, UserData.class);
                if (userData.getOk().equals("1")) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        UserData.Data data = GsonUtils.parseJson(dataObj.getJSONObject("" + fid).toString(), UserData.Data.class);
                        if (data != null) {
                            item.setIdentity(data.getIdentity());
                            MyApplication.daoSession.insertOrReplace(item);
                            MesListAdapter.this.notifyDataSetChanged();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }


}
