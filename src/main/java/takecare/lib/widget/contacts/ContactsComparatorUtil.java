/*
 * Sorts contacts alphabetically by sort letter and puts the "#" group last.
 */
package takecare.lib.widget.contacts;

import java.util.Comparator;

/**
 * Orders contacts by their sort letter, the "#" group (and no letter) last.
 */
public class ContactsComparatorUtil<T extends ContactsData> implements Comparator<T> {

    @Override
    public int compare(T o1, T o2) {
        return key(o1).compareTo(key(o2));
    }

    private static String key(ContactsData data) {
        String letter = data.getSortLetter();
        return letter == null || letter.equals("#") ? "\uffff" : letter;
    }
}
