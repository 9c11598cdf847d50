/*
 * A full-screen, undimmed dialog announcing a received gift, filled from four string arguments:
 * giftImg, giftNum, giftName and totalCoins. onCreateDialog reads them, picks one of two
 * celebration effects by the totalCoins amount, loads the gift image through the parent activity
 * and wires the close button. onStart then makes the window transparent and full size. setParent
 * should be called before showing, because the image load and the animation sizing use the parent.
 * fadeIn and fadeOut are static helpers for alpha transitions.
 */
package com.privilio.app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;
import com.privilio.R;
import com.privilio.app.utils.ConfigDataUtils;
import com.privilio.app.utils.DeviceUtils;
import com.privilio.app.utils.ShowImageUtils;
import com.privilio.jiujian.base.BaseActivity;

/**
 * 收到礼物的弹窗
 */
public class OpenGiftDialog extends BaseDialog {

    /**
     * Supplies the context for the image loader and the screen-width lookup; when it is null, the
     * gift image is not loaded.
     */
    private BaseActivity parent;
    private OkCallback OkCallback;
    private ImageView iv_gift;
    private TextView tv_gift_num;
    private TextView tv_flower_text;
    private TextView tv_name;
    private TextView tv_close;

    private String giftImg;
    private String giftName;
    private String giftNum;
    private String totalCoins;
    private ImageView img_gif;
    private LottieAnimationView animationView;

    public void setParent(BaseActivity parent) {
        this.parent = parent;
    }

    public OpenGiftDialog() {

    }

    public interface OkCallback {
        void OkClicked(String content);
    }

    public void OkCallback(OkCallback okCallback) {
        OkCallback = okCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a dialog without a title; theme 0 keeps the default theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        viewGroup = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_open_gift, null);
        builder.setView(viewGroup);
        final Dialog dialog = builder.create();

        // getArguments is used without a null check, so callers must set arguments carrying these
        // keys before showing.
        giftImg = getArguments().getString("giftImg");
        giftNum = getArguments().getString("giftNum");
        giftName = getArguments().getString("giftName");
        totalCoins = getArguments().getString("totalCoins");

        iv_gift = viewGroup.findViewById(R.id.iv_gift_img);
        tv_gift_num = viewGroup.findViewById(R.id.tv_gift_num);
        tv_flower_text = viewGroup.findViewById(R.id.tv_flower_text);
        tv_name = viewGroup.findViewById(R.id.tv_name);
        tv_close = viewGroup.findViewById(R.id.tv_close);
        img_gif = viewGroup.findViewById(R.id.img_gif);
        animationView = viewGroup.findViewById(R.id.lottie_view);

        // An empty or missing totalCoins skips both effects, and a non-numeric value makes
        // parseDouble throw. For example, "12000" shows img_gif and fades it out 4000 ms later,
        // while "300" shows the looping Lottie animation instead.
        if (!TextUtils.isEmpty(totalCoins)) {
           if (Double.parseDouble(totalCoins) >= 5000) {
               img_gif.setVisibility(View.VISIBLE);
               animationView.setVisibility(View.GONE);
               // The Handler binds to the thread that creates the dialog and posts the fade after
               // 4 seconds.
               new Handler().postDelayed(new Runnable() {
                   @Override
                   public void run() {
                       fadeOut(img_gif);
                   }
               }, 4000);
           } else {
               img_gif.setVisibility(View.GONE);
               animationView.setVisibility(View.VISIBLE);
               ViewGroup.LayoutParams layoutParams = animationView.getLayoutParams();
               // Makes the animation square, with both sides equal to the screen width.
               layoutParams.width = DeviceUtils.getScreenWith(parent);
               layoutParams.height = DeviceUtils.getScreenWith(parent);
               animationView.setLayoutParams(layoutParams);
               // Lottie loads the animation JSON and its images folder from the app assets; loop
               // keeps it playing until the dialog goes away.
               animationView.setImageAssetsFolder("images");
               animationView.setAnimation("gift_receive_animation.json");
               animationView.loop(true);
               animationView.playAnimation();
           }
        }

        String imageUrl = "";
        if (parent != null) {
            String cdn = ConfigDataUtils.getCdn();
            // The CDN prefix and giftImg are joined directly, with no separator added; pic_bg
            // shows until the image loads.
            imageUrl = cdn + giftImg;
            ShowImageUtils.showImageView(parent, R.drawable.pic_bg, imageUrl, iv_gift);
        }
        tv_gift_num.setText(giftNum);
        tv_name.setText(giftName);
        // totalCoins is shown inside the highlighted congratulation text built by makeHtmlText.
        tv_flower_text.setText(makeHtmlText(totalCoins));
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        return dialog;
    }

    private Spanned makeHtmlText(String content) {
        // Concatenates content straight into the HTML, so a null content renders as the text
        // "null" and markup inside it is interpreted.
        return Html.fromHtml("恭喜您获得 <font color='#FA595D'> " + content + " </font>");
    }

    @Override
    public void onStart() {
        // The window is adjusted here, after the dialog exists: a transparent background, no
        // dimming behind, and full width and height, centered.
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = 0.0f;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    /**
     * Does nothing if the view is already visible; otherwise it shows the view and animates alpha
     * from fromAlpha to toAlpha over duration milliseconds.
     */
    public static void fadeIn(View v, float fromAlpha, float toAlpha, long duration) {
        if (v.getVisibility() == View.VISIBLE) {
            return;
        }
        v.setVisibility(View.VISIBLE);
        Animation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        alpha.setDuration(duration);
        v.startAnimation(alpha);
    }

    /**
     * A 400 ms fade from transparent to opaque that then re-enables the view, undoing the disable
     * done by fadeOut.
     */
    public static void fadeIn(final View v) {
        fadeIn(v, 0.0f, 1.0f, 400L);
        v.setEnabled(true);
    }

    /**
     * Skips views that are not visible. Otherwise it disables input, starts a 1 second fade to
     * zero alpha, and marks the view GONE in the same call.
     */
    public static void fadeOut(final View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        v.setEnabled(false);
        Animation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(1000L);
        v.startAnimation(alpha);
        v.setVisibility(View.GONE);
    }
}
