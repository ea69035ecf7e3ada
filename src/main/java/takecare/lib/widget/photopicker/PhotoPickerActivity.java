package takecare.lib.widget.photopicker;

import android.content.Intent;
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
import takecare.lib.util.ImageUtil;
import takecare.lib.util.ToastUtil;
import takecare.net.image.TCImagePathManager;
import takecare.widget.TCSquareImageView;

/**
 * Picks pictures of the device's gallery, newest first. Extras: "select_mode" 1 picks several (up
 * to "max_num", confirmed with the button), otherwise one tap picks one; "is_show_camera" adds a
 * first cell that takes a photo. The paths go as ArrayList "picker_result" in a Message to the
 * handler set with setHandler.
 */
public class PhotoPickerActivity extends BaseActivity {

    private static Handler handler;

    private final ArrayList<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera;
    private boolean multi;
    private int maxNum;
    private String[] cameraInfo;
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
        showCamera = getIntent().getBooleanExtra("is_show_camera", false);
        multi = getIntent().getIntExtra("select_mode", 0) == 1;
        maxNum = getIntent().getIntExtra("max_num", 9);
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
        confirmBtn.setVisibility(multi ? View.VISIBLE : View.GONE);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendResult();
            }
        });
        updateConfirm();

        GridView gridView = (GridView) findViewById(R.id.tc_photo_grid);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size() + (showCamera ? 1 : 0);
            }

            @Override
            public String getItem(int position) {
                return showCamera && position == 0 ? null : photos.get(position - (showCamera ? 1 : 0));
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
                    checkBox.setClickable(false);
                    checkBox.setFocusable(false);
                    cell.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
                    convertView = cell;
                }
                TCSquareImageView imageView = (TCSquareImageView) ((FrameLayout) convertView).getChildAt(0);
                CheckBox checkBox = (CheckBox) ((FrameLayout) convertView).getChildAt(1);
                String path = getItem(position);
                if (path == null) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER);
                    imageView.displayResourceImage(android.R.drawable.ic_menu_camera);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setImageDrawable(null);
                    imageView.displayImage(path);
                }
                checkBox.setVisibility(multi && path != null ? View.VISIBLE : View.GONE);
                checkBox.setChecked(selected.contains(path));
                return convertView;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) adapter.getItem(position);
                if (path == null) {
                    cameraInfo = ImageUtil.startImageCamera(PhotoPickerActivity.this,
                            TCImagePathManager.getInstance().getOriginalPath());
                    if (cameraInfo == null) {
                        ToastUtil.show(R.string.toast_no_sdcard);
                    }
                } else if (!multi) {
                    selected.add(path);
                    sendResult();
                } else if (selected.contains(path)) {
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

    /**
     * The camera answers with request code 2; the photo taken is the one picked.
     */
    @Override
    public void onResultOk(int requestCode, Intent data) {
        if (requestCode == 2 && cameraInfo != null) {
            selected.add(cameraInfo[1]);
            sendResult();
        }
    }

    private void updateConfirm() {
        confirmBtn.setText("完成(" + selected.size() + "/" + maxNum + ")");
        confirmBtn.setEnabled(!selected.isEmpty());
    }

    private void sendResult() {
        if (handler != null && !selected.isEmpty()) {
            Message msg = handler.obtainMessage();
            Bundle bundle = new Bundle();
            bundle.putSerializable("picker_result", new ArrayList<>(selected));
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
        finish();
    }
}
