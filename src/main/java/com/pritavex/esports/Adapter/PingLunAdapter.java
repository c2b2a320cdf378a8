/*
 * Lists replies from PingLunData in item_ping_lun rows: an avatar loaded by Glide, the nickname,
 * the content, a floor label and the creation time. setDatas replaces the list and triggers a full
 * rebind. A tap on a row's ConstraintLayout calls the constructor's listener with that row's
 * position and the tapped view.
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
import com.pritavex.esports.NetWork.respond.PingLunData;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class PingLunAdapter extends RecyclerView.Adapter<PingLunAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<PingLunData.ReplyListBean> datas=new ArrayList<>();


    public PingLunAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(ArrayList<PingLunData.ReplyListBean> datas) {
        // Stores the caller's list by reference. The full notify rebinds every row, so each row's
        // captured click index matches the new list.
        this.datas = datas;
        notifyDataSetChanged();
    }
    //item中控件，以及点击事件的回调
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ping_lun,viewGroup,false);
        return new ViewHolder(view);
    }
    //数据绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // Image requests are tied to the lifecycle of the Context given to the constructor, not to
        // the row view.
        Glide.with(context).load(datas.get(i).getAvatar_url()).into(holder.iv_head);
        // The root nickname of the reply goes into the title view.
        holder.tv_title.setText(datas.get(i).getRoot_nick_name());
        holder.tv_context.setText(datas.get(i).getContent());
        // Despite its view id, this view holds the floor label: seq 12 shows "12楼".
        holder.tv_zan.setText(datas.get(i).getSeq()+"楼");
        // The creation time is shown as given, with no trimming, in the view named tv_pinglun.
        holder.tv_pinglun.setText(datas.get(i).getCreate_time());
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time index i, which is the reply's position in the list stored
                // by setDatas.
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
        ImageView iv_head;
        TextView tv_title;
        TextView tv_context;
        TextView tv_zan;
        TextView tv_pinglun;
        TextView tv_biaoqian;
        ConstraintLayout cl_context;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_head=itemView.findViewById(R.id.iv_head);
            tv_title=itemView.findViewById(R.id.tv_title);
            tv_context=itemView.findViewById(R.id.tv_context);
            tv_zan=itemView.findViewById(R.id.tv_zan);
            tv_pinglun=itemView.findViewById(R.id.tv_pinglun);
            tv_biaoqian=itemView.findViewById(R.id.tv_biaoqian);
            cl_context=itemView.findViewById(R.id.cl_context);

        }
    }
}
