/*
 * Holds the display fields of a contact and its grouping letter. Subclasses supply the head image
 * id, title and subtitle.
 */
package takecare.lib.widget.contacts;

import java.io.Serializable;

/**
 * A person of a contacts list: head image, title, subtitle and the letter that groups it. Picked
 * people travel in intents, so it is Serializable; the letter is only for the list, so it is
 * transient and never sent.
 */
public abstract class ContactsData implements Serializable {

    /**
     * After deserialization this is null. The comparator then sorts the contact with the "#" group
     * until a new letter is set.
     */
    private transient String sortLetter;

    public abstract String getHeadImgId();

    public abstract String getTitleStr();

    public abstract String getSubtitleStr();

    /**
     * Returns 1 unless a subclass overrides it.
     */
    public int getType() {
        return 1;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }
}
