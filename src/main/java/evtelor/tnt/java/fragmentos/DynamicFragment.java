/*
 * Shows a grid of string entries read live from the Firebase Realtime Database path named by the
 * fragment's "key" argument, and lets the user tint them with a picked color. The database
 * listener fills the shared lines list, which the DefaultBGAdapter in the grid displays. A tap
 * shows an interstitial ad, passes the tapped entry and the adapter's current color filter to
 * LogoMakerActivity.addStickerView, and finishes the host activity. The listener lives from
 * onCreate to onDestroy, while the grid is rebuilt with each new view.
 */
package evtelor.tnt.java.fragmentos;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import evtelor.tnt.R;
import evtelor.tnt.adconfing.AdManager;
import evtelor.tnt.java.LogoMakerActivity;
import evtelor.tnt.java.adapters.DefaultBGAdapter;

public class DynamicFragment extends Fragment {
    private static final String ARG_KEY = "key";
    private GridView localListView;
    private ArrayList<String> lines;
    private DatabaseReference databaseRef;
    private ValueEventListener linesListener;

    private AdManager adManager;
    /**
     * The key is kept in the arguments, so a recreated fragment reads the same path.
     */
    public static DynamicFragment newInstance(String key) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lines = new ArrayList<>();
        // Without arguments, the path "default" is read.
        String key = getArguments() != null ? getArguments().getString(ARG_KEY) : "default";
        this.adManager = new AdManager(getActivity());
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        databaseRef = database.getReference(key);
        // Registered in onCreate, so data can arrive before or after the grid exists; the listener
        // runs again on every change to the path until onDestroy removes it.
        linesListener = databaseRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // The list object is cleared and refilled rather than replaced because the adapter
                // holds this same list; each child's value becomes one entry, in the snapshot's
                // child order.
                lines.clear();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    String value = snapshot.getValue(String.class);
                    lines.add(value);

                }
                // Before onCreateView has run there is no grid; the data waits in lines, and the
                // adapter created later picks it up.
                if (localListView != null && localListView.getAdapter() != null) {
                    ((DefaultBGAdapter) localListView.getAdapter()).notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_background, container, false);

        localListView = view.findViewById(R.id.bggridview);

        // The adapter gets the same list that the database listener refills.
        DefaultBGAdapter adapter = new DefaultBGAdapter(getActivity(), lines);
        localListView.setAdapter(adapter);
        View colorPickerButton = view.findViewById(R.id.btn_color_picker);

        colorPickerButton.setOnClickListener(v -> openColorPicker(adapter));

        localListView.setOnItemClickListener((parent, itemView, position, id) -> {
            // position indexes lines directly because the adapter shows that list.
            String name = lines.get(position);

            // The color is read at tap time, so the last color chosen in the picker goes with the
            // sticker.
            int colorFilter = adapter.getColorFilter();
            adManager.showInterstitial();
            LogoMakerActivity.addStickerView(name, colorFilter);
            getActivity().finish();
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener registered in onCreate stops further updates once the fragment is
        // destroyed.
        databaseRef.removeEventListener(linesListener);
    }

    private void openColorPicker(DefaultBGAdapter customAdapter) {
        // The picker always opens on white, not on the color currently applied.
        int initialColor = Color.WHITE;

        ColorPickerDialogBuilder
                .with(getContext())
                .setTitle("Choose color")
                .initialColor(initialColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(12)
                .setPositiveButton("OK", (dialog, selectedColor, allColors) -> {
                    // The adapter is redrawn so every cell shows the new tint; Cancel leaves the
                    // current tint unchanged.
                    customAdapter.setColorFilter(selectedColor);
                    customAdapter.notifyDataSetChanged();
                })
                .setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss())
                .build()
                .show();
    }
}
