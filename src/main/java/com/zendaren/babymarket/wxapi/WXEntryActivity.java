/*
 * Handles WeChat SDK callbacks for login and share results. Denied, cancelled and failed results
 * show a toast. A successful login posts the auth code on the default EventBus as a CodeEvent. A
 * successful share signals TrendShareActivity's handler. Every response is then handed to the
 * Umeng superclass.
 */
package com.zendaren.babymarket.wxapi;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.event.CodeEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

import takecare.app.TCProgress;
import takecare.lib.util.ToastUtil;

public class WXEntryActivity extends WXCallbackActivity {

	/**
	 * Matched against baseResp.getType(); responses of any other type only reach the superclass
	 * and the auth-denied toast.
	 */
	private static final int RETURN_MSG_TYPE_LOGIN = 1; // 登录
	private static final int RETURN_MSG_TYPE_SHARE = 2; // 分享

	@Override
	public void onReq(BaseReq baseReq) {
		super.onReq(baseReq);
	}

	@Override
	public void onResp(BaseResp baseResp) {
		int type = baseResp.getType();
		switch (baseResp.errCode) {
		// The denied toast is shown whatever the response type.
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			ToastUtil.show("拒绝微信授权");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			if (type == RETURN_MSG_TYPE_LOGIN) {
				ToastUtil.show("取消微信登录");
			} else if (type == RETURN_MSG_TYPE_SHARE) {
				// Only a cancelled share dismisses the progress dialog; a cancelled login leaves
				// it alone.
				TCProgress.dismiss();
				ToastUtil.show("取消分享");
			}
			break;
		case BaseResp.ErrCode.ERR_SENT_FAILED:
			if (type == RETURN_MSG_TYPE_LOGIN) {
				ToastUtil.show("微信登录失败");
			} else if (type == RETURN_MSG_TYPE_SHARE) {
				ToastUtil.show("分享失败");
			}
			break;
		case BaseResp.ErrCode.ERR_OK:
			if (type == RETURN_MSG_TYPE_LOGIN) {
				// A login-type response is treated as a SendAuth.Resp, which carries the
				// authorization code.
				SendAuth.Resp authResp = (SendAuth.Resp) baseResp;
				String code = authResp.code;
				// An empty or null code posts nothing, so subscribers never see a blank code.
				if (!TextUtils.isEmpty(code)){
					Message msg = new Message();
					Bundle b = new Bundle();
					// Subscribers read the code under "key_value"; "key_value2" tells them where
					// it came from.
					b.putString("key_value", code);
					b.putInt("key_value2", 1); // 来自微信登录标识符：1=>来自登录
					msg.setData(b);
					EventBus.getDefault().post(new CodeEvent(msg));
				}
			} else if (type == RETURN_MSG_TYPE_SHARE) {
				TrendShareActivity.wxRespHandler.sendEmptyMessage(0);
			}
			break;
		}
		// Runs after every branch, including error codes no case matches.
		super.onResp(baseResp);
	}
}
