/*
 * Template for the app's fragments. A subclass gives a layout id through create() and overrides
 * only the init hooks it needs; all of them are empty here, and they run once per view creation in
 * a fixed order. The same XRefresh serves pulls and paging. A page request stores its index and
 * re-runs initEnd, so initEnd must read getIndex() to know which page to load. Results reach
 * onResultOk only when the result code is RESULT_OK.
 */
package com.zendaren.babymarket.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import takecare.app.TCProgress;

/**
 * Base of the app's fragments. onCreateView inflates create(), binds the ButterKnife fields and
 * runs the init hooks, initEnd last. A layout with the pull-to-refresh refreshHas reloads through
 * onRefresh(index); the load ends in stopRefresh(count). The door is the "key_door" argument.
 */
public abstract class XFragment extends Fragment implements XRefresh.Host {

    private View rootView;
    /**
     * Package-private so XListFragment can attach its list to it; it is rebuilt on every
     * onCreateView.
     */
    XRefresh refresh;
    /**
     * The page last requested; it stays 0 until a page load sets it.
     */
    private int index;

    public abstract int create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(create(), container, false);
        // Binding before the hooks lets every init method use the annotated views.
        ButterKnife.bind(this, rootView);
        refresh = new XRefresh(rootView, this);
        initData();
        initBar();
        initList();
        initLayout();
        initText();
        initImage();
        initHandler();
        initPopup();
        // This only turns on refreshHas, and the spinner stays until the subclass's load calls
        // stopRefresh.
        if (isShowProgress()) {
            refresh.showProgress();
        }
        initEnd();
        return rootView;
    }

    /**
     * Whether the refresh indicator shows while the first load runs.
     */
    public boolean isShowProgress() {
        return true;
    }

    public void initData() {
    }

    public void initBar() {
    }

    public void initList() {
    }

    public void initLayout() {
    }

    public void initText() {
    }

    public void initImage() {
    }

    public void initHandler() {
    }

    public void initPopup() {
    }

    /**
     * The last step: start loading.
     */
    public void initEnd() {
    }

    public FragmentActivity self() {
        return getActivity();
    }

    public View getRootView() {
        return rootView;
    }

    public int getDoor() {
        Bundle arguments = getArguments();
        // Without arguments, or without the key, the door is 0.
        return arguments == null ? 0 : arguments.getInt("key_door", 0);
    }

    /**
     * Opens cls with the extras and flags of intent, which may be null.
     */
    public void goNext(Class<?> cls, Intent intent) {
        startActivity(next(cls, intent));
    }

    /**
     * The result comes back to this fragment's onResultOk.
     */
    public void goNextForResult(Class<?> cls, Intent intent, int requestCode) {
        startActivityForResult(next(cls, intent), requestCode);
    }

    private Intent next(Class<?> cls, Intent intent) {
        // The caller's intent is changed in place, so its extras and flags go with it; setClass
        // returns that same intent for the start call.
        return (intent == null ? new Intent() : intent).setClass(getActivity(), cls);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped, so subclasses never see them.
        if (resultCode == FragmentActivity.RESULT_OK) {
            onResultOk(requestCode, data);
        }
    }

    public void onResultOk(int requestCode, Intent data) {
    }

    public void show() {
        TCProgress.show(getActivity());
    }

    public void dismiss() {
        TCProgress.dismiss();
    }

    @Override
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A pull (index 0) or the end of a list (the next index) asks for a page.
     */
    @Override
    public void onRefresh(int index) {
        setIndex(index);
        // The same hook starts the first load and every later one; getIndex() tells them apart.
        initEnd();
    }

    public void stopRefresh(int count) {
        refresh.stopRefresh(count);
    }

    /**
     * Called as a load ends; a fragment without a list has no empty state.
     */
    @Override
    public void isEmptyData() {
    }
}
