/*
 * Binds BiFenInfoDate detail entries to item_new_5 rows, one row per entry, with a description
 * between the two teams' numbers. setDatas replaces the list and redraws all rows. Binding sets no
 * click handlers, so the rows are display-only.
 */
package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritavex.esports.NetWork.request.BiFenInfoDate;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class News5Adapter extends RecyclerView.Adapter<News5Adapter.ViewHolder>
{
    //上下文对象
    Context context;
    //定义监听回调
    OnItemClickListener onItemClickListener;
    //定义数据列表
    ArrayList<BiFenInfoDate.ResultDTO.DataDetailDTO> datas = new ArrayList<>();

    //构造方法
    public News5Adapter(Context context)
    {
        this.context = context;
    }

    //设置数据列表
    public void setDatas(ArrayList<BiFenInfoDate.ResultDTO.DataDetailDTO> datas)
    {
        // Keeps a reference to the caller's list, and getItemCount reads its size directly, so
        // passing null makes the next layout pass throw NullPointerException.
        this.datas = datas;
        notifyDataSetChanged();
    }

    //加载item布局文件
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        //使用LayoutInflater的inflate将布局文件加载成一个View对象，获取到布局的参数
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_5, parent, false);
        return new ViewHolder(view);
    }

    //绑定item内子View的数据
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        holder.tv_item_name.setText(datas.get(position).getDesc());
        // A null number shows as "0" instead of leaving the cell empty, so an entry with no
        // numbers yet reads 0 against 0. A non-null string is shown as given, even if it is empty.
        holder.tv_item_left.setText(datas.get(position).getTeam_a_num() == null ? "0" : datas.get(position).getTeam_a_num());
        // Uses the same null rule as the left side, so each side falls back to "0" on its own.
        holder.tv_item_right.setText(datas.get(position).getTeam_b_num() == null ? "0" : datas.get(position).getTeam_b_num());
    }

    //返回条目数量
    @Override
    public int getItemCount()
    {
        return datas.size();
    }

    //item监听
    public interface OnItemClickListener
    {
        void onClick(int position, View view);
    }

    //自定义ViewHolder，继承RecyclerView.ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_item_name;
        TextView tv_item_left;
        TextView tv_item_right;

        public ViewHolder(View itemView)
        {
            super(itemView);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_left = itemView.findViewById(R.id.tv_item_left);
            tv_item_right = itemView.findViewById(R.id.tv_item_right);
        }
    }
}
