/*
 * Lets the user edit a name passed in the "name" extra and sends it back to the caller. Saving
 * works from the save button or from the keyboard's search action, and both apply the same checks:
 * not empty and at most 12 characters. A valid name is returned with result code 101 under "name"
 * and the screen closes. The text field and its clear icon are found with findViewById; the title
 * bar views are bound.
 */
package com.privilio.jiujian.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privilio.R;
import com.privilio.app.utils.ToastUtil;
import com.privilio.jiujian.base.BaseActivity;
import com.privilio.jiujian.base.BasePresenter;

public class UpdateNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sure)
    TextView tv_sure;

    private EditText etName;
    private ImageView ivDelete;

    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_name);
        ButterKnife.bind(this);
        // Read before initView, which puts it into the text field; without the extra the field
        // starts empty, since setText(null) shows nothing.
        name = getIntent().getStringExtra("name");
        initView();
    }

    private void initView() {
        // These two views are looked up here rather than bound, which works because setContentView
        // has already run.
        etName = findViewById(R.id.et_name);
        etName.setText(name);
        ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        tv_title.setText(R.string.xgnc);
        tv_sure.setText(R.string.baocun);
        etName.setOnEditorActionListener(enterListenter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_delete:
                etName.setText("");
                break;
            case R.id.tv_sure:
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请填写昵称");
                } else if(name.length() < 1 || name.length() > 12) {
                    ToastUtil.showToast("请输入1~12个字符");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    // The caller gets code 101 with the edited name under "name"; leaving by the
                    // back icon sets no result.
                    setResult(101, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    protected BasePresenter createPresent() {
        return null;
    }

    /**
     * Acts only on IME_ACTION_SEARCH. Invalid input returns false, so the action is not consumed.
     * Every other action, and a valid save, returns true.
     */
    private TextView.OnEditorActionListener enterListenter = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请填写昵称");
                    return false;
                } else if(name.length() < 1 || name.length() > 12) {
                    ToastUtil.showToast("请输入1~12个字符");
                    return false;
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", name);
                    setResult(101, intent);
                    finish();
                }
            }
            // True is also returned for actions other than search, so they are reported as handled
            // without doing anything.
            return true;
        }
    };
}
