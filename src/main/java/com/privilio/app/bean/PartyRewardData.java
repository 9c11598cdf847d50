package com.privilio.app.bean;

/**
 * One choice in the party reward picker; reward 0 with content "自定义" is the custom entry.
 */
public class PartyRewardData {
    private int reward;
    private String content;
    private boolean checked;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
