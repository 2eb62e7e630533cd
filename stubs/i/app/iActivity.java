// Stand-in for the app-IDE runtime's activity base class (no registry serves that runtime): only
// the members that the app calls, written from its callers.
package i.app;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xxbj;

/** An Activity with the runtime's helpers: views, tools, network, text, system and files. */
public class iActivity extends Activity {

    /** The store's fixed host in the app's addresses, and the setting that points it elsewhere. */
    public static final String STORE_HOST = "https://api.appstore.example", STORE_HOST_SETTING = "appstore.host";

    public final Views st = new Views();
    public final Tools gj = new Tools();
    public final Net wl = new Net();
    public final Text zf = new Text();
    public final Sys xt = new Sys();
    public final Files wj = new Files();

    /** Registers the events of the views under ob, or of the activity when ob is null. */
    public void _$_viewAutomaticSettingEvent(Activity activity, View ob) {
    }

    /** Called once the layout's events are registered. */
    public void __layoutIsLoaded(Activity activity, View ob) {
    }

    /** Looks the id up in ob when one is given, else in the activity. */
    public View findViewById(Activity activity, View ob, int id) {
        return ob != null ? ob.findViewById(id) : activity.findViewById(id);
    }

    /** Wraps the views of this activity's layout. */
    public class Views {
        public v7lb v7lb(int id) {
            return new v7lb(iActivity.this, (RecyclerView) findViewById(id));
        }

        public wb wb(int id) {
            return new wb((TextView) findViewById(id));
        }

        public tx tx(int id) {
            return new tx(iActivity.this, (ImageView) findViewById(id));
        }

        public xxbj xxbj(int id) {
            return new xxbj((LinearLayout) findViewById(id));
        }
    }

    public class Tools {
        /** Starts the thread. */
        public void xc(Thread thread) {
            thread.start();
        }

        /** Runs r on the UI thread. */
        public void jmxc(Runnable r) {
            runOnUiThread(r);
        }
    }

    public class Net {
        /** GETs url and returns the body in that charset, or null when it can't be fetched. */
        public String hq(String url, String charset) {
            byte[] body = bytes(url);
            try {
                return body == null ? null : new String(body, charset);
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        }

        /** The body at url, or null; the store's host goes to where the setting points. */
        public byte[] bytes(String url) {
            String host = System.getProperty(STORE_HOST_SETTING);
            if (host != null && url.startsWith(STORE_HOST)) {
                url = host + url.substring(STORE_HOST.length());
            }
            try (InputStream in = new URL(url).openStream()) {
                return in.readAllBytes();
            } catch (IOException e) {
                return null;
            }
        }
    }

    public class Text {
        /** Equals, null-safe. */
        public boolean dy(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }

        /** Splits s at the literal text sep, leaving out empty pieces. */
        public String[] fg(String s, String sep) {
            List<String> pieces = new ArrayList<>();
            for (int at = 0, next; at <= s.length(); at = next + sep.length()) {
                next = s.indexOf(sep, at);
                if (next < 0) next = s.length();
                if (next > at) pieces.add(s.substring(at, next));
            }
            return pieces.toArray(new String[0]);
        }

        /** The text after the first start up to the next end, or null when either is missing. */
        public String qc(String s, String start, String end) {
            int from = s.indexOf(start);
            if (from < 0) return null;
            from += start.length();
            int to = s.indexOf(end, from);
            return to < 0 ? null : s.substring(from, to);
        }
    }

    public class Sys {
        public Screen pm() {
            return new Screen();
        }
    }

    public class Screen {
        /** Shows the status bar, or hides it when show is false. */
        public void ztl(boolean show) {
            if (show) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    public class Files {
        /** Deletes the file or folder at path (a relative one is under the app's files folder), with what it holds when all is true. */
        public boolean sc(String path, boolean all) {
            File file = new File(path);
            return delete(file.isAbsolute() ? file : new File(getFilesDir(), path), all);
        }

        private boolean delete(File file, boolean all) {
            File[] inside = file.listFiles();
            if (all && inside != null) {
                for (File f : inside) delete(f, true);
            }
            return file.delete();
        }
    }
}
