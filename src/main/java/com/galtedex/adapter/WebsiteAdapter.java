/*
 * Shows the important websites as rows of title and URL, and opens a row's URL in the browser when
 * that row is clicked. The list is read from the TBLImportantWebsite singleton once, in the
 * constructor, so the rows reflect the table's contents at that moment. Row views are reused
 * through a holder kept on the row's tag.
 */
package com.galtedex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtedex.R;
import com.galtedex.databasehelper.TBLImportantWebsite;
import com.galtedex.gettersetter.ModelWebsite;
import com.galtedex.util.Utility;

import java.util.ArrayList;

public class WebsiteAdapter extends BaseAdapter {

    LayoutInflater inflater;
    ArrayList<ModelWebsite> websiteList;

    public WebsiteAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        websiteList = TBLImportantWebsite.getInstance().getImportantWebsite();
    }

    @Override
    public int getCount() {
        return websiteList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.view_row_website, null);
            holder = new ViewHolder();
            holder.tvTitle = view.findViewById(R.id.tvWebsiteName);
            holder.tvWebsite = view.findViewById(R.id.tvWebsiteUrl);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTitle.setText(websiteList.get(position).getWebsiteTitle());
        holder.tvWebsite.setText(websiteList.get(position).getWebsiteUrl());
        // The listener is replaced on every bind, so a reused row opens the URL of the position it
        // now shows, not the one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read at click time using the position captured when the row was
                // bound.
                Utility.openUrlInBrowser(websiteList.get(position).getWebsiteUrl());
            }
        });
        return view;
    }

    class ViewHolder {
        TextView tvTitle, tvWebsite;
    }
}
