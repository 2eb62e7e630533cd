// Stand-in for the app-IDE runtime's image view wrapper (no registry serves that runtime).
package i.runlibrary.app.v;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import i.app.iActivity;

public class tx {
    public final ImageView st;
    private final iActivity activity;

    public tx(iActivity activity, ImageView st) {
        this.activity = activity;
        this.st = st;
    }

    /** Fetches the image at address off the UI thread, then shows it. */
    public void tx(final String address) {
        new Thread() {
            public void run() {
                byte[] body = activity.wl.bytes(address);
                final Bitmap image = body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
                if (image != null) {
                    activity.gj.jmxc(() -> st.setImageBitmap(image));
                }
            }
        }.start();
    }
}
