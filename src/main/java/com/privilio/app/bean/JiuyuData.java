/*
 * Pairs a String value, jiuyu, with a boolean selection flag exposed through isCheck and setCheck.
 */
package com.privilio.app.bean;

public class JiuyuData {
    boolean isCheck;
    String jiuyu;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getJiuyu() {
        return jiuyu;
    }

    public void setJiuyu(String jiuyu) {
        this.jiuyu = jiuyu;
    }
}
