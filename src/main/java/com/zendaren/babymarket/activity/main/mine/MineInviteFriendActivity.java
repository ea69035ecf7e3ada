/*
 * Hosts a tabbed invite screen whose ViewPager holds a contact invite page and two WeChat invite
 * pages. The two WeChat pages differ only in the "key_door" index they receive. initLayout adds
 * one tab per title from a string array, then gives the same titles and the fragment list to
 * TabLayoutAdapter and links the pager to the tabs. With no toolbar, the layout's back image
 * finishes the activity.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.contacts.ContactInviteFrag;
import com.zendaren.babymarket.activity.main.contacts.WeChatInviteFrag;
import com.zendaren.babymarket.app.XActivity;

import java.util.ArrayList;

import takecare.lib.adapter.TabLayoutAdapter;

public class MineInviteFriendActivity extends XActivity {

    private ViewPager viewPager;

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int create() {
        return R.layout.activity_mine_invite_friend;
    }

    @Override
    public void initImage() {
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initLayout() {
        TabLayout tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        // Scrollable mode lets the tab strip scroll sideways instead of squeezing every title into
        // the screen width.
        tab_layout.setTabMode(TabLayout.MODE_SCROLLABLE);
        String[] titles = getResources().getStringArray(R.array.list_invite_friend);
        for (String title : titles) {
            tab_layout.addTab(tab_layout.newTab().setText(title));
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        TabLayoutAdapter tabAdapter = new TabLayoutAdapter(getSupportFragmentManager(), getFrags(), titles);
        viewPager.setAdapter(tabAdapter);
        // Linking keeps tab selection and page swipes in step; setupWithViewPager also repopulates
        // the tabs from the pager's adapter.
        tab_layout.setupWithViewPager(viewPager);
    }

    /**
     * List order sets page order: contact page first, then the WeChat page with index 0, then the
     * one with index 1. Each call builds new instances.
     */
    private ArrayList<Fragment> getFrags() {
        ArrayList<Fragment> fragList = new ArrayList<>();
        fragList.add(new ContactInviteFrag());
        fragList.add(initWeChatInviteFrag(0));
        fragList.add(initWeChatInviteFrag(1));
        return fragList;
    }

    /**
     * The index goes into the fragment arguments rather than a constructor, so it survives when
     * the framework recreates the fragment.
     */
    private WeChatInviteFrag initWeChatInviteFrag(int index) {
        WeChatInviteFrag frag = new WeChatInviteFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("key_door", index);
        frag.setArguments(bundle);
        return frag;
    }
}
