/*
 * Lists YingXiongData groups, each row with a nested three-column grid adapter over that group's
 * option list. setDatas stores the groups, appends every group's options into one flat list and
 * redraws. Each bind builds a fresh GridLayoutManager and OptionAdapter, so a recycled row shows
 * only the current group's options. Clicks on a whole row reach the constructor's listener with
 * the row position; grid cells set no click handler.
 */
package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritavex.esports.NetWork.respond.YingXiongData;
import com.pritavex.esports.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per hero group: name, logo and a nested three-column grid of its options, each a cell
 * with its own name and logo; rows and cells use the same item_article_img layout as News4Adapter.
 */
public class YingXiongAdapter extends RecyclerView.Adapter<YingXiongAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<YingXiongData.ResultBean.DataBean> datas=new ArrayList<>();
    ArrayList<YingXiongData.ResultBean.DataBean.OptionListBean> data=new ArrayList<>();


    public YingXiongAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(ArrayList<YingXiongData.ResultBean.DataBean> datas) {
        this.datas = datas;
        for (YingXiongData.ResultBean.DataBean bean:datas){
            // getOption_list() must return a non-null collection, because addAll on null throws
            // NullPointerException.
            data.addAll(bean.getOption_list());
        }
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
        holder.tv_name.setText(datas.get(i).getName());
        Glide.with(context).load(datas.get(i).getLogo()).into(holder.iv_pic);
        // Cells fill row by row across three columns: a group with 7 options lays out as 3, 3 and
        // 1 cells over three grid rows.
        holder.rv_list.setLayoutManager(new GridLayoutManager(context,3));
        // The group's option list is handed over by reference, so the grid shows whatever that
        // list holds when it lays out.
        holder.rv_list.setAdapter(new OptionAdapter(datas.get(i).getOption_list()));
        // The listener is set on the whole row view, so taps anywhere in the row that no child
        // handles first report this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the group's index in datas, never an option index.
                onItemClickListener.onClick(i,v);
            }
        });
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }
    //一个分组的选项，每格一个
    class OptionAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<YingXiongData.ResultBean.DataBean.OptionListBean> options;

        OptionAdapter(List<YingXiongData.ResultBean.DataBean.OptionListBean> options) {
            this.options = options;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_article_img,viewGroup,false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int i) {
            // Only the name and logo are bound, so the cell's own nested list is left without an
            // adapter or layout manager.
            holder.tv_name.setText(options.get(i).getName());
            Glide.with(context).load(options.get(i).getLogo()).into(holder.iv_pic);
        }

        @Override
        public int getItemCount() {
            // An empty option list gives zero cells, which leaves the row's grid blank while the
            // row still shows its name and logo.
            return options.size();
        }
    }
    //定义接口
    public interface OnItemClickListener{
        void onClick(int position,View view);
    }

    //自定义ViewHolder ，集成RecyclerView.ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_desc;
        RecyclerView rv_list;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_desc=itemView.findViewById(R.id.tv_desc);
            rv_list=itemView.findViewById(R.id.rv_list);

        }
    }
}
