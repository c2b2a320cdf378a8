/*
 * Fills item_downloads cards from HomeData match entries. Glide loads the banner and icon, and the
 * reward, name and address are shown as text. The stage value picks both a status label and a
 * colored dot. setDatas replaces the whole list and redraws; tapping a card's CardView reports the
 * bound position and the tapped view to the listener passed to the constructor.
 */
package com.pritavex.esports.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritavex.esports.NetWork.respond.HomeData;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    //上下文对象
    Context context;
    //定义监听回调
    OnItemClickListener onItemClickListener;
    //定义数据列表
    ArrayList<HomeData.MatchsBean> datas=new ArrayList<>();

    //构造方法
    public NewsAdapter(Context context,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }
    //设置数据列表
    public void setDatas(ArrayList<HomeData.MatchsBean> datas) {
        // Keeps the caller's list by reference. notifyDataSetChanged then rebinds every visible
        // card, which also refreshes the position each click listener captured.
        this.datas = datas;
        notifyDataSetChanged();
    }
    @NonNull
    @Override//加载item布局文件
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
//使用LayoutInflater的inflate将布局文件加载成一个View对象，获取到布局的参数
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_downloads,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override//遍历item布局内的子View，赋值触发事件处理
    public void onBindViewHolder(@NonNull ViewHolder holder,final int i) {
        // Glide is tied to the Context given to the constructor rather than to the card view, so
        // image requests follow that Context's lifecycle.
        Glide.with(context).load(datas.get(i).getBanner_url()).into(holder.iv_pic);
        Glide.with(context).load(datas.get(i).getIcon_url()).into(holder.iv_logo);
        holder.tv_jiangli.setText(datas.get(i).getTotal_reward());
        holder.tv_name.setText(datas.get(i).getName());
        holder.tv_address.setText(datas.get(i).getAddress());
        // Only stage 1 counts as open: it shows "正在报名" with the green oval. Every other value,
        // such as 0 or 2, shows "报名结束" with the gray oval. The label and the dot use the same
        // test, so they always agree.
        holder.tv_state.setText(datas.get(i).getStages()==1?"正在报名":"报名结束");
        holder.iv_state.setBackground(datas.get(i).getStages()==1?context.getDrawable(R.drawable.shape_oval_green):context.getDrawable(R.drawable.shape_oval_gray));
        // Keeps the first ten characters of the creation time. The string must be at least ten
        // characters long or substring throws StringIndexOutOfBoundsException, and a null time
        // throws NullPointerException.
        holder.tv_date.setText(datas.get(i).getCreate_time().substring(0,10));
        holder.ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position at bind time. Because setDatas always signals a full change,
                // rows are rebound after each update and the captured index stays aligned with the
                // current list.
                onItemClickListener.onClick(i,v);
            }
        });
    }
    //返回条目数量
    @Override
    public int getItemCount() {
        return datas.size();
    }

    //item监听
    public interface OnItemClickListener{
        void onClick(int position,View view);
    }
    //自定义ViewHolder，继承RecyclerView.ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_jiangli;
        CardView ll_date;
        TextView tv_date;
        TextView tv_name;
        TextView tv_address;
        ImageView iv_pic;
        ImageView iv_logo;
        ImageView iv_state;
        TextView tv_state;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_jiangli=itemView.findViewById(R.id.tv_jiangli);
            ll_date=itemView.findViewById(R.id.ll_date);
            tv_date=itemView.findViewById(R.id.tv_date);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_address=itemView.findViewById(R.id.tv_address);
            iv_pic=itemView.findViewById(R.id.iv_pic);
            iv_logo=itemView.findViewById(R.id.iv_logo);
            iv_state=itemView.findViewById(R.id.iv_state);
            tv_state=itemView.findViewById(R.id.tv_state);
        }
    }
}
