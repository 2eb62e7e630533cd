// Stand-in for the app-IDE runtime's RecyclerView wrapper (no registry serves that runtime).
package i.runlibrary.app.v;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import i.app.iActivity;

public class v7lb {
    public final RecyclerView st;
    private final Activity activity;

    public v7lb(Activity activity, RecyclerView st) {
        this.activity = activity;
        this.st = st;
    }

    /** Sets and returns a new adapter whose items inflate itemLayout, each with its own itemClass. */
    public UserAdapter v7lbspq(Class<?> itemClass, int itemLayout) {
        UserAdapter adapter = new UserAdapter(itemClass, itemLayout);
        st.setAdapter(adapter);
        return adapter;
    }

    public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final Class<?> itemClass;
        private final int itemLayout;
        /** Rows shown, and rows added (from any thread) since the last refresh. */
        private final List<Row> rows = new ArrayList<>(), added = new ArrayList<>();

        UserAdapter(Class<?> itemClass, int itemLayout) {
            this.itemClass = itemClass;
            this.itemLayout = itemLayout;
        }

        /** Adds a row: each value goes to the view of its id; an id with no view binds nothing. */
        public void j(int[] ids, String[] values) {
            synchronized (added) {
                added.add(new Row(ids, values));
            }
        }

        /** Shows the rows added so far. */
        public void sx() {
            synchronized (added) {
                rows.addAll(added);
                added.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(itemLayout, parent, false);
            try {
                Object item = itemClass.getDeclaredConstructor().newInstance();
                if (item instanceof iActivity) {
                    ((iActivity) item)._$_viewAutomaticSettingEvent(activity, view);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            for (int i = 0; i < row.ids.length; i++) {
                View view = holder.itemView.findViewById(row.ids[i]);
                if (view instanceof TextView) {
                    ((TextView) view).setText(row.values[i]);
                }
            }
        }
    }

    private static class Row {
        final int[] ids;
        final String[] values;

        Row(int[] ids, String[] values) {
            this.ids = ids;
            this.values = values;
        }
    }
}
