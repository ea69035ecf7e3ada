/*
 * Types into a MoneyEditText one key at a time, builds contact rows through ContactsFriendAdapter
 * after sorting, and drives a FlowLayout from an ArrayAdapter whose backing list changes. The
 * contact test computes each sort letter itself before sorting, so the adapter only decides which
 * rows show their header.
 */
package takecare.lib.widget;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zendaren.babymarket.R;
import com.zendaren.babymarket.activity.main.contacts.ContactsFriendAdapter;
import com.zendaren.babymarket.bean.MemberBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import takecare.lib.interfaces.IClick;
import takecare.lib.widget.contacts.CharacterParser;
import takecare.lib.widget.contacts.ContactsComparatorUtil;

import static org.junit.Assert.assertEquals;

/**
 * Rules the money, contacts and chip screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LibWidgetTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void moneyEditTextTakesTwoDecimalsUpToTheMaximum() {
        MoneyEditText editText = new MoneyEditText(context);
        // With a maximum of 100, a third decimal is dropped and a key that would pass 100 is
        // refused (150 stops at 15, 100.01 at 100.0). A second point is ignored.
        editText.setMaxMoney(100);
        assertEquals("12.34", type(editText, "12.345"));
        assertEquals("15", type(editText, "150"));
        assertEquals("100.0", type(editText, "100.01"));
        assertEquals("1.23", type(editText, "1.2.3"));
    }

    private static String type(MoneyEditText editText, String keys) {
        // Clearing first and then appending single characters sends each key through the field's
        // input handling, as typing would.
        editText.setText("");
        for (char key : keys.toCharArray()) {
            editText.append(String.valueOf(key));
        }
        return editText.getText().toString();
    }

    /**
     * As the contacts screen does: the initial of the spelling is the letter, "#" when it is no
     * letter; the list is sorted by it and a row is headed when its letter is new.
     */
    @Test
    public void contactsAreSortedAndHeadedByTheInitialOfTheirName() {
        ArrayList<MemberBean> data = new ArrayList<>();
        for (String name : new String[]{"张三", "李四", "Bob", "123", "刘备", "alice"}) {
            MemberBean bean = new MemberBean();
            bean.setId(name);
            bean.setRemarkShow(name);
            // Takes the first character of the spelling, upper-cased; for 123 this is 1, which
            // falls to #.
            String letter = CharacterParser.getInstance().getSelling(bean.getTitleStr()).substring(0, 1).toUpperCase();
            bean.setSortLetter(letter.matches("[A-Z]") ? letter : "#");
            data.add(bean);
        }
        // The comparator puts # after every letter, as the expected order shows.
        Collections.sort(data, new ContactsComparatorUtil<MemberBean>());

        List<String> letters = new ArrayList<>();
        List<Boolean> headed = new ArrayList<>();
        ContactsFriendAdapter adapter = new ContactsFriendAdapter(context, data, 0);
        for (int i = 0; i < data.size(); i++) {
            letters.add(data.get(i).getSortLetter());
            // A null convertView makes the adapter inflate a fresh row for each position.
            View row = adapter.getView(i, null, new ListView(context));
            View header = row.findViewById(R.id.tv_contacts_head);
            // Climbs from the header text up to the row's direct child that holds it, whose
            // visibility is what the check reads.
            while (header.getParent() != row) {
                header = (View) header.getParent();
            }
            headed.add(header.getVisibility() == View.VISIBLE);
        }
        assertEquals(Arrays.asList("A", "B", "L", "L", "Z", "#"), letters);
        // The second L row has no header because the row before it has the same letter.
        assertEquals(Arrays.asList(true, true, true, false, true, true), headed);
    }

    @Test
    public void flowLayoutFollowsItsAdapterAndReportsChildPositions() {
        List<String> items = new ArrayList<>(Arrays.asList("a", "b"));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        FlowLayout flowLayout = new FlowLayout(context);
        flowLayout.setAdapter(adapter);
        final List<String> clicks = new ArrayList<>();
        flowLayout.setOnItemListener(new IClick<String>() {
            @Override
            public void onClick(View view, String data, int position, int subPosition) {
                clicks.add(data + position);
            }
        });

        // Changing the backing list and notifying makes FlowLayout rebuild its children: three
        // after c is added, two after a is removed.
        items.add("c");
        adapter.notifyDataSetChanged();
        assertEquals(3, flowLayout.getChildCount());
        flowLayout.getChildAt(2).performClick();

        items.remove(0);
        adapter.notifyDataSetChanged();
        assertEquals(2, flowLayout.getChildCount());
        flowLayout.getChildAt(0).performClick();

        // Positions are the current ones, so b, clicked after a is removed, reports 0.
        assertEquals(Arrays.asList("c2", "b0"), clicks);
    }
}
