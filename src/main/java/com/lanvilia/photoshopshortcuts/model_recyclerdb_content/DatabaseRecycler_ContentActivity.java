/*
 * Binds a list of content models to RecyclerView rows built from the element_card_crud layout.
 * Each row shows a description and an icon that Picasso loads from the app's assets. Rows whose
 * shortcut is empty are disabled and unnumbered, and the rest get a position label. A tap hands
 * the row's id, description and shortcut to dialog_show_shortcut on the host, so the rows must
 * live inside a ContentActivity.
 */
package com.lanvilia.photoshopshortcuts.model_recyclerdb_content;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.photoshopshortcuts.ContentActivity;
import com.lanvilia.photoshopshortcuts.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DatabaseRecycler_ContentActivity extends RecyclerView.Adapter<DatabaseRecycler_ContentActivity.DatabaseViewHolder> {
    /**
     * Held by reference as passed in, and getItemCount and onBindViewHolder read it at call time,
     * so its size and order decide the rows.
     */
    ArrayList<Model_ContentActivity> objModelClassArrayList;
    public  Context context;

    //constructor
    public DatabaseRecycler_ContentActivity(ArrayList<Model_ContentActivity> objModelClassArrayList, Context context) {
        this.objModelClassArrayList = objModelClassArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    //ini tyadi perpanggilan. tampilan desaign view kita pakai (R.layout.element_card_crud)
    public DatabaseRecycler_ContentActivity.DatabaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the card its layout params while
        // leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_card_crud, parent, false);
        return new DatabaseViewHolder(view);
    }

    //objek dari row itenm masing2, dan dah di deklarasi di holder database di bawah
    @Override
    public void onBindViewHolder(@NonNull DatabaseRecycler_ContentActivity.DatabaseViewHolder holder, int position) {
        final Model_ContentActivity objModelclass = objModelClassArrayList.get(position);
        // The label is 1-based, so position 0 shows "[1] ". It counts every row, so rows with an
        // empty shortcut also use up a number.
        // Both branches set the enabled state because holders are reused. getShortcut() must not
        // be null here.
        if (objModelclass.getShortcut().equals("")) {
            holder.kotakKlik.setEnabled(false);
            holder.Judul.setText(objModelclass.getDescription());
            Picasso.get().load("file:///android_asset/databases/"+objModelclass.getIcon()).into(holder.Icon);
        } else {
            holder.kotakKlik.setEnabled(true);
            holder.Judul.setText("["+(position+1)+"] "+objModelclass.getDescription());
            Picasso.get().load("file:///android_asset/databases/"+objModelclass.getIcon()).into(holder.Icon);
        }

        // A fresh listener is set on every bind so a reused view acts for its current row, and it
        // captures the final model reference rather than the position.
        holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ContentActivity) view.getContext()).dialog_show_shortcut(
                        objModelclass.getId(),
                        objModelclass.getDescription(),
                        objModelclass.getShortcut());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objModelClassArrayList.size();
    }

    public static class DatabaseViewHolder extends RecyclerView.ViewHolder{
        LinearLayout kotakKlik;
        TextView Judul,EditDoa,HapusDoa;
        ImageView Icon;

        public DatabaseViewHolder(@NonNull View v) {
            super(v);
            kotakKlik = v.findViewById(R.id.kotak_klik);
            Judul = v.findViewById(R.id.sr_judul_menu);
            Icon = v.findViewById(R.id.imageView);
        }
    }
}
