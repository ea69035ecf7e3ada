/*
 * Shows a four-column grid of images that the user can add to from the camera or album and open
 * full-size. Each tap goes first to an optional onBeforeClick. In mode 0 the index after the last
 * image opens the source chooser, and an image opens PhotoDetailActivity with the bitmaps and
 * deleteHandler; any other mode opens the viewer by image ids. Album picks return through
 * selectHandler, deletions through deleteHandler and camera shots through notifyFromCamera, and
 * each of these updates the shared data list, the adapter and the change listener. A camera shot
 * is added only when the host activity calls notifyFromCamera with request code 2.
 */
package takecare.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.lib.takecare.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import takecare.adapter.TCImgGalleryAdapter;
import takecare.bean.TCBitmapBean;
import takecare.dialog.TCDialogManager;
import takecare.lib.interfaces.IClick;
import takecare.lib.util.ImageUtil;
import takecare.lib.util.ToastUtil;
import takecare.lib.widget.auto.AutoGridView;
import takecare.lib.widget.photopicker.PhotoDetailActivity;
import takecare.lib.widget.photopicker.PhotoPickerActivity;
import takecare.net.image.TCImagePathManager;

public class TCImgGallery extends LinearLayout {

    private AutoGridView gridView;
    /**
     * Set by startCamera. notifyFromCamera uses index 0 as the image name and index 1 as its path,
     * and it stays null when no capture could be started.
     */
    private String[] imageCameraInfo;
    private TCImgGalleryAdapter adapter;
    /**
     * Passed to the adapter at construction; add and remove do not refresh the adapter, so callers
     * must call update or notifyDataSetChanged afterwards.
     */
    private ArrayList<TCBitmapBean> data = new ArrayList<>();
    /**
     * 0 means editable with an add cell; any other value views images by id. Change it through
     * setMode so the adapter follows.
     */
    private int mode = 0;
    /**
     * Cap for mode 0: at the cap the add cell shows a toast, and below it the album picker is
     * limited to the free slots.
     */
    private int maxPhoto = 9;
    private IClick onBeforeClick;
    private OnGalleryChangeListener onGalleryChangeListener;

    public TCImgGallery(Context context) {
        super(context);
        init();
    }

    public TCImgGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private boolean hasBeforeClick() {
        return onBeforeClick != null;
    }

