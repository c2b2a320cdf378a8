/*
 * Shows recommended articles from TuiJianData in item_tui_jian rows with a title, one cover image
 * and a read count. setDatas stores the list and also rebuilds a parallel list of cover URLs, so
 * both lists stay the same length. onBindViewHolder reads index i from both, while the row count
 * comes from datas alone.
 */
package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritavex.esports.NetWork.respond.TuiJianData;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class TuiJianAdapter extends RecyclerView.Adapter<TuiJianAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<TuiJianData.DataBean.ListBean> datas=new ArrayList<>();
    ArrayList<String> data=new ArrayList<>();

    public TuiJianAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * datas and data must only change together through this method. Replacing datas any other way
     * without rebuilding data would make data.get(i) in binding go out of range.
     */
    public void setDatas(ArrayList<TuiJianData.DataBean.ListBean> datas) {
        this.datas = datas;
        // data holds one cover per item, in item order, for onBindViewHolder to read by row
        // index: the item's first cover, or "" (no image) if it has none.
        data.clear();
        // getCover() must return a non-null list, because isEmpty is called on it directly.
        for (TuiJianData.DataBean.ListBean bean:datas){
            data.add(bean.getCover().isEmpty() ? "" : bean.getCover().get(0));
        }
        notifyDataSetChanged();
    }
    //item中控件，以及点击事件的回调
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tui_jian,viewGroup,false);
        return new ViewHolder(view);
    }
    //数据绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        holder.tv_title.setText(datas.get(i).getTitle());
        // The cover is read by row index from the parallel list built in setDatas, not from the
        // bean itself.
        Glide.with(context).load(data.get(i)).into(holder.iv_pic);
        // The count is appended with no formatting, so a view value of 120 shows "120人已读".
        holder.tv_view.setText(datas.get(i).getView()+"人已读");
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. setDatas always signals a full
                // change, so rows are rebound with fresh indexes after each update.
                onItemClickListener.onClick(i,v);
            }
        });
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }
    //定义接口
    public interface OnItemClickListener{
        void onClick(int position,View view);
    }

    //自定义ViewHolder ，集成RecyclerView.ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_title;
        TextView tv_view;
        ConstraintLayout cl_context;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_view=itemView.findViewById(R.id.tv_view);
            cl_context=itemView.findViewById(R.id.cl_context);

        }
    }
}
