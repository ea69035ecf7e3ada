package com.zendaren.babymarket;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 这个类用来响应微博分享的操作
 */
public class WBShareActivity extends WBShareCallBackActivity {

}
