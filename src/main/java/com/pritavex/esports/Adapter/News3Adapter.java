/*
 * Lists the matches of one schedule entry in rows inflated from item_apply_module. Each row shows
 * both team names and logos, the start time as it arrives, and the win counts as "a : b". The list
 * comes in through the constructor and is kept as is, with no setter.
 */
package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritavex.esports.NetWork.respond.SaiChengData;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class News3Adapter extends RecyclerView.Adapter<News3Adapter.ViewHolder> {
    ArrayList<SaiChengData.ResultBean.ListBean.DataListBean.MatchListBean> datas = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    /**
     * Keeps the given list itself, not a copy. It must not be null, since getItemCount calls size
     * on it.
     */
    public News3Adapter(Context context, ArrayList<SaiChengData.ResultBean.ListBean.DataListBean.MatchListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_module, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_name_1.setText(datas.get(position).getTeam_a_name());
        holder.tv_name_2.setText(datas.get(position).getTeam_b_name());
        // The start time is shown exactly as it arrives, with no date formatting.
        holder.tv_date.setText(datas.get(position).getStart_time());
        // Win counts are joined with " : ", so 2 for team A and 1 for team B reads "2 : 1".
        holder.tv_team.setText(datas.get(position).getTeam_a_win()+" : "+datas.get(position).getTeam_b_win());


        // Both logos are loaded on every bind, replacing what a reused row showed.
        Glide.with(context).load(datas.get(position).getTeam_a_logo()).into(holder.iv_img_1);
        Glide.with(context).load(datas.get(position).getTeam_b_logo()).into(holder.iv_img_2);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_img_1;
        TextView tv_name_1;

        ImageView iv_img_2;
        TextView tv_name_2;

        TextView tv_date;
        TextView tv_team;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_img_1 = itemView.findViewById(R.id.iv_img_1);
            tv_name_1 = itemView.findViewById(R.id.tv_name_1);
            iv_img_2 = itemView.findViewById(R.id.iv_img_2);
            tv_name_2 = itemView.findViewById(R.id.tv_name_2);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_team = itemView.findViewById(R.id.tv_team);
        }
    }

    /**
     * Callback type for a row tap, given its position and the tapped view.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
