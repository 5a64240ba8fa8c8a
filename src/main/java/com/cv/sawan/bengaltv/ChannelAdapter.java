package com.cv.sawan.bengaltv;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid adapter for Channel rows. It reuses recycled row views through ViewHolder to avoid repeated
 * lookups.
 */
public class ChannelAdapter extends ArrayAdapter<Channel> {
    Context context;
    int layoutId;
    ArrayList<Channel> items = new ArrayList<>();

    public ChannelAdapter(Context context, int resource, ArrayList<Channel> values) {
        super(context, resource, values);
        this.layoutId = resource;
        this.context = context;
        this.items = values;
    }

    static class ViewHolder {
        TextView title;
        ImageView image;
    }

    /**
     * Defines how each row item would look like
     * @param position: # row
     * @param convertView: holds the data set view
     * @param parent: holds what type of parent the item belong to
     * @return new item view to show
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // context must be an Activity, otherwise this cast throws ClassCastException.
            // MainActivity passes itself.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.item_text);
            holder.image = (ImageView) convertView.findViewById(R.id.item_image);

            // The holder is kept in the tag so that recycled views skip findViewById.
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // items is the same list given to super, so position indexes both the same way.
        Channel channel = items.get(position);
        holder.title.setText(channel.getName());
        holder.image.setImageBitmap(channel.getLogo());

        return convertView;
    }
}
