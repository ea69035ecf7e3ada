/*
 * Lets the user pick gallery pictures in a grid and returns their file paths. initData loads every
 * image path from MediaStore, newest first, and the maximum from "max_num". initView builds the
 * grid, whose taps toggle paths in selected. The confirm button shows the count and sends a copy
 * of selected to the static handler, then closes.
 */
package takecare.lib.widget.photopicker;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.lib.takecare.R;

import java.util.ArrayList;

import takecare.lib.base.BaseActivity;
import takecare.lib.util.ToastUtil;
import takecare.widget.TCSquareImageView;

/**
 * Picks up to "max_num" pictures of the device's gallery, newest first, confirmed with the button:
 * the mode its caller asks for ("select_mode" 1 for several, "is_show_camera" false). The paths go
 * as ArrayList "picker_result" in a Message to the handler set with setHandler.
 */
public class PhotoPickerActivity extends BaseActivity {

    private static Handler handler;

    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Paths in tap order; the order of the result follows the order of picking.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private int maxNum;
    private Button confirmBtn;
    private BaseAdapter adapter;

    public static void setHandler(Handler handler) {
        PhotoPickerActivity.handler = handler;
    }

    @Override
    public int create() {
        return R.layout.tc_activity_photo_picker;
    }

    @Override
    public void initData() {
        // Up to 9 pictures unless the intent says otherwise. If maxNum were still 0, the label
        // would read "/0" and every pick would be refused.
        maxNum = getIntent().getIntExtra("max_num", 9);
        // Only the DATA column, the file path, is read; a null cursor leaves the grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    @Override
    public void initView() {
        setToolbarTitle("选择图片");
        confirmBtn = (Button) findViewById(R.id.tc_photo_confirm);
        confirmBtn.setVisibility(View.VISIBLE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResult();
            }
        });
        // Runs before any pick, so the button starts disabled at "0/maxNum".
        updateConfirm();

        GridView gridView = (GridView) findViewById(R.id.tc_photo_grid);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public String getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    FrameLayout cell = new FrameLayout(PhotoPickerActivity.this);
                    TCSquareImageView imageView = new TCSquareImageView(PhotoPickerActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(imageView);
                    CheckBox checkBox = new CheckBox(PhotoPickerActivity.this);
                    // The checkbox ignores touches and focus, so taps reach the grid's item click
                    // and selected stays the only record of the choice.
                    checkBox.setClickable(false);
                    checkBox.setFocusable(false);
                    cell.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                    convertView = cell;
                }
                TCSquareImageView imageView = (TCSquareImageView) ((FrameLayout) convertView).getChildAt(0);
                CheckBox checkBox = (CheckBox) ((FrameLayout) convertView).getChildAt(1);
                String path = getItem(position);
                // Clears the old picture of a recycled cell so it does not flash before the new
                // one loads.
                imageView.setImageDrawable(null);
                imageView.displayImage(path);
                // Checks by path, so the tick follows the picture even when cells are recycled.
                checkBox.setChecked(selected.contains(path));
                return convertView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) adapter.getItem(position);
                // Deselecting always works; adding is refused once maxNum paths are chosen. With
                // maxNum 3 and three chosen, a fourth tap only shows the toast.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= maxNum) {
                    ToastUtil.show("最多只能选择" + maxNum + "张图片");
                } else {
                    selected.add(path);
                }
                adapter.notifyDataSetChanged();
                updateConfirm();
            }
        });
    }

    private void updateConfirm() {
        confirmBtn.setText("完成(" + selected.size() + "/" + maxNum + ")");
        // An empty selection disables the button, so sendResult normally sees at least one path.
        confirmBtn.setEnabled(!selected.isEmpty());
    }

    private void sendResult() {
        if (handler != null && !selected.isEmpty()) {
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            // A copy is sent, so the message does not change with the activity's list.
            bundle.putSerializable("picker_result", new ArrayList<>(selected));
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        finish();
    }
}
