package com.zendaren.babymarket.activity.set;

import android.content.Intent;
import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.system.FindPasswordActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.event.LoginEvent;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import takecare.net.TCNetServer;
import takecare.net.callback.TCCallBack;
import takecare.net.data.TCAspx;

/**
 * 设置: change password, push settings, about, and log out.
 */
public class SettingActivity extends XActivity implements View.OnClickListener {

    @Override
    public int create() {
        return R.layout.activity_setting;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        setToolbarTitle(R.string.mine_menu_setting);
    }

    @Override
    public void initButton() {
        findViewById(R.id.changePasswordTv).setOnClickListener(this);
        findViewById(R.id.pushSetTv).setOnClickListener(this);
        findViewById(R.id.aboutTv).setOnClickListener(this);
        findViewById(R.id.logoutBtn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changePasswordTv:
                // Door 1 is the change-password mode of the password recovery screen.
                Intent intent = new Intent();
                intent.putExtra("key_door", 1);
                goNext(FindPasswordActivity.class, intent);
                break;
            case R.id.pushSetTv:
                goNext(PushSetActivity.class, null);
                break;
            case R.id.aboutTv:
                goNext(AboutActivity.class, null);
                break;
            case R.id.logoutBtn:
                logout();
                break;
        }
    }

    /**
     * Ends the session on the server, then forgets the log-in here and tells the screens.
     */
    private void logout() {
        TCNetServer request = new TCNetServer(this) {
            @Override
            public void execute(TCCallBack callBack) {
                request(TCAspx.ASPX_LOGOUT, new HashMap<String, Object>(), callBack);
            }
        };
        request.setDescription("登出");
        request.execute(new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                XAppData.getInstance().setLogout();
                EventBus.getDefault().post(new LoginEvent(false));
                finish();
            }
        });
    }
}
