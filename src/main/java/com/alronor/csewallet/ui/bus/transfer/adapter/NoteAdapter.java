/*
 * Lists saved places with an icon, a title and the address under it. A place without a size label
 * is a favourite and is titled by its address; otherwise the label is the title and picks the home
 * or office icon. A tap goes to the host only when it is a TransferSearchActivity; under any other
 * activity it does nothing.
 */
package com.alronor.csewallet.ui.bus.transfer.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lms.support.util2.StringUtils;
import com.alronor.csewallet.R;
import com.alronor.csewallet.model.TransferNoteModel;
import com.alronor.csewallet.ui.bus.transfer.TransferSearchActivity;

import java.util.List;

/**
 * The saved places (home, office, favourites) with their addresses; a tap picks the place in the
 * hosting search screen.
 */
public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {

    FragmentActivity activity;
    /**
     * Held by reference; the caller must notify the adapter after changing it.
     */
    List<TransferNoteModel> notes;

    public NoteAdapter(FragmentActivity activity, List<TransferNoteModel> notes) {
        this.activity = activity;
        this.notes = notes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_transfer_note, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TransferNoteModel note = notes.get(position);
        // Example: a place with an empty label shows the favourite icon and shows its address
        // twice, as title and as tip.
        if (StringUtils.isEmpty(note.getSize())) {
            holder.typeTxt.setText(R.string.icon_xihuan);
            holder.titleTxt.setText(note.getEndadr());
        } else {
            // Only a label equal to the go_home string gets the home icon; every other non-empty
            // label gets the office one.
            holder.typeTxt.setText(note.getSize().equals(activity.getString(R.string.go_home)) ? R.string.icon_huijia : R.string.icon_shangban);
            holder.titleTxt.setText(note.getSize());
        }
        holder.tipTxt.setText(note.getEndadr());
        // The more button is always hidden in this list.
        holder.moreTxt.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof TransferSearchActivity) {
                    ((TransferSearchActivity) activity).onNotePicked(note);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView typeTxt, titleTxt, moreTxt, tipTxt;

        ViewHolder(View view) {
            super(view);
            typeTxt = (TextView) view.findViewById(R.id.typeTxt);
            titleTxt = (TextView) view.findViewById(R.id.titleTxt);
            moreTxt = (TextView) view.findViewById(R.id.moreTxt);
            tipTxt = (TextView) view.findViewById(R.id.tipTxt);
        }
    }
}
