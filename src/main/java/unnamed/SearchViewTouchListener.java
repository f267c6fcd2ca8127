/*
 * Touch listener that hands every event, with its view, to SearchView's static p method and always
 * returns true, marking the event as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    public SearchViewTouchListener() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchView.p(view, motionEvent);
        return true;
    }

    public SearchViewTouchListener(int i) {
    }
}
