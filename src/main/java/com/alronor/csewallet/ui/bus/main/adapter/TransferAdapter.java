/*
 * Shows one scrolling list made of saved route notes, an add row, past transfer searches and a
 * clear-history row, and turns taps on these rows into navigation, dialogs and database changes.
 * The caller passes in the two lists, and the adapter edits them in place on delete or clear.
 * getItemViewType and getItemCount both work out row positions from the current list sizes, and
 * each change ends with notifyDataSetChanged so positions are recomputed. onCreateViewHolder picks
 * a layout by view type, onBindViewHolder fills it, and note menu actions go through showNoteMenu.
 * Taps on a note row that has an address are passed out through the listener set with
 * setNoteClickListener.
 */
package com.alronor.csewallet.ui.bus.main.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lms.support.util.YiLogger;
import com.lms.support.util2.StringUtils;
import com.lms.support.widget.DialogHelper;
import com.alronor.csewallet.R;
import com.alronor.csewallet.dao3.TransferNoteDao;
import com.alronor.csewallet.dao3.TransferSearchDao;
import com.alronor.csewallet.util.NavigationHelper;
import com.alronor.csewallet.model.TransferNoteModel;
import com.alronor.csewallet.model.TransferSearchModel;
import com.alronor.csewallet.ui.bus.transfer.RouteResultActivity;
import com.alronor.csewallet.widget.IconTextView;

import java.util.List;

