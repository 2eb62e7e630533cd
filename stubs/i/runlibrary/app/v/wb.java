// Stand-in for the app-IDE runtime's text view wrapper (no registry serves that runtime).
package i.runlibrary.app.v;

import android.widget.TextView;

public class wb {
    public final TextView st;

    public wb(TextView st) {
        this.st = st;
    }

    /** Sets the text. */
    public void zf(String text) {
        st.setText(text);
    }
}
