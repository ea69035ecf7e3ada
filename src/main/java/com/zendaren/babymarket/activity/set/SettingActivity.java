/*
 * The settings screen. The XActivity base takes the layout from create, and initButton routes four
 * rows to onClick. Three rows open another screen through goNext, with the row's own text as its
 * title. The fourth logs out through SystemFactory and, only on success, clears the local log-in,
 * posts a LoginEvent and closes.
 */
package com.zendaren.babymarket.activity.set;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.system.FindPasswordActivity;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.event.LoginEvent;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import org.greenrobot.eventbus.EventBus;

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
        // As from the Mine menu, a screen opened here is titled with the row's text.
        Intent intent = new Intent();
        // The cast needs every clicked view to be a TextView or a subclass such as Button. The
        // title extra is added even for log-out, where no screen is opened.
        intent.putExtra("key_title", ((TextView) v).getText().toString());
        switch (v.getId()) {
            case R.id.changePasswordTv:
                // Door 1 is the change-password mode of the password recovery screen.
                intent.putExtra("key_door", 1);
                goNext(FindPasswordActivity.class, intent);
                break;
            case R.id.pushSetTv:
                goNext(PushSetActivity.class, intent);
                break;
            case R.id.aboutTv:
                goNext(AboutActivity.class, intent);
                break;
            case R.id.logoutBtn:
                logout();
                break;
        }
    }

    /**
     * Ends the login on the server (the session stays, as the guest's), then forgets the log-in here and tells the screens.
     */
    private void logout() {
        SystemFactory.logout(this, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                // Local state is cleared before the event is posted, so subscribers that read
                // XAppData on the LoginEvent already see the user as logged out. These steps run
                // only in success.
                XAppData.getInstance().setLogout();
                EventBus.getDefault().post(new LoginEvent(false));
                finish();
            }
        });
    }
}
