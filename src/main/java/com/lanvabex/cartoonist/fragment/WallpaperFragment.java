/*
 * Shows the wallpaper URLs from ImageSources.getPicUrls() in the same grid layout as the home
 * page. Each cell is an ImageView loaded by Glide, and taps do nothing.
 */
package com.lanvabex.cartoonist.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanvabex.cartoonist.R;
import com.lanvabex.cartoonist.base.BaseFragment;
import com.lanvabex.cartoonist.data.ImageSources;

/**
 * Page 1: the wallpapers, loaded from their URLs.
 */
public class WallpaperFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void initViews(View view) {
        ((GridView) view).setAdapter(new ArrayAdapter<String>(requireContext(), 0, ImageSources.getPicUrls()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                // The request is tied to this fragment's lifecycle. Loading into a recycled view
                // replaces that view's earlier request. The gallery icon shows until the image
                // arrives.
                Glide.with(WallpaperFragment.this).load(getItem(position))
                        .placeholder(android.R.drawable.ic_menu_gallery).into(image);
                return image;
            }
        });
    }
}
