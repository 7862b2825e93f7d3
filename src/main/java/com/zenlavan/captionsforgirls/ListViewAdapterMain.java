/*
 * Turns each Product into a row of list_item_main, setting an image from its resource id and two
 * texts from its title and description; a recycled row is reused, and MainActivity hands this
 * adapter to both its ListView and its GridView.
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

public class ListViewAdapterMain extends ArrayAdapter<Product> {
    public ListViewAdapterMain(Context context, int resource, List<Product> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is always list_item_main, whatever resource the constructor got. A null
            // parent means the row root's layout params are not applied.
            convertView = Objects.requireNonNull((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item_main, null);
        }
        Product p = getItem(position);
        // Ánh xạ view
        ImageView imageView = convertView.findViewById(R.id.imageView);

        TextView txtTitle = convertView.findViewById(R.id.txtTitle);
        TextView txtDescription = convertView.findViewById(R.id.txtDescription);
        // requireNonNull throws at once if getItem yields null for this position.
        imageView.setImageResource(Objects.requireNonNull(p).getImageId());  // set hình ảnh
        txtTitle.setText(p.getTitle());                 // set tiêu đề sản phẩm
        txtDescription.setText(p.getDescription());     // set mô tả
        return convertView;
    }
}
