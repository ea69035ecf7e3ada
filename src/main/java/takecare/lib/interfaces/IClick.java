/*
 * T is the data argument's type; raw uses of IClick pass Object.
 */
package takecare.lib.interfaces;

import android.view.View;

/**
 * Click on an item: the view, the item's data, its position and a caller-defined second number.
 */
public interface IClick<T> {

    void onClick(View view, T data, int position, int subPosition);
}
