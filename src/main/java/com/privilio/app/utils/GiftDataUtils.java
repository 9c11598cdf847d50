/*
 * Requests the configuration of one gift from the server through HttpUtil, sending module, action,
 * the user's id and sn, and the gift id. The JSON result is parsed into PresentData. The first
 * entry is turned into a ChatGiftInfo and passed to the callback, and then every entry is stored
 * in the local ChatGiftInfo table. The callback is not invoked on failure, on a parse result of
 * null, or on an empty list.
 */
package com.privilio.app.utils;

import com.privilio.app.MyApplication;
import com.privilio.app.bean.PresentData;
import com.privilio.app.dao.ChatGiftInfo;
import com.zhouyou.http.exception.ApiException;

import java.util.HashMap;
import java.util.List;

public class GiftDataUtils {

    public interface GiftDataRes{
        void getGiftData(ChatGiftInfo data);
    }
    public static void getGiftCfg(final String giftId, final GiftDataRes giftDataRes){
        // 获取礼物配置
        HashMap<String,String> m=new HashMap<>();
        m.put("mod","gift");
        m.put("act","get_gift_cfg");
        m.put("uid", UserDataUtils.getUserId());
        m.put("sn", UserDataUtils.getUserSn());
        m.put("gid",giftId);
        HttpUtil.getHttp(m, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result) {
                PresentData presentData = GsonUtils.parseJson(result, PresentData.class);
                if (presentData!=null){
                    PresentData.Data data = presentData.getData();
                    if (data!=null){
                        List<PresentData.Data.DataDetail> info = data.getData();
                        if (giftDataRes!=null){
                            if (info!=null&&info.size()!=0){
                                PresentData.Data.DataDetail dataDetail = info.get(0);
                                ChatGiftInfo chatGiftInfo = new ChatGiftInfo();
                                // The callback object takes its id from the requested giftId
                                // string, not from the server entry. Parsing throws
                                // NumberFormatException if the id is not numeric. Its count is
                                // fixed at 1, and no gtype is set.
                                chatGiftInfo.setGiftId(Integer.parseInt(giftId));
                                chatGiftInfo.setGname(dataDetail.getGname());
                                chatGiftInfo.setImage(dataDetail.getImage());
                                chatGiftInfo.setDiamond(dataDetail.getDiamond());
                                chatGiftInfo.setCoins(dataDetail.getCoins());
                                chatGiftInfo.setCoupon(dataDetail.getCoupon());
                                chatGiftInfo.setNum(1);
                                giftDataRes.getGiftData(chatGiftInfo);
                            }
                        }
                        // Caching runs even when giftDataRes is null, and it runs after the
                        // callback has returned.
                        for (int i=0;info!=null&&i<info.size();i++){
                            PresentData.Data.DataDetail dataDetail = info.get(i);
                            ChatGiftInfo giftInfo = new ChatGiftInfo();
                            // Cached rows use the server's _id and include gtype but no count.
                            // insertOrReplace overwrites an existing row with the same key instead
                            // of failing.
                            giftInfo.setGiftId(dataDetail.get_id());
                            giftInfo.setCoupon(dataDetail.getCoupon());
                            giftInfo.setDiamond(dataDetail.getDiamond());
                            giftInfo.setGname(dataDetail.getGname());
                            giftInfo.setGtype(dataDetail.getGtype());
                            giftInfo.setImage(dataDetail.getImage());
                            giftInfo.setCoins(dataDetail.getCoins());
                            MyApplication.daoSession.getChatGiftInfoDao().insertOrReplace(giftInfo);
                        }
                    }
                }
            }
            @Override
            public void onFailure(ApiException errorMsg) { }});
    }
}
