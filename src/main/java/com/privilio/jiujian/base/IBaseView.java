/*
 * Minimal view contract: screens show and hide a loading indicator.
 */
package com.privilio.jiujian.base;

public interface IBaseView {

    //显示等待款
    void showLoading(String msg);

    //隐藏等待款
    void hiddenLoading();



}
