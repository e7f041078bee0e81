/*
 * RecyclerView adapter for home board cards, each built from a HomeBoardModel holding resource ids
 * for a title, an optional subtitle and an icon. onBindViewHolder resolves those ids through the
 * AppController instance. A tap on the card reports the bound position to an optional OnClickItem
 * listener set by setOnItemClickListener.
 */
package com.galtedex.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedex.AppController;
import com.galtedex.R;
import com.galtedex.gettersetter.HomeBoardModel;

import java.util.ArrayList;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    public ArrayList<HomeBoardModel> homeBoardModels;
    /**
     * Stays null until setOnItemClickListener is called; until then, taps do nothing.
     */
    OnClickItem onClickItem;
    public void setOnItemClickListener(OnClickItem onClickItem){
        this.onClickItem=onClickItem;
    }


    public HomeAdapter(ArrayList<HomeBoardModel> homeBoardModels) {
        this.homeBoardModels = homeBoardModels;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Rows are inflated with the application instance as context and with no parent.
        View itemView = LayoutInflater.from(AppController.getInstance()).inflate(R.layout.view_row_new_home, null);
        return new ViewHolder(itemView);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        // appName holds a string resource id, so the title is looked up on every bind.
        holder.tvBoardTitle.setText(AppController.getInstance().getString(homeBoardModels.get(i).appName));
        try{
            // A subtitle id of 0 means no subtitle and gives empty text; otherwise the id is
            // resolved. A lookup that throws is only logged and leaves whatever text the recycled
            // row had before.
            holder.tvBoardSubtitle.setText(homeBoardModels.get(i).appSubTitle==0?"":AppController.getInstance().getString(homeBoardModels.get(i).appSubTitle));
        }catch (Exception e){
            e.printStackTrace();
        }
        // appIcon is used directly as a drawable resource id.
        holder.icBoardIcon.setImageResource(homeBoardModels.get(i).appIcon);
        // The lambda keeps the index passed to this bind, and a new listener replaces the old one
        // each time the holder is bound.
        holder.cardMedical.setOnClickListener(view -> {
            if(onClickItem!=null)
                onClickItem.onClickItem(i);
        });
    }

    @Override
    public int getItemCount() {
        return homeBoardModels.size();
    }

    /**
     * Looks up the card's four views once, when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBoardTitle;
        TextView tvBoardSubtitle;
        ImageView icBoardIcon;
        CardView cardMedical;

        public ViewHolder(View view) {
            super(view);
            tvBoardTitle = view.findViewById(R.id.tvBoardTitle);
            icBoardIcon = view.findViewById(R.id.icBoardIcon);
            tvBoardSubtitle = view.findViewById(R.id.tvBoardSubtitle);
            cardMedical = view.findViewById(R.id.cardMedical);
        }
    }

    public interface OnClickItem{
        void onClickItem(int position);
    }
}
