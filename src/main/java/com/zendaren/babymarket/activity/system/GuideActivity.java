/*
 * Shows two bundled guide images in a banner and asks for storage, location and camera
 * permissions. Once the request returns, whatever the user chose, or at once when the checked
 * permissions are already granted, it reports version info for logged-in users. jump opens
 * MainActivity and closes this screen.
 */
package com.zendaren.babymarket.activity.system;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.MainActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import java.util.ArrayList;

import takecare.lib.widget.banner.Banner;

/**
 * Name：使用引导Act
 */

public class GuideActivity extends XActivity {
    @Override
    public int create() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initLayout() {
        Banner banner = (Banner) findViewById(R.id.banner);
        ArrayList<Integer> imgList = new ArrayList<>();
        imgList.add(R.mipmap.guide_bg_one);
        imgList.add(R.mipmap.guide_bg_two);
        banner.showLocation(imgList);
    }

    @Override
    public void initEnd() {
        // ACCESS_FINE_LOCATION is requested below but not checked here, so holding the four
        // checked permissions skips the request entirely.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.CAMERA},
                    10);
        } else {
            addVersionInfoAction();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 10 matches the one used in initEnd; the grant results are not read, so a
        // denial still leads to the version report.
        if (requestCode == 10) {
            addVersionInfoAction();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The View-parameter signature fits an XML onClick handler; the view itself is not used.
     */
    public void jump(View v) {
        goNext(MainActivity.class, null);
        finish();
    }

    private void addVersionInfoAction() {
        // Users who are not logged in skip the version report.
        if (XAppData.getInstance().isLogin()) {
            SystemFactory.addVersion(this, new TCDefaultCallback(this, false));
        }
    }
}
