/*
 * Dialog that shows a business qualification view with a title, text and a network-loaded photo.
 * setImgId stores the image id and loads it with a default icon as placeholder. Tapping the photo
 * then opens the image detail screen for that single image, and the exit button closes the dialog.
 */
package com.zendaren.babymarket.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.util.GlobalUtil;

import java.util.ArrayList;

import takecare.widget.TCNetworkImageView;

public class TCBusinessQualificationDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView titleTv;
    private TextView msgContentTv;
    private TCNetworkImageView msgPhotoIv;
    private Button exitBtn;
    private String imgId;

    public TCBusinessQualificationDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public TCBusinessQualificationDialog(@NonNull Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
    }

    private void initView() {
        View bqView = LayoutInflater.from(mContext).inflate(R.layout.view_business_qualification_info, null);
        setContentView(bqView);

        titleTv = (TextView) bqView.findViewById(R.id.title_tv);
        msgContentTv = (TextView) bqView.findViewById(R.id.content_tv);
        msgPhotoIv = (TCNetworkImageView) bqView.findViewById(R.id.photo_iv);
        msgPhotoIv.setOnClickListener(this);
        exitBtn = (Button) bqView.findViewById(R.id.exit_btn);
        exitBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.photo_iv:
                // Until setImgId is called the id is null and a tap on the photo does nothing;
                // otherwise a one-item list is passed with start index 0.
                if (imgId != null) {
                    ArrayList<String> imgs = new ArrayList<>();
                    imgs.add(imgId);
                    GlobalUtil.onImgDetailAction(mContext, imgs, 0);
                }
                break;
            case R.id.exit_btn:
                dismiss();
                break;
        }
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
        // The views exist once the constructor has run, so this may be called before or after
        // show.
        msgPhotoIv.setImage(imgId, R.mipmap.ic_default_icon);
    }
}
