/*
 * Plain state holder for one menu item. The view code reads its flags when it draws the item. The
 * red point is shown only through setShowRedPoint, which copies hasTips into the attached drawable
 * at the time of the call. Every flag defaults to false except hasArrow, and an item with no
 * drawable ignores the red point.
 */
package com.zendaren.babymarket.activity.main.mine;

import com.zendaren.babymarket.util.RedPointDrawable;

/**
 * A row or cell of the "Mine" menus. titleId is the string resource of the title and also the
 * item's identity; with titleId 0 the plain title is shown.
 */
public class MineMenuBean {
    private int titleId;
    private String title;
    private String subtitle;
    private int iconId;
    private boolean hasDivider;
    /**
     * Items show an arrow unless setHasArrow(false) is called.
     */
    private boolean hasArrow = true;
    private boolean hasTips;
    /**
     * This may be null, and setShowRedPoint checks for that.
     */
    private RedPointDrawable redPointDrawable;

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    public boolean isHasArrow() {
        return hasArrow;
    }

    public void setHasArrow(boolean hasArrow) {
        this.hasArrow = hasArrow;
    }

    public boolean isHasTips() {
        return hasTips;
    }

    public void setHasTips(boolean hasTips) {
        this.hasTips = hasTips;
    }

    public RedPointDrawable getRedPointDrawable() {
        return redPointDrawable;
    }

    public void setRedPointDrawable(RedPointDrawable redPointDrawable) {
        this.redPointDrawable = redPointDrawable;
    }

    /**
     * Shows the red point of the icon when the item has tips.
     */
    public void setShowRedPoint() {
        // The value is copied once, so this must be called again after setHasTips changes. Without
        // a drawable the call does nothing.
        if (redPointDrawable != null) {
            redPointDrawable.setShowRedPoint(hasTips);
        }
    }
}
