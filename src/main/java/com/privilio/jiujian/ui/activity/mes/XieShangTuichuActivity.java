/*
 * Loads and shows one party's records, each paired with its user's details. initView reads the
 * "pid" and "gid" extras from the launching intent and sets up the title bar and adapter. It then
 * sends a party/get_out request with the stored user id and sn. On success it builds one Uinfo per
 * record: the user object is looked up in data.uinfos by the record's uid, then the record's id,
 * status and reason are copied onto it. The list is handed to the adapter in one call. The back
 * icon closes the screen.
 */
package com.privilio.jiujian.ui.activity.mes;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privilio.R;
import com.privilio.app.adapter.XieShangtcAdapter;
import com.privilio.app.bean.PartyGetOutData;
import com.privilio.app.utils.GsonUtils;
import com.privilio.app.utils.HttpUtil;
import com.privilio.app.utils.UserDataUtils;
import com.privilio.databinding.ActivityXieshabftcBinding;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XieShangTuichuActivity extends BaseActivity implements View.OnClickListener {
    private ActivityXieshabftcBinding binding;

    @Override
    protected BasePresenter createPresent() {
        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_xieshabftc);
        initView();
    }

    XieShangtcAdapter xieShangtcAdapter;
    private void initView() {
        String pid = getIntent().getStringExtra("pid");
         String gid = getIntent().getStringExtra("gid");
        binding.xieshangTitle.tvTitle.setText(R.string.jhtcsh);
        // Routes title-bar clicks to onClick, which acts only on iv_back.
        binding.xieshangTitle.setOnClick(this);
        xieShangtcAdapter = new XieShangtcAdapter(this);
        binding.recyclerView.setAdapter(xieShangtcAdapter);
        get_out(pid,gid);
    }

    public void get_out(String pid, String gid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("mod", "party");
        map.put("act", "get_out");
        map.put("uid", UserDataUtils.getUserId());
        map.put("sn", UserDataUtils.getUserSn());
        map.put("pid", pid);
        map.put("gid", gid);

        HttpUtil.postHttp(map, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String string) {
                PartyGetOutData partyGetOutData = GsonUtils.parseJson(string, PartyGetOutData.class);
                List<PartyGetOutData.Uinfo> algUinfos = new ArrayList<>();
                // The list is filled only when ok is 1 and data is present; otherwise the adapter
                // keeps whatever it showed before.
                if (partyGetOutData.getOk() == 1) {
                    if (partyGetOutData.getData() != null) {
                        for (int i = 0; i < partyGetOutData.getData().getData().size(); i++) {
                            try {
                                // The typed bean supplies the records, but the raw JSON is read
                                // again to fetch data.uinfos under the record's uid as a string
                                // key. For example, uid 42 reads data.uinfos["42"]. A
                                // JSONException, such as a missing key, skips only that record, so
                                // the shown list can be shorter than the record list.
                                PartyGetOutData.Uinfo algUinfo = GsonUtils.parseJson(new JSONObject(string).getJSONObject("data").getJSONObject("uinfos").getJSONObject(partyGetOutData.getData().getData().get(i).getUid() + "").toString(), PartyGetOutData.Uinfo.class);
                                algUinfo.setDeal_out_id(partyGetOutData.getData().getData().get(i).get_id());
                                algUinfo.setStatus(partyGetOutData.getData().getData().get(i).getStatus());
                                algUinfo.setReason(partyGetOutData.getData().getData().get(i).getReason());
                                algUinfos.add(algUinfo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                        // The whole list is passed at once after the loop, so the adapter's data
                        // is replaced in a single step rather than once per record.
                        xieShangtcAdapter.setNewData(algUinfos);
                    }


                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
