// Stand-in for Leonids (not served by any registry): a small particle effect.
// Particles are ImageViews of the drawable laid over the activity's content, flying from the
// emitter's centre in random directions, spinning, and fading out at the end of their life.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

public class ParticleSystem {
    private final Activity mActivity;
    private final ViewGroup mParent;
    private final int mMaxParticles;
    private final int mDrawableId;
    private final long mTimeToLive;
    private final Random mRandom = new Random();
    private float mSpeedMin;
    private float mSpeedMax;
    private float mScaleMin = 1;
    private float mScaleMax = 1;
    private float mRotationSpeedMin;
    private float mRotationSpeedMax;
    private long mFadeOutMs;
    private TimeInterpolator mFadeOutInterpolator = new LinearInterpolator();
    private int mAlive;

    public ParticleSystem(Activity activity, int maxParticles, int drawableResId, long timeToLive) {
        mActivity = activity;
        mParent = (ViewGroup) activity.findViewById(android.R.id.content);
        mMaxParticles = maxParticles;
        mDrawableId = drawableResId;
        mTimeToLive = timeToLive;
    }

    /** Pixels per millisecond. */
    public ParticleSystem setSpeedRange(float min, float max) {
        mSpeedMin = min;
        mSpeedMax = max;
        return this;
    }

    public ParticleSystem setScaleRange(float min, float max) {
        mScaleMin = min;
        mScaleMax = max;
        return this;
    }

    /** Degrees per second. */
    public ParticleSystem setRotationSpeedRange(float min, float max) {
        mRotationSpeedMin = min;
        mRotationSpeedMax = max;
        return this;
    }

    /** The last milliseconds of each particle's life, in which it fades out. */
    public ParticleSystem setFadeOut(long millis, TimeInterpolator interpolator) {
        mFadeOutMs = millis;
        mFadeOutInterpolator = interpolator;
        return this;
    }

    /** Launches numParticles at once (at most the system's maximum). */
    public void oneShot(View emitter, int numParticles) {
        for (int i = 0; i < numParticles && mAlive < mMaxParticles; i++) {
            launch(emitter);
        }
    }

    /** Launches particlesPerSecond while the emitter stays on screen, at most the maximum alive. */
    public void emit(final View emitter, int particlesPerSecond) {
        // Emitting goes on until the emitter leaves its window or the activity finishes; this stub
        // has no stopEmitting or cancel, which Leonids offers to end it sooner.
        final long gap = Math.max(1, 1000 / Math.max(1, particlesPerSecond));
        emitter.post(new Runnable() {
            @Override
            public void run() {
                if (!emitter.isAttachedToWindow() || mActivity.isFinishing()) {
                    return;
                }
                if (mAlive < mMaxParticles) {
                    launch(emitter);
                }
                emitter.postDelayed(this, gap);
            }
        });
    }

    private float between(float min, float max) {
        return min + mRandom.nextFloat() * (max - min);
    }

    private void launch(View emitter) {
        final ImageView particle = new ImageView(mActivity);
        particle.setImageResource(mDrawableId);
        int w = particle.getDrawable() == null ? 0 : particle.getDrawable().getIntrinsicWidth();
        int h = particle.getDrawable() == null ? 0 : particle.getDrawable().getIntrinsicHeight();
        int[] from = new int[2];
        int[] origin = new int[2];
        emitter.getLocationInWindow(from);
        mParent.getLocationInWindow(origin);
        final float x0 = from[0] - origin[0] + emitter.getWidth() / 2f - w / 2f;
        final float y0 = from[1] - origin[1] + emitter.getHeight() / 2f - h / 2f;
        double angle = mRandom.nextDouble() * 2 * Math.PI;
        float speed = between(mSpeedMin, mSpeedMax);
        final float vx = (float) (speed * Math.cos(angle));
        final float vy = (float) (speed * Math.sin(angle));
        final float spin = between(mRotationSpeedMin, mRotationSpeedMax) / 1000f;
        float scale = between(mScaleMin, mScaleMax);
        particle.setScaleX(scale);
        particle.setScaleY(scale);
        particle.setTranslationX(x0);
        particle.setTranslationY(y0);
        mParent.addView(particle, new FrameLayout.LayoutParams(w, h));
        mAlive++;

        ValueAnimator life = ValueAnimator.ofFloat(0, mTimeToLive);
        life.setDuration(mTimeToLive);
        life.setInterpolator(new LinearInterpolator());
        life.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                particle.setTranslationX(x0 + vx * t);
                particle.setTranslationY(y0 + vy * t);
                particle.setRotation(spin * t);
                float fadeFrom = mTimeToLive - mFadeOutMs;
                if (mFadeOutMs > 0 && t > fadeFrom) {
                    particle.setAlpha(1 - mFadeOutInterpolator.getInterpolation((t - fadeFrom) / mFadeOutMs));
                }
            }
        });
        life.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mParent.removeView(particle);
                mAlive--;
            }
        });
        life.start();
    }
}
