/*
 * Binds the seven views of a MineListAdapter row holder and releases them again. The constructor
 * looks each view up by id, cast to ImageView or TextView where the field needs it, and unbind
 * nulls every field and the target. Construct it on the UI thread; unbind can succeed only once.
 */
package com.zendaren.babymarket.activity.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendaren.babymarket.R;

public class MineListAdapter$ViewHolder_ViewBinding<T extends MineListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MineListAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the row layout lacks this id or the view has another
        // type, naming the quoted field in the message.
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.subtitleTv = Utils.findRequiredViewAsType(source, R.id.subtitleTv, "field 'subtitleTv'", TextView.class);
        target.tipsIv = Utils.findRequiredViewAsType(source, R.id.tipsIv, "field 'tipsIv'", ImageView.class);
        target.arrowIv = Utils.findRequiredViewAsType(source, R.id.arrowIv, "field 'arrowIv'", ImageView.class);
        // The two separators are plain View fields, so no typed lookup is needed.
        target.viewLine = Utils.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
        target.viewDivider = Utils.findRequiredView(source, R.id.viewDivider, "field 'viewDivider'");
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iconIv = null;
        target.titleTv = null;
        target.subtitleTv = null;
        target.tipsIv = null;
        target.arrowIv = null;
        target.viewLine = null;
        target.viewDivider = null;

        this.target = null;
    }
}
