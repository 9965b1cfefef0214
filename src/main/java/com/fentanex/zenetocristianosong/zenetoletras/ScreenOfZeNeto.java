/*
 * RecyclerView adapter that turns a string array into rows, each showing one string as its title
 * next to a fixed music icon. onCreateViewHolder inflates the row layout and caches its views in a
 * ViewHolder, and onBindViewHolder fills those views by position. The array length sets the row
 * count.
 */
package com.fentanex.zenetocristianosong.zenetoletras;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentanex.zenetocristianosong.R;

public class ScreenOfZeNeto extends RecyclerView.Adapter<ScreenOfZeNeto.ViewHolder> {

    private String[] listString;
    private Context context;

    /**
     * Both fields are overwritten on every onCreateViewHolder call, so they hold only the most
     * recently created row.
     */
    View screenview;
    ScreenOfZeNeto.ViewHolder viewHolder;
    public ScreenOfZeNeto(Context context, String[] listString) {
        this.listString = listString;
        this.context = context;
    }

    @NonNull
    @Override
    public ScreenOfZeNeto.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(context);

        screenview = inflater.inflate(R.layout.zeneto_screen, parent, false);
        viewHolder = new ViewHolder(screenview);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // position runs from 0 to listString.length minus 1, because getItemCount reports the
        // array length.
        holder.songTitle.setText(listString[position]);
        holder.songIcon.setImageResource(R.drawable.musicaicon);
    }

    @Override
    public int getItemCount() {
        return listString.length;
    }

    /**
     * Looks up the title and icon views once per row, so binding does not repeat findViewById.
     */
    @SuppressLint("SetTextI18n")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView songTitle;
        private ImageView songIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            songTitle = itemView.findViewById(R.id.subject_textview);
            songIcon = itemView.findViewById(R.id.draw);
        }
    }

}
