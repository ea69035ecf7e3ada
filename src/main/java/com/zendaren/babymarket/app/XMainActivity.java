/*
 * Hosts one fragment per bottom tab and switches between them with hide and show, so a tab's
 * fragment keeps its state while away. initLayout first re-hides the fragments the manager
 * restored under the tags "tab0", "tab1" and so on. It then wires the bottom bar and shows tab 0.
 * setCurrentTab is the single path for taps, events and direct calls, and keeps current and the
 * bar's highlight in step.
 */
package com.zendaren.babymarket.app;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zendaren.babymarket.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import takecare.eventbus.BottomChangeEvent;
import takecare.lib.widget.BottomBar;

/**
 * The main screen: the fragments of getFrags() above a BottomBar of the texts getTextsId() and
 * icons getIconsId(), the current one shown and the others hidden; each is added when its tab
 * first shows. It listens on the EventBus
 * (its subclass's subscriptions too) and switches to the tab a BottomChangeEvent names.
 */
public abstract class XMainActivity extends XActivity {

    private BottomBar bottomBar;
    private Fragment[] frags;
    /**
     * -1 means no tab is shown yet, so the first setCurrentTab hides nothing.
     */
    private int current = -1;
    private BottomBar.OnBottomClick onBottomClick;

    public abstract Fragment[] getFrags();

    public abstract int getTextsId();

    public abstract int getIconsId();

    @Override
    public int create() {
        return R.layout.x_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initLayout() {
        super.initLayout();
        frags = getFrags();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < frags.length; i++) {
            // A recreated screen gets its fragments back from the manager.
            Fragment frag = manager.findFragmentByTag("tab" + i);
            if (frag != null) {
                transaction.hide(frag);
                // The restored fragment replaces the fresh one from getFrags(), so no second copy
                // is added under the same tag.
                frags[i] = frag;
            }
        }
        // Committing now puts the hides in place before setCurrentTab(0) runs its own transaction.
        transaction.commitNowAllowingStateLoss();

        bottomBar = (BottomBar) findViewById(R.id.mainBottomBar);
        TypedArray icons = getResources().obtainTypedArray(getIconsId());
        bottomBar.setTabs(getResources().getStringArray(getTextsId()), icons);
        icons.recycle();
        bottomBar.setOnBottomClick(new BottomBar.OnBottomClick() {
            @Override
            public boolean onClick(int currentPosition, int beforePosition) {
                // When the screen's listener returns false, the tab stays as it was and false is
                // passed back to the bar.
                if (onBottomClick != null && !onBottomClick.onClick(currentPosition, beforePosition)) {
                    return false;
                }
                setCurrentTab(currentPosition);
                return true;
            }
        });
        setCurrentTab(0);
    }

    public void setCurrentTab(int position) {
        // Repeated taps or events for the shown tab do nothing.
        if (position == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(frags[current]);
        }
        // A tab's fragment is made when the tab is first shown (the login-gated ones need a user).
        if (frags[position].isAdded()) {
            transaction.show(frags[position]);
        } else {
            // initLayout looks for this tag after the screen is recreated.
            transaction.add(R.id.mainContainer, frags[position], "tab" + position);
        }
        // A BottomChangeEvent may come while the screen is stopped.
        transaction.commitNowAllowingStateLoss();
        // current changes only after the commit. The bar is told last, so a switch driven by an
        // event also moves the highlight.
        current = position;
        bottomBar.setCurrentTab(position);
    }

    /**
     * Asked before a tap switches the tab; returning false keeps the current one.
     */
    public void setOnBottomClick(BottomBar.OnBottomClick onBottomClick) {
        this.onBottomClick = onBottomClick;
    }

    public void setCenterBtn(int iconRes, View.OnClickListener listener) {
        bottomBar.setCenterBtn(iconRes, listener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomChangeEvent(BottomChangeEvent event) {
        // Runs on the main thread whatever thread posted the event; position must be a valid index
        // into getFrags().
        setCurrentTab(event.position);
    }
}
