/*
 * Binds a list of tracks to RecyclerView rows that show only each title, using the platform's
 * one-line list item layout. Taps are reported through an AdapterView-style item click listener
 * that is set after construction.
 */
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

    private Context context;
    /**
     * Held by reference, not copied; the item count and binding read it live.
     */
    private List<NetoListTrack> tracks;
    private AdapterView.OnItemClickListener clickListener;

    public NetoAdapter(Context context, List<NetoListTrack> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    /**
     * Must be set before any row can be tapped, since the row's click handler calls it directly.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public NetoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.title.setText(tracks.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not captured at bind time, so it stays right
                // after rows move. The parent is null because there is no AdapterView, and the
                // item id stays RecyclerView.NO_ID because stable ids are not turned on.
                clickListener.onItemClick(null, view, holder.getAdapterPosition(), holder.getItemId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
        }
    }
}
