/*
 * Binds whatever list it is given to armor_mod_item rows, the same way AdaptAllMods does: picture
 * from assets dish/ plus amin, texts amt and amd, and a status image chosen from status. Flipping
 * the status image updates the model and writes it with obnovitStatus but leaves the row in the
 * list, so the list changes only when setFavoriteArmorModsList supplies a new one. A row tap opens
 * ArmorModDetailsFragment over frameContainer1, which needs the context to be an
 * AppCompatActivity.
 */
package morph.emotional.games6gammy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

public class AdaptFavoriteMods extends RecyclerView.Adapter<AdaptFavoriteMods.ViewHolder> {
    private Context context;
    /**
     * Kept by reference and must be non-null, because getItemCount reads its size.
     */
    private List<ArmorModItemModel> favoriteArmorModsList;

    public AdaptFavoriteMods(Context context, List<ArmorModItemModel> favoriteArmorModsList) {
        this.context = context;
        this.favoriteArmorModsList = favoriteArmorModsList;
    }

    public void setFavoriteArmorModsList(List<ArmorModItemModel> favoriteArmorModsList) {
        this.favoriteArmorModsList = favoriteArmorModsList;
        // Rebinds every visible row, since nothing tells the RecyclerView which entries changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.armor_mod_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        setFields(holder, position);
    }

    private void setFields(@NonNull ViewHolder holder, int position) {
        ArmorModItemModel item = favoriteArmorModsList.get(position);
        Glide.with(context).load("file:///android_asset/dish/" + item.getAmin()).into(holder.armorIV);
        holder.titleTV.setText(favoriteArmorModsList.get(position).getAmt());
        holder.descTV.setText(favoriteArmorModsList.get(position).getAmd());

        // Status 0 shows llll and any other value shows qqqq, so a status of 2 would also show
        // qqqq.
        if (favoriteArmorModsList.get(position).getStatus() == 0) {
            Glide.with(context).load(R.drawable.llll).into(holder.likeIV);
        } else {
            Glide.with(context).load(R.drawable.qqqq).into(holder.likeIV);
        }
    }

    @Override
    public int getItemCount() {
        return favoriteArmorModsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView armorIV;
        private TextView titleTV, descTV;
        private ImageView likeIV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            armorIV = itemView.findViewById(R.id.kartino4ka_item);
            titleTV = itemView.findViewById(R.id.name_item);
            descTV = itemView.findViewById(R.id.opisanie_item);
            likeIV = itemView.findViewById(R.id.like_knopochka);
            // Runs once per holder; both listeners resolve the row at click time through
            // getAdapterPosition, so a recycled holder acts on the row it currently shows.
            handleButtonActions();
        }

        private void handleButtonActions() {
            Baza baza = Baza.getDatabase(context);

            likeIV.setOnClickListener(v -> {
                // Can be NO_POSITION (-1) during a list swap; such a click is ignored.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                ArmorModItemModel model = favoriteArmorModsList.get(pos);
                // Only 0 and 1 are toggled; the new value is written to Baza first, then the image
                // is set directly rather than through a rebind.
                if (favoriteArmorModsList.get(pos).getStatus() == 0) {
                    model.setStatus(1);
                    baza.getDML().obnovitStatus(model);
                    Glide.with(context).load(R.drawable.qqqq).into(likeIV);
                } else if (favoriteArmorModsList.get(pos).getStatus() == 1) {
                    model.setStatus(0);
                    baza.getDML().obnovitStatus(model);
                    Glide.with(context).load(R.drawable.llll).into(likeIV);
                }
            });


            itemView.setOnClickListener(view -> {
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                ArmorModItemModel model = favoriteArmorModsList.get(pos);
                // Passing the list's own object lets a status change made in the details screen
                // show up here too; the transaction goes on the back stack so Back closes it.
                ArmorModDetailsFragment frag = new ArmorModDetailsFragment(model);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.frameContainer1, frag).addToBackStack(null).commit();
            });

        }
    }
}
