package com.privilio.app.chat.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.privilio.app.bean.PersonUserData;
import com.privilio.app.dao.MessageInfo;
import com.privilio.app.dialog.BottomSheetDialog;
import com.privilio.app.dialog.PresentDialog;
import com.privilio.app.utils.ToastUtil;
import com.privilio.app.view.VerticalRecyclerView;
import com.privilio.jiujian.ui.activity.mes.ChatActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The chat input bar: text with the emotion and "more" panel, hold-to-talk voice, photos, gifts
 * and hello phrases. Built once per chat screen with with(activity), the bind calls and build().
 * Every message it makes (text type 0, voice type 2) is posted as a MessageInfo on EventBus, where
 * the chat screen fills in the conversation and sends it.
 */
public class EmotionInputDetector {
    /**
     * Panel pages, in the order the chat screen adds its fragments.
     */
    private static final int PAGE_EMOTION = 0;
    private static final int PAGE_FUNCTION = 1;
    private static final int REQUEST_RECORD_AUDIO = 103;
    /**
     * A voice shorter than this many seconds is dropped.
     */
    private static final int MIN_VOICE_SECONDS = 1;

    private final Activity mActivity;
    private final InputMethodManager mInputManager;
    private View mEmotionLayout;
    private ViewPager mViewPager;
    private View mContentView;
    private EditText mEditText;
    private View mVoiceButton;
    private TextView mVoiceText;

    private MediaRecorder recorder;
    private File voiceFile;
    private long voiceStart;
    private boolean voiceCancel;
    private PresentDialog presentDialog;

    private EmotionInputDetector(Activity activity) {
        mActivity = activity;
        mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static EmotionInputDetector with(Activity activity) {
        return new EmotionInputDetector(activity);
    }

    /**
     * The panel holding the pager; hidden while typing or talking.
     */
    public EmotionInputDetector setEmotionView(View emotionView) {
        mEmotionLayout = emotionView;
        return this;
    }

    public EmotionInputDetector setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        return this;
    }

    /**
     * The message list, kept at its last message when the panel or keyboard opens.
     */
    public EmotionInputDetector bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    /**
     * A tap in the box closes the panel and brings up the keyboard.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector bindToEditText(EditText editText) {
        mEditText = editText;
        mEditText.requestFocus();
        mEditText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && isEmotionShown()) {
                hideEmotionLayout(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                scrollContentToEnd();
            }
            return false;
        });
        return this;
    }

    /**
     * Opens the emotion page, or closes it back to the keyboard when it is already open. Leaves
     * voice mode (voiceButton) first.
     */
    public EmotionInputDetector bindToEmotionButton(View emotionButton, View voiceButton) {
        mVoiceButton = voiceButton;
        emotionButton.setOnClickListener(v -> togglePanel(PAGE_EMOTION));
        return this;
    }

    /**
     * Opens the "more" page (album, camera), or closes it back to the keyboard.
     */
    public EmotionInputDetector bindToAddButton(View addButton, View voiceButton) {
        mVoiceButton = voiceButton;
        addButton.setOnClickListener(v -> togglePanel(PAGE_FUNCTION));
        return this;
    }

    /**
     * Sends the box's text as a text message and empties the box. Blank text is not sent.
     */
    public EmotionInputDetector bindToSendButton(View sendButton) {
        sendButton.setOnClickListener(v -> {
            String content = mEditText.getText().toString();
            if (TextUtils.isEmpty(content.trim())) {
                return;
            }
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.setContent(content);
            messageInfo.setMessageType(0);
            EventBus.getDefault().post(messageInfo);
            mEditText.setText("");
        });
        return this;
    }

    /**
     * Switches between typing and talking. In voice mode the box is replaced by the hold-to-talk
     * bar and the button is selected (its drawable may show a keyboard then).
     */
    public EmotionInputDetector bindToVoiceButton(View voiceButton) {
        mVoiceButton = voiceButton;
        voiceButton.setOnClickListener(v -> {
            if (isVoiceMode()) {
                setVoiceMode(false);
                showSoftInput();
            } else {
                hideEmotionLayout(false);
                hideSoftInput();
                setVoiceMode(true);
            }
        });
        return this;
    }

