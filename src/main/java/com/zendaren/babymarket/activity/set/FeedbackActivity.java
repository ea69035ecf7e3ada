/*
 * Collects user feedback: a three-column grid lets the user pick a category, two text fields hold
 * the suggestion and contact, and the submit menu sends them. menuClick joins the trimmed
 * suggestion with a summary of the device. addFeedback wraps that text in a FeedbackBean along
 * with the selected category index and name, then posts it through SystemFactory.addFeedback. On
 * success a toast is shown and the screen closes. The adapter's selected position is the only
 * state shared between the grid and the submit.
 */
package com.zendaren.babymarket.activity.set;

import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.adapter.FeedbackAdapter;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.app.XGridActivity;
import com.zendaren.babymarket.bean.FeedbackBean;
import com.zendaren.babymarket.factory.SystemFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import takecare.lib.interfaces.IClick;
import takecare.lib.util.DeviceUtil;
import takecare.lib.util.ResourceUtil;
import takecare.lib.util.ToastUtil;

/**
 * 意见反馈
 */

public class FeedbackActivity extends XGridActivity {
    @BindView(R.id.et_suggest)
    EditText et_suggest;
    @BindView(R.id.et_contact)
    EditText et_contact;

    /**
     * Created in initList and holding the chosen category, so initList must run before any submit
     * reads it.
     */
    private FeedbackAdapter adapter;

    @Override
    public int create() {
        return R.layout.activity_feedback;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initBar() {
        super.initBar();
        inflateMenu(R.menu.menu_submit);
    }

    @Override
    public void menuClick(MenuItem item, int id, String itemTittle) {
        hideSoftInput();

        StringBuilder builder = new StringBuilder();
        builder.append(getSuggestStr());
        // Each device field ends with a semicolon, and the resolution is height before width: a
        // screen 1920 high and 1080 wide gives 1920x1080.
        builder.append("&[CDATA]系统：Android " + Build.VERSION.RELEASE + ";");
        builder.append("型号：" + Build.MANUFACTURER + " " + Build.MODEL + ";");
        builder.append("分辨率：" + DeviceUtil.getHeightPixels(this) + "x" + DeviceUtil.getWidthPixels(this) + ";");
        builder.append("密度比：" + DeviceUtil.getDensity(this) + ";");
        builder.append("邀请码：" + XAppData.getInstance().getFromId() + ";");
        // An empty suggestion is not blocked; the device summary is still sent.
        addFeedback(builder.toString());
    }

    @Override
    public void initList() {
        super.initList();
        setNumColumns(3);
        setSpacing(20);
        adapter = new FeedbackAdapter(getActivity());
        setAdapter(adapter);
        setOnItemListener(new IClick() {
            @Override
            public void onClick(View view, Object object, int position, int viewPosition) {
                // A tap only moves the selection; nothing is sent until the submit menu is used.
                adapter.setSelectPosition(position);
            }
        });
    }

    private String getSuggestStr() {
        return et_suggest.getText().toString().trim();
    }

    private String getContactStr() {
        return et_contact.getText().toString().trim();
    }

    /**
     * 反馈
     */
    private void addFeedback(String content) {
        FeedbackBean bean = new FeedbackBean();
        bean.setContent(content);
        bean.setContact(getContactStr());
        // The type key is the selected position as text (position 2 gives "2"), and the type name
        // is the adapter item at that same position.
        bean.setTypeKey(String.valueOf(adapter.getSelectPosition()));
        bean.setType_Name(adapter.getItem(adapter.getSelectPosition()));
        bean.setPlatform("Android");
        // App name, "v" and version name are joined with no spaces.
        bean.setVersion(ResourceUtil.getString(R.string.app_name) + "v" + DeviceUtil.getVersionName());
        bean.setMemberId(XAppData.getInstance().getId());
        // Only success is overridden; every other outcome is left to TCDefaultCallback.
        SystemFactory.addFeedback(this, bean, new TCDefaultCallback(this) {
            @Override
            public void success(String n) {
                super.success(n);
                ToastUtil.show("感谢您的反馈");
                FeedbackActivity.this.finish();
            }
        });
    }
}
