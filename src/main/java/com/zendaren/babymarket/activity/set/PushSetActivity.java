/*
 * Lets the user turn push messages and their sound on or off, keeping XAppData's push and voice
 * flags and the PushAgent in step. The sound switch only works while push is on. Turning push off
 * clears and locks the sound switch, and turning push back on restores the saved voice flag. The
 * listeners use mPushAgent, which initData sets, and they are attached before the saved states are
 * applied, so loading a saved push=true also runs the push listener.
 */
package com.zendaren.babymarket.activity.set;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.umeng.message.PushAgent;

/**
 * 推送设置
 */
public class PushSetActivity extends XActivity {
    private Switch switch_push;
    private Switch switch_voice;
    private PushAgent mPushAgent;

    @Override
    public int create() {
        return R.layout.activity_push_set;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        mPushAgent = PushAgent.getInstance(this);
    }

    @Override
    public void initButton() {
        switch_push = (Switch) findViewById(R.id.switch_push);
        switch_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch_voice.setClickable(true);
                    // Restores the saved sound preference, not the switch's last visible state.
                    switch_voice.setChecked(XAppData.getInstance().isVoice());
                    mPushAgent.enable(null);
                } else {
                    // Unchecking the sound switch here fires its listener, but push is already
                    // unchecked, so the saved voice flag is kept.
                    switch_voice.setChecked(false);
                    switch_voice.setClickable(false);
                    mPushAgent.disable(null);
                }
                XAppData.getInstance().setPush(isChecked);
            }
        });
        switch_voice = (Switch) findViewById(R.id.switch_voice);
        switch_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changes made while push is off are ignored, which stops the forced uncheck above
                // from overwriting the saved voice flag.
                if (switch_push.isChecked()) {
                    if (isChecked) {
                        mPushAgent.setNotificationPlaySound(1);
                    } else {
                        mPushAgent.setNotificationPlaySound(2);
                    }
                    switch_voice.setChecked(isChecked);
                    XAppData.getInstance().setVoice(isChecked);
                }
            }
        });
        // Applying the saved state after the listeners are attached means push=true fires the push
        // listener, which enables the agent and rewrites the same flags.
        if (XAppData.getInstance().isPush()) {
            switch_push.setChecked(true);
            switch_voice.setClickable(true);
            switch_voice.setChecked(XAppData.getInstance().isVoice());
        } else {
            switch_push.setChecked(false);
            switch_voice.setChecked(false);
            switch_voice.setClickable(false);
        }
    }
}
