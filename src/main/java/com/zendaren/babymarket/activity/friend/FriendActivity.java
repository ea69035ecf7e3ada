/*
 * Shows a searchable friend list, either as a single OlderFrag in a plain container or as
 * role-dependent tabs over a ViewPager. initLayout reads the current user's tab titles from
 * XAppData. With none, it adds one fragment; otherwise buildFrags fills the fragment list and the
 * tabs, pager and adapter are wired together. Search text is routed to the fragment at
 * currentPosition, and selecting a page updates that index and resets the search bar's key.
 */
package com.zendaren.babymarket.activity.friend;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.friend.golder.GolderFrag;
import com.zendaren.babymarket.activity.friend.older.OlderFrag;
import com.zendaren.babymarket.activity.friend.partner.PartnerFrag;
import com.zendaren.babymarket.activity.friend.saler.SalerFrag;
import com.zendaren.babymarket.activity.friend.shoper.ShoperFrag;
import com.zendaren.babymarket.activity.friend.shopperson.ShopPersonFrag;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;

import java.util.ArrayList;

import takecare.lib.adapter.TabLayoutAdapter;
import takecare.lib.interfaces.IClick;
import takecare.lib.widget.TabLayout;
import takecare.widget.TCSearchBar;

public class FriendActivity extends XActivity {


    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.searchBar)
    TCSearchBar searchBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabContainer)
    LinearLayout tabContainer;


    /**
     * onChangeAction indexes this list by currentPosition, and in tab mode it is also the page
     * list handed to TabLayoutAdapter.
     */
    private ArrayList<Fragment> frags = new ArrayList<>();
    /**
     * Starts at 0, which points to the lone container fragment in single mode, where no
     * page-change event ever fires.
     */
    private int currentPosition;


    @Override
    public int create() {
        return R.layout.activity_friend;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public void initLayout() {
        super.initLayout();

        // Each change in the search bar is forwarded as a new query to the visible fragment.
        searchBar.setChangeListener(new IClick<String>() {
            @Override
            public void onClick(View view, String data, int position, int subPosition) {
                onChangeAction(data);
            }
        });


        String[] tabs = XAppData.getInstance().getUser().getTabs();
        // No tab titles means a single view: only the container is shown, and the fragment is
        // added to it directly.
        if (tabs == null) {
            container.setVisibility(View.VISIBLE);

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            OlderFrag frag = new OlderFrag();
            ft.add(R.id.container, frag);
            ft.commit();

            // The fragment is also stored in frags so that onChangeAction at index 0 finds it.
            frags.add(frag);

        } else {
            tabContainer.setVisibility(View.VISIBLE);
            tabLayout.addTabs(tabs);

            // Must run before the adapter is built, because the adapter receives frags.
            buildFrags();
            TabLayoutAdapter adapter = new TabLayoutAdapter(getSupportFragmentManager(), frags, tabs);
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    searchBar.setQueryKey(null);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

    }

    private void buildFrags() {
        MemberBean user = XAppData.getInstance().getUser();
        // Roles are checked in this order and the first match wins; OlderFrag always comes first,
        // and a user matching no role gets an empty page list.
        if (user.isInside()) {
            frags.add(new OlderFrag());
            frags.add(new GolderFrag());
            frags.add(new ShoperFrag());
            frags.add(new PartnerFrag());
        } else if (user.isShop()) {
            frags.add(new OlderFrag());
            frags.add(new ShopPersonFrag());
        } else if (user.isCityPartner()) {
            frags.add(new OlderFrag());
            frags.add(new SalerFrag());
            frags.add(new ShoperFrag());
        } else if (user.isSales()) {
            frags.add(new OlderFrag());
            frags.add(new ShoperFrag());
        }
    }


    private void onChangeAction(String s) {
        // The cast and the index assume every page is a FriendFrag and that currentPosition lies
        // within frags.
        FriendFrag f = (FriendFrag) frags.get(currentPosition);
        f.query(s);
    }


    /**
     * The close button ends the activity.
     */
    @OnClick(R.id.close)
    void onCloseClick() {
        finish();
    }
}
