// Stand-in for the app-IDE runtime's linear layout wrapper (no registry serves that runtime).
package i.runlibrary.app.v;

import android.widget.LinearLayout;

public class xxbj {
    public final LinearLayout st;

    public xxbj(LinearLayout st) {
        this.st = st;
    }
}
