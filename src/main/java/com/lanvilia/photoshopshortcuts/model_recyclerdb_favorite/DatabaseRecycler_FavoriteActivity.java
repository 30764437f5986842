package com.lanvilia.photoshopshortcuts.model_recyclerdb_favorite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.photoshopshortcuts.FavoriteActivity;
import com.lanvilia.photoshopshortcuts.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Rows come from the list passed in. The constructor keeps that reference rather than a copy, so
 * edits to it need a notify call before they show.
 */
public class DatabaseRecycler_FavoriteActivity extends RecyclerView.Adapter<DatabaseRecycler_FavoriteActivity.DatabaseViewHolder> {
    ArrayList<Model_FavoriteActivity> objModelClassArrayList;
    public  Context context;

    //constructor
    public DatabaseRecycler_FavoriteActivity(ArrayList<Model_FavoriteActivity> objModelClassArrayList, Context context) {
        this.objModelClassArrayList = objModelClassArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    //ini tyadi perpanggilan. tampilan desaign view kita pakai (R.layout.element_card_crud)
    public DatabaseRecycler_FavoriteActivity.DatabaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_card_crud, parent, false);
        return new DatabaseViewHolder(view);
    }

    //objek dari row itenm masing2, dan dah di deklarasi di holder database di bawah
    @Override
    public void onBindViewHolder(@NonNull DatabaseRecycler_FavoriteActivity.DatabaseViewHolder holder, int position) {
        final Model_FavoriteActivity objModelclass = objModelClassArrayList.get(position);
        // The label is position plus one, so position 2 shows "[3] ". Rows with an empty shortcut
        // still take a number.
        // The enabled state is set in both branches because a reused holder keeps the last value.
        // getShortcut() must not be null here.
        if (objModelclass.getShortcut().equals("")) {
            // A disabled row ignores the click listener attached below, so rows without a shortcut
            // never open the dialog.
            holder.kotakKlik.setEnabled(false);
            holder.Judul.setText(objModelclass.getDescription());
            Picasso.get().load("file:///android_asset/databases/"+objModelclass.getIcon()).into(holder.Icon);
        } else {
            holder.kotakKlik.setEnabled(true);
            holder.Judul.setText("["+(position+1)+"] "+objModelclass.getDescription());
            Picasso.get().load("file:///android_asset/databases/"+objModelclass.getIcon()).into(holder.Icon);
        }

        // The row's context must be a FavoriteActivity, or the cast throws on tap.
        holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((FavoriteActivity) view.getContext()).dialog_show_shortcut(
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
            // Each id must exist in element_card_crud. A missing one leaves its field null and
            // binding fails.
            kotakKlik = v.findViewById(R.id.kotak_klik);
            Judul = v.findViewById(R.id.sr_judul_menu);
            Icon = v.findViewById(R.id.imageView);
        }
    }
}
