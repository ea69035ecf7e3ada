/*
 * Lists special topics page by page under a white top bar and opens a topic's detail on tap.
 * initEnd runs query, which loads the page for getIndex(); page 0 clears the shared list first,
 * and later pages append. A MenuMorePopup, opened from the top bar's right image, updates
 * queryType and the bar title from the chosen position.
 */
package com.zendaren.babymarket.activity.main.special;

import android.view.View;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XListFragment;
import com.zendaren.babymarket.bean.SpecialBean;
import com.zendaren.babymarket.factory.SpecialFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;
import com.zendaren.babymarket.popup.MenuMorePopup;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.ResourceUtil;
import takecare.lib.widget.TopBar;

public class SpecialFrag extends XListFragment {

    private TopBar topBar;
    private MenuMorePopup popup;

    /**
     * Holds the chosen popup position as a string, starting at "0", which is the first entry.
     */
    private String queryType = "0";
    /**
     * Handed by reference to SpecialAdapter, so query's changes to it are what the list shows.
     */
    private List<SpecialBean> data = new ArrayList<>();

    @Override
    public int create() {
        return R.layout.frag_special;
    }

    @Override
    public void initBar() {
        topBar = (TopBar) getRootView().findViewById(R.id.topBar);
        topBar.setBarColor(ResourceUtil.getColor(android.R.color.white));
        topBar.setCenterColor(ResourceUtil.getColor(R.color.colorTitle));
        // Shows the popup anchored to the top bar, using the popup created in initPopup; the right
        // image carrying this listener is hidden at the end of initBar.
        topBar.setRightImgListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.show(topBar);
            }
        });
        topBar.hideRightImg();
    }

    @Override
    public void initPopup() {
        popup = new MenuMorePopup(getActivity(), R.array.popup_sale_message_titles);
        popup.setItemListener(new IClick() {
            @Override
            public void onClick(View view, Object data, int position, int subPosition) {
                // Every position sets queryType first; cases 0 to 2 store the same value again and
                // change the title, while any other position changes only queryType. For example,
                // position 1 gives "1" and the group title.
                queryType = String.valueOf(position);
                switch (position) {
                    case 0:
                        queryType = "0";
                        topBar.setCenterText("专题精选");
                        break;
                    case 1:
                        queryType = "1";
                        topBar.setCenterText(R.string.toolbar_sale_group);
                        break;
                    case 2:
                        queryType = "2";
                        topBar.setCenterText(R.string.toolbar_sale_hot);
                        break;
                }
            }
        });
    }

    @Override
    public void initList() {
        super.initList();

        setEmptyTitle("暂时没有特卖...");
        setDividerHeight(20);
        setAdapter(new SpecialAdapter(self(), data));

        setOnItemListener(new IClick<SpecialBean>() {
            @Override
            public void onClick(View view, SpecialBean bean, int position, int subPosition) {
                GlobalUtil.onSpecialDetailAction(self(), bean);
            }
        });
    }

    @Override
    public void initEnd() {
        query();
    }

    public void query() {
        SpecialFactory.query(self(), getIndex(), new TCDefaultCallback<SpecialBean, String>(self()) {
            @Override
            public void success(int total, int count, List<SpecialBean> bodyList) {
                super.success(total, count, bodyList);

                // When getIndex() is 0 the list is rebuilt from scratch; any other index appends
                // the new page after the existing items.
                if (getIndex() == 0) {
                    data.clear();
                }

                data.addAll(bodyList);
                // stopRefresh receives the count reported by the response for this page.
                stopRefresh(count);
            }
        });
    }
}
