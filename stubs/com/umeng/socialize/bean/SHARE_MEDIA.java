/*
 * Stand-in for the Umeng share SDK's platform list (not served on Maven Central).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("WeChat"),
    WEIXIN_CIRCLE("WeChat Moments");

    private final String label;

    SHARE_MEDIA(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
