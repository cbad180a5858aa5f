/*
 * Shows one page per drawable resource id in imageIds, so the page count equals the array length.
 * Each page inflates pager_item, sets its image and adds the view to the container. The view
 * itself serves as the page's key object. destroyItem and isViewFromObject cast that key to
 * LinearLayout, so pager_item's root must be a LinearLayout.
 */
package com.dorterex.whatsappdeletedmessage.whatsrecover;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorterex.whatsappdeletedmessage.R;

public class ViewPagerAdapter extends PagerAdapter {
    private int[] imageIds;
    private Context context;

    public ViewPagerAdapter(Context context, int[] imageIds){
        this.context = context;
        this.imageIds = imageIds;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);

    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.pager_item, container, false);
        ImageView imageView = view.findViewById(R.id.img_pager_item);
        // position runs from 0 to imageIds.length - 1, as bounded by getCount.
        imageView.setImageResource(imageIds[position]);

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }
}
