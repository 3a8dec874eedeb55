/*
 * Builds one PhotoViewFragment per url on demand, passing each page the url at its position and
 * the same from value.
 */
package com.gardavia.module_base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.gardavia.module_base.photoview.PhotoViewFragment;

import java.util.List;

/**
 * One zoomable photo page per image url.
 */
public class PhotoPagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> imageUrls;
    private final String from;

    public PhotoPagerAdapter(FragmentManager fm, List<String> imageUrls, String from) {
        // As a FragmentStatePagerAdapter, pages that leave the pager are destroyed with their
        // state saved, and getItem is called again to rebuild them; only the page on screen is
        // resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.imageUrls = imageUrls;
        this.from = from;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return PhotoViewFragment.Companion.newInstance(imageUrls.get(position), from);
    }

    @Override
    public int getCount() {
        // A null url list shows no pages.
        return imageUrls == null ? 0 : imageUrls.size();
    }
}
