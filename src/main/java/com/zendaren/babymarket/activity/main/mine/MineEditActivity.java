/*
 * Edits one text attribute of a member passed in the intent, chosen by door: 0 nickname, 1
 * signature, 2 remark name. initData reads door and the MemberBean. initText uses them to set the
 * hint, prefill text and help line, and the confirm menu item sends the trimmed value. Nickname
 * and signature go through MemberFactory.modifyTask and refresh the cached user. A remark goes
 * through MemberFactory.addRemark and only notifies listeners.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.app.XActivity;
import com.zendaren.babymarket.app.XAppData;
import com.zendaren.babymarket.bean.MemberBean;
import com.zendaren.babymarket.bean.MemberRemarkBean;
import com.zendaren.babymarket.event.UserUpdateEvent;
import com.zendaren.babymarket.factory.MemberFactory;
import com.zendaren.babymarket.factory.TCDefaultCallback;

import org.greenrobot.eventbus.EventBus;

import takecare.lib.util.ToastUtil;

public class MineEditActivity extends XActivity {

    /**
     * Selects the attribute being edited; for any value other than 0, 1 or 2, the screen stays
     * blank and the confirm item sends no request.
     */
    private int door;
    private EditText et_value;

    private MemberBean memberBean;

    @Override
    public int create() {
        return R.layout.activity_mine_edit;
    }

    @Override
    public boolean isShowProgress() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        door = getDoor();
        // Member to edit, read from the extra key_intent; initText and menuClick both read it
        // without a null check.
        memberBean = (MemberBean) getIntent().getSerializableExtra("key_intent");
    }

    @Override
    public void initBar() {
        super.initBar();
        inflateMenu(R.menu.menu_sure);
    }

    @Override
    public void menuClick(MenuItem item, int menuId, String menuText) {
        // Trimmed, so a value made only of spaces is sent as an empty string.
        String valueStr = getValueStr();
        // Carries only the id plus the one changed field, so the request touches just that
        // attribute.
        MemberBean requestBean = new MemberBean();
        requestBean.setId(memberBean.getId());
        show();
        switch (door) {
            case 0://昵称
                // The local member is changed before the request, and this changed copy is what
                // the success handler stores and broadcasts.
                memberBean.setNickname(valueStr);
                requestBean.setNickname(valueStr);
                modifyTask(requestBean);
                break;
            case 1://个性签名
                memberBean.setSign(valueStr);
                requestBean.setSign(valueStr);
                modifyTask(requestBean);
                break;
            case 2://备注名
                // Remark edits use their own request body keyed by member id instead of
                // requestBean.
                memberBean.setRemarkShow(valueStr);
                addRemark(valueStr);
                break;
            default:
                break;
        }
    }

    @Override
    public void initText() {
        et_value = (EditText) findViewById(R.id.et_value);
        TextView tv_hint = (TextView) findViewById(R.id.tv_hint);
        switch (door) {
            case 0://昵称
                et_value.setHint("请输入昵称");
                // Nickname and remark modes both prefill from getTitleStr, whereas signature mode
                // prefills from getSign.
                if (!TextUtils.isEmpty(memberBean.getTitleStr())) {
                    et_value.setText(memberBean.getTitleStr());
                    // Places the cursor at the end of the prefilled text.
                    et_value.setSelection(memberBean.getTitleStr().length());
                }
                tv_hint.setText("1-15个字符，可由中英文、数字组成");
                break;
            case 1://个性签名
                et_value.setHint("请输入个性签名");
                if (!TextUtils.isEmpty(memberBean.getSign())) {
                    et_value.setText(memberBean.getSign());
                    et_value.setSelection(memberBean.getSign().length());
                }
                et_value.setMinLines(5);
                tv_hint.setText("限30字以内");
                break;
            case 2://备注名
                et_value.setHint("请输入备注");
                if (!TextUtils.isEmpty(memberBean.getTitleStr())) {
                    et_value.setText(memberBean.getTitleStr());
                    et_value.setSelection(memberBean.getTitleStr().length());
                }
                tv_hint.setText("1-15个字符，可由中英文、数字组成");
                break;
            default:
                break;
        }
    }

    private String getValueStr() {
        return et_value.getText().toString().trim();
    }

    private void modifyTask(MemberBean bean) {
        MemberFactory.modifyTask(this, bean, null, new TCDefaultCallback(this) {

            @Override
            public void success(String response) {
                ToastUtil.show("保存成功");
                // Replaces the cached user with the edited member so that later reads see the new
                // value.
                XAppData.getInstance().setUser(memberBean);
                XAppData.getInstance().setId(memberBean.getId());

                EventBus.getDefault().post(new UserUpdateEvent(memberBean));

                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void addRemark(String valueStr) {
        MemberRemarkBean bena = new MemberRemarkBean();
        bena.setMemberId(memberBean.getId());
        bena.setRemark(valueStr);
        MemberFactory.addRemark(this, bena, new TCDefaultCallback(this) {
            @Override
            public void success(String response) {
                super.success(response);
                ToastUtil.show("保存成功");

                // Posts MineEventUpdate rather than UserUpdateEvent, and leaves the cached user
                // unchanged for remarks.
                EventBus.getDefault().post(new MineEventUpdate(memberBean));

                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
