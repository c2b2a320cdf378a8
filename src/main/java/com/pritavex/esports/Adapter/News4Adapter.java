/*
 * Shows one row per day group from BiFenData. Each row's header joins the group's two day-time
 * fields, and each row gets a nested vertical list filled by a fresh HomeBiFenAdapter over that
 * group's data list. setDatas swaps in the whole group list and redraws every row. A click inside
 * a nested list is passed straight to the listener given to the constructor.
 */
package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavex.esports.NetWork.request.BiFenData;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class News4Adapter extends RecyclerView.Adapter<News4Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<BiFenData.ResultDTO.ListDTO> datas=new ArrayList<>();
    ArrayList<BiFenData.ResultDTO.ListDTO.DataListDTO> data=new ArrayList<>();


    public News4Adapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits the caller makes to that
     * list are shown only after another notify call.
     */
    public void setDatas(ArrayList<BiFenData.ResultDTO.ListDTO> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    //item中控件，以及点击事件的回调
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_article_img,viewGroup,false);
        return new ViewHolder(view);
    }
    //数据绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // The two fields are joined with one space between them, so values "A" and "B" show as "A
        // B".
        holder.tv_name.setText(datas.get(i).getDay_time()+" "+datas.get(i).getDay_time_str());
        // A new layout manager and nested adapter are built on every bind, so a recycled row never
        // keeps the previous group's items.
        holder.rv_list.setLayoutManager(new LinearLayoutManager(context));
        HomeBiFenAdapter adapter=new HomeBiFenAdapter(context, datas.get(i).getData_list(), new HomeBiFenAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                // The position is the index inside this row's nested list, and the caller gets no
                // row index, so the first items of two different rows both report 0.
                onItemClickListener.onClick(position,view);
            }
        });
        holder.rv_list.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
    //定义接口
    public interface OnItemClickListener{
        void onClick(int position, View view);
    }

    //自定义ViewHolder ，集成RecyclerView.ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_desc;
        RecyclerView rv_list;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            rv_list = itemView.findViewById(R.id.rv_list);
        }
    }
}
