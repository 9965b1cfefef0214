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
    private Context listtext;

    View screenview;
    ScreenOfZeNeto.ViewHolder zenetoviewhold;
    public ScreenOfZeNeto(Context context, String[] listString) {
        this.listString = listString;
        this.listtext = context;
    }

    @NonNull
    @Override
    public ScreenOfZeNeto.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(listtext);

        screenview = inflater.inflate(R.layout.zeneto_screen, parent, false);
        zenetoviewhold = new ViewHolder(screenview);

        return zenetoviewhold;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        holder.zenetotextmusica.setText(listString[position]);
        holder.zenetoletras.setImageResource(R.drawable.musicaicon);
    }

    @Override
    public int getItemCount() {
        return listString.length;
    }

    @SuppressLint("SetTextI18n")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView zenetotextmusica;
        private ImageView zenetoletras;

        public ViewHolder(View itemView) {
            super(itemView);
            zenetotextmusica = (TextView) itemView.findViewById(R.id.subject_textview);
            zenetoletras = (ImageView) itemView.findViewById(R.id.draw);
        }
    }

}
