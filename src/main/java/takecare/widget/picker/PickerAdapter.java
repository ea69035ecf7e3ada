package takecare.widget.picker;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The options of a PickerActivity, one centred line each.
 */
public class PickerAdapter extends BaseAdapter {

    private Context context;
    private String[] data;

    public PickerAdapter(Context context, String[] data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.length;
    }

    @Override
    public String getItem(int position) {
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
            ((TextView) convertView).setGravity(Gravity.CENTER);
        }
        ((TextView) convertView).setText(getItem(position));
        return convertView;
    }
}
