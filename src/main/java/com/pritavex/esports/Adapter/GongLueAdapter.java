/*
 * Shows a list of guide entries in rows inflated from item_gong_lue, each with a picture loaded by
 * Glide from its top URL and a title. The list starts empty and setDatas replaces it whole, then
 * redraws every row. A tap on a row's ll_date view goes to the OnItemClickListener given at
 * construction, with that row's position.
 */
package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritavex.esports.NetWork.respond.GongLueData;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class GongLueAdapter extends RecyclerView.Adapter<GongLueAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until setDatas is called.
     */
    ArrayList<GongLueData.DataDTO.ListDTO> datas = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    public GongLueAdapter(Context context,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show only after another
     * notify call. A null list would make getItemCount throw.
     */
    public void setDatas(ArrayList<GongLueData.DataDTO.ListDTO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gong_lue, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        Glide.with(context).load(datas.get(position).getTopurl()).into(holder.iv_pic);
        holder.tv_title.setText(datas.get(position).getTitle());

        // The listener is set again on every bind, so a reused row reports the position it was
        // last bound to.
        holder.ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position,view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title;
        LinearLayout ll_date;
        TextView tv_date;
        TextView tv_name;
        ImageView iv_pic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_date = itemView.findViewById(R.id.ll_date);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Callback for a row tap, given the adapter position and the tapped view.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view);
    }

}
