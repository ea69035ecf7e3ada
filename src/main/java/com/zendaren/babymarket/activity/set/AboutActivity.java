/*
 * Shows the about screen with the app's version, a QR code of the download share URL, and a share
 * menu that opens TrendShareActivity with a key_door extra of 2.
 */
package com.zendaren.babymarket.activity.set;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.trend.TrendShareActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XUrl;

import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ImageUtil;

/**
 * 关于
 */
public class AboutActivity extends XActivity {
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;

    @Override
    public int create() {
        return R.layout.activity_about;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        inflateMenu(R.menu.menu_share);
    }

    @Override
    public void menuClick(MenuItem item, int id, String itemTittle) {
        // The item, id and title are ignored, so any entry in the share menu opens the same share
        // screen.
        Intent intent = new Intent();
        intent.putExtra("key_door", 2);
        goNext(TrendShareActivity.class, intent);
    }

    @Override
    public void initText() {
        TextView about_version = (TextView) findViewById(R.id.about_version);
        // The version name is read at runtime, so the label always matches the installed build.
        about_version.setText("Android  v" + DeviceUtil.getVersionName());
    }

    @Override
    public void initImage() {
        // The QR code is rebuilt from the download share URL each time this runs, not loaded from
        // a resource.
        iv_qrcode.setImageBitmap(ImageUtil.createQRCode(XUrl.getShareUrl("download", false, null, null), 450));
    }
}
