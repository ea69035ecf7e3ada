/*
 * Invites others by sharing an app download link through the Umeng share library, and opens the
 * sharing rules page. initData reads door and calls share(), which builds one ShareAction carrying
 * a web link with a title, a description and a launcher-icon thumbnail. The invite text's click
 * reuses that action, choosing WEIXIN when door is 0 and SINA otherwise. The share listener shows
 * a progress indicator on start, and once the platform reports a result it records the share on
 * the server through SystemFactory.addShare. The lifecycle overrides pass saved state and release
 * to UMShareAPI.
 */
package com.zendaren.babymarket.activity.main.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XFragment;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.app.XWebActivity;
import com.zendaren.babymarket.bean.ShareBean;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

import takecare.lib.util.LogUtil;
import takecare.lib.util.ToastUtil;

public class WeChatInviteFrag extends XFragment {

    /**
     * Stays 0, and so selects WEIXIN, when there are no arguments or key_door is missing, because
     * getInt returns 0 in that case.
     */
    private int door;

    /**
     * Built once by share() and reused for each invite tap. The click handler dereferences it, so
     * share() has to run before the first tap.
     */
    private ShareAction shareAction;

    /**
     * Carries the creator id and shared url that addShare sends after a completed share.
     */
    private ShareBean shareBean;

    @Override
    public int create() {
        return R.layout.frag_invite_wechat;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            door = bundle.getInt("key_door");
        }

        share();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the saved state to UMShareAPI so it can deliver a pending authorization result.
        // The listener ignores every outcome.
        UMShareAPI.get(getActivity()).fetchAuthResultWithBundle(getActivity(), savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI store its own state in the bundle that onCreate later passes back to it.
        UMShareAPI.get(getActivity()).onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API's resources tied to the hosting activity when the fragment is
        // destroyed.
        UMShareAPI.get(getActivity()).release();
    }

    @Override
    public void initText() {
        TextView tv_invite = (TextView) getRootView().findViewById(R.id.tv_invite);
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branches share the same content and change only the target platform.
                if (door == 0) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                    shareAction.share();
                } else {
                    shareAction.setPlatform(SHARE_MEDIA.SINA);
                    shareAction.share();
                }
            }
        });

        TextView tv_rule = (TextView) getRootView().findViewById(R.id.tv_rule);
        tv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The web screen loads the rule URL under the title passed in key_title.
                intent.putExtra("key_url", XUrl.getShareRuleUrl());
                LogUtil.e("==========" + XUrl.getShareRuleUrl());
                intent.putExtra("key_title", "规则");
                goNext(XWebActivity.class, intent);
            }
        });
    }

    private void share() {
        shareAction = new ShareAction(getActivity());
        shareAction.setCallback(shareListener);

        shareBean = new ShareBean();
        shareBean.setCreatorId(XAppData.getInstance().getId());

        // The same url goes into the shared link and into the record that addShare reports.
        String url = XUrl.getShareUrl("download", false, null, null);

        UMWeb web = new UMWeb(url);//url: 自己app的下载地址
        shareBean.setShareUrl(url);

        UMImage umImage = new UMImage(getActivity(), R.mipmap.ic_launcher);

        web.setTitle("做真正的品质私享家");
        web.setDescription("打造一个会员专属福利平台，主营跨境尖货与高端国货，100%正品保障，满足会员一站式高品质家庭生活需求");//描述
        UMImage thumb = new UMImage(getActivity(), R.mipmap.ic_launcher);
        // umImage carries its own thumbnail and becomes the link's thumb image, so both images
        // come from the launcher icon.
        umImage.setThumb(thumb);

        web.setThumb(umImage);
        shareAction.withMedia(web);
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // Shows the progress indicator. onError and onCancel dismiss it.
            show();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only a completed share is reported to the server. An error or a cancel just
            // dismisses the progress indicator.
            addShare();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            dismiss();
            LogUtil.e("分享失败，" + throwable.getMessage());
            ToastUtil.show("分享失败，" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            dismiss();
        }
    };

    private void addShare() {
        // The success toast appears only after the server has accepted the share record.
        SystemFactory.addShare(self(), shareBean, new TCDefaultCallback(self()) {
            @Override
            public void success(String response) {
                super.success(response);
                ToastUtil.show("分享成功");
            }
        });
    }
}
