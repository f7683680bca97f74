/*
 * Shows one grid cell per font held by a FontLogoManager: each cell is a TextView reading "FONT"
 * drawn in that font, and taps are reported by position to an optional listener. The item count
 * and each typeface are read from the manager only at bind time, so the grid changes only after
 * the caller notifies the adapter that the manager's list or saved files have changed.
 */
package evtelor.tnt.java.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtelor.tnt.R;

public class FontLogoAdapter extends RecyclerView.Adapter<FontLogoAdapter.FontViewHolder> {
    private Context context;
    private FontLogoManager fontLogoManager;
    private OnItemClickListener onItemClickListener;

    public FontLogoAdapter(Context context, FontLogoManager fontLogoManager) {
        this.context = context;
        this.fontLogoManager = fontLogoManager;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewitem, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        TextView textView = holder.fontTextView;

        textView.setText("FONT");
        // getFont reads the typeface from the saved file on every bind, and it falls back to the
        // default typeface while that file is missing.
        textView.setTypeface(fontLogoManager.getFont(position));

        // The click reports the position passed to this bind; with no listener set, taps do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontLogoManager.getAllFonts().size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        TextView fontTextView;

        public FontViewHolder(View itemView) {
            super(itemView);
            // The holder's TextView is the view with this id in the inflated viewitem layout.
            fontTextView = itemView.findViewById(R.id.imageFrame);
        }
    }
}
