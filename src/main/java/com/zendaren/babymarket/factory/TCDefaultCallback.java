/*
 * Shows a progress dialog around a request and reports errors, leaving the success, appendix and
 * intercept handlers as no-ops for callers that ignore results.
 */
package com.zendaren.babymarket.factory;

import android.content.Context;
import android.text.TextUtils;

import com.zendaren.babymarket.util.LoggerUtil;

import java.util.List;

import takecare.app.TCProgress;
import takecare.dialog.TCDialogManager;
import takecare.net.callback.TCCallBack;

public class TCDefaultCallback<D, A> implements TCCallBack<D, A> {

    private Context context;
    private boolean isShowProgress;

    public TCDefaultCallback(Context context) {
        this(context, true);
    }

    public TCDefaultCallback(Context context, boolean isShowProgress) {
        this.context = context;
        this.isShowProgress = isShowProgress;
    }

    @Override
    public void start() {
        // With a null context or isShowProgress set to false, nothing is shown.
        if (context != null && isShowProgress) {
            TCProgress.show(context);
        }
    }

    @Override
    public void complete() {
        // Dismiss runs even when start showed nothing, as with the no-progress callback in
        // addToken.
        TCProgress.dismiss();
    }

    @Override
    public void error(String result, String appendix) {
        // A dialog appears only when result is empty, appendix is not and a context exists: ("",
        // "x") shows x, ("a", "x") logs both, ("", "x") with a null context logs x, and an empty
        // appendix reports nothing.
        if (TextUtils.isEmpty(result) && !TextUtils.isEmpty(appendix) && context != null) {
            TCDialogManager.showTips(context, appendix);
        } else if (!TextUtils.isEmpty(appendix)) {
            if (!TextUtils.isEmpty(result))
                LoggerUtil.getLogger(getClass()).info(result);
            LoggerUtil.getLogger(getClass()).info(appendix);
        }
    }

    @Override
    public void success(D data) {

    }

    @Override
    public void success(String s) {

    }

    @Override
    public void success(int total, int count, List<D> data) {

    }

    @Override
    public boolean appendix(D data, A appendix) {
        return false;
    }

    @Override
    public boolean intercept(String s) {
        return false;
    }
}