    /**
     * The hold-to-talk bar: press to record, release to send, slide up out of the bar and release
     * to cancel.
     */
    @SuppressLint("ClickableViewAccessibility")
    public EmotionInputDetector bindToVoiceText(TextView voiceText) {
        mVoiceText = voiceText;
        mVoiceText.setText("按住 说话");
        mVoiceText.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!startRecording()) {
                        return false;
                    }
                    v.setPressed(true);
                    mVoiceText.setText("松开 结束");
                    return true;
                case MotionEvent.ACTION_MOVE:
                    voiceCancel = event.getY() < 0;
                    mVoiceText.setText(voiceCancel ? "松开手指，取消发送" : "松开 结束");
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    mVoiceText.setText("按住 说话");
                    stopRecording(voiceCancel || event.getAction() == MotionEvent.ACTION_CANCEL);
                    return true;
            }
            return false;
        });
        return this;
    }

    /**
     * Opens the chat screen's camera / album choice.
     */
    public EmotionInputDetector bindToPictureButton(View pictureButton, ChatActivity activity) {
        pictureButton.setOnClickListener(v -> {
            hideEmotionLayout(false);
            hideSoftInput();
            activity.showCameraDialog();
        });
        return this;
    }

    /**
     * Opens the gift sheet for this chat: fid for a one-to-one chat, gid (not "0") for a group,
     * whose members (users, by id) are offered as recipients. chatList is lifted under the sheet.
     */
    public EmotionInputDetector bindToGifButton(HashMap<Integer, PersonUserData> users, View gifButton,
                                                ChatActivity activity, String fid, String gid,
                                                VerticalRecyclerView chatList) {
        gifButton.setOnClickListener(v -> {
            if (presentDialog != null && presentDialog.isAdded()) {
                return;
            }
            hideEmotionLayout(false);
            hideSoftInput();
            presentDialog = new PresentDialog();
            presentDialog.setParent(activity);
            presentDialog.setView(activity, chatList);
            Bundle args = new Bundle();
            args.putString("fid", fid);
            args.putString("gid", gid);
            args.putBoolean("isChat", true);
            args.putBoolean("isHome", false);
            args.putSerializable("gidPersonUserDatas", users);
            presentDialog.setArguments(args);
            presentDialog.show(activity.getSupportFragmentManager(), "present");
        });
        return this;
    }

    /**
     * Offers the hello phrases (from the server's config); the one picked is sent as a text
     * message. Nothing opens when there are none.
     */
    public EmotionInputDetector bindToHiButton(View hiButton, List<String> phrases) {
        hiButton.setOnClickListener(v -> {
            if (phrases == null || phrases.isEmpty() || !(mActivity instanceof FragmentActivity)) {
                return;
            }
            hideEmotionLayout(false);
            hideSoftInput();
            BottomSheetDialog sheet = new BottomSheetDialog();
            sheet.setDialogItems(phrases.toArray(new String[0]));
            sheet.setOnBottomSheetItemClickedListener(position -> {
                MessageInfo messageInfo = new MessageInfo();
                messageInfo.setContent(phrases.get(position));
                messageInfo.setMessageType(0);
                EventBus.getDefault().post(messageInfo);
            });
            sheet.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "hello");
        });
        return this;
    }

    /**
     * Starts in typing mode with the panel closed; the window resizes for the keyboard.
     */
    public EmotionInputDetector build() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (mEmotionLayout != null) {
            mEmotionLayout.setVisibility(View.GONE);
        }
        setVoiceMode(false);
        return this;
    }

    /**
     * Back closes an open panel first; true when it did.
     */
    public boolean interceptBackPress() {
        if (isEmotionShown()) {
            hideEmotionLayout(false);
            return true;
        }
        return false;
    }

    public void hideEmotionLayout(boolean showSoftInput) {
        if (mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE) {
            mEmotionLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    private void togglePanel(int page) {
        if (isEmotionShown() && mViewPager.getCurrentItem() == page) {
            hideEmotionLayout(true);
            return;
        }
        if (isVoiceMode()) {
            setVoiceMode(false);
        }
        hideSoftInput();
        mViewPager.setCurrentItem(page);
        mEmotionLayout.setVisibility(View.VISIBLE);
        scrollContentToEnd();
    }

    private boolean isEmotionShown() {
        return mEmotionLayout != null && mEmotionLayout.getVisibility() == View.VISIBLE;
    }

    private boolean isVoiceMode() {
        return mVoiceText != null && mVoiceText.getVisibility() == View.VISIBLE;
    }

    private void setVoiceMode(boolean voice) {
        if (mVoiceText != null) {
            mVoiceText.setVisibility(voice ? View.VISIBLE : View.GONE);
        }
        if (mEditText != null) {
            mEditText.setVisibility(voice ? View.GONE : View.VISIBLE);
        }
        if (mVoiceButton != null) {
            mVoiceButton.setSelected(voice);
        }
    }

    private void showSoftInput() {
        mEditText.requestFocus();
        mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
        scrollContentToEnd();
    }

    private void scrollContentToEnd() {
        if (mContentView instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) mContentView;
            list.postDelayed(() -> {
                if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                }
            }, 200);
        }
    }

    /**
     * Records AAC from the microphone into the cache. Without the microphone permission it asks
     * for it and records nothing; false when no recording started.
     */
    private boolean startRecording() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_RECORD_AUDIO);
            return false;
        }
        voiceFile = new File(mActivity.getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        voiceCancel = false;
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recorder.release();
            recorder = null;
            voiceFile.delete();
            ToastUtil.showToast("无法录音");
            return false;
        }
        voiceStart = System.currentTimeMillis();
        return true;
    }

    /**
     * Ends the recording. Unless cancelled or too short, it is posted as a voice message
     * (filepath, voiceTime in whole seconds); otherwise the file is deleted.
     */
    private void stopRecording(boolean cancel) {
        if (recorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured, e.g. on a very short press.
            recorded = false;
        }
        recorder.release();
        recorder = null;
        long seconds = (System.currentTimeMillis() - voiceStart) / 1000;
        if (cancel || !recorded || seconds < MIN_VOICE_SECONDS) {
            voiceFile.delete();
            if (!cancel) {
                ToastUtil.showToast("说话时间太短");
            }
            return;
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setMessageType(2);
        messageInfo.setFilepath(voiceFile.getAbsolutePath());
        messageInfo.setVoiceTime(seconds);
        EventBus.getDefault().post(messageInfo);
    }
}
