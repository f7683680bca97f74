/*
 * Shows a dialog listing the given layer views as a three-column grid of thumbnails, and hands the
 * tapped view to an OnLayerSelectedListener. Callers create it with newInstance, set the listener
 * and then show it. onCreateView builds the grid only when a listener is present, and onStart
 * sizes and colors the dialog window each time the dialog starts. The adapter reads the caller's
 * list directly, so each thumbnail reflects its layer as it is when that row is bound.
 */
package evtelor.tnt.java.fragmentos;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import evtelor.tnt.R;
import evtelor.tnt.java.utilities.StickerView;

public class LayersFragment extends DialogFragment {

    private static final String ARG_LAYERS = "arg_layers";
    /**
     * Held only in memory and not saved with the fragment state.
     */
    private OnLayerSelectedListener listener;
    private ArrayList<View> layers;

    public interface OnLayerSelectedListener {
        void onLayerSelected(View layer);
    }

    public void setOnLayerSelectedListener(OnLayerSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The layer list is kept in a field: Views can't be saved with the arguments, so a recreated
     * dialog has neither layers nor listener and closes itself.
     */
    public static LayersFragment newInstance(ArrayList<View> layers) {
        LayersFragment fragment = new LayersFragment();
        fragment.layers = layers;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // newInstance sets no arguments, so this branch runs only if arguments were supplied
            // some other way; it then replaces the list given to newInstance.
            layers = (ArrayList<View>) getArguments().getSerializable(ARG_LAYERS);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Establecer el tamaño del dialog según las dimensiones de la pantalla
            int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);

            getDialog().getWindow().setLayout(maxWidth, maxHeight);

            // Establecer el color de fondo
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00256c")));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layers, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewLayers);
        // Three thumbnails per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // The listener must be set before the view is created; without it (a dialog recreated
        // after its activity) the dialog closes itself.
        if (listener == null) {
            // dismiss() is called while the view is still being created; the returned view holds a
            // grid with no adapter.
            dismiss();
            return view;
        }

        LayersAdapter adapter = new LayersAdapter(layers, listener);
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Binds each layer view to a thumbnail cell; it holds the caller's list and listener rather
     * than copies, so the count follows the list's current size.
     */
    static class LayersAdapter extends RecyclerView.Adapter<LayersAdapter.LayersViewHolder> {
        private final OnLayerSelectedListener listener;

        private final ArrayList<View> layers;

        public LayersAdapter(ArrayList<View> layers, OnLayerSelectedListener listener) {
            this.layers = layers;
            this.listener = listener;
        }

        @NonNull
        @Override
        public LayersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layer, parent, false);
            return new LayersViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull LayersViewHolder holder, int position) {
            View layerView = layers.get(position);
            // Only StickerView layers get a bitmap thumbnail; for other views the image is cleared.
            if (layerView instanceof StickerView) {
                StickerView sticker = (StickerView) layerView;
                holder.imageView.setImageBitmap(sticker.getBitmap());
            } else {
                holder.imageView.setImageDrawable(null);
            }
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The listener receives the layer View object itself, not its index.
                    listener.onLayerSelected(layerView);
                }
            });
        }

        @Override
        public int getItemCount() {
            return layers.size();
        }

        static class LayersViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public LayersViewHolder(@NonNull View itemView) {
                super(itemView);
                // Thumbnails go into the ImageView with this id in the item_layer layout.
                imageView = itemView.findViewById(R.id.imageViewLayer);
            }
        }
    }
}
