/*
 * A guide screen whose layout comes from getContentViewId and whose binding forwards clicks to
 * onClick. Both onClick and processLogic are empty, so the screen only displays its layout.
 */
package com.privilio.jiujian.ui.activity.other;

import android.view.View;

import com.privilio.R;
import com.privilio.databinding.ActivityGuideBinding;
import com.privilio.jiujian.base.BaseActivity2;

public class GuideActivity extends BaseActivity2<ActivityGuideBinding> implements View.OnClickListener{

    @Override
    protected void setListener() {
        binding.setOnClick(this);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void processLogic() {

    }



    @Override
    public void onClick(View view) {
    }


}
