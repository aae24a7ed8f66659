/*
 * Fills a grid with the small pictures from ImageSources.getMipmapIds(). A tap starts the doodle
 * screen with the tapped position as its index. That same position indexes the raw picture list,
 * so both lists must keep the same order and length.
 */
package com.lanvabex.cartoonist.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.lanvabex.cartoonist.R;
import com.lanvabex.cartoonist.activity.DoodleActivity;
import com.lanvabex.cartoonist.base.BaseFragment;
import com.lanvabex.cartoonist.data.ImageSources;

/**
 * Page 0: the small pictures; a tap opens the doodle screen over the big one.
 */
public class HomeFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grid;
    }

    @Override
    protected void initViews(View view) {
        // This cast holds only while the root of fragment_grid is a GridView.
        GridView grid = (GridView) view;
        // Resource id 0 is passed because getView is overridden and never inflates a layout.
        grid.setAdapter(new ArrayAdapter<Integer>(requireContext(), 0, ImageSources.getMipmapIds()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell can be cast directly, since every cell this adapter makes is an
                // ImageView.
                ImageView image = convertView == null ? new ImageView(getContext()) : (ImageView) convertView;
                image.setImageResource(getItem(position));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // requireContext throws if the fragment has been detached by the time the tap
                // arrives.
                DoodleActivity.Companion.start(requireContext(), position);
            }
        });
    }
}
