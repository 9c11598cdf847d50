// Stand-in for PromptDialog (me.leefeng.promptlibrary, not served by any registry): only the
// members this app calls.
package me.leefeng.promptlibrary;

/** Look and behaviour of a PromptDialog. */
public class Builder {

    float round = 8;
    boolean touchAble = true;
    long loadingDuration = 1000;

    /** Corner radius of the box, in dp. */
    public Builder round(float round) {
        this.round = round;
        return this;
    }

    /** Whether touches reach the screen under the prompt while it shows. */
    public Builder touchAble(boolean touchAble) {
        this.touchAble = touchAble;
        return this;
    }

    /** How long (ms) a result prompt such as showSuccess stays before it goes. */
    public Builder loadingDuration(long loadingDuration) {
        this.loadingDuration = loadingDuration;
        return this;
    }
}
