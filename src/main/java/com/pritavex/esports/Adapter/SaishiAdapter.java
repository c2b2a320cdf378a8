/*
 * Shows ShoppingData list entries in item_shaopping cards. Each card has the publish date, an icon
 * and the topic's forum avatar loaded by Glide, plus the description and title text. setDatas
 * replaces the list and redraws every card. Tapping a card's CardView reports its bound position
 * and view to the constructor's listener.
 */
package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritavex.esports.NetWork.respond.ShoppingData;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class SaishiAdapter extends RecyclerView.Adapter<SaishiAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<ShoppingData.ListBean> datas=new ArrayList<>();

    public SaishiAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(ArrayList<ShoppingData.ListBean> datas) {
        // Stores the caller's list itself. The full notify rebinds every card, so the click
        // indexes captured in onBindViewHolder stay in step with it.
        this.datas = datas;
        notifyDataSetChanged();
    }
    //item中控件，以及点击事件的回调
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shaopping,viewGroup,false);
        return new ViewHolder(view);
    }
    //数据绑定
    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        // Takes characters 0 to 9 of the publish time, so a value shorter than ten characters
        // throws StringIndexOutOfBoundsException during binding, and a null one throws
        // NullPointerException.
        holder.tv_date.setText(datas.get(i).getPublish_time().substring(0,10));
        Glide.with(context).load(datas.get(i).getIcon_url()).into(holder.iv_pic);
        // getTopic() must return an object here, because a null topic throws before the avatar
        // load starts.
        Glide.with(context).load(datas.get(i).getTopic().getForum_avatar()).into(holder.iv_head);
        // The entry's description is shown in the view named tv_nick_name, and its title in
        // tv_title.
        holder.tv_nick_name.setText(datas.get(i).getDescription());
        holder.tv_title.setText(datas.get(i).getTitle());
        holder.ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time together with the tapped CardView.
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
        CardView ll_date;
        TextView tv_jiangli;
        TextView tv_date;
        ImageView iv_pic;
        ImageView iv_head;
        TextView tv_nick_name;
        TextView tv_title;
        public ViewHolder(View itemView) {
            super(itemView);
            ll_date=itemView.findViewById(R.id.ll_date);
            tv_jiangli=itemView.findViewById(R.id.tv_jiangli);
            tv_date=itemView.findViewById(R.id.tv_date);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            iv_head=itemView.findViewById(R.id.iv_head);
            tv_nick_name=itemView.findViewById(R.id.tv_nick_name);
            tv_title=itemView.findViewById(R.id.tv_title);
        }
    }

}
