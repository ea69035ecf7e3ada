/*
 * Turns a string into a sort key for contact grouping, character by character. ASCII passes
 * through. Other characters are encoded as GB2312, reduced to an area-position code and matched
 * against the table of start codes.
 */
package takecare.lib.widget.contacts;

import java.io.UnsupportedEncodingException;

/**
 * Spells a name for grouping and searching: each Chinese character of the GB2312 first level
 * (the common ones, ordered by pinyin) becomes the initial of its pinyin, found from the codes
 * where each initial starts; ASCII stays as it is and anything else becomes "#". For example
 * "张三" gives "zs" and "Tom" gives "Tom".
 */
public class CharacterParser {

    /**
     * Area-position codes (area * 100 + position) of the first character of each initial, and
     * the end of the first level.
     */
    private static final int[] STARTS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    private static final String INITIALS = "abcdefghjklmnopqrstwxyz";

    /**
     * Lazily created, unsynchronized singleton; the parser holds no state besides the constant
     * tables.
     */
    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String getSelling(String chs) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            char c = chs.charAt(i);
            // Every character yields exactly one output character, so the result is as long as the
            // input.
            builder.append(c < 128 ? String.valueOf(c) : initial(c));
        }
        return builder.toString();
    }

    private String initial(char c) {
        try {
            byte[] bytes = String.valueOf(c).getBytes("GB2312");
            if (bytes.length == 2) {
                // Each GB2312 byte minus 160 gives area and position. For example, bytes 0xB0 0xA1
                // give 16 * 100 + 1 = 1601, the first start code, so the initial is 'a'.
                int code = ((bytes[0] & 0xff) - 160) * 100 + (bytes[1] & 0xff) - 160;
                // INITIALS has one letter fewer than STARTS, so i + 1 stays in range. Codes below
                // the first start, or at or past the last entry, match no letter and end in "#".
                for (int i = 0; i < INITIALS.length(); i++) {
                    if (code >= STARTS[i] && code < STARTS[i + 1]) {
                        return String.valueOf(INITIALS.charAt(i));
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Android and the JDK both ship GB2312
        }
        return "#";
    }
}