    private void init() {
        inflate(getContext(), R.layout.tc_img_gallery, this);
        gridView = (AutoGridView) findViewById(R.id.gridView);
        gridView.setNumColumns(4);
        gridView.setHorizontalSpacing(20);
        gridView.setVerticalSpacing(20);
        adapter = new TCImgGalleryAdapter(getContext(), data, mode);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int parentPosition, long id) {
                // Any non-null onBeforeClick is told about every tap before it is handled.
                if (hasBeforeClick()) {
                    onBeforeClick.onClick(view, null, parentPosition, (int) id);
                }
                if (mode == 0) {
                    // A tap at index data.size() counts as the add cell; with 3 images, index 3
                    // adds and indexes 0 to 2 open the viewer.
                    if(parentPosition == data.size()){
                        if(data.size() == maxPhoto){
                            ToastUtil.show("最多只能添加"+maxPhoto+"张图片");
                        }else{
                            showSelect();
                        }
                    }else{
                        // The viewer receives the bitmaps and deleteHandler through static setters
                        // before it starts, so a delete made there comes back to this gallery.
                        ArrayList<Bitmap> bitmaps = new ArrayList<>();
                        for(TCBitmapBean bean : data){
                            bitmaps.add(bean.getBitmap());
                        }
                        // 大图显示
                        PhotoDetailActivity.setModel(0);
                        PhotoDetailActivity.setBitmaps(bitmaps);
                        PhotoDetailActivity.setHandler(deleteHandler);
                        Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                        // The tapped index goes under key_id, the same key that deleteHandler
                        // reads back.
                        intent.putExtra("key_id", parentPosition);
                        getContext().startActivity(intent);
                    }
                } else {
                    // Only ids are passed on this path and no delete handler is registered here.
                    ArrayList<String> ids = new ArrayList<>();
                    for(TCBitmapBean bean : data){
                        ids.add(bean.getImgId());
                    }
                    // 大图显示
                    PhotoDetailActivity.setModel(1);
                    PhotoDetailActivity.setIds(ids);
                    Intent intent = new Intent(getContext(), PhotoDetailActivity.class);
                    intent.putExtra("key_id", parentPosition);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    public void showSelect(){
        TCDialogManager.showList(getContext(), new String[]{"拍照", "从手机相册选择"}, new IClick() {
            @Override
            public void onClick(View view, Object object, int position, int i) {
                switch (position) {
                    case 0: // 拍照
                        // Without camera permission it only requests it with request code 10 and
                        // does not open the camera. startCamera is public so the host can call it
                        // after the grant. The context must be an Activity for this cast.
                        if (ContextCompat.checkSelfPermission(getContext(),
                                Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                            ActivityCompat.requestPermissions((Activity) getContext(),
                                    new String[]{Manifest.permission.CAMERA}, 10);
                        } else {
                            startCamera();
                        }
                        break;
                    case 1: // 从手机相册选择
                        // selectHandler is set on the picker before launch so results come back
                        // here. max_num asks only for free slots: maxPhoto 9 with 4 images allows
                        // 5.
                        PhotoPickerActivity.setHandler(selectHandler);
                        // 打开相册
                        Intent intent = new Intent(getContext(), PhotoPickerActivity.class);
                        intent.putExtra("is_show_camera", false);
                        intent.putExtra("select_mode", 1);
                        intent.putExtra("max_num", maxPhoto-data.size());
                        getContext().startActivity(intent);
                        break;
                }
            }
        });
    }

    public void setMode(int mode) {
        this.mode = mode;
        adapter.setMode(mode);
    }

    public void startCamera()
    {
        // Keeps the returned name and path pair for notifyFromCamera; a null result shows the
        // no-SD-card toast.
        imageCameraInfo = ImageUtil.startImageCamera(getContext(), TCImagePathManager.getInstance().getOriginalPath());
        if (imageCameraInfo == null) {
            ToastUtil.show(R.string.toast_no_sdcard);
        }
    }

    /**
     * Appends without refreshing the adapter or notifying the listener; the callers here do both
     * after their additions.
     */
    public void add(TCBitmapBean bitmapBean){
        data.add(bitmapBean);
    }

    /**
     * Replaces the content rather than appending, and refreshes the adapter, but does not fire
     * onGalleryChangeListener.
     */
    public void addAll(List list){
        data.clear();
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    // 从camera返回后调用
    public void notifyFromCamera(int resultCode, int requestCode){
        // Only RESULT_OK with request code 2 is handled; any other codes, or no pending capture,
        // change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (imageCameraInfo == null) {
                    return;
                }
                TCBitmapBean bitmapBean = new TCBitmapBean();
                bitmapBean.setName(imageCameraInfo[0]);
                bitmapBean.setPath(imageCameraInfo[1]);
                add(bitmapBean);
                adapter.update();

                if(onGalleryChangeListener != null){
                    onGalleryChangeListener.onChange(data.size());
                }
            }
        }
    }

    /**
     * Shorthand for when the host already knows the capture succeeded.
     */
    public void notifyFromCamera(int requestCode){
        notifyFromCamera(Activity.RESULT_OK, requestCode);
    }

    /**
     * Like add, this does not refresh the adapter or notify the listener.
     */
    public void remove(int position){
        data.remove(position);
    }

    public ArrayList<TCBitmapBean> getData() {
        return data;
    }

    public int getSize(){
        return data.size();
    }

    public void setBeforeClick(IClick onBeforeClick) {
        this.onBeforeClick = onBeforeClick;
    }

    public void setMaxPhoto(int maxPhoto) {
        this.maxPhoto = maxPhoto;
    }

    public void setOnGalleryChangeListener(OnGalleryChangeListener onGalleryChangeListener) {
        this.onGalleryChangeListener = onGalleryChangeListener;
    }

    /**
     * Bound to the looper of the thread that built this view. It reads the picker's chosen paths
     * under picker_result, and each path becomes a bean named after its file name.
     */
    Handler selectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            ArrayList<String> tempList = (ArrayList<String>) bundle.getSerializable("picker_result");

            for (String path : tempList) {
                TCBitmapBean bitmapBean = new TCBitmapBean();
                bitmapBean.setPath(path);
                bitmapBean.setName(new File(path).getName());
                add(bitmapBean);
            }
            adapter.update();

            if(onGalleryChangeListener != null){
                onGalleryChangeListener.onChange(data.size());
            }

            super.handleMessage(msg);
        }
    };

    Handler deleteHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            // A missing key_id gives -1 and skips the removal, but the adapter refresh and
            // listener call still run.
            int deletePosition = bundle.getInt("key_id", -1);
            if(deletePosition > -1){
                data.remove(deletePosition);
            }
            adapter.notifyDataSetChanged();

            if(onGalleryChangeListener != null){
                onGalleryChangeListener.onChange(data.size());
            }
            super.handleMessage(msg);
        }
    };

    public interface OnGalleryChangeListener {
        void onChange(int size);
    }
}
