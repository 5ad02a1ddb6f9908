/*
 * Binds each AdModel to one list row that shows an icon and two text fields. getView inflates the
 * row layout only when no recycled view is given. It then looks up the three child views once and
 * keeps them in a ViewHolder stored as the view's tag, which recycled rows reuse. Images load
 * through Glide using the context passed at construction.
 */
package com.ads.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zf.recommend.bean.AdModel;

import java.util.List;

public class AdAdapter extends ArrayAdapter<AdModel> {

    /**
     * Row layout inflated for each new row; it has to contain the image_icon, app_name and
     * app_content views or the holder fields end up null.
     */
    private int layoutResId;
    private Context context;

    public AdAdapter(Context context, int layoutResId, List<AdModel> objects) {
        super(context,layoutResId,objects);
        this.layoutResId = layoutResId;
        this.context  = context;
    }

    class ViewHolder{

        ImageView iconView;
        TextView nameText;
        TextView contentText;

        public ViewHolder(View view) {

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdModel model = getItem(position);
        ViewHolder holder;
        View view;
        if(convertView==null){
            // With a null root the inflater does not apply the layout_width and layout_height
            // attributes of the row's top view.
            view = LayoutInflater.from(getContext()).inflate(layoutResId,null);
            holder = new ViewHolder(view);
            holder.iconView = view.findViewById(ResourceIds.ViewIds.image_icon);
            holder.nameText = view.findViewById(ResourceIds.ViewIds.app_name);
            holder.contentText = view.findViewById(ResourceIds.ViewIds.app_content);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        // A null item leaves a recycled row showing whatever it displayed before.
        if(model!=null){
            holder.nameText.setText(model.getName());
            holder.contentText.setText(model.getContent());
            Glide.with(context).load(model.getImage()).into(holder.iconView);
        }

        return view;
    }
}
