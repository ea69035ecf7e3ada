/*
 * Shows the strings passed under key_intent as a full-width list anchored to the bottom of the
 * screen, and returns the one chosen. Tapping a row sets RESULT_OK with the row text under
 * key_title and its index under key_position, then finishes. initList reads data set in initData,
 * so initData has to run first.
 */
package takecare.widget.picker;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.takecare.R;

import takecare.lib.base.BaseActivity;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.DeviceUtil;
import takecare.lib.widget.auto.AutoListView;

public class PickerActivity extends BaseActivity {

    private String[] data;

    @BindView(R.id.listView)
    AutoListView listView;

    @Override
    public int create() {
        return R.layout.lib_activity_picker;
    }

    @Override
    public void initData() {
        super.initData();
        data = getIntent().getStringArrayExtra("key_intent");
        // 适配底部弹出
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        lp.width = DeviceUtil.getWidthPixels(this);
        // The changed layout params only take effect once they are written back here.
        window.setAttributes(lp);

        setTitle("");
    }

    @Override
    public void initList() {
        super.initList();

        // A null data array reaches the adapter unchanged when the intent lacks key_intent.
        setAdapter(listView,new PickerAdapter(this,data));

        setOnItemListener(new IClick<String>() {
            @Override
            public void onClick(View view, String data, int position, int id) {
                Intent intent = new Intent();
                intent.putExtra("key_title",data);
                intent.putExtra("key_position",position);
                PickerActivity.this.setResult(RESULT_OK,intent);
                PickerActivity.this.finish();
            }
        });

    }

    /**
     * Finishes without setResult, so the caller gets the default canceled result.
     */
    @OnClick(R.id.btn_cancel)
    void onCancelClick(){
        finish();
    }

    @Override
    public void setToolbarStyle(Toolbar toolbar) {

    }

}
