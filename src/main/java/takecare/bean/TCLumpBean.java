/*
 * Holds the display settings of one menu row: an icon as a resource id or a URL id, and a title
 * and subtitle as plain text or spannable. It also holds their sizes and colours and the divider,
 * arrow and focus flags. The group number comes from the parse in setTag.
 */
package takecare.bean;

import android.text.SpannableString;

/**
 * One row of a TCLumpAdapter menu. Rows with the same tag form a group; colours are resource ids
 * and 0 keeps the text colour of the row layout.
 */
public class TCLumpBean {

    private int imageResId;
    private String imageUrlId;
    private float titleSize = 16;
    private int titleColor;
    private SpannableString titleSpan;
    private String title;
    private float subtitleSize = 14;
    private int subtitleColor;
    private SpannableString subtitleSpan;
    private String subtitle;
    private int tag;
    /**
     * A row shows a divider and an arrow unless these flags are cleared.
     */
    private boolean hasLine = true;
    private boolean focus;
    private boolean hasArrow = true;
    private int arrowId;

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public String getImageUrlId() {
        return imageUrlId;
    }

    public float getTitleSize() {
        return titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public SpannableString getTitleSpan() {
        return titleSpan;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getSubtitleSize() {
        return subtitleSize;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public SpannableString getSubtitleSpan() {
        return subtitleSpan;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTag() {
        return tag;
    }

    /**
     * Tags come from a string array; a text that is not a number keeps the row in group 0.
     */
    public void setTag(String tag) {
        try {
            // Trimming accepts padded entries, so " 2 " gives 2. "abc" (NumberFormatException) and
            // a null tag (NullPointerException) both fall into the catch and give 0.
            this.tag = Integer.parseInt(tag.trim());
        } catch (RuntimeException e) {
            this.tag = 0;
        }
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public boolean isFocus() {
        return focus;
    }

    public boolean isHasArrow() {
        return hasArrow;
    }

    public int getArrowId() {
        return arrowId;
    }
}
