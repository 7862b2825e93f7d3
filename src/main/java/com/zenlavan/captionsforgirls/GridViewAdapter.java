/*
 * Turns each Product into a grid cell showing its image, title and description, and reuses a
 * recycled cell view when the GridView passes one in.
 */
package com.zenlavan.captionsforgirls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;
import java.util.Objects;

class GridViewAdapter extends ArrayAdapter<Product> {

    public GridViewAdapter(Context context, int resource, List<Product> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;

        // A new cell is inflated only when no recycled view is offered. requireNonNull throws
        // NullPointerException if the inflater service is missing.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = Objects.requireNonNull(vi).inflate(R.layout.grid_item, null);
        }

        // Items come from the list passed to the constructor, so position is that list's index.
        // requireNonNull below throws if the item is null.
        Product product = getItem(position);

        ImageView productImage = v.findViewById(R.id.imageView);
        TextView txtTitle = v.findViewById(R.id.txtTitle);
        TextView txtDescription = v.findViewById(R.id.txtDescription);

        productImage.setImageResource(Objects.requireNonNull(product).getImageId());
        txtTitle.setText(product.getTitle());
        txtDescription.setText(product.getDescription());

        return v;
    }
}
