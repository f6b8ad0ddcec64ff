/*
 * Backs a grid that shows one circular thumbnail per drawable id. The item count is the array's
 * length.
 */
package com.evbero.photoeditor.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.evbero.photoeditor.R;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class EffectThumbnailAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held as passed in; its length is the item count.
     */
    private final Integer[] thumbnailIds;
    ViewHolder holder;


    // Constructor
    public EffectThumbnailAdapter(Context context, Integer[] thumbnailIds){

        this.context = context;
        this.thumbnailIds = thumbnailIds;
    }


    @Override
    public int getCount() {
        return thumbnailIds.length;
    }

    @Override
    public Object getItem(int position) {
        // The collage grids' click listeners use only the position, so item and id are not read
        // there.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    static class ViewHolder {
        ImageView imageView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused: each call inflates a new item view and tags it with a new
        // holder.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        holder = new ViewHolder();

        View gridView = inflater.inflate(R.layout.edit_art_grid_item, null);
        holder.imageView = gridView.findViewById(R.id.img_theme);
        gridView.setTag(holder);

        // Picasso shows a round placeholder until the circle-cropped drawable is loaded.
        Picasso.with(context)
                .load(thumbnailIds[position].intValue())
                .transform(new CropCircleTransformation())
                .placeholder(R.drawable.round_placeholder)
                .into(holder.imageView);

        return gridView;
    }

}
