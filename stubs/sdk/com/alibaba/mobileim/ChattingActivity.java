/*
 * Shows the contact from the intent's contact extra as the page title, with no messages.
 * Background and title come from the customisation AdviceBinder creates, falling back to white and
 * a plain text title.
 */
package com.alibaba.mobileim;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;

/**
 * Stand-in for Alibaba OpenIM's chatting screen (com.alibaba.mobileim, not served by any registry;
 * an IM service is not rebuilt): a plain chat page with the contact as title and no messages. The
 * page applies the chatting-page customisation bound with {@link AdviceBinder} (background and
 * title view).
 */
public class ChattingActivity extends FragmentActivity {

    static final String EXTRA_CONTACT = "contact";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            ChattingFragment fragment = new ChattingFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * The chatting page; it is the pointcut of the customisations.
     */
    public static class ChattingFragment extends Fragment implements Pointcut {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            String contact = getArguments() == null ? null : getArguments().getString(EXTRA_CONTACT);
            IMChattingPageUI pageUI = AdviceBinder.newChattingPageUI(this);
            AdviceBinder.newChattingPageOperation(this);

            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            if (pageUI.getChattingBackgroundResId() != 0) {
                root.setBackgroundResource(pageUI.getChattingBackgroundResId());
            } else {
                root.setBackgroundColor(Color.WHITE);
            }
            View title = pageUI.getCustomTitleView(this, getContext(), inflater, new YWConversation(contact));
            if (title == null) {
                TextView titleTv = new TextView(getContext());
                titleTv.setText(contact);
                titleTv.setTextSize(18);
                titleTv.setPadding(32, 32, 32, 32);
                title = titleTv;
            }
            root.addView(title);
            return root;
        }
    }
}
