/*
 * Declares the friend-info screen's binding: thirty-five view references set once in the
 * constructor, a bindable click listener and static inflate and bind factories. Each factory ends
 * in a ViewDataBinding call with R.layout.activity_getfriendinfo and casts the binding returned
 * for that layout to this type. setOnClick is abstract, so every instance is a subclass that maps
 * the views and supplies it. Callers read the public view fields directly and set the listener
 * through setOnClick.
 */
package com.privilio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privilio.R;

public abstract class ActivityGetfriendinfoBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout conLikeJiu;
    /**
     * ivAlert is one of eight views whose click listener the implementing class sets from
     * mOnClick; the other seven are ivBack, ivMore, ivTx, llDashan, llOurRel2, rlDingwei and
     * tvOurRel.
     */
    @NonNull
    public final android.widget.ImageView ivAlert;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivJiuPic;
    @NonNull
    public final android.widget.ImageView ivJiuPic1;
    @NonNull
    public final android.widget.ImageView ivJiuPic2;
    @NonNull
    public final android.widget.ImageView ivJiuPic3;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivOurRel2;
    /**
     * ivTx uses the CircleImageView type from the hdodenhof library, so the layout's view in that
     * position must be that class for the implementing cast to succeed.
     */
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivTx;
    @NonNull
    public final android.widget.ImageView ivVipRound;
    @NonNull
    public final android.widget.ImageView ivVipTag;
    @NonNull
    public final android.widget.ImageView ivXb;
    @NonNull
    public final android.widget.LinearLayout lJiuling;
    @NonNull
    public final android.widget.LinearLayout lJiulingwkq;
    @NonNull
    public final android.widget.LinearLayout linBottom;
    @NonNull
    public final android.widget.TextView linLahei;
    @NonNull
    public final android.widget.LinearLayout linView;
    @NonNull
    public final android.widget.LinearLayout llDashan;
    @NonNull
    public final android.widget.LinearLayout llOurRel2;
    @NonNull
    public final android.widget.LinearLayout llXb;
    @NonNull
    public final android.widget.RelativeLayout rlDingwei;
    /**
     * The list and refresh views use the app's own VerticalRecyclerView and SYHSmartRefreshLayout
     * classes, and the layout must use exactly these types or the casts that fill these fields
     * fail.
     */
    @NonNull
    public final com.privilio.app.view.VerticalRecyclerView rvDynamic;
    @NonNull
    public final com.privilio.app.view.SYHSmartRefreshLayout sYHSmartRefreshLayout;
    @NonNull
    public final android.widget.TextView tvDashan;
    @NonNull
    public final android.widget.TextView tvDingwei;
    @NonNull
    public final android.widget.TextView tvFriendLikeJiu;
    @NonNull
    public final android.widget.TextView tvId;
    @NonNull
    public final android.widget.TextView tvJiuyu;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvNl;
    @NonNull
    public final android.widget.TextView tvOurRel;
    @NonNull
    public final android.widget.TextView tvOurRel2;
    @NonNull
    public final android.widget.TextView tvSign;
    @NonNull
    public final android.widget.TextView tvTitle;
  // bind variables
  @Bindable
  protected View.OnClickListener mOnClick;
  // getters
  public View.OnClickListener getOnClick() { return mOnClick;}
  // setters
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the implementing class passes 0. The
     * view arguments arrive in the order the fields are declared, so swapping two same-typed
     * arguments would quietly put a view in the wrong field.
     */
    protected ActivityGetfriendinfoBinding(@Nullable Object _bindingComponent,
        @NonNull android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout conLikeJiu
        , android.widget.ImageView ivAlert
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivJiuPic
        , android.widget.ImageView ivJiuPic1
        , android.widget.ImageView ivJiuPic2
        , android.widget.ImageView ivJiuPic3
        , android.widget.ImageView ivMore
        , android.widget.ImageView ivOurRel2
        , de.hdodenhof.circleimageview.CircleImageView ivTx
        , android.widget.ImageView ivVipRound
        , android.widget.ImageView ivVipTag
        , android.widget.ImageView ivXb
        , android.widget.LinearLayout lJiuling
        , android.widget.LinearLayout lJiulingwkq
        , android.widget.LinearLayout linBottom
        , android.widget.TextView linLahei
        , android.widget.LinearLayout linView
        , android.widget.LinearLayout llDashan
        , android.widget.LinearLayout llOurRel2
        , android.widget.LinearLayout llXb
        , android.widget.RelativeLayout rlDingwei
        , com.privilio.app.view.VerticalRecyclerView rvDynamic
        , com.privilio.app.view.SYHSmartRefreshLayout sYHSmartRefreshLayout
        , android.widget.TextView tvDashan
        , android.widget.TextView tvDingwei
        , android.widget.TextView tvFriendLikeJiu
        , android.widget.TextView tvId
        , android.widget.TextView tvJiuyu
        , android.widget.TextView tvName
        , android.widget.TextView tvNl
        , android.widget.TextView tvOurRel
        , android.widget.TextView tvOurRel2
        , android.widget.TextView tvSign
        , android.widget.TextView tvTitle
    ) {
        // The base constructor runs first and keeps the root and component; each final field is
        // then set once here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.conLikeJiu = conLikeJiu;
        this.ivAlert = ivAlert;
        this.ivBack = ivBack;
        this.ivJiuPic = ivJiuPic;
        this.ivJiuPic1 = ivJiuPic1;
        this.ivJiuPic2 = ivJiuPic2;
        this.ivJiuPic3 = ivJiuPic3;
        this.ivMore = ivMore;
        this.ivOurRel2 = ivOurRel2;
        this.ivTx = ivTx;
        this.ivVipRound = ivVipRound;
        this.ivVipTag = ivVipTag;
        this.ivXb = ivXb;
        this.lJiuling = lJiuling;
        this.lJiulingwkq = lJiulingwkq;
        this.linBottom = linBottom;
        this.linLahei = linLahei;
        this.linView = linView;
        this.llDashan = llDashan;
        this.llOurRel2 = llOurRel2;
        this.llXb = llXb;
        this.rlDingwei = rlDingwei;
        this.rvDynamic = rvDynamic;
        this.sYHSmartRefreshLayout = sYHSmartRefreshLayout;
        this.tvDashan = tvDashan;
        this.tvDingwei = tvDingwei;
        this.tvFriendLikeJiu = tvFriendLikeJiu;
        this.tvId = tvId;
        this.tvJiuyu = tvJiuyu;
        this.tvName = tvName;
        this.tvNl = tvNl;
        this.tvOurRel = tvOurRel;
        this.tvOurRel2 = tvOurRel2;
        this.tvSign = tvSign;
        this.tvTitle = tvTitle;
    }

        /**
         * Uses DataBindingUtil's default DataBindingComponent, which is null unless the app has
         * set one.
         */
        @NonNull
        public static ActivityGetfriendinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * With attachToRoot false, root only supplies layout parameters and the new view is not
         * added to it; with a null root there is nothing to attach to.
         */
        @NonNull
        @Deprecated
        public static ActivityGetfriendinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
            return (ActivityGetfriendinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_getfriendinfo, root, attachToRoot, component);
        }
        /**
         * Inflates with no parent, so the root view has no parent layout parameters until it is
         * added somewhere.
         */
        @NonNull
        public static ActivityGetfriendinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * Behaves like the four-argument form with a null parent and attachToRoot false.
         */
        @NonNull
        @Deprecated
        public static ActivityGetfriendinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
            return (ActivityGetfriendinfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_getfriendinfo, null, false, component);
        }
        /**
         * Binds a hierarchy that is already inflated, such as an activity's content view, without
         * inflating it again.
         */
        public static ActivityGetfriendinfoBinding bind(@NonNull android.view.View view) {
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }
        /**
         * The view is expected to be the root of an activity_getfriendinfo hierarchy; the binding
         * returned for that layout id is cast to this type.
         */
        @Deprecated
        public static ActivityGetfriendinfoBinding bind(@NonNull android.view.View view, @Nullable Object component) {
            return (ActivityGetfriendinfoBinding)bind(component, view, R.layout.activity_getfriendinfo);
        }

}
