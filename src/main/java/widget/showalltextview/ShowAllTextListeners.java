package widget.showalltextview;

import android.view.View;

public class ShowAllTextListeners {

    /**
     * Told when the "全文" link of a shortened ShowAllTextView is tapped; view is that text view.
     */
    public interface OnAllSpanClickListener {
        void onClick(View view);
    }
}
