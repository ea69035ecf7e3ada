/*
 * Builds the download address of a server-stored picture from its id and an optional size.
 */
package takecare.net;

import android.content.Context;
import android.net.Uri;

import takecare.app.TCPreferences;
import takecare.net.data.TCAspx;

/**
 * The address of a picture the server keeps, by its attachment id, in a given size or as stored.
 */
public class TCImageUrl {

    public enum TCImageSize {
        Middle
    }

    private final String imgId;
    private final TCImageSize size;

    public TCImageUrl(Context context, String imgId) {
        this(context, imgId, null);
    }

    public TCImageUrl(Context context, String imgId, TCImageSize size) {
        this.imgId = imgId;
        this.size = size;
    }

    /**
     * The id is URI-encoded, and the size is added by enum name. For example, id 42 with Middle
     * gives ...?Id=42&Size=Middle, while a null size asks for the picture as stored.
     */
    public String buildUrl() {
        return TCPreferences.getInstance().getServerAddress() + TCAspx.ASPX_FILE + "?Id=" + Uri.encode(imgId)
                + (size == null ? "" : "&Size=" + size.name());
    }
}
