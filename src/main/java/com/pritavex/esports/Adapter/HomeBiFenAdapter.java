/*
 * Shows score rows, each with an event's start date and part of its name, then the two teams,
 * their logos, a state label and the scores of its matches. The list is handed in at construction
 * and kept as is, with no setter. A tap on a row's cv_content goes to the OnItemClickListener with
 * the row position.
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
import com.pritavex.esports.NetWork.request.BiFenData;
import com.pritavex.esports.R;
import com.pritavex.esports.utils.DateTimeUtil;

import java.util.ArrayList;

public class HomeBiFenAdapter extends RecyclerView.Adapter<HomeBiFenAdapter.ViewHolder> {
    OnItemClickListener onItemClickListener;
    ArrayList<BiFenData.ResultDTO.ListDTO.DataListDTO> datas = new ArrayList<>();
    Context context;

    public HomeBiFenAdapter(Context context, ArrayList<BiFenData.ResultDTO.ListDTO.DataListDTO> datas,OnItemClickListener onItemClickListener) {
        this.context = context;
        this.datas = datas;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Only the first ten characters of the string from DateTimeUtil.getStrTime are shown. That
        // string must be at least ten characters long, or substring throws
        // StringIndexOutOfBoundsException.
        holder.tv_date.setText(DateTimeUtil.getStrTime(datas.get(position).getStart_time()).substring(0,10));
        // Shows the 11 characters at indexes 5 to 15 of the name. The name must be at least 16
        // characters long, or substring throws.
        holder.tv_name.setText(datas.get(position).getName().substring(5,16));
        // Every match writes to the same row views, so with several matches the last one is what
        // stays on screen. With no matches, these views keep whatever the reused row showed
        // before.
        for (BiFenData.ResultDTO.ListDTO.DataListDTO.MatchListDTO i : datas.get(position).getMatch_list()) {
            Glide.with(context).load(i.getTeam_a_logo()).into(holder.iv_left_pic);
            Glide.with(context).load(i.getTeam_b_logo()).into(holder.iv_right_pic);
            holder.tv_left_name.setText(""+i.getTeam_a_name());
            holder.tv_right_name.setText(""+i.getTeam_b_name());
            // Type "1" gets the notification icon, black state text, the first label and real
            // scores. Any other type gets a transparent image, gray text, the second label and "-"
            // for both scores. getType() must not be null.
            holder.iv_img.setImageDrawable(i.getType().equals("1")?context.getDrawable(R.drawable.ic_notification):context.getDrawable(R.color.transparent));
            holder.tv_state.setText(i.getType().equals("1")?"已完场":"未开始");
            holder.tv_state.setTextColor(i.getType().equals("1")?context.getResources().getColor(R.color.black):context.getResources().getColor(R.color.gray));
            holder.tv_left_num.setText(i.getType().equals("1")?""+i.getTeam_a_score():"-");
            holder.tv_right_num.setText(i.getType().equals("1")?""+i.getTeam_b_score():"-");
        }


        holder.cv_content.setOnClickListener(new View.OnClickListener() {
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
        ImageView iv_left_pic;
        ImageView iv_right_pic;
        TextView tv_left_name;
        TextView tv_right_name;
        TextView tv_date;
        TextView tv_name;
        TextView tv_state;
        TextView tv_left_num;
        TextView tv_right_num;
        ConstraintLayout cv_content;
        ImageView iv_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_left_pic = itemView.findViewById(R.id.iv_left_pic);
            iv_right_pic = itemView.findViewById(R.id.iv_right_pic);
            tv_left_name = itemView.findViewById(R.id.tv_left_name);
            tv_right_name = itemView.findViewById(R.id.tv_right_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_state = itemView.findViewById(R.id.tv_state);
            tv_left_num = itemView.findViewById(R.id.tv_left_num);
            tv_right_num = itemView.findViewById(R.id.tv_right_num);
            cv_content = itemView.findViewById(R.id.cv_content);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }

    /**
     * Callback for a row tap, given its position and the tapped view.
     */
    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
