/*
 * Feeds ViewPager2 pages from a list of prebuilt fragments. The page count is the list size, and
 * each position returns the fragment at that index.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentPageAdapter extends FragmentStateAdapter {
    /**
     * Must be assigned before the pager queries the adapter, since both overrides dereference it;
     * positions index it directly.
     */
    public ArrayList fragments;

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int i) {
        return (Fragment) fragments.get(i);
    }

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    public FragmentPageAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

}