public class TransferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids for the four kinds of row; they only pass between getItemViewType and
     * onCreateViewHolder, so any distinct ints would do.
     */
    public static final int TYPE_NOTE = 1001;
    public static final int TYPE_ADD = 1002;
    public static final int TYPE_HISTORY = 1003;
    public static final int TYPE_CLEAR = 1004;

    /**
     * Both lists are stored by reference, so removals made here are seen by the caller; neither
     * list may be null, since their sizes are read on every layout pass.
     */
    List<TransferNoteModel> noteList;
    List<TransferSearchModel> searchList;
    /**
     * Serves as the context for inflating rows, reading strings, showing dialogs and starting
     * activities.
     */
    Activity activity;

    public TransferAdapter(Activity activity, List<TransferNoteModel> noteList, List<TransferSearchModel> searchList) {
        this.activity = activity;
        this.noteList = noteList;
        this.searchList = searchList;
    }

    /**
     * Maps a position to a row kind from the two list sizes. With 2 notes and 3 searches,
     * positions 0–1 are notes, 2 is the add row, 3–5 are history and 6 is clear. getItemCount
     * returns the sizes plus 2, so positions end at the clear row and the final super call is not
     * reached inside that count.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < this.noteList.size()) {
            return TYPE_NOTE;
        }

        if (position == this.noteList.size()) {
            return TYPE_ADD;
        }

        // The +1 skips the add row that sits between the two sections.
        if (position < (this.searchList.size() + this.noteList.size() + 1)) {
            return TYPE_HISTORY;
        }

        if (position == (this.searchList.size() + this.noteList.size() + 1)) {
            return TYPE_CLEAR;
        }

        return super.getItemViewType(position);
    }

    /**
     * Rows are inflated with attachToRoot false so that RecyclerView adds the view itself; an
     * unknown view type leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_NOTE: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_transfer_note, parent, false);
                holder = new NoteViewHolder(view);
            }
            break;
            case TYPE_HISTORY: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_transfer_history, parent, false);
                holder = new HistoryViewHolder(view);
            }
            break;
            case TYPE_ADD: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_transfer_note_add, parent, false);
                holder = new AddViewHolder(view);
            }
            break;
            case TYPE_CLEAR: {
                View view = LayoutInflater.from(activity).inflate(R.layout.item_transfer_clear_history, parent, false);
                holder = new ClearViewHolder(view);
            }
            break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Holders are told apart by class rather than by view type, which works because
        // onCreateViewHolder builds exactly one holder class per type.
        if (holder instanceof NoteViewHolder) {
            final NoteViewHolder viewHolder = (NoteViewHolder) holder;
            // Note rows come first, so position indexes noteList directly.
            final TransferNoteModel noteModel = noteList.get(position);
            YiLogger.getInstance().infoFormat("noteModel1 position:%d,id:%d",position,noteModel.getId());
            //已经设置了"家"或者"公司"
            if (!StringUtils.isEmpty(noteModel.getSize())) {
                viewHolder.titleTxt.setText(noteModel.getSize());
                // The icons and hint text are chosen by comparing getSize with the go_home string;
                // any other non-empty value gets the icon_shangban and setting_work_loc pair.
                if (noteModel.getSize().equals(activity.getString(R.string.go_home))) {
                    viewHolder.typeTxt.setText(R.string.icon_huijia);
                    viewHolder.moreTxt.setText(R.string.setting_home_loc);
                } else {
                    viewHolder.typeTxt.setText(R.string.icon_shangban);
                    viewHolder.moreTxt.setText(R.string.setting_work_loc);
                }
                //没有设置具体的地址
                if (StringUtils.isEmpty(noteModel.getEndadr())) {
                    viewHolder.tipTxt.setVisibility(View.GONE);
                    // With no address, the more view opens the note editor for this same model so
                    // that an address can be set.
                    viewHolder.moreTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            YiLogger.getInstance().infoFormat("noteModel2 position:%d,id:%d",position,noteModel.getId());
                            NavigationHelper navigationHelper = new NavigationHelper();
                            navigationHelper.openTransferNote(activity, noteModel);
                        }
                    });
                } else {
                    // Once an address is set, it is shown under the title and the more view
                    // switches to the icon_gengduo menu.
                    viewHolder.tipTxt.setVisibility(View.VISIBLE);
                    viewHolder.tipTxt.setText(noteModel.getEndadr());
                    viewHolder.moreTxt.setText(R.string.icon_gengduo);
                    viewHolder.moreTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showNoteMenu(noteModel);
                        }

                    });
                }
            } else {
                // With an empty getSize the entry has no label, so the address itself becomes the
                // title, no tip is shown, and the more view opens the menu.
                viewHolder.typeTxt.setText(R.string.icon_xihuan);
                viewHolder.tipTxt.setVisibility(View.GONE);
                viewHolder.titleTxt.setText(noteModel.getEndadr());
                viewHolder.moreTxt.setText(R.string.icon_gengduo);

                viewHolder.moreTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showNoteMenu(noteModel);
                    }
                });
            }

            // The whole row is clickable only when an address exists; the click is passed to
            // noteClickListener, and nothing happens if no listener was set.
            if (StringUtils.isEmpty(noteModel.getEndadr())) {
                viewHolder.itemView.setClickable(false);
            } else {
                viewHolder.itemView.setClickable(true);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (noteClickListener != null) {
                            noteClickListener.onNoteClick(noteModel);
                        }
                    }
                });
            }
        } else if (holder instanceof AddViewHolder) {
            AddViewHolder viewHolder = (AddViewHolder) holder;
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add row opens the note editor with a new, empty TransferNoteModel.
                    TransferNoteModel noteModel = new TransferNoteModel();
                    NavigationHelper navigationHelper = new NavigationHelper();
                    navigationHelper.openTransferNote(activity, noteModel);
                }
            });
        } else if (holder instanceof HistoryViewHolder) {
            // History rows follow the notes and the add row, so the index subtracts
            // noteList.size() + 1; for example, with 2 notes, position 4 gives index 1.
            int historyIndex = position - (noteList.size() + 1);
            HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
            final TransferSearchModel model = searchList.get(historyIndex);
            String searchTxt = activity.getResources().getString(R.string.icon_sousuo);
            String startTxt = model.getStartadr();
            String directionTxt = activity.getResources().getString(R.string.icon_fangxiang);
            String endTxt = model.getEndadr();
            // The text joins the icon_sousuo glyph, the start, the icon_fangxiang glyph and the
            // end, with spaces everywhere except before the end.
            viewHolder.historyTxt.setText(searchTxt + " " + startTxt + " " + directionTxt + endTxt);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model goes in as an extra under the key transferSearchModel for
                    // RouteResultActivity to read, which means TransferSearchModel is a Parcelable
                    // or Serializable type.
                    Intent intent = new Intent(activity, RouteResultActivity.class);
                    intent.putExtra("transferSearchModel", model);
                    activity.startActivity(intent);
                    new TransferSearchDao().insert(model);
                }
            });
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Deleting first asks for confirmation; on confirm the model is removed from
                    // searchList by equals and the whole list is redrawn.
                    DialogHelper.showMessage(activity, activity.getString(R.string.is_delete), new DialogHelper.ConfirmListener() {
                        @Override
                        public void onPositive() {
                            new TransferSearchDao().saveSearch(model.getStartadr(), model.getEndadr());
                            searchList.remove(model);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onNegative() {

                        }
                    });
                    // consume the long press so the item click does not also fire
                    return true;
                }
            });
        } else if (holder instanceof ClearViewHolder) {
            ClearViewHolder clearViewHolder = (ClearViewHolder) holder;
            // The clear row always takes a slot, because getItemCount adds 2, so with no history
            // it is hidden with GONE rather than removed.
            if (searchList.size() == 0) {
                clearViewHolder.itemView.setVisibility(View.GONE);
            } else {
                clearViewHolder.itemView.setVisibility(View.VISIBLE);
                clearViewHolder.clearHistoryTxt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // On confirm the stored history is cleared through the DAO and then in
                        // memory, so the count drops to the notes plus 2 and the clear row is
                        // hidden on the next bind.
                        DialogHelper.showMessage(activity, activity.getString(R.string.is_clear_history), new DialogHelper.ConfirmListener() {
                            @Override
                            public void onPositive() {
                                new TransferSearchDao().clear();
                                searchList.clear();
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Shows a three-item menu for a note and acts on the choice: index 0 edits the address text, 1
     * reopens the editor, and any other index deletes.
     */
    private void showNoteMenu(final TransferNoteModel noteModel) {
        final CharSequence[] items = new CharSequence[]{activity.getString(R.string.note_self_name),
                activity.getString(R.string.note_again_setting_address),
                activity.getString(R.string.note_delete)};
        DialogHelper.showListDialog(activity, null, items, new DialogHelper.ItemSelectListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, int index, boolean fromUser) {
                if (index == 0) {
                    // The current address serves as the hint. The entered value replaces getEndadr
                    // and is saved with update, and the list is redrawn, while the coordinates are
                    // left as they were.
                    DialogHelper.showInputDialogWithHint(activity, items[0].toString(), noteModel.getEndadr(), new DialogHelper.InputListener() {
                        @Override
                        public void onConfirm(String value) {
                            TransferNoteDao transferNoteDao = new TransferNoteDao();
                            noteModel.setEndadr(value);
                            transferNoteDao.update(noteModel);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else if (index == 1) {
                    NavigationHelper navigationHelper = new NavigationHelper();
                    navigationHelper.openTransferNote(activity, noteModel);
                } else {
                    TransferNoteDao transferNoteDao = new TransferNoteDao();
                    // Notes with no getSize are deleted from the database and from noteList.
                    // Labelled notes stay and only lose their address and coordinates, which are
                    // set to null and 0.0, so the row goes back to its unset look.
                    if (StringUtils.isEmpty(noteModel.getSize())) {
                        transferNoteDao.deleteById(noteModel.getId());
                        noteList.remove(noteModel);
                    } else {
                        noteModel.setEndadr(null);
                        noteModel.setEndLat(0.0);
                        noteModel.setEndLon(0.0);
                        transferNoteDao.update(noteModel);
                    }
                    notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Counts both sections plus the add row and the clear row, so with two empty lists the count
     * is 2.
     */
    @Override
    public int getItemCount() {
        return this.noteList.size() + this.searchList.size() + 2;
    }

    /**
     * Stays null until setNoteClickListener is called; the row click checks for null before using
     * it.
     */
    OnNoteClickListener noteClickListener;

    public void setNoteClickListener(OnNoteClickListener noteClickListener) {
        this.noteClickListener = noteClickListener;
    }

    public interface OnNoteClickListener {
        void onNoteClick(TransferNoteModel noteModel);
    }

    static class NoteViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.typeTxt)
        IconTextView typeTxt;
        @BindView(R.id.titleTxt)
        TextView titleTxt;
        @BindView(R.id.moreTxt)
        IconTextView moreTxt;
        @BindView(R.id.tipTxt)
        TextView tipTxt;

        NoteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the single view of the add row; the click listener is set on itemView, not on
     * addLocTxt.
     */
    static class AddViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.addLocTxt)
        IconTextView addLocTxt;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the one text view that shows a past search, with its start and end.
     */
    static class HistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.historyTxt)
        IconTextView historyTxt;

        HistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the clear-history view; only this view, not the whole row, gets the click listener.
     */
    static class ClearViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.clearHistoryTxt)
        IconTextView clearHistoryTxt;

        ClearViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
