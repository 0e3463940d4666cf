/*
 * Callback for a clicked list item's view and adapter position.
 */
package app.ui;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View view, int position);

}
