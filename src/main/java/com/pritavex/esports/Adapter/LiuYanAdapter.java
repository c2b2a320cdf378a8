/*
 * Shows forum posts, each with the author's avatar and nickname, a title, like and comment counts,
 * the board name after a fixed prefix, and at most one picture. setDatas replaces the list and
 * redraws every row. A tap on cl_context sends the row position and view to the
 * OnItemClickListener passed at construction.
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
import com.pritavex.esports.NetWork.respond.ReMenData;
import com.pritavex.esports.R;

import java.util.ArrayList;

public class LiuYanAdapter extends RecyclerView.Adapter<LiuYanAdapter.ViewHolder> {
    /**
     * Empty at first, so getItemCount is 0 until setDatas is called.
     */
    ArrayList<ReMenData.TopicsBean> datas = new ArrayList<>();
    Context context;
    OnItemClickListener onItemClickListener;

    public LiuYanAdapter(Context context,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The caller's list is kept as is, not copied. A null list would make getItemCount throw.
     */
    public void setDatas(ArrayList<ReMenData.TopicsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_re_men, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // iv_pic is hidden first, as a recycled row may still show another post's picture; only
        // pictures with a non-null link show it. When several have links, the last one loaded is
        // the one shown. getPictures() must not be null.
        holder.iv_pic.setVisibility(View.GONE);
        for (ReMenData.TopicsBean.PicturesBean i : datas.get(position).getPictures()) {
            // A picture with a null link is skipped, so a post whose pictures all lack links shows
            // no picture.
            if (i.getLink_url() != null){
                holder.iv_pic.setVisibility(View.VISIBLE);
                Glide.with(context).load(i.getLink_url()).into(holder.iv_pic);
            }
        }
        Glide.with(context).load(datas.get(position).getAvatar_url()).into(holder.iv_head);
        holder.tv_title.setText(datas.get(position).getNick_name() );
        holder.tv_context.setText(datas.get(position).getTitle());
        // Joining the count onto an empty string gives setText a String, whatever the count's
        // type. An int passed directly would pick the setText overload that takes a resource id.
        holder.tv_zan.setText(""+datas.get(position).getThumbs_up_count() );
        holder.tv_pinglun.setText(""+datas.get(position).getComment_count());
        // The board name follows a fixed prefix label. A null forum name shows as the text null.
        holder.tv_biaoqian.setText("来自板块："+datas.get(position).getForum_name());

        // Set on every bind, so a reused row reports the position it was last bound to.
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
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
        ImageView iv_head;
        TextView tv_title;
        TextView tv_context;
        TextView tv_zan;
        TextView tv_pinglun;
        TextView tv_biaoqian;
        ConstraintLayout cl_context;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_head = itemView.findViewById(R.id.iv_head);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_context = itemView.findViewById(R.id.tv_context);
            tv_zan = itemView.findViewById(R.id.tv_zan);
            tv_pinglun = itemView.findViewById(R.id.tv_pinglun);
            tv_biaoqian = itemView.findViewById(R.id.tv_biaoqian);
            cl_context = itemView.findViewById(R.id.cl_context);
        }
    }

    /**
     * Row tap callback, given the position and the tapped view.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
