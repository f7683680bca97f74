/*
 * Shows a tab strip over a pager with one page: a DynamicFragment opened with the key "stickers"
 * and titled with the sticker label. Binding the tabs to the pager makes the strip take its title
 * from getPageTitle.
 */
package evtelor.tnt.java;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import evtelor.tnt.R;
import evtelor.tnt.databinding.ActivityTabBinding;
import evtelor.tnt.java.fragmentos.DynamicFragment;

/**
 * Hosts the logo maker's sticker picker: one page, the "stickers" list; a pick closes it.
 */
public class StickersActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTabBinding binding = ActivityTabBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With this behaviour only the shown page is resumed; the others stop at STARTED.
        binding.pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return DynamicFragment.newInstance("stickers");
            }

            @Override
            public int getCount() {
                // With one page, getItem and getPageTitle only ever see position 0.
                return 1;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(R.string.label_sticker);
            }
        });
        binding.tabs.setupWithViewPager(binding.pager);
    }
}
