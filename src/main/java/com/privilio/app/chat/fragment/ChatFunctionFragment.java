package com.privilio.app.chat.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privilio.R;
import com.privilio.jiujian.ui.fragment.BaseFragment;

/**
 * The "more" page of the chat input panel: send a photo or video from the album, or take one.
 * The pick goes to the listener the chat screen sets.
 */
public class ChatFunctionFragment extends BaseFragment {
    public static final int ALBUM = 0;
    public static final int CAMERA = 1;

    /**
     * Receives the function picked: ALBUM or CAMERA.
     */
    public interface FunctionListener {
        void onFunction(int type);
    }

    public void setFunctionListener(FunctionListener functionListener) {
        this.functionListener = functionListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_chat_function);
    }

    @Override
    public void setUpViews() {
        super.setUpViews();
        findViewById(R.id.tv_xiangc).setOnClickListener(v -> onFunction(ALBUM));
        findViewById(R.id.tv_paish).setOnClickListener(v -> onFunction(CAMERA));
    }

    private void onFunction(int type) {
        if (functionListener != null) {
            functionListener.onFunction(type);
        }
    }
}
