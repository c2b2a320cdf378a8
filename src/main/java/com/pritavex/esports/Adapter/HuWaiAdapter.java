/*
 * Lists events in rows inflated from item_wenti, each with a logo loaded by Glide, a short name, a
 * full name and a status text whose background depends on the status type. setDatas replaces the
 * whole list and redraws. A tap on the cl_tiyu layout calls the OnItemClickListener passed to the
 * constructor, with the row position.
 */
package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritavex.esports.NetWork.respond.SaiShiData;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class HuWaiAdapter extends RecyclerView.Adapter<HuWaiAdapter.ViewHolder> {
    /**
     * Empty until setDatas is called, so no rows show before then.
     */
    ArrayList<SaiShiData.ResultBean.DataBean> datas = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    public HuWaiAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list itself, not a copy, and redraws every row. Passing null would make
     * getItemCount throw.
     */
    public void setDatas(ArrayList<SaiShiData.ResultBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wenti, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final int status_type = datas.get(position).getStatus_type();
        Glide.with(context).load(datas.get(position).getLogo()).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(position).getShort_name() );
        holder.tv_game_name.setText(datas.get(position).getName());

        holder.tv_state.setText(datas.get(position).getStatus_str());

        // Status type 2 gets the green-line background, and any other value gets bg_color_cd. Both
        // branches set a background, so a reused row never keeps the previous one. For example,
        // status 2 gives green-line, while 0 or 1 give bg_color_cd.
        holder.tv_state.setBackground(status_type==2?context.getDrawable(R.drawable.bg_color_green_line):context.getDrawable(R.drawable.bg_color_cd));

        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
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
        ImageView iv_pic;
        TextView tv_state;
        TextView tv_name;
        TextView tv_game_name;
        ConstraintLayout cl_tiyu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_game_name = itemView.findViewById(R.id.tv_game_name);
            cl_tiyu = itemView.findViewById(R.id.cl_tiyu);
        }
    }

    /**
     * Row tap callback, given the position captured at bind time and the tapped view.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
