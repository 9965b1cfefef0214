package com.fentanex.zenetocristianosong.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NetoAdapter extends RecyclerView.Adapter<NetoAdapter.ViewHolder> {

    private Context netocontext;
    private List<NetoListTrack> netotracks;
    private AdapterView.OnItemClickListener netoclick;

    public NetoAdapter(Context context, List<NetoListTrack> tracks) {
        this.netocontext = context;
        this.netotracks = tracks;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.netoclick = listener;
    }

    @NonNull
    @Override
    public NetoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View netoview = LayoutInflater.from(netocontext).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(netoview);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.netotitle.setText(netotracks.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netoclick.onItemClick(null, view, holder.getAdapterPosition(), holder.getItemId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return netotracks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView netotitle;

        public ViewHolder(View itemView) {
            super(itemView);
            netotitle = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
