/*
 * Shows the current user's name and invitation code, plus a QR code that encodes the download
 * share URL. initText also copies the invitation code to the clipboard and shows it in a toast.
 * The toolbar's share menu opens TrendShareActivity with "key_door" set to 2.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XUrl;
import com.zendaren.babymarket.bean.MemberBean;

import takecare.lib.util.ImageUtil;
import takecare.lib.util.ToastUtil;

public class MineQRCodeActivity extends XActivity {

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public int create() {
        return R.layout.activity_mine_qrcode;
    }

    @Override
    public void initBar() {
        super.initBar();

        setToolbarTitle("二维码");
        inflateMenu(R.menu.menu_share);
    }

    /**
     * itemId is not checked, so every item in the menu leads to the share screen.
     */
    @Override
    public void menuClick(MenuItem item, int itemId, String itemText) {
        Intent intent = new Intent();
        intent.putExtra("key_door", 2);
        goNext(TrendShareActivity.class, intent);
    }

    @Override
    public void initText() {
        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        TextView tv_id = (TextView) findViewById(R.id.tv_id);
        ImageView iv_barcode = (ImageView) findViewById(R.id.iv_barcode);
        // getUser's result is used without a null check, so this screen needs a logged-in user.
        MemberBean bean = XAppData.getInstance().getUser();
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the invitation code to the system clipboard as soon as the text is built,
        // replacing whatever was there.
        cm.setText(bean.getInvitationCode());

        tv_name.setText(bean.getTitleStr());
        tv_id.setText("分享码：" + bean.getInvitationCode());

        // The QR image encodes the share URL built for "download", not the invitation code shown
        // above it.
        iv_barcode.setImageBitmap(ImageUtil.createQRCode(XUrl.getShareUrl("download", false, null, null), 450));
        ToastUtil.show("分享码：" + bean.getInvitationCode());
    }
}
