/*
 * Binds a list of menu models to clickable cards, each titled with the model's own number and menu
 * text and showing an icon that Picasso loads from the app's assets. A tap reads the target from
 * getDirect and asks the host MenuActivity whether the internet is reachable. If it is, the target
 * goes through do_interstisial_cek, and otherwise it goes straight to do_activity. Both paths pass
 * the menu text along, and every call casts the row's context to MenuActivity.
 */
package com.lanvilia.photoshopshortcuts.model_recyclerdb_menuUtama;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvilia.photoshopshortcuts.MenuActivity;
import com.lanvilia.photoshopshortcuts.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class DatabaseRecycler_MenuActivity extends RecyclerView.Adapter<DatabaseRecycler_MenuActivity.DatabaseViewHolder> {
    ArrayList<Model_MenuActivity> objModelClassArrayList;
    public  Context context;

    //constructor
    public DatabaseRecycler_MenuActivity(ArrayList<Model_MenuActivity> objModelClassArrayList, Context context) {
        this.objModelClassArrayList = objModelClassArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    //ini tyadi perpanggilan. tampilan desaign view kita pakai (R.layout.element_card_crud)
    public DatabaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.element_card_crud, parent, false);
        return new DatabaseViewHolder(view);
    }

    //objek dari row itenm masing2, dan dah di deklarasi di holder database di bawah
    @Override
    public void onBindViewHolder(@NonNull DatabaseViewHolder holder, int position) {
        final Model_MenuActivity objModelclass = objModelClassArrayList.get(position);

        // Set on every bind so a reused holder is not left in another visibility state.
        holder.kotakKlik.setVisibility(View.VISIBLE);
        // The label uses the stored number, not the position, so a model numbered 4 with menu
        // Layers reads [4] Layers wherever it sits in the list.
        holder.Judul.setText("["+objModelclass.getNumber()+"] "+objModelclass.getMenu());
        Picasso.get().load("file:///android_asset/databases/"+objModelclass.getIcon()).into(holder.Icon);

        holder.kotakKlik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    //untuk cek koneksi intenet
                    boolean cek = ((MenuActivity) view.getContext()).cek_koneksi_internet();
                    // Only the connectivity result picks the path, and the direct value and menu
                    // text passed are the same in both branches.
                    if (cek) {
                        String direct = objModelclass.getDirect();
                        ((MenuActivity) view.getContext()).do_interstisial_cek(direct, objModelclass.getMenu());
                    } else {
                        String direct = objModelclass.getDirect();
                        ((MenuActivity) view.getContext()).do_activity(direct, objModelclass.getMenu());
                    }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size at call time, so an empty list shows no cards.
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
