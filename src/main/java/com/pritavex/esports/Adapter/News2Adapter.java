package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritavex.esports.NetWork.respond.SaiChengData;
import com.pritavex.esports.R;

import java.util.ArrayList;

/**
 * Schedule rows, one per entry. datas holds the entries of all groups flattened, data holds each
 * entry's day group at the same position, and bifData holds the matches of the row bound last.
 */
public class News2Adapter extends RecyclerView.Adapter<News2Adapter.ViewHolder> {
    ArrayList<SaiChengData.ResultBean.ListBean> data = new ArrayList<>();
    ArrayList<SaiChengData.ResultBean.ListBean.DataListBean> datas = new ArrayList<>();
    ArrayList<SaiChengData.ResultBean.ListBean.DataListBean.MatchListBean> bifData = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    public News2Adapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows: each group's data_list goes to datas, and the group once per entry to
     * data, so both lists hold one item per row.
     */
    public void setDatas(ArrayList<SaiChengData.ResultBean.ListBean> data) {
        this.data = new ArrayList<>();
        datas.clear();
        for (SaiChengData.ResultBean.ListBean i : data) {
            for (SaiChengData.ResultBean.ListBean.DataListBean entry : i.getData_list()) {
                this.data.add(i);
                datas.add(entry);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gupiao, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // each row gets its own match list
        bifData = new ArrayList<>(datas.get(position).getMatch_list());
        // The day and week text come from the entry's group in data, while the logo, name and
        // stage come from the entry in datas at the same position.
        holder.tv_date.setText(data.get(position).getDay_time());
        holder.tv_week.setText(data.get(position).getDay_time_str());

        Glide.with(context).load(datas.get(position).getLogo()).into(holder.iv_pic);
        holder.tv_name.setText(datas.get(position).getName());
        holder.tv_stage.setText(datas.get(position).getStage());

        // Each bind creates a new layout manager and nested adapter. The nested list gets its own
        // copy of the match list, so the next bind's reassignment of bifData does not reach it.
        holder.rv_list.setLayoutManager(new LinearLayoutManager(context));
        News3Adapter adapter = new News3Adapter(context,bifData);
        holder.rv_list.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_date;
        TextView tv_week;
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_stage;
        RecyclerView rv_list;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_week = itemView.findViewById(R.id.tv_week);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_stage = itemView.findViewById(R.id.tv_stage);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
