/*
 * Feeds a RecyclerView with ArmorModItemModel rows built from the armor_mod_item layout. Each bind
 * loads the row picture from the packaged assets under dish/ through Glide, sets the amt and amd
 * texts and picks the status image from the status field. Each holder wires its two click
 * listeners once, when it is created. Tapping the status image flips status between 0 and 1 and
 * writes it through Baza's DML with obnovitStatus, and tapping the row adds
 * ArmorModDetailsFragment over frameContainer1. The row tap casts the context to
 * AppCompatActivity, so it must be one.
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

public class AdaptAllMods extends RecyclerView.Adapter<AdaptAllMods.ViewHolder> {
    private Context context;
    /**
     * Held by reference and read at bind and click time; it must not be null, because getItemCount
     * calls size on it.
     */
    private List<ArmorModItemModel> armorModsList;

    public AdaptAllMods(Context context, List<ArmorModItemModel> armorModsList) {
        this.context = context;
        this.armorModsList = armorModsList;
    }

    public void setArmorModsList(List<ArmorModItemModel> armorModsList) {
        this.armorModsList = armorModsList;
        // No diff is computed, so every visible row is rebound after the list is swapped.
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
        ArmorModItemModel item = armorModsList.get(position);
        // The android_asset file URI lets Glide read from the packaged assets; amin supplies the
        // file name inside dish/.
        Glide.with(context).load("file:///android_asset/dish/" + item.getAmin()).into(holder.armorIV);
        holder.titleTV.setText(armorModsList.get(position).getAmt());
        holder.descTV.setText(armorModsList.get(position).getAmd());

        // Only status 0 shows llll; any other value shows qqqq.
        if (armorModsList.get(position).getStatus() == 0) {
            Glide.with(context).load(R.drawable.llll).into(holder.likeIV);
        } else {
            Glide.with(context).load(R.drawable.qqqq).into(holder.likeIV);
        }
    }

    @Override
    public int getItemCount() {
        return armorModsList.size();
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
            // Listeners are set per holder, not per bind, so each click looks up the holder's
            // current position instead of one captured at bind time.
            handleButtonActions();
        }

        private void handleButtonActions() {
            Baza baza = Baza.getDatabase(context);

            likeIV.setOnClickListener(v -> {
                // getAdapterPosition returns NO_POSITION (-1) while the list is being swapped; such
                // a click is ignored.
                int pos = getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The model is changed in place, so the list entry, the stored row and the image
                // stay in step without a rebind; a status other than 0 or 1 matches neither branch
                // and the click does nothing.
                ArmorModItemModel model = armorModsList.get(pos);
                if (armorModsList.get(pos).getStatus() == 0) {
                    model.setStatus(1);
                    baza.getDML().obnovitStatus(model);
                    Glide.with(context).load(R.drawable.qqqq).into(likeIV);
                } else if (armorModsList.get(pos).getStatus() == 1) {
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
                ArmorModItemModel model = armorModsList.get(pos);
                // The fragment keeps this same object, so a status flip made there also changes
                // this list's entry; add rather than replace keeps the list underneath, and
                // addToBackStack lets Back remove the fragment.
                ArmorModDetailsFragment frag = new ArmorModDetailsFragment(model);
                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().add(R.id.frameContainer1, frag).addToBackStack(null).commit();
            });

        }
    }
}
