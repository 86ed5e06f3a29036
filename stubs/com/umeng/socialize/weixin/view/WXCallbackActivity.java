/*
 * Stand-in for the Umeng share SDK's WXCallbackActivity (not served on Maven Central): the activity
 * that WeChat answers to. It hands WeChat's intent to the share in progress and finishes.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI.get(this).onActivityResult(UMShareAPI.REQUEST_CODE, RESULT_OK, getIntent());
        finish();
    }
}
